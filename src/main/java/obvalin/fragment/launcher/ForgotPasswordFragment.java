/*
 * Lets a user ask for a password reset by email. It checks the entered address, posts it to the
 * forgot-password endpoint, shows the server's message in an alert and returns to sign-in when the
 * alert is dismissed. One static instance is reused by getInstance and cleared in onDestroy. The
 * host must be a LauncherActivity, because onAttach casts to it. onAttach keeps the activity,
 * onViewCreated binds the views and onStart fills in the email from the arguments.
 */
package obvalin.fragment.launcher;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import obvalin.activities.LauncherActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Restring;
import obvalin.dialog.AlertDialog;
import obvalin.dialog.OptionsDialog;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.structure.BaseFragmentX;
import obvalin.utility.Log;
import obvalin.utility.Utils;

/**
 * implementation of forgot password feature allowing user to send
 * request to change the credential.
 */

public class ForgotPasswordFragment extends BaseFragmentX implements View.OnClickListener,
        OptionsDialog.Listener, TextView.OnEditorActionListener {
    /**
     * One id is used both to find the submit button and to recognize its clicks in onClick.
     */
    private final int submitButtonId = R.id.btnSubmit;
    private LauncherActivity launcherActivity;
    private Button submitButton;
    private EditText emailField;
    /**
     * The shared instance that getInstance returns. It stays set until the same fragment is
     * destroyed or setInstance replaces it.
     */
    private static ForgotPasswordFragment instance;

    /**
     * Creates the fragment on first use only. Arguments are applied only while the instance has
     * none, so later args are ignored. For example, a second call with a different email keeps the
     * first bundle.
     */
    public static ForgotPasswordFragment getInstance(Bundle args) {
        if (instance == null) {
            instance = new ForgotPasswordFragment();
        }
        if (instance.getArguments() == null && args != null) {
            instance.setArguments(args);
        }
        return instance;
    }

    private void initViews(final View view) {
        Log.debug("ForgotPasswordFragment", "init");
        emailField = view.findViewById(R.id.etEmail);
        emailField.setOnEditorActionListener(this);
        submitButton = view.findViewById(submitButtonId);
        submitButton.setOnClickListener(this);
        applyTexts(view);
    }

    /**
     * Throws ClassCastException if frag is not a ForgotPasswordFragment.
     */
    public static void setInstance(Fragment frag) {
        instance = (ForgotPasswordFragment) frag;
    }

    /**
     * Makes the button unclickable and switches its label while a request is running. A failed
     * string lookup is printed, and the clickable state is still applied.
     */
    private void setLoading(final boolean isLoading) {
        submitButton.setClickable(!isLoading);
        try {
            submitButton.setText(isLoading ? Restring.getString(launcherActivity, R.string.please_wait_text) :
                    Restring.getString(launcherActivity, R.string.submit));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyTexts(final View view) {
        try {
            ((TextView) view.findViewById(R.id.tvInformationText)).setText(Restring.getString(launcherActivity, R.string.enter_your_forgot_password_information));
            ((TextView) view.findViewById(R.id.tvForgotPasswordText)).setText(Restring.getString(launcherActivity, R.string.forgot_password));
            submitButton.setText(Restring.getString(launcherActivity, R.string.submit));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void goBack() {
        launcherActivity.showSignInScreen2(this, false);
    }

    /**
     * On success the alert shows the server message, and dismissing it returns to sign-in. Loading
     * is not reset on success, so the button stays unclickable with the done label. On failure
     * setLoading(false) makes it usable again.
     */
    private void sendResetRequest() {
        setLoading(true);
        ResponseResolver<CommonResponse> mResponseResolver =
                new ResponseResolver<CommonResponse>(launcherActivity, false, true) {

                    @Override
                    public void onSuccess(CommonResponse result) {
                        new AlertDialog.Builder(launcherActivity)
                                .setMessage(result.getMessage())
                                .setListener(new AlertDialog.Listener() {
                                    @Override
                                    public void performPostAlertAction(int purpose,
                                                                       Bundle backpack) {
                                        goBack();
                                    }
                                }).build().show();
                        try {
                            submitButton.setText(Restring.getString(launcherActivity, R.string.done_capital_text));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void handleFailure(APIError error) {
                        setLoading(false);
                    }
                };

        // Sends the trimmed field text as the "email" parameter. It is read again here rather than
        // passed in from validateAndSubmit.
        CommonParams commonParams = new CommonParams.Builder()
                .add("email", Utils.getTrimmedText(emailField))
                .build();

        RestClient.getClient(launcherActivity).forgotPasswordFromEmail(commonParams.getParams()).enqueue(mResponseResolver);

    }

    /**
     * A request is sent only when the trimmed text passes Utils.isEmail. Otherwise an error is
     * shown on the field and no request is made.
     */
    private void validateAndSubmit() {
        final String email = Utils.getTrimmedText(emailField);
        if (Utils.isEmail(email)) {
            sendResetRequest();
        } else {
            try {
                Utils.showError(emailField, Restring.getString(launcherActivity, R.string.please_enter_valid_email_text));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPositiveAction(int purpose, Bundle backpack) {
        // Only purpose 606 sends the request again. Any other purpose does nothing.
        switch (purpose) {
            case 606:
                sendResetRequest();
                break;
        }
    }

    @Override
    public void onNegativeAction(int purpose, Bundle backpack) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        launcherActivity = (LauncherActivity) context;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == submitButtonId) {
            // The event is logged before validation, so it is recorded even when the address is
            // invalid.
            AppManager.getInstance().logEvent("sign_in_forgot_password_submit");
            validateAndSubmit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tkn_forgot_password, container, false);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The IME Done action runs the same path as tapping submit. It returns false, so the
        // editor's default handling still runs.
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                submitButton.performClick();
                break;
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            String email = getArguments().getString("email", "");
            emailField.setText(Utils.nullToEmpty(Utils.isEmail(email) ? email : ""));
            emailField.setHint(Restring.getString(launcherActivity, R.string.email));
            Utils.moveCursorToEnd(emailField);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initViews(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points to this fragment, so a newer
        // instance is not dropped.
        if (instance == this) {
            instance = null;
        }
    }

}
