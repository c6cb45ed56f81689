/*
 * Routes OtpDialog outcomes to the TaxiActivity held by a VerifyOtpRunnable: a submitted code goes
 * to verifyOtp with the runnable's saved flags and text, and a cancel restores and resets the
 * slider.
 */
package obvalin.activities;

import android.os.Bundle;

import obvalin.dialog.OtpDialog;

class VerifyOtpListener implements OtpDialog.Listener {
    private final VerifyOtpRunnable runnable;

    VerifyOtpListener(VerifyOtpRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onOtpSubmitted(int dialogId, Bundle args) {
        runnable.activity.verifyOtp(args.getString("message"), runnable.firstFlag, runnable.text, runnable.secondFlag);
    }

    @Override
    public void onOtpCancelled(int dialogId, Bundle args) {
        runnable.activity.restoreSlider(false);
        runnable.activity.resetSlider();
    }
}
