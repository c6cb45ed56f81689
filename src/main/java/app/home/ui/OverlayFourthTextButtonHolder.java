package app.home.ui;

import o0.c_2;

/**
 * Holds the shared token for the fourth text button content, created once at class load.
 */
public abstract class OverlayFourthTextButtonHolder {

    public static final c_2 Default;

    static {
        TextButtonContent content = TextButtonContent.FOURTH;
        Default = new c_2(
                content,
                false,
                -1154356177
        );
    }

}
