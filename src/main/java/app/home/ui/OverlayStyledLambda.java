/*
 * Binds the arguments of OverlayComposables.OverlayStyled (a width, a style value, an int of
 * flags, start and end offsets, a DefaultOverlayShape, a TransparentOverlayColor and two Function1
 * callbacks) and makes that call when invoked with a Composer, returning Unit. flags travels as an
 * ordinary third argument, not as a mask.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;

import runtime.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OverlayStyledLambda implements Function2 {
    public final float width;
    public final s0.n_2 style;
    public final int flags;
    public final float startOffset;
    public final float endOffset;
    public final DefaultOverlayShape shape;
    public final TransparentOverlayColor colorBrush;
    public final Function1 onStart;
    public final Function1 onEnd;

    public OverlayStyledLambda(
            float width,
            s0.n_2 style,
            int flags,
            float startOffset,
            float endOffset,
            DefaultOverlayShape shape,
            TransparentOverlayColor colorBrush,
            Function1 onStart,
            Function1 onEnd,
            int changedFlags
    ) {
        this.width = width;
        this.style = style;
        this.flags = flags;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.shape = shape;
        this.colorBrush = colorBrush;
        this.onStart = onStart;
        this.onEnd = onEnd;
    }

    @Override
    public Object invoke(Object composerArg, Object integer) {
        Composer composer = (Composer) composerArg;
        ((Integer) integer).getClass();

        // updateChangedFlags always receives the constant 1 here, so no field affects the changed
        // mask and it is the same on every invocation.
        int changed = ComposeHelpers.updateChangedFlags(1);

        float width = this.width;
        s0.n_2 style = this.style;
        int flags = this.flags;

        float startOffset = this.startOffset;
        float endOffset = this.endOffset;

        DefaultOverlayShape shape = this.shape;
        TransparentOverlayColor colorBrush = this.colorBrush;

        Function1 onStart = this.onStart;
        Function1 onEnd = this.onEnd;

        // The order follows the constructor's up to onEnd; the composer and the mask then close
        // the call.
        OverlayComposables.OverlayStyled(
                width,
                style,
                flags,
                startOffset,
                endOffset,
                shape,
                colorBrush,
                onStart,
                onEnd,
                composer,
                changed
        );

        return Unit.INSTANCE;
    }
}
