/*
 * Stores the arguments of an OverlayComposables.OverlayAction call and makes that call each time
 * it is invoked as a Function2 of a Composer and an Integer. invoke casts the Composer and
 * dereferences the Integer, so a null argument throws. It then builds the changed mask from the
 * stored flags, passes the stored radius, width, height and color scheme through unchanged, and
 * returns Unit.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;

import runtime.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OverlayActionLambda implements Function2 {
    public final float radius;
    public final float width;
    public final float height;
    public final OverlayColor colorScheme;
    public final int changedFlags;

    public OverlayActionLambda(
            float radius,
            float width,
            float height,
            OverlayColor colorScheme,
            int changedFlags
    ) {
        this.radius = radius;
        this.width = width;
        this.height = height;
        this.colorScheme = colorScheme;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object integer) {
        Composer composer = (Composer) composerArg;
        ((Integer) integer).getClass();

        // Bit 1 is forced on before conversion, so stored flags of 6 become 7 and 0 becomes 1.
        int changed = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);

        float radius = this.radius;
        float width = this.width;
        float height = this.height;
        OverlayColor colorScheme = this.colorScheme;

        OverlayComposables.OverlayAction(
                radius,
                width,
                height,
                colorScheme,
                composer,
                changed
        );

        return Unit.INSTANCE;
    }
}
