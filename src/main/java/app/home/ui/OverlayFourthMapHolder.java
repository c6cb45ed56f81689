package app.home.ui;

import o0.c_2;

/**
 * Holds the shared token for the fourth map content, created once at class load.
 */
public abstract class OverlayFourthMapHolder {

    public static final c_2 Default;

    static {
        MapContent content = MapContent.FOURTH;
        Default = new c_2(
                content,
                false,
                -219172635
        );
    }

}
