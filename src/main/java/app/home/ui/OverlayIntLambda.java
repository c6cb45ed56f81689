/*
 * Stores one Modifier, an int of flags and a selector, and when invoked with a Composer forwards
 * the Modifier to the composable the selector picks. The four-argument constructor takes the
 * selector from its caller, while the three-argument one sets 2 and so always reaches the final
 * branch. In the first two branches the flags get bit 1 forced on and become the changed mask. In
 * the final branch the mask is built from the constant 1 and the flags go on unconverted.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import runtime.ComposeHelpers;

import sections.SectionContent;

import layouts.FoundationLayouts;

import N.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Multi-variant lambda over one modifier, where type 0 replays Section, type 1 calls FoundationLayouts.Box, and
 * every other value calls e_2.b.
 */
public final class OverlayIntLambda implements Function2 {
    public final int type;
    public final Modifier state;
    public final int changedFlags;

    public OverlayIntLambda(Modifier modifier, int changedFlags, int type, byte marker) {
        this.type = type;
        this.state = modifier;
        this.changedFlags = changedFlags;
    }

    public OverlayIntLambda(Modifier modifier, int flags, int changedFlags) {
        this.type = 2;
        this.state = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object integer) {
        int type = this.type;
        Composer composer = (Composer) composerArg;
        Integer changedArg = (Integer) integer;

        if (type == 0) {
            changedArg.getClass();

            int changed = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);

            Modifier chain = this.state;

            SectionContent.Section(
                    chain,
                    composer,
                    changed
            );
        } else if (type == 1) {
            // intValue dereferences the Integer just as getClass does in the other branches, so a
            // null argument throws here as well.
            changedArg.intValue();

            int changed = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);

            Modifier chain = this.state;

            FoundationLayouts.Box(
                    chain,
                    composer,
                    changed
            );
        } else {
            changedArg.getClass();

            int changed = ComposeHelpers.updateChangedFlags(1);

            Modifier chain = this.state;

            // the stored value is passed through as-is in this variant
            int defaults = this.changedFlags;

            // Argument order here is changed, defaults, composer, Modifier, unlike the
            // Modifier-first calls in the other branches.
            e_2.b(
                    changed,
                    defaults,
                    composer,
                    chain
            );
        }

        return Unit.INSTANCE;
    }
}
