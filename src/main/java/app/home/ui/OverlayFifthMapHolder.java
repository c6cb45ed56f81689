package app.home.ui;

import o0.c_2;

/**
 * Holds the shared token for the fifth map content, created once at class load.
 */
public abstract class OverlayFifthMapHolder {

    public static final c_2 Default;

    static {
        MapContent content = MapContent.FIFTH;
        Default = new c_2(
                content,
                false,
                -1665968671
        );
    }

}
