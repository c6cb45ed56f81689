/*
 * Shows a yes/no confirmation dialog with a title, an HTML-formatted message and two buttons, and
 * reports which button was pressed to a Listener with requestCode and extras. The Builder fills
 * the fields, taking the activity as the listener when it implements Listener. build then replaces
 * missing texts with localized defaults before initDialog creates the Dialog and copies the texts
 * into its views. show displays the result; back or an outside touch closes it without calling
 * either callback.
 */
package obvalin.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import obvalin.agent.sdk.R;
import obvalin.appdata.Restring;
import obvalin.utility.Log;
import obvalin.utility.Utils;

public class OptionsDialog {

    private static final String TAG = "OptionsDialog";

    private Dialog dialog;

    private Activity activity;
    private Listener listener;

    private String title, message, positiveText, negativeText;
    private int requestCode;
    private Bundle extras;

    /**
     * On any exception the trace is printed and logged under TAG, and this is still returned, so
     * dialog may be null or only partly built; show checks for null.
     */
    private OptionsDialog initDialog() {
        try {
            dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(R.layout.dialog_tkn_options);
            Window window = dialog.getWindow();

            // Together with FLAG_DIM_BEHIND the screen behind the dialog is darkened by 60
            // percent.
            window.getAttributes().dimAmount = 0.6f;

            window.getAttributes().windowAnimations = R.style.CustomDialogStyle;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            TextView tvTitle = dialog.findViewById(R.id.tvTitle);
            TextView tvMessage = dialog.findViewById(R.id.tvMessage);
            tvTitle.setText(title);
            // Utils.fromHtml is applied so markup in the message renders in the view.
            tvMessage.setText(Utils.fromHtml(message));

            Button btnOK = dialog.findViewById(R.id.btnOk);
            Button btnCancel = dialog.findViewById(R.id.btnCancel);
            btnOK.setText(positiveText);
            btnCancel.setText(negativeText);

            // Both buttons close the dialog before calling back, and skip the call when no
            // listener is set.
            btnOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (null != listener) {
                        listener.onPositiveAction(requestCode, extras);
                    }
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (null != listener) {
                        listener.onNegativeAction(requestCode, extras);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Log.error(TAG, "OPTIONS DIALOG: " + e.getMessage());
        }
        return this;
    }

    public void show() {
        try {
            // Needs both an activity and a built dialog; calling show before build does nothing.
            if (null != activity && null != dialog) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both callbacks receive the requestCode and extras fields as they stand when a button is
     * tapped.
     */
    public interface Listener {

        void onPositiveAction(int requestCode, Bundle extras);

        void onNegativeAction(int requestCode, Bundle extras);
    }

    public static class Builder {

        private OptionsDialog options;

        public Builder(Activity activity) {
            options = new OptionsDialog();
            options.activity = activity;

            // An activity implementing Listener is the default listener; setListener replaces it.
            if (activity instanceof Listener) {
                options.listener = (Listener) activity;
            }
        }

        /**
         * The resource-id overloads resolve the localized string with the builder's activity and
         * delegate to the String setter.
         */
        public Builder setMessage(int msgId) {
            return setMessage(Restring.getLocalizedString(options.activity, msgId));
        }

        public Builder setMessage(String message) {
            options.message = message;
            return this;
        }

        /**
         * Passing null leaves the dialog with no callbacks, so both buttons only close it.
         */
        public Builder setListener(Listener listener) {
            options.listener = listener;
            return this;
        }

        /**
         * Null or empty title, message and button texts fall back to localized defaults. Setters
         * called after build do not change the views, since initDialog copies the texts only once.
         */
        public OptionsDialog build() {
            options.title = Utils.defaultIfNullOrEmpty(options.title, Restring.getLocalizedString(options.activity, R.string.empty));
            options.message = Utils.defaultIfNullOrEmpty(options.message, Restring.getLocalizedString(options.activity, R.string.are_you_sure_text));
            options.positiveText = Utils.defaultIfNullOrEmpty(options.positiveText, Restring.getLocalizedString(options.activity, R.string.yes_text));
            options.negativeText = Utils.defaultIfNullOrEmpty(options.negativeText, Restring.getLocalizedString(options.activity, R.string.no_text));
            return options.initDialog();
        }

        public Builder setNegativeText(int negativeText) {
            return setNegativeText(Restring.getLocalizedString(options.activity, negativeText));
        }

        public Builder setNegativeText(String negativeText) {
            options.negativeText = negativeText;
            return this;
        }

        public Builder setPositiveText(int positiveText) {
            return setPositiveText(Restring.getLocalizedString(options.activity, positiveText));
        }

        public Builder setPositiveText(String positiveText) {
            options.positiveText = positiveText;
            return this;
        }
    }
}
