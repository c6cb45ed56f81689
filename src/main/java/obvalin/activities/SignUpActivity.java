/*
 * Runs the sign-up screen: it collects name, username, email, phone with a dialling code, password
 * and an optional camera or gallery profile photo, and checks them locally before sending
 * anything. The checks run in a fixed order, and the first failure puts its message on the field
 * concerned. A passing form then goes through device checks: network, Google Play services and a
 * stored device token. Only then is the sign-up request queued. The submit button and sign-in link
 * are disabled while the request is in flight. Success stores the access token, marks the user
 * logged in, routes onward and closes the task's activities; failure re-enables the controls.
 */
package obvalin.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.mukesh.countrypicker.Country;
import com.mukesh.countrypicker.CountryPicker;
import com.mukesh.countrypicker.CountryPickerListener;

import java.io.IOException;

import obvalin.agent.sdk.R;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.appdata.LoginDataParser;
import obvalin.appdata.Restring;
import obvalin.dialog.OptionsDialog;
import obvalin.model.FleetInfo;
import obvalin.model.UniversalPojo;
import obvalin.plugin.MaterialEditText;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.structure.BaseActivity;
import obvalin.utility.ImageUtils;
import obvalin.utility.Log;
import obvalin.utility.NetworkUtils;
import obvalin.utility.PicassoUtils;
import obvalin.utility.Transition;
import obvalin.utility.Utils;
import obvalin.utility.ViewUtils;

/**
 * <h>SignUpActivity class</h>
 *
 * This class handles signUp for the user and also validates the form for user input
 *
 */

public final class SignUpActivity extends BaseActivity implements View.OnClickListener, CountryPickerListener, TextView.OnEditorActionListener {

    /**
     * Each field except the two password fields is read trimmed when building the request; the
     * username and phone are checked untrimmed in validateForm.
     */
    private MaterialEditText firstNameField, lastNameField, usernameField, emailField, phoneField, passwordField, confirmPasswordField;
    /**
     * Built in onCreate; onClick rebuilds it with the same settings if it is ever null.
     */
    private CountryPicker countryPicker;
    private TextView countryCodeView, signInPrompt;
    private ImageView profileImage;
    private ImageUtils imageUtils;
    /**
     * Holds the result of the most recent evaluateLoginStatus call made by submitSignUp.
     */
    private Constants.LoginStatus loginStatus;
    private Button signUpButton;

    /**
     * View ids kept as fields so onClick, onCreate and setOnClickListeners compare and look up the
     * same values.
     */
    private final int signInTextId = R.id.tvSignIn,
            profileLayoutId = R.id.profileRl,
            signUpButtonId = R.id.btnSignUp,
            countryCodeLayoutId = R.id.rlCountryCode;

    private final String logTag = this.getClass().getName();

    /**
     * These two flags track whether each password field is currently unmasked, and they decide
     * what the next tap on that field does.
     */
    private boolean passwordVisible = false;
    private boolean confirmPasswordVisible = false;

    @Override
    public void onClick(View view) {
        if (view.getId() == profileLayoutId) {
            Utils.hideKeyboard(SignUpActivity.this);
            // The code 301 set here is the one onActivityResult checks to load the camera photo.
            imageUtils.cameraRequestCode = 301;
            imageUtils.openCamera();
        } else if (view.getId() == signInTextId) {
            goBack();
        } else if (view.getId() == signUpButtonId) {
            validateForm();
        } else if (view.getId() == R.id.tvTAndC) {
            Utils.openUrl(SignUpActivity.this, Restring.getString(this, R.string.t_and_c));
        } else if (view.getId() == countryCodeLayoutId) {
            Utils.hideKeyboardFor(this, countryCodeView);
            if (countryPicker == null) {
                countryPicker = CountryPicker.newInstance(getString(R.string.select_country));
                countryPicker.setCountriesList(Utils.getCountries());
                countryPicker.setListener(this);
            }
            // The picker reports back through onSelectCountry, which writes the dial code and
            // dismisses the picker.
            countryPicker.show(getSupportFragmentManager(), "COUNTRY_PICKER");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tkn_signup);
        firstNameField = findViewById(R.id.metFirstName);
        lastNameField = findViewById(R.id.metLastName);
        usernameField = findViewById(R.id.metUserName);
        emailField = findViewById(R.id.metEmail);
        profileImage = findViewById(R.id.profileImg);
        countryCodeView = findViewById(R.id.tvCountryCode);
        countryPicker = CountryPicker.newInstance(getString(R.string.select_country));
        countryPicker.setCountriesList(Utils.getCountries());
        countryPicker.setListener(this);

        {
            // The default dialling code comes from the SIM country, falling back to "+1" when none
            // is found.
            final Country country = Country.getCountryFromSIM(this);
            final String countryCode = country != null ? country.getDialCode() : "+1";
            countryCodeView.setText(countryCode);
        }

        phoneField = findViewById(R.id.metPhone);
        passwordField = findViewById(R.id.metPassword);
        confirmPasswordField = findViewById(R.id.metConfirmPassword);
        RelativeLayout profileLayout = findViewById(profileLayoutId);
        imageUtils = new ImageUtils(this);
        // Only the confirm field gets the editor listener, so the keyboard's done action submits
        // from the last field.
        confirmPasswordField.setOnEditorActionListener(this);
        TextView termsTv = findViewById(R.id.tvTAndC);
        // The terms line is built from two colored spans joined by a space, grey text then accent
        // text; a tap anywhere on the view opens the terms URL in onClick.
        termsTv.append(makeColoredText(Restring.getString(this, R.string.read_and_accept), ContextCompat.getColor(this, R.color.black_30)));
        termsTv.append(" ");
        termsTv.append(makeColoredText(Restring.getString(this, R.string.t_and_c), ContextCompat.getColor(this, R.color.tkn_accent)));
        signInPrompt = findViewById(signInTextId);
        signInPrompt.append(makeColoredText(Restring.getString(SignUpActivity.this, R.string.have_an_account), ContextCompat.getColor(SignUpActivity.this, R.color.black_30)));
        signInPrompt.append(makeColoredText(" " + Restring.getString(this, R.string.sign_in), ContextCompat.getColor(this, R.color.tkn_accent)));
        signUpButton = findViewById(signUpButtonId);
        // On API levels 21 and 22 only, the country-code row gets an 8-pixel top padding; other
        // levels keep the layout's padding.
        if (Build.VERSION.SDK_INT == 21 || Build.VERSION.SDK_INT == 22) {
            final LinearLayout countryCodeLayout = findViewById(countryCodeLayoutId);
            countryCodeLayout.setPadding(0, 8, 0, 0);
        }
        Utils.setOnClickListeners(this, signInPrompt, signUpButton, termsTv, findViewById(countryCodeLayoutId),
                profileLayout);
        // Both toggles must be set up after the fields are found, because they capture the field
        // references in their listeners.
        setupPasswordToggle();
        setupConfirmPasswordToggle();
        applyLabels();
    }

    private void setupPasswordToggle() {
        // A tap anywhere on the field flips the visibility flag, swaps the right-hand icon and
        // switches the input type. The cursor is then moved to the end of the text, because
        // changing the input type can move it.
        passwordField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (passwordVisible) {
                    passwordVisible = false;
                    ViewUtils.setDrawables(0, 0,
                            R.drawable.ic_password_show, 0, passwordField);
                    passwordField.setInputType(129);
                } else {
                    passwordVisible = true;
                    ViewUtils.setDrawables(0, 0,
                            R.drawable.ic_password_hide, 0, passwordField);
                    passwordField.setInputType(1);
                }
                passwordField.setSelection(passwordField.getText().length());
            }
        });
    }

    private void setupConfirmPasswordToggle() {
        // Mirrors setupPasswordToggle for the confirm field, using its own flag so the two fields
        // toggle separately.
        confirmPasswordField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confirmPasswordVisible) {
                    confirmPasswordVisible = false;
                    ViewUtils.setDrawables(0, 0,
                            R.drawable.ic_password_show, 0, confirmPasswordField);
                    confirmPasswordField.setInputType(129);
                } else {
                    confirmPasswordVisible = true;
                    ViewUtils.setDrawables(0, 0,
                            R.drawable.ic_password_hide, 0, confirmPasswordField);
                    confirmPasswordField.setInputType(1);
                }
                confirmPasswordField.setSelection(confirmPasswordField.getText().length());
            }
        });
    }

    /**
     * Hints and floating labels are set from Restring at runtime, so they replace whatever text
     * the layout declares.
     */
    private void applyLabels() {
        final TextView headingText = findViewById(R.id.tvSignInText);
        headingText.setText(Restring.getString(this, R.string.sign_up_heading));

        firstNameField.setHint(Restring.getString(this, R.string.first_name));
        lastNameField.setHint(Restring.getString(this, R.string.last_name));
        usernameField.setHint(Restring.getString(this, R.string.username_text));
        emailField.setHint(Restring.getString(this, R.string.your_email));
        phoneField.setHint(Restring.getString(this, R.string.your_phone));
        passwordField.setHint(Restring.getString(this, R.string.password_hint));
        confirmPasswordField.setHint(Restring.getString(this, R.string.confirm_password_text));

        firstNameField.setFloatingLabelText(Restring.getString(this, R.string.first_name));
        lastNameField.setFloatingLabelText(Restring.getString(this, R.string.last_name));
        usernameField.setFloatingLabelText(Restring.getString(this, R.string.username_text));
        emailField.setFloatingLabelText(Restring.getString(this, R.string.your_email));
        phoneField.setFloatingLabelText(Restring.getString(this, R.string.your_phone));
        passwordField.setFloatingLabelText(Restring.getString(this, R.string.password_hint));
        confirmPasswordField.setFloatingLabelText(Restring.getString(this, R.string.confirm_password_text));

        signUpButton.setText(Restring.getString(this, R.string.sign_up));
    }

    /**
     * The span covers the whole string and is exclusive at both ends, so text appended next to it
     * keeps its own color.
     */
    private static Spannable makeColoredText(final String text, final int color) {
        Spannable signUpText = new SpannableString(text);
        signUpText.setSpan(new ForegroundColorSpan(color), 0, signUpText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return signUpText;
    }

    /**
     * Checking isClickable ignores the done action while a request is pending, since submitSignUp
     * turns clicking off until failure. Returning false leaves the action to default handling.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE && signUpButton.isClickable()) {
            signUpButton.performClick();
        }
        return false;
    }

    /**
     * An empty required field stops validation at once. Otherwise the checks run in order and only
     * the first failure shows an error, so a bad username hides a bad email until it is fixed. The
     * password check uses trimmed text: "  abc12 " trims to "abc12", which has 5 characters and is
     * rejected as too short.
     */
    private void validateForm() {
        if (Utils.hasEmptyField(usernameField, firstNameField, lastNameField, emailField,
                phoneField, passwordField, confirmPasswordField))
            return;
        if (!Utils.isValidUsername(usernameField.getText().toString()))
            Utils.showError(usernameField, Restring.getString(this, R.string.username_vaildation));
        else if (!Utils.isEmail(Utils.getTrimmedText(emailField)))
            Utils.showError(emailField, Restring.getString(this, R.string.please_enter_valid_email_text));
        else if (!Utils.isPhoneNumber(phoneField.getText().toString()))
            Utils.showError(phoneField, Restring.getString(this, R.string.invalid_phone_number));
        else if (Utils.getTrimmedText(passwordField).length() < 6)
            Utils.showError(passwordField, Restring.getString(this, R.string.password_too_short));
        else if (!Utils.getTrimmedText(passwordField).equals(Utils.getTrimmedText(confirmPasswordField)))
            Utils.showError(confirmPasswordField, Restring.getString(this, R.string.password_not_match));
        else
            submitSignUp();
    }

    /**
     * A failure the user can resolve shows the Play services error dialog; any other failure shows
     * a snackbar. Both return false.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(SignUpActivity.this);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(SignUpActivity.this, result, 16061).show();
            } else {
                Utils.showSnackbar(SignUpActivity.this, Restring.getString(this, R.string.error_device_not_supported),
                        0);
            }
            return false;
        }
        return true;
    }

    /**
     * Reads the temp image written by the camera or by the gallery copy; a null path shows a read
     * error instead of changing the avatar.
     */
    private void loadProfileImage() {
        final String imagePath = imageUtils.processTempImage();
        if (imagePath == null) {
            Utils.showSnackbarOnView(this,
                    Restring.getString(this, R.string.could_not_read_from_source_text),
                    findViewById(R.id.rlParent), 0);
        } else {
            PicassoUtils.loadCircleImage(imagePath, profileImage, R.mipmap.tkn_profile_placeholder);
        }
    }

    /**
     * The checks run in order, network, then Play services, then device token, and the first
     * failure decides the status. Each failure shows its own message. With no network, the
     * dialog's retry calls submitSignUp, which runs all the checks again.
     */
    private Constants.LoginStatus evaluateLoginStatus() {
        Log.d(logTag, "evaluateLoginStatus");
        if (!NetworkUtils.isConnected(this)) {
            final OptionsDialog.Builder optionsDialog = new OptionsDialog.Builder(this);
            optionsDialog.setMessage(Constants.StatusDescription.NO_INTERNET.getMessage(this))
                    .setPositiveText(R.string.retry_text)
                    .setNegativeText(R.string.cancel_text)
                    .setListener(new OptionsDialog.Listener() {
                        @Override
                        public void onPositiveAction(int id, Bundle bundle) {
                            submitSignUp();
                        }

                        @Override
                        public void onNegativeAction(int id, Bundle bundle) {
                            // do nothing
                        }
                    }).build().show();
            return Constants.LoginStatus.NO_INTERNET;
        } else if (!checkPlayServices()) {
            return Constants.LoginStatus.PLAY_SERVICES_UNAVAILABLE;
        } else if (Utils.isBlank(Dependencies.getDeviceToken(this))) {
            Utils.showSnackbar(SignUpActivity.this, Constants.LoginStatus.NO_DEVICE_TOKEN.getMessage(this), 0);
            return Constants.LoginStatus.NO_DEVICE_TOKEN;
        }
        return Constants.LoginStatus.SUCCESS;
    }

    private void goBack() {
        Transition.finishWithTransition(SignUpActivity.this);
    }

    /**
     * Does nothing beyond hiding the keyboard unless every device check passes. The button text
     * changes and the button and sign-in link are disabled so the request cannot be sent twice.
     * The name parameter joins the trimmed first and last names with a space, for example "Ana"
     * and "Li" give "Ana Li".
     */
    private void submitSignUp() {
        Utils.hideKeyboard(SignUpActivity.this);
        loginStatus = evaluateLoginStatus();
        if (loginStatus == Constants.LoginStatus.SUCCESS) {
            signUpButton.setText(Restring.getString(this, R.string.signing_up));
            signUpButton.setClickable(false);
            signInPrompt.setEnabled(false);
            CommonParams params = new CommonParams.Builder()
                    .add("name", Utils.getTrimmedText(firstNameField)
                            + " " + Utils.getTrimmedText(lastNameField))
                    .add("first_name", Utils.getTrimmedText(firstNameField))
                    .add("last_name", Utils.getTrimmedText(lastNameField))
                    .add("login_id", Utils.getTrimmedText(usernameField))
                    .add("phone", Utils.getTrimmedText(phoneField))
                    .add("email", Utils.getTrimmedText(emailField))
                    .add("device_type", Dependencies.getDeviceType(this))
                    .add("country_code", Utils.getTextString(countryCodeView))
                    .add("password", Utils.getTrimmedText(passwordField))
                    .add("device_token", Dependencies.getDeviceToken(this))
                    .build();

            // The user id from the response is copied into the fleet info before routing, so the
            // next screen gets an object that carries it. finishAffinity then closes this activity
            // and those below it in the task, so back does not return to sign-up.
            RestClient.getClient(this).signUpFleet(params.getMap()).enqueue(new ResponseResolver<CommonResponse>(this, false, true) {
                @Override
                public void onSuccess(final CommonResponse commonResponse) {
                    final UniversalPojo signUpResponse = commonResponse.parseData(UniversalPojo.class);
                    Dependencies.setAccessToken(SignUpActivity.this, signUpResponse.getAccessToken());
                    getAppManager().setLoginStatus(SignUpActivity.this, true);
                    getAppManager().logEvent("signup_completed");
                    signUpResponse.getFleetInfo().setUserId(signUpResponse.getUserId());
                    final Bundle bundle = new Bundle();
                    bundle.putParcelable(FleetInfo.class.getName(), signUpResponse.getFleetInfo());
                    new LoginDataParser(SignUpActivity.this).routeAfterLogin(signUpResponse.getFleetInfo());
                    finishAffinity();
                }

                // Only the controls are restored here; the fields keep their input so the user can
                // correct and resubmit.
                @Override
                public void handleFailure(final APIError error) {
                    signUpButton.setText(Restring.getString(SignUpActivity.this, R.string.sign_up));
                    signUpButton.setClickable(true);
                    signInPrompt.setEnabled(true);
                }
            });
        }
    }

    @Override
    public void onSelectCountry(final String name, final String code, final String dialCode, final int flagDrawableResID) {
        countryCodeView.setText(dialCode);
        Utils.hideKeyboardFor(SignUpActivity.this, countryCodeView);
        countryPicker.dismiss();
    }

    /**
     * Results other than RESULT_OK are ignored, so a cancelled camera or gallery leaves the
     * current image. A 302 result carries a content Uri that is copied to the temp file before
     * loading. An IOException shows the same read error that loadProfileImage shows.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 301:
                    loadProfileImage();
                    getAppManager().logEvent("profile_image_camera");
                    break;
                case 302:
                    try {
                        imageUtils.copyUriToTempFile(data.getData());
                        loadProfileImage();
                        getAppManager().logEvent("profile_image_gallery");
                    } catch (IOException e) {
                        e.printStackTrace();
                        Utils.showSnackbarOnView(this,
                                Restring.getString(this, R.string.could_not_read_from_source_text),
                                findViewById(R.id.rlParent), 0);
                    }
                    break;
            }
        }
    }

    /**
     * Back goes through the same transition-based finish as the sign-in link, not the default
     * finish.
     */
    @Override
    public void onBackPressed() {
        goBack();
    }
}
