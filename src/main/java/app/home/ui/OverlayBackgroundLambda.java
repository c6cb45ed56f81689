/*
 * Stores a packed color and, when invoked with a Composer, passes it to
 * ViewBindings.ColorBackground, returning Unit.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;

import runtime.ComposeHelpers;

import bindings.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OverlayBackgroundLambda implements Function2 {
    public final long color;

    public OverlayBackgroundLambda(int flags, long color) {
        this.color = color;
    }

    @Override
    public Object invoke(Object composerArg, Object integer) {
        Composer composer = (Composer) composerArg;
        ((Integer) integer).getClass();

        // The mask is built from the constant 1, not from any stored value, so it is the same on
        // every invocation.
        int changed = ComposeHelpers.updateChangedFlags(1);

        long color = this.color;

        ViewBindings.ColorBackground(
                color,
                composer,
                changed
        );

        return Unit.INSTANCE;
    }
}
