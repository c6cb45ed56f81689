/*
 * Holds the arguments for a pending OTP check on a TaxiActivity and, when run, opens an OtpDialog
 * whose VerifyOtpListener later hands these arguments to verifyOtp. The dialog is kept in the
 * activity's otpDialog field; with no network only a toast appears and no dialog opens.
 */
package obvalin.activities;

import obvalin.agent.sdk.R;
import obvalin.appdata.Restring;
import obvalin.dialog.OtpDialog;
import obvalin.utility.NetworkUtils;
import obvalin.utility.Utils;

class VerifyOtpRunnable implements Runnable {
    final TaxiActivity activity;
    final boolean firstFlag;
    final String text;
    final boolean secondFlag;

    VerifyOtpRunnable(TaxiActivity activity, boolean firstFlag, String text, boolean secondFlag) {
        this.activity = activity;
        this.firstFlag = firstFlag;
        this.text = text;
        this.secondFlag = secondFlag;
    }

    @Override
    public void run() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            activity.otpDialog = new OtpDialog.Builder(activity).setListener(new VerifyOtpListener(this)).create();
            activity.otpDialog.show();
        } else {
            Utils.showToast(activity, Restring.getLocalizedString(activity, R.string.not_connected_to_internet_text));
        }
    }
}
