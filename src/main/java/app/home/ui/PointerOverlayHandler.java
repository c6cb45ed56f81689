/*
 * A pointer input handler that, on each invocation in a pointer scope, builds fresh callback
 * objects from its captured fields, combines them into one J_2 value and passes that with the
 * scope and continuation to D1_2.b. The MutableState state is shared by two of those objects: the
 * DispatchingLambda made from onDrag, and the OverlayDrawPath made from the sizes, insets,
 * onRelease and scope. The result is either the coroutine suspension marker, returned unchanged,
 * or Unit.
 */
package app.home.ui;

import A.C_2;
import A.D1_2;
import A.J_2;
import A.M_2;
import A.e_2;

import app.lambdas.DispatchingLambda;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import p1.m_2;

import L0.w_2;

public final class PointerOverlayHandler implements androidx.compose.ui.input.pointer.PointerInputEventHandler {
    public final Function1 onDrag;
    public final MutableState state;
    public final float minWidth;
    public final float minHeight;
    public final m_2 insets;
    public final Function1 onRelease;
    public final MutableState scope;

    public PointerOverlayHandler(
            Function1 onDrag,
            MutableState state,
            float minWidth,
            float minHeight,
            m_2 insets,
            Function1 onRelease,
            MutableState scope
    ) {
        this.onDrag = onDrag;
        this.state = state;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.insets = insets;
        this.onRelease = onRelease;
        this.scope = scope;
    }

    @Override
    public Object invoke(
            w_2 pointerScope,
            kotlin.coroutines.Continuation continuation
    ) {
        e_2 startCallback = new e_2(20);

        Function1 onDrag = this.onDrag;
        MutableStateHolder.class.getClass();
        MutableState state = this.state;

        // DispatchingLambda receives the int 1 with onDrag and state; the same state object is
        // passed to drawPath below.
        DispatchingLambda dispatching = new DispatchingLambda(1, onDrag, state);

        C_2 cancelCallback = new C_2(1);

        Function1 onRelease = this.onRelease;
        MutableState scope = this.scope;

        float minWidth = this.minWidth;
        float minHeight = this.minHeight;
        m_2 insets = this.insets;

        // The argument order differs from the field order: state, declared second among the
        // fields, is passed last.
        OverlayDrawPath drawPath = new OverlayDrawPath(
                minWidth,
                minHeight,
                insets,
                onRelease,
                scope,
                state
        );

        float ignored = M_2.a;

        // drawPath goes second, the DispatchingLambda third, and the last slot is null.
        J_2 gesture = new J_2(
                startCallback,
                drawPath,
                dispatching,
                cancelCallback,
                null
        );

        Object result = D1_2.b(
                pointerScope,
                gesture,
                continuation
        );

        // Any finished result is replaced by Unit, so a value from D1_2.b itself is never passed
        // on.
        if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = Unit.INSTANCE;
        }

        // a suspended call hands the marker back to the caller
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return Unit.INSTANCE;
    }
}
