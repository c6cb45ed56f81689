package app.ui3;

import o0.c_2;

/**
 * Wraps the two UiLambda variants as reusable label content.
 */
public abstract class LabelStyles {
    public static final c_2 firstStyle = new c_2(UiLambda.zeroVariant, false, 1073773289);
    public static final c_2 secondStyle = new c_2(UiLambda.oneVariant, false, -1323956756);
}
