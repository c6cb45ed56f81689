/*
 * Keeps one progress dialog in static fields, shared by every caller. show builds a
 * non-cancelable, dimmed dialog with a spinning wheel and a localized loading message. If a dialog
 * is already showing, it only updates the message and makes the wheel visible again. dismiss
 * closes it and clears the reference so the next show builds a fresh dialog.
 */
package obvalin.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import obvalin.agent.sdk.R;
import obvalin.appdata.Restring;
import obvalin.plugin.ProgressWheel;
import obvalin.utility.Log;

public class ProgressDialog {
    private static final String logTag = "ProgressDialog";
    private static Dialog dialog;
    private static Activity activity;
    private static TextView messageText;

    public static void dismiss() {
        // Does nothing unless the dialog is showing, so a dialog that is not showing keeps its
        // reference and the next show replaces it.
        if (activity != null && dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
                dialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void show(final Activity activity) {
        showWithMessage(activity, Restring.getLocalizedString(activity, R.string.loading_text));
    }

    private static void showWithMessage(final Activity activity, String message) {
        ProgressDialog.activity = activity;
        try {
            // reuse the visible dialog and only update its message
            if (dialog != null && dialog.isShowing()) {
                if (((ProgressWheel) dialog.findViewById(R.id.progress_wheel)).getVisibility() == View.GONE) {
                    ((ProgressWheel) dialog.findViewById(R.id.progress_wheel)).setVisibility(View.VISIBLE);
                }
                messageText.setText(message);
                return;
            }
            // The translucent, title-less theme leaves only the layout and the dim visible over
            // the activity.
            dialog = new Dialog(ProgressDialog.activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(R.layout.dialog_tkn_progress);
            messageText = (TextView) dialog.findViewById(R.id.tvProgress);
            messageText.setText(message);

            ((ProgressWheel) dialog.findViewById(R.id.progress_wheel)).spin();

            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.dimAmount = 0.6f;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            // show dialog
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
            Log.error(logTag, "Exception: " + e.getMessage());
        }
    }

}
