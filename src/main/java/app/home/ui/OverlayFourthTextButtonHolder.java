/*
 * Builds, once at class initialisation, the shared ComposableLambda Default that wraps
 * TextButtonContent.buttonLabel under a fixed key with false as its second argument.
 */
package app.home.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class OverlayFourthTextButtonHolder {

    public static final ComposableLambda Default;

    static {
        Default = ComposableLambdaKt.composableLambdaInstance(
                -1154356177,
                false,
                TextButtonContent.buttonLabel
        );
    }

}
