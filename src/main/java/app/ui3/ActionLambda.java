/*
 * A Function2 used as a composable body. invoke casts its first argument to Composer, ignores the
 * second, and draws either a section header or a duration with the stored modifier and label.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import runtime.ComposeHelpers;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final String label;

    /**
     * aNull is accepted but never stored.
     */
    public ActionLambda(Modifier modifier, String label, int aNull, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.label = label;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int kind = this.kind;
        Composer composer = (Composer) o;
        switch (kind) {
            case 0: {
                int i = ComposeHelpers.updateChangedFlags(1);
                RideEndScreenKt.SectionHeader(modifier, label, composer, i);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 ends up here, not only 1.
            default /* 1 */: {
                int i = ComposeHelpers.updateChangedFlags(1);
                RideComposablesKt.showDuration(modifier, label, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
