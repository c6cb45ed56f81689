/*
 * Ties a file on a file system to a lazily opened sink and an optional resource, and closes both
 * together. getSink builds the sink from fileSystem.j(file) through ra.b_2.d on the first call and
 * returns that same sink afterwards; once closed, it throws IllegalStateException. Both methods
 * are synchronized on the handle, so a close cannot interleave with opening the sink.
 */
package app.image;

import app.resource.Resource;
import app.util.Closeables;

import com.google.android.gms.internal.measurement.u1_2;

import ra.C_2;
import ra.F_2;
import ra.q;

public final class FileSinkHandle extends SinkBase {

    public FileSinkHandle(C_2 file, q fileSystem, String key, Resource resource) {
        this.file = file;
        this.fileSystem = fileSystem;
        this.key = key;
        this.resource = resource;
    }

    public boolean closed;
    public final C_2 file;
    public F_2 bufferedSink;
    public final q fileSystem;
    public final String key;
    public final Resource resource;

    @Override
    public synchronized void close() {
        closed = true;
        if (bufferedSink != null) {
            Closeables.closeQuietly(bufferedSink);
        }
        if (resource != null) {
            Closeables.closeQuietly(resource);
        }
    }


    @Override
    public u1_2 getValue() {
        // This handle never supplies a value.
        return null;
    }

    @Override
    public synchronized ra.m_2 getSink() {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        if (bufferedSink != null) {
            return bufferedSink;
        }
        bufferedSink = ra.b_2.d(fileSystem.j(file));
        return bufferedSink;
    }
}
