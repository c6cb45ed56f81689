/*
 * Closeable base whose subclasses supply a u1_2 value and a buffered source.
 */
package app.image;

import com.google.android.gms.internal.measurement.u1_2;

import java.io.Closeable;

public abstract class SinkBase implements Closeable {
    public abstract u1_2 getValue();
    public abstract okio.BufferedSource getSink();
}
