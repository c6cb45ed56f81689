/*
 * A no-argument callback that passes the stored position to the stored one-argument callback and
 * returns Unit, discarding the callback's own result. All four branches make the identical call,
 * so kind does not alter behaviour.
 */
package app.ui3;

import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LatLngCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final LatLng position;

    public LatLngCallback(Function1 callback, LatLng position, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                this.callback.invoke(position);
                return Unit.INSTANCE;
            }
            case 1: {
                this.callback.invoke(position);
                return Unit.INSTANCE;
            }
            case 2: {
                this.callback.invoke(position);
                return Unit.INSTANCE;
            }
            // Every kind other than 0, 1 and 2 lands here, not only 3.
            default /* 3 */: {
                this.callback.invoke(position);
                return Unit.INSTANCE;
            }
        }
    }
}
