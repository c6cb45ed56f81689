/*
 * Shows a modal dialog with four one-character code fields and reports the joined code to a
 * listener. A Builder creates the instance, picks the listener and fills default texts, then
 * createDialog inflates the layout and attaches a text watcher and key listener to each field. The
 * watchers move focus forward as characters arrive and back as fields are emptied. Once all four
 * fields hold text they call submitOtp, which passes the code to the listener while a progress bar
 * replaces the cancel button. The caller then calls reset to clear the fields and flash the
 * wrong-code message, or dismisses the dialog, while cancel both dismisses and notifies the
 * listener.
 */
package obvalin.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import obvalin.agent.sdk.R;
import obvalin.appdata.Restring;
import obvalin.plugin.MaterialEditText;
import obvalin.utility.Log;
import obvalin.utility.Utils;

public final class OtpDialog {
    private final String logTag = OtpDialog.class.getSimpleName();
    private MaterialEditText otpField1;
    private MaterialEditText otpField2;
    private MaterialEditText otpField3;
    private MaterialEditText otpField4;
    /**
     * Created on the first submit and reused afterwards; each submit overwrites its "message"
     * entry, and cancel passes this same bundle, so it is null if nothing was ever submitted.
     */
    private Bundle resultBundle;
    private ProgressBar progressBar;
    /**
     * Passed back unchanged to the listener in both callbacks.
     */
    private int requestCode;
    private Button cancelButton;
    private Dialog dialog;
    private Activity activity;
    private Listener listener;
    private String hintText;
    private String emptyText;
    private String blankFieldError;
    private String okText;
    private String cancelText;
    private TextView errorText;

    /**
     * Returns true when any field is empty, the opposite of what a validity flag would mean.
     * Fields are checked from 4 down to 1, so the last assignment leaves focusView on the
     * lowest-numbered empty field, and one snackbar is shown per empty field; with fields 2 and 4
     * empty, two snackbars appear and focus lands on field 2.
     */
    private boolean validateFields() {
        boolean isInvalid = false;
        View focusView = null;

        if (TextUtils.isEmpty(otpField4.getText().toString())) {
            Utils.showSnackbar(activity, Restring.getLocalizedString(activity, R.string.verification_code_field_required), Toast.LENGTH_SHORT);
            focusView = otpField4;
            isInvalid = true;
        }

        if (TextUtils.isEmpty(otpField3.getText().toString())) {
            Utils.showSnackbar(activity, Restring.getLocalizedString(activity, R.string.verification_code_field_required), Toast.LENGTH_SHORT);
            focusView = otpField3;
            isInvalid = true;
        }
        if (TextUtils.isEmpty(otpField2.getText().toString())) {
            Utils.showSnackbar(activity, Restring.getLocalizedString(activity, R.string.verification_code_field_required), Toast.LENGTH_SHORT);
            focusView = otpField2;
            isInvalid = true;
        }

        if (TextUtils.isEmpty(otpField1.getText().toString())) {
            Utils.showSnackbar(activity, Restring.getLocalizedString(activity, R.string.verification_code_field_required), Toast.LENGTH_SHORT);
            focusView = otpField1;
            isInvalid = true;
        }

        // focus the first empty field
        if (isInvalid) {
            focusView.requestFocus();
        }

        return isInvalid;
    }

    /**
     * Counts any text, even a single space, as filled, whereas the key listener trims before its
     * own emptiness check.
     */
    private boolean isFilled(final EditText editText) {
        String string = editText.getText().toString();
        if (string.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Builds the Android dialog and looks up every view; show, reset and submitOtp all use the
     * views found here, so this must run first. Any exception during setup is logged and the
     * instance is returned either way.
     */
    private OtpDialog createDialog() {
        try {
            dialog = new Dialog(activity, R.style.DialogTheme);
            dialog.setContentView(R.layout.dialog_tkn_otp);
            otpField1 = (MaterialEditText) dialog.findViewById(R.id.etOTP1);
            otpField2 = (MaterialEditText) dialog.findViewById(R.id.etOTP2);
            otpField3 = (MaterialEditText) dialog.findViewById(R.id.etOTP3);
            otpField4 = (MaterialEditText) dialog.findViewById(R.id.etOTP4);

            errorText = (TextView) dialog.findViewById(R.id.otp_dialog_tv_error);

            progressBar = (ProgressBar) dialog.findViewById(R.id.otp_dialog_progress);
            attachListeners();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            // Dims the activity behind to 60 percent; the FLAG_DIM_BEHIND flag added below is what
            // makes dimAmount take effect.
            wlp.dimAmount = 0.6f;
            wlp.windowAnimations = R.style.CustomDialogStyle;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // Back presses and outside touches don't close the dialog, so the cancel button and
            // the error text are the ways to close it from the UI.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // Resizes the window when the keyboard opens so the fields stay visible above it.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    cancel();
                }
            });
            cancelButton = (Button) dialog.findViewById(R.id.btnCancel);

            progressBar.setVisibility(View.GONE);

            cancelButton.setText(cancelText);

            TextView tv_otp_title = (TextView) dialog.findViewById(R.id.tv_otp_title);
            TextView tv_otp_label = (TextView) dialog.findViewById(R.id.tv_otp_label);
            tv_otp_title.setText(Restring.getLocalizedString(activity, R.string.customer_otp_title));
            tv_otp_label.setText(Restring.getLocalizedString(activity, R.string.customer_otp_message));
            errorText.setText(Restring.getLocalizedString(activity, R.string.wrong_otp));
            cancelButton.setText(Restring.getLocalizedString(activity, R.string.cancel_text));
            // Tapping the wrong-code message cancels the dialog just like the cancel button.
            errorText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel();
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.error(logTag, "init: " + e.getMessage());
        }

        return OtpDialog.this;
    }

    /**
     * Fields are disabled first so no more typing arrives while the code is sent. The code is the
     * four texts joined in order, e.g. 1, 2, 3, 4 gives "1234", stored under "message". The
     * progress bar and hidden cancel button change only when a listener exists; reset re-enables
     * the fields and hides the progress bar.
     */
    private void submitOtp() {
        otpField1.setEnabled(false);
        otpField2.setEnabled(false);
        otpField3.setEnabled(false);
        otpField4.setEnabled(false);
        if (validateFields()) {
            return;
        }
        String otp = otpField1.getText().toString() + otpField2.getText().toString() +
                otpField3.getText().toString() + otpField4.getText().toString();
        if (listener != null) {
            if (resultBundle == null)
                resultBundle = new Bundle();
            resultBundle.putString("message", otp);
            listener.onOtpSubmitted(requestCode, resultBundle);
            progressBar.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
        }
    }

    /**
     * Each field gets its own watcher and key listener holding that field, so the handlers can
     * tell by view id which field fired.
     */
    private void attachListeners() {
        otpField1.addTextChangedListener(new GenericTextWatcher(otpField1));
        otpField2.addTextChangedListener(new GenericTextWatcher(otpField2));
        otpField3.addTextChangedListener(new GenericTextWatcher(otpField3));
        otpField4.addTextChangedListener(new GenericTextWatcher(otpField4));
        otpField1.setOnKeyListener(new GenericKeyListener(otpField1));
        otpField2.setOnKeyListener(new GenericKeyListener(otpField2));
        otpField3.setOnKeyListener(new GenericKeyListener(otpField3));
        otpField4.setOnKeyListener(new GenericKeyListener(otpField4));
    }

    /**
     * Clears and re-enables the fields for a new attempt and flashes the wrong-code text. Clearing
     * fires the watchers with empty text, which move focus backwards, so focus is put on field 1
     * afterwards. The error text is made visible only after clearing because the watcher hides it
     * on every text change.
     */
    public void reset() {
        otpField1.setText("");
        otpField2.setText("");
        otpField3.setText("");
        otpField4.setText("");

        otpField1.setEnabled(true);
        otpField2.setEnabled(true);
        otpField3.setEnabled(true);
        otpField4.setEnabled(true);

        otpField1.requestFocus();
        progressBar.setVisibility(View.GONE);

        errorText.setVisibility(View.VISIBLE);
        // After 1.5 seconds the error is hidden and the cancel button returns, unless a new
        // submission has shown the progress bar in the meantime.
        errorText.postDelayed(new Runnable() {
            @Override
            public void run() {
                errorText.setVisibility(View.GONE);
                if (progressBar.getVisibility() != View.VISIBLE) {
                    cancelButton.setVisibility(View.VISIBLE);
                }
            }
        }, 1500);
    }

    public void dismiss() {
        if (activity != null && dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * The listener receives the bundle from the last submit, or null if nothing was submitted.
     */
    public void cancel() {
        dialog.dismiss();
        if (listener != null) {
            listener.onOtpCancelled(requestCode, resultBundle);
        }
    }

    public void show() {
        if (activity != null && dialog != null) {
            dialog.show();
        }
    }

    public interface Listener {
        void onOtpSubmitted(int requestCode, Bundle result);

        void onOtpCancelled(int requestCode, Bundle result);
    }

    /**
     * An activity that implements Listener becomes the default listener; setListener replaces it,
     * including with null.
     */
    public static class Builder {
        private OtpDialog dialog;

        public Builder(final Activity activity) {
            dialog = new OtpDialog();
            dialog.activity = activity;
            if (activity instanceof Listener) {
                dialog.listener = (Listener) activity;
            }
        }

        public Builder setListener(final Listener listener) {
            dialog.listener = listener;
            return this;
        }

        public OtpDialog create() {
            // The Builder has no setters for these texts, so each starts null and goes through
            // Utils.defaultIfNullOrEmpty with a localized string as fallback before the views are
            // built.
            dialog.hintText = Utils.defaultIfNullOrEmpty(dialog.hintText, Restring.getLocalizedString(dialog.activity, R.string.add_text_here_text));
            dialog.emptyText = Utils.defaultIfNullOrEmpty(dialog.emptyText, Restring.getLocalizedString(dialog.activity, R.string.empty));
            dialog.blankFieldError = Utils.defaultIfNullOrEmpty(dialog.blankFieldError, Restring.getLocalizedString(dialog.activity, R.string.field_cannot_be_left_blank));
            dialog.okText = Utils.defaultIfNullOrEmpty(dialog.okText, Restring.getLocalizedString(dialog.activity, R.string.ok_text));
            dialog.cancelText = Utils.defaultIfNullOrEmpty(dialog.cancelText, Restring.getLocalizedString(dialog.activity, R.string.cancel_text));
            return dialog.createDialog();
        }
    }

    /**
     * Moves focus between fields as text changes: emptying a field moves to the previous one, one
     * character moves to the next, and each move puts the cursor at the end of the target's text.
     */
    private class GenericTextWatcher implements TextWatcher {

        private EditText field;

        private GenericTextWatcher(final EditText field) {
            this.field = field;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Any edit hides the wrong-code message early and restores the cancel button, cutting
            // short reset's 1.5 second delay.
            if (errorText.getVisibility() == View.VISIBLE) {
                errorText.setVisibility(View.GONE);
                cancelButton.setVisibility(View.VISIBLE);
            }
            final int id = field.getId();
            if (charSequence.length() == 0) {

                // Field 1 has no previous field, so emptying it leaves focus where it is.
                if (id == R.id.etOTP1) {
                } else if (id == R.id.etOTP2) {

                    otpField1.requestFocus();
                    otpField1.setSelection(otpField1.getText().length());
                } else if (id == R.id.etOTP3) {

                    otpField2.requestFocus();
                    otpField2.setSelection(otpField2.getText().length());
                } else if (id == R.id.etOTP4) {

                    otpField3.requestFocus();
                    otpField3.setSelection(otpField3.getText().length());
                }
            } else if (charSequence.length() == 1) {
                // Field 4 has no next field, so one character there just falls through to the
                // filled check below.
                if (id == R.id.etOTP1) {
                    otpField2.requestFocus();
                    otpField2.setSelection(otpField2.getText().length());
                } else if (id == R.id.etOTP2) {

                    otpField3.requestFocus();
                    otpField3.setSelection(otpField3.getText().length());
                } else if (id == R.id.etOTP3) {

                    otpField4.requestFocus();
                    otpField4.setSelection(otpField4.getText().length());
                }
            } else if (charSequence.length() > 1) {
                // keep only the newly typed character and move on
                if (id == R.id.etOTP1) {
                    // Cursors are kept at the end of the text, so the new character sits at index
                    // 1: field 1 holds 3, typing 7 gives "37", and setText("7") re-enters this
                    // method with length 1, which moves focus to field 2.
                    otpField1.setText(String.valueOf(charSequence.charAt(1)));
                    otpField2.requestFocus();
                    otpField2.setSelection(otpField2.getText().length());
                } else if (id == R.id.etOTP2) {
                    otpField2.setText(String.valueOf(charSequence.charAt(1)));
                    otpField3.requestFocus();
                    otpField3.setSelection(otpField3.getText().length());
                } else if (id == R.id.etOTP3) {
                    otpField3.setText(String.valueOf(charSequence.charAt(1)));
                    otpField4.requestFocus();
                    otpField4.setSelection(otpField4.getText().length());
                } else if (id == R.id.etOTP4) {
                    // Field 4's re-entrant call with one character reaches the filled check and
                    // can submit.
                    otpField4.requestFocus();
                    otpField4.setText(String.valueOf(charSequence.charAt(1)));
                }
                return;
            }
            // This check is skipped after a setText above, because the re-entrant call has
            // already run it, so submitOtp runs only once.
            if (isFilled(otpField1) && isFilled(otpField2) && isFilled(otpField3) && isFilled(otpField4)) {
                submitOtp();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {


        }
    }

    /**
     * Returning false lets the field process every key as well, so a delete still edits the text.
     */
    private class GenericKeyListener implements View.OnKeyListener {

        private EditText field;

        private GenericKeyListener(final EditText field) {
            this.field = field;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            final int id = field.getId();
            // Any key event on field 1 moves the cursor to the end of its text, keeping a new
            // character after the old one for the watcher's charAt(1).
            if (id == R.id.etOTP1) {
                if (isFilled(otpField1)) {
                    otpField1.setSelection(otpField1.getText().length());
                }
            } else if (id == R.id.etOTP2) {
                // Delete on an empty field moves focus back one field; the watcher can't see this
                // because deleting from empty text changes nothing.
                if (keyCode == KeyEvent.KEYCODE_DEL && otpField2.getText().toString().trim().length() == 0) {
                    otpField1.requestFocus();
                    if (isFilled(otpField1)) {
                        otpField1.setSelection(otpField1.getText().length());
                    }
                }
            } else if (id == R.id.etOTP3) {
                if (keyCode == KeyEvent.KEYCODE_DEL && otpField3.getText().toString().trim().length() == 0) {
                    otpField2.requestFocus();
                    if (isFilled(otpField2)) {
                        otpField2.setSelection(otpField2.getText().length());
                    }
                }
            } else if (id == R.id.etOTP4) {
                if (keyCode == KeyEvent.KEYCODE_DEL && otpField4.getText().toString().trim().length() == 0) {
                    otpField3.requestFocus();
                    if (isFilled(otpField3)) {
                        otpField3.setSelection(otpField3.getText().length());
                    }
                }
            }
            return false;
        }
    }
}
