/*
 * Reports when recording starts, is cancelled, finishes with its length, or lasts under a second.
 */
package obvalin.listener;

public interface OnRecordListener {

    void onStart();

    void onCancel();

    void onFinish(long recordTime);

    void onLessThanSecond();
}
