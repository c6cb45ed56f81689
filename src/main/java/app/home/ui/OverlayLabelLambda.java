/*
 * Binds the arguments of LocationHolder.LocationDetails (a style value, four strings, an enabled
 * flag and a Function2 content slot) and makes that call when invoked with a Composer.
 * changedFlags becomes the changed mask after bit 1 is forced on, while flags is passed
 * unconverted as the final argument.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;

import runtime.ComposeHelpers;

import app.earnings.LocationHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OverlayLabelLambda implements Function2 {
    public final s0.n_2 style;
    public final String title;
    public final String subtitle;
    public final String icon;
    public final String label;
    public final boolean enabled;
    public final Function2 content;
    public final int changedFlags;
    public final int flags;

    public OverlayLabelLambda(
            s0.n_2 style,
            String title,
            String subtitle,
            String icon,
            String label,
            boolean enabled,
            Function2 content,
            int changedFlags,
            int flags
    ) {
        this.style = style;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.label = label;
        this.enabled = enabled;
        this.content = content;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object integer) {
        Composer composer = (Composer) composerArg;
        ((Integer) integer).getClass();

        // With changedFlags of 0 this converts 1; with 3 it still converts 3, since bit 1 is
        // already set.
        int changed = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);

        s0.n_2 style = this.style;

        String title = this.title;
        String subtitle = this.subtitle;
        String label = this.label;
        int flags = this.flags;

        boolean enabled = this.enabled;

        Function2 content = this.content;

        // The four strings share one type, so the compiler cannot catch a mix-up: the order title,
        // subtitle, icon, label must match the constructor order.
        LocationHolder.LocationDetails(
                style,
                title,
                subtitle,
                this.icon,
                label,
                enabled,
                content,
                composer,
                changed,
                flags
        );

        return Unit.INSTANCE;
    }
}
