/*
 * Builds, once at class initialisation, the shared ComposableLambda Default that wraps
 * MapContent.constraintContent under a fixed key with false as its second argument.
 */
package app.home.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class OverlayFourthMapHolder {

    public static final ComposableLambda Default;

    static {
        Default = ComposableLambdaKt.composableLambdaInstance(
                -219172635,
                false,
                MapContent.constraintContent
        );
    }

}
