/*
 * Shows alert, confirm and loading dialogs on an activity, and skips any activity that is null or
 * finishing. At most one loading dialog is tracked, in a static field: showing a new one dismisses
 * the previous one, and dismissing clears the field, so repeated dismiss calls do nothing.
 */
package product.clicklabs.jugnoo.driver.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;

public class DialogPopup {

    private static ProgressDialog progressDialog;

    public static void alertPopup(Activity activity, String title, String message) {
        alertPopup(activity, title, message, null);
    }

    /** As above; onOk, when given, runs once the message is closed with OK. */
    public static void alertPopup(Activity activity, String title, String message, Runnable onOk) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, onOk == null ? null : (dialog, which) -> onOk.run());
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }

    /** Asks the question with OK and Cancel; the listener runs on OK. */
    public static void alertPopupTwoButtonsWithListeners(Activity activity, String message, View.OnClickListener onOk) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onOk.onClick(null))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static void showLoadingDialog(Activity activity, String message) {
        // Because dismissal comes before the finishing check, a call on a closing activity still
        // clears the old dialog.
        dismissLoadingDialog();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissLoadingDialog() {
        if (progressDialog != null) {
            // dismiss can throw when the dialog's window is already gone. The error is dropped so
            // the field still resets.
            try {
                progressDialog.dismiss();
            } catch (Exception ignored) {
            }
            progressDialog = null;
        }
    }
}
