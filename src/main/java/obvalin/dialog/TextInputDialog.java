/*
 * Shows a non-cancellable dialog with a single text field and OK and Cancel buttons. The Builder
 * sets the hint, the button labels and the listener, build fills defaults for the unset strings,
 * and createDialog inflates the layout and wires both buttons. OK runs a blank check on the field
 * and, when it passes, returns the trimmed text under "message". Cancel returns the bundle as it
 * is.
 */
package obvalin.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import obvalin.agent.sdk.R;
import obvalin.appdata.Restring;
import obvalin.utility.Log;
import obvalin.utility.Utils;

public class TextInputDialog {

    private final String TAG = TextInputDialog.class.getSimpleName();
    private Activity activity;
    private Dialog dialog;
    private String hint;
    private String defaultText;
    private String blankError;
    private String okText;
    private String cancelText;
    private Listener listener;
    private int requestCode;
    /**
     * Created lazily on OK, so it may be null when Cancel is pressed.
     */
    private Bundle resultBundle;

    private TextInputDialog createDialog() {
        try {
            dialog = new Dialog(activity, R.style.DialogTheme);
            dialog.setContentView(R.layout.dialog_tkn_text_input);

            Window window = dialog.getWindow();
            window.getAttributes().dimAmount = 0.6f;
            window.getAttributes().windowAnimations = R.style.CustomDialogStyle;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // The window resizes while the soft keyboard is up, keeping the field and buttons
            // visible.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            // final so the anonymous OK listener can read the field.
            final EditText input = (EditText) dialog.findViewById(R.id.etMessage);
            Button okButton = (Button) dialog.findViewById(R.id.btnOk);
            Button cancelButton = (Button) dialog.findViewById(R.id.btnCancel);

            input.setHint(hint);
            input.setText(defaultText);
            okButton.setText(okText);
            cancelButton.setText(cancelText);

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When validateNotEmpty returns true, the click ends here and the dialog stays
                    // open; blankError is passed for it to show.
                    if (Utils.validateNotEmpty(input, blankError)) {
                        return;
                    }
                    dialog.dismiss();
                    if (listener != null) {
                        // The text is only stored when a listener exists to receive it.
                        if (resultBundle == null) {
                            resultBundle = new Bundle();
                        }
                        resultBundle.putString("message", Utils.getTrimmedText(input));
                        listener.onOkClicked(requestCode, resultBundle);
                    }
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        // resultBundle may be null here.
                        listener.onCancelClicked(requestCode, resultBundle);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.error(TAG, "init: " + e.getMessage());
        }
        // Any exception is logged and this is still returned; dialog keeps whatever was created
        // before the failure.
        return this;
    }

    public void show() {
        // dialog is null only when creating the Dialog itself failed.
        if (activity != null && dialog != null) {
            dialog.show();
        }
    }

    public static class Builder {
        private TextInputDialog dialog;

        /**
         * Instantiates the builder for the given activity
         *
         * @param activity
         */
        public Builder(Activity activity) {
            dialog = new TextInputDialog();
            dialog.activity = activity;
            // The listener is taken from the activity when it implements Listener; setListener
            // replaces it.
            if (activity instanceof Listener) {
                dialog.listener = (Listener) activity;
            }
        }

        /**
         * Sets the hint for edit text
         */
        public Builder setHint(String hint) {
            dialog.hint = hint;
            return this;
        }


        /**
         * Sets the listener to get callbacks
         */
        public Builder setListener(Listener listener) {
            dialog.listener = listener;
            return this;
        }

        /**
         * creates the dialog to be shown
         */
        public TextInputDialog build() {
            dialog.hint = Utils.defaultIfNullOrEmpty(dialog.hint, Restring.getString(dialog.activity, R.string.add_text_here_text));
            // An empty default text falls back to the R.string.empty resource, the empty string.
            dialog.defaultText = Utils.defaultIfNullOrEmpty(dialog.defaultText, Restring.getString(dialog.activity, R.string.empty));
            // blankError is the message given to the blank check on OK.
            dialog.blankError = Utils.defaultIfNullOrEmpty(dialog.blankError, Restring.getString(dialog.activity, R.string.field_cannot_be_left_blank));
            dialog.okText = Utils.defaultIfNullOrEmpty(dialog.okText, Restring.getString(dialog.activity, R.string.ok_text));
            dialog.cancelText = Utils.defaultIfNullOrEmpty(dialog.cancelText, Restring.getString(dialog.activity, R.string.cancel_text));
            // Every setter must be called before build, because createDialog copies the strings
            // into the views at this point.
            return dialog.createDialog();
        }

        /**
         * Sets the text of the cancel button
         */
        public Builder setCancelText(String cancelText) {
            dialog.cancelText = cancelText;
            return this;
        }

        /**
         * Sets the text of the ok button
         */
        public Builder setOkText(String okText) {
            dialog.okText = okText;
            return this;
        }

    }

    /**
     * Both callbacks receive the dialog's requestCode; on OK the bundle holds the trimmed input
     * under "message".
     */
    public interface Listener {
        void onOkClicked(int requestCode, Bundle args);

        void onCancelClicked(int requestCode, Bundle args);
    }
}
