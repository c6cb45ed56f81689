package app.home.ui;

import o0.c_2;

/**
 * Holds a single shared composable token for the first map content, created once at class load.
 */
public abstract class OverlayTextStyleHolder {

    public static final c_2 Default;

    static {
        MapContent content = MapContent.FIRST;
        // The false argument and numeric key are passed as given and are not derived here.
        Default = new c_2(
                content,
                false,
                1627120997
        );
    }

}
