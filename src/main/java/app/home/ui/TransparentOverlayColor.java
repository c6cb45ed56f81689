/*
 * An OverlayColor with the same packed main color as OpaqueOverlayColor but a different shadow
 * value and no alpha field; getColor returns the main color.
 */
package app.home.ui;

public final class TransparentOverlayColor extends OverlayColor {
    public final long color;
    public final long shadowColor;

    public TransparentOverlayColor() {
        long color = graphics.Colors.color(4294953472L);
        long shadowColor = graphics.Colors.color(1728039424);

        this.color = color;
        this.shadowColor = shadowColor;
    }

    @Override
    public long getColor() {
        return this.color;
    }
}
