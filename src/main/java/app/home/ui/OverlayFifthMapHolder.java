/*
 * Builds, once at class initialisation, the shared ComposableLambda Default that wraps
 * MapContent.noContent under a fixed key with false as its second argument.
 */
package app.home.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class OverlayFifthMapHolder {

    public static final ComposableLambda Default;

    static {
        Default = ComposableLambdaKt.composableLambdaInstance(
                -1665968671,
                false,
                MapContent.noContent
        );
    }

}
