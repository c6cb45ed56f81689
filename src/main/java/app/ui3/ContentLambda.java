/*
 * A Function2 that draws a ride status card. invoke casts its first argument to Composer, ignores
 * the second, and passes the stored modifier, view state, dismiss callback and action handler to
 * RideStatusCard, with flags from updateChangedFlags(449). Every kind (0, 1 or any other) takes
 * this same call, so kind changes nothing in the output.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import runtime.ComposeHelpers;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ride5.HomeMapScreenViewState;

import ride.ui.PositiveActionHandler;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final HomeMapScreenViewState config;
    public final Function0 onDismiss;
    public final PositiveActionHandler handler;

    /**
     * aNull is accepted but not stored; kind only picks the switch branch.
     */
    public ContentLambda(Modifier modifier, HomeMapScreenViewState config,
                  Function0 onDismiss, PositiveActionHandler handler,
                  int aNull, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.config = config;
        this.onDismiss = onDismiss;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // Each branch copies handler into a local before the call and passes the same arguments in
        // all three branches.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) o1;
                int i = ComposeHelpers.updateChangedFlags(449);
                PositiveActionHandler handler = this.handler;
                RideComposablesKt.RideStatusCard(modifier, config, onDismiss, handler, composer, i);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) o1;
                int i = ComposeHelpers.updateChangedFlags(449);
                PositiveActionHandler handler = this.handler;
                RideComposablesKt.RideStatusCard(modifier, config, onDismiss, handler, composer, i);
                return Unit.INSTANCE;
            }
            // Values other than 0 and 1 fall here as well.
            default /* 2 */: {
                Composer composer = (Composer) o1;
                int i = ComposeHelpers.updateChangedFlags(449);
                PositiveActionHandler handler = this.handler;
                RideComposablesKt.RideStatusCard(modifier, config, onDismiss, handler, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
