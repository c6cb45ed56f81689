package com.amazonaws.mobileconnectors.s3.transferutility;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AWS Android SDK (not served): one upload; it runs once a listener is set.
 */
public class TransferObserver {

    private final int id;
    private final Runnable work;

    TransferObserver(int id, Runnable work) {
        this.id = id;
        this.work = work;
    }

    public int getId() {
        return id;
    }

    /**
     * Runs the transfer on the main looper and reports its end to the listener.
     */
    public void setTransferListener(TransferListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                work.run();
                listener.onStateChanged(id, TransferState.COMPLETED);
            } catch (RuntimeException e) {
                listener.onError(id, e);
                listener.onStateChanged(id, TransferState.FAILED);
            }
        });
    }
}
