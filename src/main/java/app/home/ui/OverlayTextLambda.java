/*
 * Holds the arguments of one of two composable calls and replays the chosen one when invoked with
 * a Composer, each branch returning Unit directly. The first constructor stores a Modifier in
 * state and a Function2 in content and sets type 0, which calls
 * NotificationLauncherHolder.LauncherContent. The second stores a Function1 in state and a c_2 in
 * content and sets type 1, which calls RideScreenKt.SelectableCard. Neither branch reads stored
 * flags; each builds its mask from its own fixed constant.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import runtime.ComposeHelpers;

import database.NotificationLauncherHolder;

import app.support.RideScreenKt;

import o0.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OverlayTextLambda implements Function2 {
    public final int type;
    public final Object state;
    public final String text;
    public final String contentDescription;
    public final boolean enabled;
    public final Function2 content;

    public OverlayTextLambda(Modifier modifier, String text, String contentDescription, boolean enabled, Function2 content, int flags) {
        this.type = 0;
        this.state = modifier;
        this.text = text;
        this.contentDescription = contentDescription;
        this.enabled = enabled;
        this.content = content;
    }

    /**
     * Parameter order differs from the first constructor, with enabled before contentDescription.
     * The c_2 argument is stored in the Function2 field content, which compiles only if c_2 is a
     * Function2.
     */
    public OverlayTextLambda(String text, boolean enabled, String contentDescription, Function1 onChange, c_2 content, int changedFlags) {
        this.type = 1;
        this.text = text;
        this.enabled = enabled;
        this.contentDescription = contentDescription;
        this.state = onChange;
        this.content = content;
    }

    @Override
    public Object invoke(Object composerArg, Object integer) {
        // Only 0 and 1 are assigned, so default serves only objects made by the second
        // constructor.
        switch (this.type) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) integer).getClass();

                Modifier modifier = (Modifier) this.state;
                String text = this.text;
                String contentDescription = this.contentDescription;
                boolean enabled = this.enabled;
                Function2 content = this.content;

                // The mask comes from the fixed constant 7, so it is the same on every invocation.
                int changed = ComposeHelpers.updateChangedFlags(7);

                NotificationLauncherHolder.LauncherContent(
                        modifier,
                        text,
                        contentDescription,
                        enabled,
                        content,
                        composer,
                        changed
                );
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) integer).getClass();

                String text = this.text;
                boolean enabled = this.enabled;
                String contentDescription = this.contentDescription;
                // These casts are valid only because the second constructor sets type 1 together
                // with these field types.
                Function1 state = (Function1) this.state;
                c_2 content = (c_2) this.content;

                int changed = ComposeHelpers.updateChangedFlags(27649);

                RideScreenKt.SelectableCard(
                        text,
                        enabled,
                        contentDescription,
                        state,
                        content,
                        composer,
                        changed
                );
                return Unit.INSTANCE;
            }
        }
    }
}
