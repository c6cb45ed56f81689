/*
 * Holds one shared, stateless instance in the public constant Default.
 */
package app.home.ui;

public final class DefaultOverlayShape {
    public static final DefaultOverlayShape Default = new DefaultOverlayShape();
}
