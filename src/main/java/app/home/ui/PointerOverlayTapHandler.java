/*
 * A pointer input handler that, on each invocation, wraps its captured start position, insets, two
 * callbacks and MutableState into a new OverlayTapPath. It passes that path with the pointer scope
 * and continuation to C1_2.c, then returns the coroutine suspension marker unchanged when that
 * call suspends and Unit otherwise.
 */
package app.home.ui;

import A.C1_2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import p1.m_2;

import L0.w_2;

public final class PointerOverlayTapHandler implements androidx.compose.ui.input.pointer.PointerInputEventHandler {
    public final float startX;
    public final float startY;
    public final m_2 insets;
    public final Function1 onStart;
    public final Function1 onEnd;
    public final MutableState scope;

    public PointerOverlayTapHandler(
            float startX,
            float startY,
            m_2 insets,
            Function1 onStart,
            Function1 onEnd,
            MutableState scope
    ) {
        this.startX = startX;
        this.startY = startY;
        this.insets = insets;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.scope = scope;
    }

    @Override
    public Object invoke(
            w_2 pointerScope,
            kotlin.coroutines.Continuation continuation
    ) {
        Function1 onEnd = this.onEnd;
        MutableState scope = this.scope;

        float startX = this.startX;
        float startY = this.startY;
        m_2 insets = this.insets;
        Function1 onStart = this.onStart;

        // The path is rebuilt per invocation, but the MutableState scope and both callbacks are
        // the same objects each time.
        OverlayTapPath tapPath = new OverlayTapPath(
                startX,
                startY,
                insets,
                onStart,
                onEnd,
                scope
        );

        Object result = C1_2.c(
                pointerScope,
                tapPath,
                continuation
        );

        // Any other result from C1_2.c is discarded in favour of Unit.
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return Unit.INSTANCE;
    }
}
