/*
 * Shows an in-app notification as a full-width banner at the top of the screen, with the message
 * and a line of time, task type and customer, and closes it by itself after five seconds. show
 * builds a plain Dialog directly from the given activity and keeps it and its CountDownTimer in
 * fields. This lets cancelAndDismiss, reached from the close row and from the timer's finish, stop
 * both. A notification with flag 16 gets the app name as its second line and no running timer, so
 * it stays until closed.
 */
package obvalin.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import obvalin.agent.sdk.R;
import obvalin.appdata.Constants;
import obvalin.appdata.Restring;
import obvalin.model.AppNotification;
import obvalin.utility.Utils;

public class NotificationDialog extends DialogFragment {

    private Dialog dialog;
    private CountDownTimer timer;

    /**
     * Fragments need a public no-argument constructor so the system can re-create them.
     */
    public NotificationDialog() {

    }

    public void cancelAndDismiss() {
        // Acts only while the banner is showing, so a close tap followed by the timer's finish
        // closes it just once; any exception from cancelling or dismissing is printed.
        if (null != dialog && dialog.isShowing()) {
            try {
                timer.cancel();
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void show(final Activity activity, final AppNotification appNotification) {
        // Each call creates a new Dialog and replaces the stored one.
        dialog = new Dialog(activity, R.style.NotificationDialogTheme);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.layout_push_notification);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();

        // Display the dialog at the top of the screen
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        layoutParams.gravity = Gravity.TOP;
        // Full screen width, with the height wrapping the content.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        TextView tvTimeAndType = dialog.findViewById(R.id.tvTimeAndType);

        // Update UI elements with notification details
        tvMessage.setText(Utils.defaultIfNullOrEmpty(appNotification.getMessage(), Restring.getLocalizedString(activity, R.string.obvalin_notification)));

        // A delivery reads as time - type to customer, a pick-up as time - type from customer; any
        // other type shows only the time.
        if (appNotification.getTaskType() == Constants.TaskType.DELIVERY) {
            tvTimeAndType.setText(appNotification.getDisplayTime(activity) + " - " +
                    Restring.getLocalizedString(activity, appNotification.getTaskType().resourceId) + " " +
                    Restring.getLocalizedString(activity, R.string.to_text) + " " + appNotification.getCustomerDisplayName());
        } else if (appNotification.getTaskType() == Constants.TaskType.PICK_UP) {
            tvTimeAndType.setText(appNotification.getDisplayTime(activity) + " - " +
                    Restring.getLocalizedString(activity, appNotification.getTaskType().resourceId) + " " +
                    Restring.getLocalizedString(activity, R.string.from_text) + " " + appNotification.getCustomerDisplayName());
        } else {
            tvTimeAndType.setText(appNotification.getDisplayTime(activity));
        }

        // Set default text if tvTimeAndType is empty
        if (tvTimeAndType.getText().toString().isEmpty()) {
            tvTimeAndType.setText(Restring.getLocalizedString(activity, R.string.obvalin_notification));
        }

        // Special handling for flag 16
        if (appNotification.getFlag() == 16) {
            // This runs last, so for flag 16 the app name overrides whichever text was set above.
            tvTimeAndType.setText(Restring.getLocalizedString(activity, R.string.app_name));
        }

        LinearLayout llCloseNotification = dialog.findViewById(R.id.llCloseNotification);
        llCloseNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelAndDismiss();
            }
        });

        // Writes the changed attributes back so the top gravity takes effect.
        dialogWindow.setAttributes(layoutParams);

        try {
            dialog.show();

            // Five seconds in total; the one-second ticks do nothing, and only onFinish acts.
            timer = new CountDownTimer(5000, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    cancelAndDismiss();
                }
            };

            // Prevent the timer from running if flag is 16
            if (appNotification.getFlag() == 16) {
                return; // Do not start the timer
            }

            // The timer is created only after show succeeds, so an exception from show leaves no
            // new timer; for flag 16 it is stored but never started, and cancelling it later is
            // harmless.
            timer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
