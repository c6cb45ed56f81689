/*
 * Creates five shared ComposableLambda tokens in its static initialiser, three wrapping
 * TextButtonContent labels and two wrapping MapContent labels. Each is built once, on first use of
 * the class, and every reader of the public fields gets the same instance.
 */
package app.home.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class OverlayThemeTokens {

    public static final ComposableLambda FirstTextButton;
    public static final ComposableLambda SecondTextButton;
    public static final ComposableLambda ThirdTextButton;
    public static final ComposableLambda SecondMap;
    public static final ComposableLambda ThirdMap;

    static {
        // Changing a key below changes the identity the token is created with.
        // All tokens pass false as their second argument.
        FirstTextButton = ComposableLambdaKt.composableLambdaInstance(
                1039644089,
                false,
                TextButtonContent.firstTextButtonLabel
        );

        // Each token in this class uses a different key.
        SecondTextButton = ComposableLambdaKt.composableLambdaInstance(
                1609915895,
                false,
                TextButtonContent.secondTextButtonLabel
        );

        ThirdTextButton = ComposableLambdaKt.composableLambdaInstance(
                1911781654,
                false,
                TextButtonContent.thirdTextButtonLabel
        );

        // SecondMap wraps MapContent.firstLabel and ThirdMap wraps secondLabel, so the field and
        // source ordinals are offset by one.
        SecondMap = ComposableLambdaKt.composableLambdaInstance(
                198971229,
                false,
                MapContent.firstLabel
        );

        ThirdMap = ComposableLambdaKt.composableLambdaInstance(
                -1614821474,
                false,
                MapContent.secondLabel
        );
    }
}
