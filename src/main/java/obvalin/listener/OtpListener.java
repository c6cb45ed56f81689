/*
 * Callbacks from an OTP check: it was cancelled, or it was verified for a task.
 */
package obvalin.listener;

import obvalin.model.Task;

public interface OtpListener {

    void onCancel();

    void onVerified(Task task);
}
