/*
 * A u1_2 subtype that wraps a single fixed int.
 */
package app.image;

import com.google.android.gms.internal.measurement.u1_2;

public final class IntValue extends u1_2 {
    public final int value;
    public IntValue(int value) {
        this.value = value;
    }
}
