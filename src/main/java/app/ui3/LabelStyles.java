package app.ui3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Wraps the two UiLambda variants as reusable label content.
 */
public abstract class LabelStyles {
    public static final ComposableLambda firstStyle = ComposableLambdaKt.composableLambdaInstance(1073773289, false, UiLambda.zeroVariant);
    public static final ComposableLambda secondStyle = ComposableLambdaKt.composableLambdaInstance(-1323956756, false, UiLambda.oneVariant);
}
