/*
 * An OverlayColor that converts fixed packed main and shadow colors once in its constructor, sets
 * alpha to 1.0, and returns the main color from getColor.
 */
package app.home.ui;

public final class OpaqueOverlayColor extends OverlayColor {
    public final long color;
    public final long shadowColor;
    public final float alpha;

    public OpaqueOverlayColor() {
        long color = graphics.Colors.color(4294953472L);
        long shadowColor = graphics.Colors.color(4287137928L);

        this.color = color;
        this.shadowColor = shadowColor;
        this.alpha = 1.0F;
    }

    @Override
    public long getColor() {
        return this.color;
    }
}
