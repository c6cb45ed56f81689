/*
 * Passes every read, skip and close straight to the wrapped stream and changes only what
 * available() reports. That figure starts at 1,073,741,824 and stays there until any read returns
 * -1, when it drops to 0. Reads never subtract the bytes they consume.
 */
package app.image;

import java.io.IOException;
import java.io.InputStream;

public final  class LimitedInputStream extends InputStream {

    public final InputStream inner;
    public int remaining;

    public LimitedInputStream(InputStream inner) {
        this.inner = inner;
        this.remaining = 1024 * 1024 * 1024;  // 1GB
    }

    @Override
    public int available() {
        return remaining;
    }

    @Override
    public void close() throws IOException {
        inner.close();
    }

    @Override
    public int read() throws IOException {
        int result = inner.read();
        if (result == -1) {
            remaining = 0;
        }
        return result;
    }

    @Override
    public long skip(long n) throws IOException {
        // Skipping leaves remaining untouched, even past the end.
        return inner.skip(n);
    }

    @Override
    public int read(byte b[]) throws IOException {
        int result = inner.read(b);
        if (result == -1) {
            this.remaining = 0;
        }
        return result;
    }

    @Override
    public int read(byte b[], int off, int len) throws IOException {
        int result = inner.read(b, off, len);
        if (result == -1) {
            this.remaining = 0;
        }
        return result;
    }
}
