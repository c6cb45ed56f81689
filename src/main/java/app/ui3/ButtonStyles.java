/*
 * Two composable lambdas built once when the class loads, each wrapping a ButtonContent body under
 * a fixed key, untracked.
 */
package app.ui3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ButtonStyles {
    public static final ComposableLambda firstStyle = ComposableLambdaKt.composableLambdaInstance(-348192551, false, ButtonContent.Button);
    public static final ComposableLambda secondStyle = ComposableLambdaKt.composableLambdaInstance(2118603119, false, ButtonContent.OutlinedButton);
}
