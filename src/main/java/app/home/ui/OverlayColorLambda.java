/*
 * Holds a float, an OverlayColor and a boolean and, when invoked with a Composer, passes them with
 * a changed mask to one of two OverlayComposables functions chosen by type. Type 0 calls
 * OverlayIndicator and any other value calls OverlayToggle. Both branches build the mask the same
 * way, from the stored flags with bit 1 set.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;

import runtime.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OverlayColorLambda implements Function2 {
    public final float action;
    public final OverlayColor width;
    public final boolean spinner;
    public final int changedFlags;
    public final int type;

    public OverlayColorLambda(
            float action,
            OverlayColor width,
            boolean spinner,
            int changedFlags,
            int type
    ) {
        // type is taken from the caller unchecked; only 0 is tested, so 1 and -1 both lead to
        // OverlayToggle.
        this.type = type;
        this.action = action;
        this.width = width;
        this.spinner = spinner;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object integer) {
        int type = this.type;
        Composer composer = (Composer) composerArg;

        ((Integer) integer).getClass();

        if (type == 0) {
            int changed = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);

            OverlayColor colorScheme = this.width;

            boolean spinner = this.spinner;

            OverlayComposables.OverlayIndicator(
                    this.action,
                    colorScheme,
                    spinner,
                    composer,
                    changed
            );
        } else {
            // Same conversion as the first branch: stored flags of 2 become 3 before
            // updateChangedFlags.
            int changed = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);

            OverlayColor colorScheme = this.width;

            boolean spinner = this.spinner;

            OverlayComposables.OverlayToggle(
                    this.action,
                    colorScheme,
                    spinner,
                    composer,
                    changed
            );
        }

        return Unit.INSTANCE;
    }
}
