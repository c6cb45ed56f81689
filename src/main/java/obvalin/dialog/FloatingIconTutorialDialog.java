/*
 * Builds a full-screen translucent tutorial dialog about floating icons, with a localized message,
 * a note and two actions, and reports the chosen action to a Listener along with requestCode and
 * extras. A Builder creates the instance, attaches the activity and uses it as the listener when
 * it implements Listener. build fills the title and message defaults and runs initDialog, which
 * creates and wires the Dialog. show then displays it, so build must come before show. Closing it
 * with back or an outside touch calls neither callback.
 */
package obvalin.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import obvalin.agent.sdk.R;
import obvalin.appdata.Restring;
import obvalin.utility.Utils;

public class FloatingIconTutorialDialog {

    private Dialog dialog;

    private Activity activity;
    private Listener listener;

    private String title, message;
    private int requestCode;
    private Bundle extras;

    /**
     * Creates and wires the Dialog; on any exception it prints the trace and still returns this,
     * so dialog may be null or only partly set up.
     */
    private FloatingIconTutorialDialog initDialog() {
        try {
            dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(R.layout.dialog_tkn_floating_icons_tutorial);
            Window window = dialog.getWindow();

            // Zero dim with FLAG_DIM_BEHIND leaves the screen behind the dialog undarkened.
            window.getAttributes().dimAmount = 0.0f;

            window.getAttributes().windowAnimations = R.style.CustomDialogStyle;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            final TextView tvMessage = dialog.findViewById(R.id.tvMessage);
            // The message is three localized pieces joined by spaces, with the app name in the
            // middle.
            tvMessage.setText(Restring.getLocalizedString(activity, R.string.floating_icon_tutorial_message_1) + " " +
                    Restring.getLocalizedString(activity, R.string.app_name) + " " +
                    Restring.getLocalizedString(activity, R.string.floating_icon_tutorial_message_2));

            TextView tvNote = dialog.findViewById(R.id.tvNote);
            tvNote.setText(Restring.getLocalizedString(activity, R.string.floating_icon_tutorial_note));

            final TextView tvPositiveAction = dialog.findViewById(R.id.tvPositiveAction);
            final LinearLayout llPositiveAction = dialog.findViewById(R.id.llPositiveAction);

            // The whole positive row takes taps; it closes the dialog first, then calls the
            // listener only if one is set.
            llPositiveAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (null != listener) {
                        listener.performPostAlertAction(requestCode, extras);
                    }
                }
            });

            final TextView tvNegativeAction = dialog.findViewById(R.id.tvNegativeAction);
            tvPositiveAction.setText(Restring.getLocalizedString(activity, R.string.ok_i_am_in_text));
            tvNegativeAction.setText(Restring.getLocalizedString(activity, R.string.not_now_text));

            // Only the negative text itself takes taps; the same close-then-notify order applies.
            tvNegativeAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (null != listener) {
                        listener.onNegativeAction(requestCode, extras);
                    }
                }
            });

            // Below Android M (API 23) the dialog shrinks to a single acknowledgment: the negative
            // action, message and note are hidden, and the positive label becomes the got-it text.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                tvNegativeAction.setVisibility(View.GONE);
                tvMessage.setVisibility(View.GONE);
                tvNote.setVisibility(View.GONE);
                tvPositiveAction.setText(Restring.getLocalizedString(activity, R.string.ok_got_it));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public void show() {
        // Does nothing when build never created a dialog; any exception from showing is printed.
        if (null != activity && null != dialog) {
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both callbacks receive the requestCode and extras fields as they stand when the action is
     * tapped.
     */
    public interface Listener {

        void performPostAlertAction(int requestCode, Bundle extras);

        void onNegativeAction(int requestCode, Bundle extras);
    }

    public static class Builder {

        private FloatingIconTutorialDialog dialog;

        public Builder(Activity activity) {
            dialog = new FloatingIconTutorialDialog();
            dialog.activity = activity;

            // An activity that implements Listener becomes the default listener; a later
            // setListener call replaces it.
            if (activity instanceof Listener) {
                dialog.listener = (Listener) activity;
            }
        }

        public Builder setListener(Listener listener) {
            dialog.listener = listener;
            return this;
        }

        public FloatingIconTutorialDialog build() {
            // title and message are run through Utils.defaultIfNullOrEmpty with localized
            // fallbacks before initDialog builds the views.
            dialog.title = Utils.defaultIfNullOrEmpty(dialog.title, Restring.getLocalizedString(dialog.activity, R.string.message));
            dialog.message = Utils.defaultIfNullOrEmpty(dialog.message, Restring.getLocalizedString(dialog.activity, R.string.ok_text));
            return dialog.initDialog();
        }


    }
}
