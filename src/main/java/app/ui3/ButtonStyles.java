package app.ui3;

import o0.c_2;

/**
 * Wraps the two button contents as reusable styles.
 */
public abstract class ButtonStyles {
    public static final c_2 firstStyle = new c_2(ButtonContent.Button, false, -348192551);
    public static final c_2 secondStyle = new c_2(ButtonContent.OutlinedButton, false, 2118603119);
}
