package app.home.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds a single shared composable token for the first map content, created once at class load.
 */
public abstract class OverlayTextStyleHolder {

    public static final ComposableLambda Default;

    static {
        // The false argument and numeric key are passed as given and are not derived here.
        Default = ComposableLambdaKt.composableLambdaInstance(
                1627120997,
                false,
                MapContent.syncAddress
        );
    }

}
