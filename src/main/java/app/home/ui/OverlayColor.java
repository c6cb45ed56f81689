package app.home.ui;

public abstract class OverlayColor {

    // an opaque instance is built once when this class is loaded
    static {
        // The instance is discarded, so the only effect is loading OpaqueOverlayColor.
        new OpaqueOverlayColor();
    }

    public abstract long getColor();
}
