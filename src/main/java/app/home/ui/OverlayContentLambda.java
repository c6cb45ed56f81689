/*
 * Binds the arguments of OverlayComposables.OverlayContent (a radius, a Modifier, x and y offsets,
 * an OverlayColor and two Function1 callbacks) and makes that call when invoked with a Composer.
 * Two int fields travel separately: flags is turned into the changed mask, while changedFlags is
 * forwarded as the default mask. Despite its name, changedFlags never feeds updateChangedFlags.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import runtime.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OverlayContentLambda implements Function2 {
    public final float radius;
    public final Modifier layoutState;
    public final float offsetX;
    public final float offsetY;
    public final OverlayColor colorScheme;
    public final Function1 onTap;
    public final Function1 onLongPress;
    public final int flags;
    public final int changedFlags;

    /**
     * The two trailing ints are stored in order as flags then changedFlags; swapping them at a
     * call site swaps the changed and default masks.
     */
    public OverlayContentLambda(
            float radius,
            Modifier layoutState,
            float offsetX,
            float offsetY,
            OverlayColor colorScheme,
            Function1 onTap,
            Function1 onLongPress,
            int flags,
            int changedFlags
    ) {
        this.radius = radius;
        this.layoutState = layoutState;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.colorScheme = colorScheme;
        this.onTap = onTap;
        this.onLongPress = onLongPress;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object integer) {
        Composer composer = (Composer) composerArg;
        ((Integer) integer).getClass();

        // Only the flags field feeds this conversion; flags of 4 become 5 and then pass through
        // updateChangedFlags.
        int changed = ComposeHelpers.updateChangedFlags(this.flags | 1);
        // The default mask is passed on unconverted as the final argument.
        int defaults = this.changedFlags;

        float radius = this.radius;
        Modifier layoutState = this.layoutState;
        float offsetX = this.offsetX;
        float offsetY = this.offsetY;
        OverlayColor colorScheme = this.colorScheme;

        Function1 onTap = this.onTap;
        Function1 onLongPress = this.onLongPress;

        OverlayComposables.OverlayContent(
                radius,
                layoutState,
                offsetX,
                offsetY,
                colorScheme,
                onTap,
                onLongPress,
                composer,
                changed,
                defaults
        );

        return Unit.INSTANCE;
    }
}
