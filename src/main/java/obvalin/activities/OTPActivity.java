/*
 * Collects a verification code typed across four fields and sends it to the server with the stored
 * access token. Typing moves focus from field to field, and filling the last field presses verify;
 * deleting moves focus back. While a verify request runs, verify, resend and logout are made
 * unclickable, and only a failure restores them. On success the screen routes onward with the
 * launching FleetInfo when that carries a support email; otherwise it logs in again with the
 * access token and passes the resulting LoginData to LoginDataParser. Logout asks for confirmation
 * and clears the session only after the server accepts it.
 */
package obvalin.activities;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Call;

import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Dependencies;
import obvalin.appdata.LoginDataParser;
import obvalin.appdata.Restring;
import obvalin.dialog.OptionsDialog;
import obvalin.listener.AdvertisingIDListener;
import obvalin.location.LocationUtils;
import obvalin.model.FleetInfo;
import obvalin.model.LoginData;
import obvalin.model.UniversalPojo;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.structure.BaseActivity;
import obvalin.utility.Log;
import obvalin.utility.NetworkUtils;
import obvalin.utility.Utils;

public final class OTPActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The view ids are kept in fields so onClick can compare the clicked view against them.
     */
    private final int verifyButtonId = R.id.btnVerify;
    private final int resendOtpViewId = R.id.tvResendOTP;
    private final String logTag8 = SubTaskActivity.class.getName();
    /**
     * Read in onCreate from saved state or the launching intent, and written back in
     * onSaveInstanceState. When it is null, or has no support email, a successful verify goes on
     * to loginViaAccessToken.
     */
    private FleetInfo fleetInfo;
    private EditText otpField1, otpField2, otpField3, otpField4;
    private Button verifyButton;
    private TextView resendOtpView, logoutView;

    /**
     * Checks the fields from the fourth down to the first. Each empty field shows its own
     * snackbar, and the last assignment leaves focusView on the lowest-numbered empty field.
     * Example: if fields 2 and 4 are empty, two snackbars appear and focus lands on field 2. The
     * request is sent only when all four fields hold text.
     */
    private void validateOtpFields() {
        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(otpField4.getText().toString())) {
            Utils.showSnackbar(OTPActivity.this, Restring.getLocalizedString(OTPActivity.this, R.string.verification_code_field_required), Toast.LENGTH_SHORT);
            focusView = otpField4;
            cancel = true;
        }
        if (TextUtils.isEmpty(otpField3.getText().toString())) {
            Utils.showSnackbar(OTPActivity.this, Restring.getLocalizedString(OTPActivity.this, R.string.verification_code_field_required), Toast.LENGTH_SHORT);
            focusView = otpField3;
            cancel = true;
        }

        if (TextUtils.isEmpty(otpField2.getText().toString())) {
            Utils.showSnackbar(OTPActivity.this, Restring.getLocalizedString(OTPActivity.this, R.string.verification_code_field_required), Toast.LENGTH_SHORT);
            focusView = otpField2;
            cancel = true;
        }
        if (TextUtils.isEmpty(otpField1.getText().toString())) {
            Utils.showSnackbar(OTPActivity.this, Restring.getLocalizedString(OTPActivity.this, R.string.verification_code_field_required), Toast.LENGTH_SHORT);
            focusView = otpField1;
            cancel = true;
        }
        if (cancel) {
            // There was an error; don't submit and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            verifyOtp();
        }
    }

    private void verifyOtp() {
        // Verify, resend and logout are made unclickable while the request is in flight so a
        // second verify or a logout cannot race it. Only the failure handlers restore them;
        // success leaves the screen.
        verifyButton.setClickable(false);
        verifyButton.setText(Restring.getLocalizedString(this, R.string.verifying));
        resendOtpView.setClickable(false);
        logoutView.setClickable(false);

        // The code is the four fields joined in order with nothing between them, so 1, 2, 3 and 4
        // become 1234.
        String otp = otpField1.getText().toString() + otpField2.getText().toString() + otpField3.getText().toString() + otpField4.getText().toString();

        CommonParams.Builder builder = new CommonParams.Builder()
                .add("otp", otp)
                .add("access_token", Dependencies.getAccessToken(this));

        RestClient.getClient(this).verifyFleetSignupOtp(builder.build().getParams()).enqueue(new ResponseResolver<CommonResponse>(this, false, true) {
            @Override
            public void handleFailure(APIError error) {
                // Undoes the in-flight state set at the top of verifyOtp so the user can edit the
                // code and retry.
                verifyButton.setClickable(true);
                verifyButton.setText(Restring.getLocalizedString(OTPActivity.this, R.string.verify));
                resendOtpView.setClickable(true);
                logoutView.setClickable(true);
            }

            @Override
            public void onSuccess(CommonResponse response) {
                // With a FleetInfo that has a support email, the fleet type parsed from the
                // response is copied onto it before routing. Otherwise the session is rebuilt from
                // the access token.
                if (fleetInfo != null && fleetInfo.getSupportEmail() != null) {
                    final UniversalPojo universalPojo=response.parseData(UniversalPojo.class);
                    fleetInfo.setFleetType(universalPojo.getFleetType());
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(FleetInfo.class.getName(), fleetInfo);
                    new LoginDataParser(OTPActivity.this).routeAfterLogin(fleetInfo);
                } else {
                    loginViaAccessToken();
                }
            }
        });

    }


    /**
     * Asks the server to end the session. The local logout and redirect happen only on success; a
     * failure leaves the user on this screen with nothing changed.
     */
    private void logoutFromServer(final Activity activity) {
        CommonParams commonParams = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(activity))
                .build();
        Call<CommonResponse> call = RestClient.getClient(activity).logoutFleet(commonParams.getParams());
        call.enqueue(new ResponseResolver<CommonResponse>(this, true, true) {
            @Override
            public void handleFailure(APIError error) {

            }

            @Override
            public void onSuccess(CommonResponse response) {
                getAppManager().logoutAndRedirect(activity, false);
            }
        });
    }

    private void showLogoutDialog() {
        getAppManager().logEvent("task_list_action_icon_logout");
        // With caching on and no network, only a snackbar is shown, so a logout that cannot reach
        // the server is never offered.
        if (getAppManager().isCachingEnabled(this) && !NetworkUtils.isNetworkAvailable(this)) {
            Utils.showSnackbar(this, Restring.getLocalizedString(this, R.string.not_connected_to_internet_text), Toast.LENGTH_SHORT);
        } else {
            new OptionsDialog.Builder(this)
                    .setListener(new OptionsDialog.Listener() {
                        @Override
                        public void onPositiveAction(int actionID, Bundle data) {
                            // Confirming runs the server logout; cancelling only logs an analytics
                            // event.
                            logoutFromServer(OTPActivity.this);
                        }

                        @Override
                        public void onNegativeAction(int actionID, Bundle data) {
                            getAppManager().logEvent("task_list_action_icon_logout_no");
                        }
                    })
                    .build().show();
        }
    }

    /**
     * Builds the callback that receives the access-token login response sent from
     * loginViaAccessToken.
     */
    private ResponseResolver<CommonResponse> createLoginResolver() {
        Log.debug(logTag8, "getResponseResolver");
        // On success the parsed LoginData is saved before processLoginData runs, so whatever that
        // processing reads from AppManager is already current. On failure verify, resend and
        // logout are made clickable again.
        return new ResponseResolver<CommonResponse>(this, false, true) {

            @Override
            public void onSuccess(CommonResponse response) {
                final LoginData loginData=response.parseData(LoginData.class);
                AppManager.getInstance().saveLoginData(OTPActivity.this, loginData);
                new LoginDataParser(OTPActivity.this).processLoginData(loginData);
            }

            @Override
            public void handleFailure(APIError error) {
                verifyButton.setClickable(true);
                verifyButton.setText(Restring.getLocalizedString(OTPActivity.this, R.string.verify));
                resendOtpView.setClickable(true);
                logoutView.setClickable(true);
            }
        };
    }

    /**
     * Must run before attachListeners and localizeViews, which both use the fields assigned here.
     * Only verify and resend are registered with onClick here.
     */
    private void bindViews() {
        otpField1 = (EditText) findViewById(R.id.etOTP1);
        otpField2 = (EditText) findViewById(R.id.etOTP2);
        otpField3 = (EditText) findViewById(R.id.etOTP3);
        otpField4 = (EditText) findViewById(R.id.etOTP4);
        verifyButton = (Button) findViewById(verifyButtonId);
        resendOtpView = (TextView) findViewById(resendOtpViewId);
        logoutView = (TextView) findViewById(R.id.tvLogout);

        Log.info("messsage", "==" + (fleetInfo == null ? null : fleetInfo.getAddress()));

        Utils.setOnClickListeners(this, verifyButton, resendOtpView);
    }

    /**
     * Gathers device, location, version and battery details plus the access token, then hands the
     * builder to Dependencies.fetchAdvertisingId. The login request is sent only when
     * onAdvertisingIdReceived is called back with the builder, and its result is handled by
     * createLoginResolver.
     */
    private void loginViaAccessToken() {
        Log.debug(logTag8, "loginViaAccessToken");
        Dependencies.fetchAdvertisingId(this, new CommonParams.Builder()
                .add("device_type", Integer.toString(Dependencies.getDeviceType(this)))
                .add("access_token", Dependencies.getAccessToken(this))
                .add("device_token", Dependencies.getDeviceToken(this))
                .add("latitude", LocationUtils.latitude)
                .add("longitude", LocationUtils.longitude)
                .add("app_version", Dependencies.getBuildCode(this))
                .add("device_os", Dependencies.getOsVersion())
                .add("imei_number", Dependencies.getImei(this))
                .add("store_version", Dependencies.getAppVersion(this))
                .add("bat_lvl", Utils.getBatteryLevel(this))
                .add("version", "v2")
                .add("apk_validation", 1), new AdvertisingIDListener() {
            @Override
            public void onAdvertisingIdReceived(CommonParams.Builder builder) {
                RestClient.getClient(OTPActivity.this).loginWithAccessToken(builder.build().getParams())
                        .enqueue(createLoginResolver());
            }
        });
    }

    /**
     * Requests a new code and, on success, shows the server's message. A failure needs no UI reset
     * because nothing is disabled here.
     */
    private void resendOtp() {

        CommonParams.Builder builder = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this));

        RestClient.getClient(this).resendSignupOtp(builder.build().getParams()).enqueue(new ResponseResolver<CommonResponse>(this, true, true) {
            @Override
            public void onSuccess(CommonResponse response) {
                Utils.showSnackbar(OTPActivity.this, response.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void handleFailure(APIError error) {

            }
        });
    }

    /**
     * Each field gets a text watcher for moving focus forward and back and a key listener for
     * delete on an empty field. Both find which field they serve by its view id.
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

    private void localizeViews() {
        ((TextView) findViewById(R.id.tvVerifyMobileTitle)).setText(Restring.getLocalizedString(this, R.string.verify_mobile_number));
        ((TextView) findViewById(R.id.tvEnterOtpLabel)).setText(Restring.getLocalizedString(this, R.string.otp_message));
        resendOtpView.setText(Restring.getLocalizedString(this, R.string.resend_otp));
        verifyButton.setText(Restring.getLocalizedString(this, R.string.verify));
        logoutView.setText(Restring.getLocalizedString(this, R.string.logout));
    }

    /**
     * Public entry point that opens the logout confirmation.
     */
    public void logout(View v) {
        showLogoutDialog();
    }

    /**
     * Verify goes through validation first; resend calls the server directly.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == verifyButtonId) {
            validateOtpFields();
        } else if (viewId == resendOtpViewId) {
            resendOtp();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tkn_otp);
        // After recreation the saved bundle is used; on first launch the intent extras are. An
        // exception while reading is printed and leaves fleetInfo null.
        try {
            if (savedInstanceState == null) {
                savedInstanceState = getIntent().getExtras();
            }
            if (savedInstanceState != null) {
                fleetInfo = savedInstanceState.getParcelable(FleetInfo.class.getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        bindViews();
        attachListeners();
        localizeViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreate reads, so the FleetInfo survives recreation.
        outState.putParcelable(FleetInfo.class.getName(), fleetInfo);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Back is consumed and does nothing, so the user stays here until verifying or logging out.
     */
    @Override
    public void onBackPressed() {

    }

    // Moves focus back to the previous field when delete is pressed on an empty field
    private class GenericKeyListener implements View.OnKeyListener {

        private EditText editText;

        private GenericKeyListener(EditText editText) {
            this.editText = editText;
        }

        /**
         * Only fields 2 to 4 react: delete pressed on an empty field moves focus to the field
         * before it. Returning false lets the field still handle the key itself.
         */
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {

            int id = editText.getId();
            if (id != R.id.etOTP1) {
                if (id == R.id.etOTP2) {
                    if (keyCode == KeyEvent.KEYCODE_DEL && otpField2.getText().toString().trim().length() == 0) {
                        otpField1.requestFocus();
                    }
                } else if (id == R.id.etOTP3) {
                    if (keyCode == KeyEvent.KEYCODE_DEL && otpField3.getText().toString().trim().length() == 0) {
                        otpField2.requestFocus();
                    }
                } else if (id == R.id.etOTP4) {
                    if (keyCode == KeyEvent.KEYCODE_DEL && otpField4.getText().toString().trim().length() == 0) {
                        otpField3.requestFocus();
                    }
                }
            }

            return false;
        }
    }

    // Advances focus as digits are typed and submits after the last one
    private class GenericTextWatcher implements TextWatcher {

        private EditText editText;

        private GenericTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Any text in fields 1 to 3 moves focus to the next field. Text in field 4 hides the
         * keyboard and presses verify, but only while verify is clickable, so an edit during a
         * running request does not send a second one. Emptying field 2, 3 or 4 moves focus back
         * one field.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (s.length() >= 1) {
                int id = editText.getId();
                if (id == R.id.etOTP1) {
                    otpField2.requestFocus();
                } else if (id == R.id.etOTP2) {
                    otpField3.requestFocus();
                } else if (id == R.id.etOTP3) {
                    otpField4.requestFocus();
                } else if (id == R.id.etOTP4) {
                    otpField4.clearFocus();
                    Utils.hideKeyboard(OTPActivity.this);
                    if (verifyButton.isClickable()) {
                        verifyButton.performClick();
                    }
                }
            } else if (s.length() == 0) {
                int id = editText.getId();
                if (id != R.id.etOTP1) {
                    if (id == R.id.etOTP2) {
                        otpField1.requestFocus();
                    } else if (id == R.id.etOTP3) {
                        otpField2.requestFocus();
                    } else if (id == R.id.etOTP4) {
                        otpField3.requestFocus();
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
