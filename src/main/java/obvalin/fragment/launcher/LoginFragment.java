package obvalin.fragment.launcher;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import obvalin.activities.LauncherActivity;
import obvalin.activities.SignUpActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Config;
import obvalin.appdata.Config.AppMode;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.dialog.OptionsDialog;
import obvalin.plugin.MaterialEditText;
import obvalin.structure.BaseFragmentX;
import obvalin.utility.Prefs;
import obvalin.utility.Transition;
import obvalin.utility.Utils;
import obvalin.utility.ViewUtils;

/**
 * Fragment to handle the login screen UI
 */
public class LoginFragment extends BaseFragmentX implements View.OnClickListener, OptionsDialog.Listener, TextView.OnEditorActionListener {

    /**
     * Shared instance handed out by getInstance. setInstance casts any fragment it is given into
     * this field, so passing anything but a LoginFragment throws ClassCastException.
     */
    private static LoginFragment instance;
    /**
     * View ids are kept as fields so bindViews can find the views with them and onClick can
     * compare v.getId() against the same values.
     */
    private final int signInButtonId = R.id.btnSignIn, serverNameId = R.id.tvServerName, forgotPasswordId = R.id.tvForgotPassword, signUpId = R.id.tvSignUp;
    /**
     * Whether the password text is currently shown. togglePasswordVisibility reads it to choose
     * the icon and input type, then flips it.
     */
    private boolean passwordVisible = false;
    /**
     * Host activity captured in onAttach. It is used for preferences, localized strings, dialogs
     * and the login call.
     */
    private LauncherActivity activity;
    private MaterialEditText emailField;
    private MaterialEditText passwordField;
    private Button signInButton;
    private TextView serverNameView;
    private TextView forgotPasswordView;
    private TextView signUpView;
    /**
     * The server-list dialog from showServerDialog, kept in a field so its item listener can
     * dismiss it.
     */
    private AlertDialog dialog;

    // Wraps the text in a span of the given colour
    private static Spannable colorText(String text, int colour) {
        // The span runs from 0 to the text's length, so appending the result colours only that
        // piece. Later appends to the same TextView keep their own colour.
        Spannable textSpan = new SpannableString(text);
        textSpan.setSpan(new ForegroundColorSpan(colour), 0, textSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return textSpan;
    }

    // Method to bind views and set up their texts and listeners
    private void bindViews(View rootView) {
        emailField = rootView.findViewById(R.id.etEmail);
        passwordField = rootView.findViewById(R.id.etPassword);
        signInButton = rootView.findViewById(signInButtonId);
        serverNameView = rootView.findViewById(serverNameId);
        signUpView = rootView.findViewById(signUpId);
        forgotPasswordView = rootView.findViewById(forgotPasswordId);
        TextView appVersionNameView = rootView.findViewById(R.id.tvAppVersionName);
        // Sends the password field's keyboard action to onEditorAction, which turns Done into a
        // sign-in tap.
        passwordField.setOnEditorActionListener(this);
        Utils.clearErrorsOnFocus(emailField, passwordField);
        // Prefills the email field through AppManager before any hints or texts are set.
        AppManager.getInstance().setEmailText(activity, emailField);


        // The version label and the server picker are shown in opposite cases. Release builds show
        // the version and hide the picker, and all other builds do the reverse.
        appVersionNameView.setVisibility(Config.isReleaseBuild() ? View.VISIBLE : View.GONE);
        serverNameView.setText(Config.getAppModeName(activity));
        serverNameView.setOnClickListener(this);
        serverNameView.setVisibility(Config.isReleaseBuild() ? View.GONE : View.VISIBLE);
        // Sign-up link visibility follows the stored flag. Both server dialogs rewrite that flag
        // and refresh this visibility.
        signUpView.setVisibility(Dependencies.isSignupEnabled(activity) ? View.VISIBLE : View.GONE);
        Utils.setOnClickListeners(this, signInButton, forgotPasswordView, signUpView);
        // The password field's own click listener switches between hidden and shown text, so
        // tapping the field toggles it.
        setPasswordToggleListener();
        // Localized text setup only runs while the fragment is added. Any exception is printed and
        // binding continues, which leaves the layout's default texts in place.
        try {
            if (isAdded()) {
                // The sign-up label is built from two appended spans: the new-user prompt in one
                // colour, then a space and the sign-up text in the accent colour.
                signUpView.append(colorText(Restring.getLocalizedString(activity, R.string.new_user), ContextCompat.getColor(activity, R.color.black_30)));
                signUpView.append(colorText(" " + Restring.getLocalizedString(activity, R.string.sign_up), ContextCompat.getColor(activity, R.color.tkn_accent)));
                appVersionNameView.setText(Restring.getLocalizedString(activity, R.string.version_text) + " " + Dependencies.getAppVersion(activity));
                ((TextView) rootView.findViewById(R.id.tvSignInText)).setText(Restring.getLocalizedString(activity, R.string.sign_in));
                // Config.overrideEnabled decides which of the two username hint strings is used.
                emailField.setHint(Restring.getLocalizedString(activity, Config.overrideEnabled ? R.string.username_text : R.string.username));
                passwordField.setHint(Restring.getLocalizedString(activity, R.string.password_hint));
                forgotPasswordView.setText(Restring.getLocalizedString(activity, R.string.forgot_password));
                signInButton.setText(Restring.getLocalizedString(activity, R.string.sign_in));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Turns the access-token flag off each time the views are bound. The manual dialog's Done
        // button turns it on again when a token is entered.
        Dependencies.setAccessTokenEnabled(activity, false);
    }

    // Method to store the given fragment as the shared instance
    public static void setInstance(Fragment fragment) {
        instance = (LoginFragment) fragment;
    }

    // Method to toggle the visibility of views
    private static boolean toggleFieldVisibility(TextView textView, EditText editText, View view) {
        if (textView.getVisibility() == View.VISIBLE) {
            textView.setVisibility(View.GONE);
            editText.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            editText.setVisibility(View.VISIBLE);
        }
        return false;
    }

    // Method to toggle the visibility of the password field
    private void togglePasswordVisibility(View view) {
        try {
            // When the text is shown, switches to the hidden state with the show icon; otherwise
            // switches to the shown state with the hide icon. The flag is updated first in both
            // branches.
            if (passwordVisible) {
                passwordVisible = false;
                ViewUtils.setCompoundDrawables(0, 0, R.drawable.ic_password_show, 0, passwordField);
                passwordField.setInputType(129);
            } else {
                passwordVisible = true;
                ViewUtils.setCompoundDrawables(0, 0, R.drawable.ic_password_hide, 0, passwordField);
                passwordField.setInputType(1);
            }
            // Puts the cursor after the last character, so typing continues at the end after the
            // switch.
            passwordField.setSelection(passwordField.getText().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Method to validate the email and password fields
    private void validateAndLogin() {
        try {
            // The checks run in order, so an empty email shows only the username toast even if the
            // password is also empty. Both checks use trimmed text, so input made only of spaces
            // counts as empty.
            if (Utils.getTrimmedText(emailField).isEmpty()) {
                Utils.showToast(activity, Restring.getLocalizedString(activity, R.string.please_enter_username_text));
            } else if (Utils.getTrimmedText(passwordField).isEmpty()) {
                Utils.showToast(activity, Restring.getLocalizedString(activity, R.string.please_enter_password_text));
            } else {
                login();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static LoginFragment getInstance() {
        // Creates the fragment lazily on the first call. Later calls return the same object until
        // setInstance replaces it.
        if (instance == null) {
            instance = new LoginFragment();
        }
        return instance;
    }

    // Method to open the forgot password screen
    private void openForgotPassword() {
        // Ignores the tap while the activity has clicks disabled. Otherwise it starts the debounce
        // at once, so a quick second tap cannot open the screen twice.
        if (!activity.clickEnabled) {
            return;
        }
        activity.startClickDebounce();
        Bundle bundle = new Bundle();
        // The trimmed email goes to ForgotPasswordFragment.getInstance in a bundle under the key
        // "email".
        bundle.putString("email", Utils.getTrimmedText(emailField));
        activity.showForgotPasswordScreen(ForgotPasswordFragment.getInstance(bundle));
    }

    // Method to start the login with the entered credentials
    private void login() {
        // Hides the keyboard and puts the screen in its loading state before the activity receives
        // the trimmed credentials.
        Utils.hideKeyboard(activity);
        setLoading(true);
        activity.loginViaEmailPassword(Utils.getTrimmedText(emailField), Utils.getTrimmedText(passwordField));
    }

    // Method to show the server selection dialog
    private void showServerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Lists every AppMode by its enum name and preselects the one whose name exactly equals
        // the saved mode name (a case-sensitive match). For example, if the saved name equals the
        // third constant's name, index becomes 2. If nothing matches, index stays 0 and the first
        // mode is checked.
        Config.AppMode[] appModes = AppMode.values();
        final String[] labels = new String[appModes.length];
        String appMode = Config.getAppModeName(activity);
        int index = 0;
        for (int i = 0; i < labels.length; i++) {
            labels[i] = appModes[i].name();
            if (appMode.equals(labels[i])) {
                index = i;
            }
        }

        builder.setSingleChoiceItems(labels, index, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int arg1) {
                // arg1 is the tapped position, so labels[arg1] is that mode's name. The label
                // shows it at once, before anything is saved.
                String mode = labels[arg1];
                serverNameView.setText(mode);
                // MANUAL saves nothing here; the manual dialog's Done button stores it. Any other
                // mode resets the device type to 0 and turns sign-up off before saving the mode
                // name.
                if (mode.equalsIgnoreCase(AppMode.MANUAL.name())) {
                    LoginFragment.this.dialog.dismiss();
                    showManualServerDialog();
                } else {
                    Dependencies.setDeviceType(activity, 0);
                    Dependencies.setSignupEnabled(activity, false);
                    signUpView.setVisibility(Dependencies.isSignupEnabled(activity) ? View.VISIBLE : View.GONE);
                    Config.saveAppModeName(activity, mode);
                }
                LoginFragment.this.dialog.dismiss();
            }
        });
        // The dialog is stored in the field before it is shown, so the item listener, which runs
        // later, can dismiss it.
        dialog = builder.create();
        dialog.show();
    }

    // Method to show the manual server selection dialog
    private void showManualServerDialog() {
        // Inflated with a null parent because the AlertDialog supplies its own container.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_tkn_manual_server, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(dialogView);
        EditText etScheme = dialogView.findViewById(R.id.etScheme);
        EditText etHost = dialogView.findViewById(R.id.etHost);
        EditText etPort = dialogView.findViewById(R.id.etPort);
        EditText etDeviceType = dialogView.findViewById(R.id.etDeviceType);
        EditText etAccessToken = dialogView.findViewById(R.id.etAccessToken);
        TextView tvAccessToken = dialogView.findViewById(R.id.tvAccessToken);
        CheckBox signupCheckBox = dialogView.findViewById(R.id.cbSignup);
        Button btnDone = dialogView.findViewById(R.id.btnDone);
        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        TextView textView = dialogView.findViewById(R.id.tvManualUrl);
        TextView tvErrorTxt = dialogView.findViewById(R.id.tvUrlError);
        tvErrorTxt.setVisibility(View.GONE);
        // The fields start from the stored device type and sign-up flag, so pressing Done without
        // edits keeps both values.
        etDeviceType.setText(String.valueOf(Dependencies.getDeviceType(activity)));
        signupCheckBox.setChecked(Dependencies.isSignupEnabled(activity));
        // Not cancelable, so the dialog closes only through Cancel or a Done with a valid device
        // type.
        builder.setCancelable(false);

        // A long press on the URL preview shows or hides the access-token label and field
        // together. Both views follow the label's current visibility.
        textView.setOnLongClickListener(view -> toggleFieldVisibility(tvAccessToken, etAccessToken, view));
        // validateNotEmpty returning true means the field is empty, as in the Done handler. Here a
        // non-empty scheme is copied into the preview.
        if (!Utils.validateNotEmpty(etScheme)) {
            textView.setText(etScheme.getText());
        }

        String[] urlWithoutProt;

        if (Config.getAppModeName(activity).equalsIgnoreCase(AppMode.APP.name())) {
            urlWithoutProt = AppMode.APP.getServerUrl().split("://")[1].split("/");
        } else {
            urlWithoutProt = Config.getServerUrl2(activity).split("://")[1].split(":");
        }

        etHost.setText(urlWithoutProt[0]);
        // With no second piece, the port stays empty. A piece that is exactly "/" also leaves it
        // empty; otherwise the port is the text before the next "/".
        if (urlWithoutProt.length > 1) {
            etPort.setText(urlWithoutProt[1].equalsIgnoreCase("/") ? "" : urlWithoutProt[1].split("/")[0]);
        }
        textView.setText(etScheme.getText() + "://" + etHost.getText() + ":" + etPort.getText() + "/");
        AlertDialog manualDialog = builder.create();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel puts back the saved mode name, replacing the MANUAL label set by the list
                // dialog.
                manualDialog.dismiss();
                serverNameView.setText(Config.getAppModeName(activity));
            }
        });
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty device-type field stores 0. Text that is not a number keeps the dialog
                // open, and no values are saved.
                int deviceType;
                try {
                    deviceType = Utils.validateNotEmpty(etDeviceType) ? 0 : Integer.parseInt(Utils.getTrimmedText(etDeviceType));
                } catch (NumberFormatException e) {
                    return;
                }
                // The URL is built exactly like the preview and stored under a fixed preference
                // key. MANUAL is then saved as the mode, along with the device type and sign-up
                // choice.
                String manualUrl = etScheme.getText() + "://" + etHost.getText() + ":" + etPort.getText() + "/";
                Prefs.with(activity).putString("obvalin_app_manual_mode", manualUrl);
                Config.saveAppModeName(activity, AppMode.MANUAL.name());
                Dependencies.setDeviceType(activity, deviceType);
                Dependencies.setSignupEnabled(activity, signupCheckBox.isChecked());
                signUpView.setVisibility(Dependencies.isSignupEnabled(activity) ? View.VISIBLE : View.GONE);
                // A non-blank token is saved with the token flag on, and the launcher restarts:
                // finishAffinity closes this task's activities and a new LauncherActivity starts
                // with CLEAR_TOP. A blank token leaves the stored token and flag unchanged.
                if (!Utils.isBlank(etAccessToken.getText().toString())) {
                    Dependencies.setAccessToken(activity, etAccessToken.getText().toString());
                    Dependencies.setAccessTokenEnabled(activity, true);
                    activity.finishAffinity();
                    Intent intent = new Intent(activity, LauncherActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                }
                Log.e("app mode: ", manualUrl);
                manualDialog.dismiss();
            }
        });
        // Each of the three watchers hides the error text before an edit and rebuilds the preview
        // from all three fields while it happens, so the preview follows whichever field changed.
        etScheme.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tvErrorTxt.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textView.setText(etScheme.getText() + "://" + etHost.getText() + ":" + etPort.getText() + "/");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Same error hiding and preview refresh for host edits.
        etHost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tvErrorTxt.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textView.setText(etScheme.getText() + "://" + etHost.getText() + ":" + etPort.getText() + "/");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same error hiding and preview refresh for port edits.
        etPort.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tvErrorTxt.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textView.setText(etScheme.getText() + "://" + etHost.getText() + ":" + etPort.getText() + "/");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        manualDialog.show();
        // The keyboard is requested after show, aimed at the host field of the visible dialog.
        Utils.showSoftInput2(activity, etHost);
    }

    // Method to set listeners for the password field
    private void setPasswordToggleListener() {
        passwordField.setOnClickListener(view -> togglePasswordVisibility(view));
    }

    // Method to set loading state when validating credentials
    public void setLoading(boolean isLoading) {
        // Loading hides the forgot-password link with INVISIBLE, so its space stays in the layout.
        // It also stops sign-in and sign-up taps and swaps the button text; false reverses each
        // step.
        int flag = isLoading ? View.INVISIBLE : View.VISIBLE;
        try {
            Utils.setVisibility(flag, forgotPasswordView);
            // onEditorAction checks this clickable state, so the keyboard Done action is also
            // ignored while loading.
            signInButton.setClickable(!isLoading);
            signUpView.setEnabled(!isLoading);
            signInButton.setText(Restring.getLocalizedString(activity, isLoading ? R.string.signing_in_text : R.string.sign_in));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPositiveAction(final int action, Bundle args) {
        // Only action code 605 calls login with the current field text; all other codes do
        // nothing.
        if (action == 605) {
            login();
        }
    }

    @Override
    public void onNegativeAction(int action, Bundle args) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means the fragment can attach only to a LauncherActivity; any other host throws
        // ClassCastException.
        activity = (LauncherActivity) context;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id fields. Sign-in and forgot-password taps log an event before
        // acting; server-name and sign-up taps do not.
        int id = v.getId();
        if (id == signInButtonId) {
            AppManager.getInstance().logEvent("sign_in_view_sign_in");
            validateAndLogin();
        } else if (id == serverNameId) {
            showServerDialog();
        } else if (id == forgotPasswordId) {
            AppManager.getInstance().logEvent("sign_in_view_forgot_password");
            openForgotPassword();
        } else if (id == signUpId) {
            // open signup actvity
            Transition.startActivity(activity, SignUpActivity.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tkn_login, container, false);
        // bindViews runs on every view creation, so listeners, texts and visibilities are rebuilt
        // whenever the view is recreated.
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
        // Done acts as a sign-in tap only while the button is clickable, so it goes through the
        // same logging and validation. Returning false does not consume the action.
        if (i == EditorInfo.IME_ACTION_DONE) {
            if (signInButton.isClickable()) {
                signInButton.performClick();
            }
        }
        return false;
    }
}
