/*
 * A u1_2 subtype that adds no fields of its own.
 */
package app.image;

import com.google.android.gms.internal.measurement.u1_2;

public final class EmptyValue extends u1_2 {
}
