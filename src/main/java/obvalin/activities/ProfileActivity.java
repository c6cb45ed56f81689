/*
 * Displays a FleetInfo record as a profile screen, switches between a read-only view and an edit
 * mode, and sends edited fields, password changes and a new profile image to the server through
 * RestClient. FleetInfo comes from saved state, the launching intent or AppManager, in that order.
 * Successful saves and uploads write into that same object, which is handed back as the activity
 * result when the screen closes. The isSaving flag is shared by both server paths and keeps the
 * screen open while either request is in flight. Team names load asynchronously into a hidden
 * spinner whose selection is copied into the team text field.
 */
package obvalin.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amazonaws.util.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import obvalin.agent.sdk.R;
import obvalin.appdata.AccessControl;
import obvalin.appdata.AppManager;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.dialog.OptionsDialog;
import obvalin.model.FleetInfo;
import obvalin.model.SignupTemplateData;
import obvalin.model.SubscriptionPlan;
import obvalin.model.UniversalPojo;
import obvalin.plugin.MaterialEditText;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.MultipartParams;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.structure.BaseActivity;
import obvalin.utility.DateUtils;
import obvalin.utility.ImageUtils;
import obvalin.utility.PicassoUtils;
import obvalin.utility.Transition;
import obvalin.utility.Utils;
import obvalin.utility.ViewUtils;

/**
 * Acts as the click listener for every tappable view on the screen and as the editor-action
 * listener for the retype-password field, so one onClick dispatches by view id.
 */
public final class ProfileActivity extends BaseActivity implements View.OnClickListener,
        TextView.OnEditorActionListener {
    // -------------------------------------------Views--------------------------------------- //
    private final int backButtonId = R.id.llBack;
    /**
     * Kept as fields so that onClick can compare ids against them and bindViews can look up the
     * logout text with the same id.
     */
    private final int logoutButtonId = R.id.tvLogout;
    private MaterialEditText nameField, emailField, passwordField, phoneField;
    private MaterialEditText newPasswordField, retypePasswordField, teamField;
    private ImageView leftUserIcon, leftPasswordIcon, leftPhoneIcon, profileImage, leftTeamIcon;
    private ImageView rightLockUserIcon, rightLockPasswordIcon, rightLockPhoneIcon, rightLockTeamIcon;
    private TextView logoutText, accountDetailsText, contactAdminText, cancelText;
    ProgressBar progressBar;
    private Button doneButton;
    private ScrollView scrollView;
    private LinearLayout editLayout, newPasswordLayout, teamsLayout;
    private LinearLayout retypePasswordLayout;
    private RelativeLayout profileEditLayout, profileLayout, signupDetailsLayout;
    private Spinner teamsSpinner;
    // ----------------------------------Other Variables-------------------------------------- //
    private boolean isPasswordVisible = false, isNewPasswordVisible = false;
    /**
     * Each of the three visibility flags tracks whether its password field currently shows plain
     * text. enterEditMode resets all three to false because it also forces every password field
     * back to masked input.
     */
    private boolean isRetypePasswordVisible = false;
    /**
     * Stops a second settings dialog from opening while one is already showing. Either dialog
     * button clears it.
     */
    private boolean isPermissionDialogShown = false;
    /**
     * Set to true before the profile or image request is sent and cleared in both the success and
     * failure callbacks. While it is true, finishWithResult shows a snackbar instead of closing.
     */
    boolean isSaving;
    /**
     * Created in bindViews. It holds the temporary image between the camera or gallery result and
     * processTempImage in onImageSelected.
     */
    private ImageUtils imageUtils;
    /**
     * The profile data every handler reads. A 508 result replaces it, and it is written both to
     * saved state and to the result returned on close.
     */
    FleetInfo fleetInfo;

    // -------------------------------------SetContentLayout-----------------------------------//
    @Override
    protected void setContentLayout(int layoutId) {
        // The layoutId argument is ignored: this screen always inflates activity_tkn_profile.
        super.setContentLayout(R.layout.activity_tkn_profile);
        getAppManager().logEvent("hamburger_profile");
        // Must run before anything else here, because every later call and initViews read the view
        // fields that bindViews assigns.
        bindViews();
        scrollView.setSmoothScrollingEnabled(true);
        // Pressing the keyboard's Done action on the last password field saves through
        // onEditorAction.
        retypePasswordField.setOnEditorActionListener(this);
        // All of these views share this activity as listener. teamField is clickable so that a tap
        // can open the hidden spinner.
        Utils.setOnClickListeners(this, findViewById(backButtonId), logoutText,
                doneButton, profileLayout, cancelText, signupDetailsLayout, teamField, editLayout);
        setupPasswordToggle();
        setupNewPasswordToggle();
        setupRetypePasswordToggle();
        setFloatingLabels();
        setTitles();
        // Has to come after the listeners are set. View.setOnClickListener makes a view clickable
        // again, which would undo the setClickable(false) that this call may apply to the image
        // row.
        applyAccessControl();
        // Reads the FleetInfo held by AppManager, not the fleetInfo field, so it works before
        // initViews has run.
        showSubscriptionDetails();
    }

    // ---------------------------------------InitViews------------------------------------//
    @Override
    protected void initViews(Bundle bundle) {
        // A non-null bundle is saved state from onSaveInstanceState. Otherwise the intent extras
        // are used.
        if (bundle == null) {
            bundle = getIntent().getExtras();
        }

        // When a bundle exists but lacks the FleetInfo key, fleetInfo ends up null and the method
        // returns below. The AppManager fallback is used only when there is no bundle at all.
        if (bundle != null) {
            fleetInfo = (FleetInfo) bundle.getParcelable(FleetInfo.class.getName());
        } else {
            fleetInfo = AppManager.getInstance().getFleetInfo();
        }
        // With no FleetInfo, the fields keep their layout defaults and teams are never loaded.
        if (fleetInfo == null)
            return;
        // nullToEmpty keeps null out of setText. The name field is filled from getSupportEmail and
        // the phone field from getLogo. saveProfile compares its input against these same getters
        // to detect changes.
        final String name = Utils.nullToEmpty(fleetInfo.getSupportEmail());
        nameField.setText(name);
        final String logo = Utils.nullToEmpty(fleetInfo.getLogo());
        phoneField.setText(logo);
        final String desc = Utils.nullToEmpty(fleetInfo.getDescription());
        // An empty description makes the email field show the localized "email" label text as its
        // value.
        emailField.setText(desc.isEmpty() ? Restring.getLocalizedString(this, R.string.email) : desc);
        final String templateId = Utils.nullToEmpty(fleetInfo.getId());
        // The signup-details row is revealed only when the access level equals 1 and Dependencies
        // reports signup as enabled. In every other case the row keeps its layout visibility.
        if (fleetInfo.getAccessLevel() == 1 && Dependencies.isSignupEnabled(this)) {
            signupDetailsLayout.setVisibility(View.VISIBLE);
        }
        // The getId value is passed to Picasso as the image source. An empty value skips the load,
        // so the placeholder set in the layout stays.
        if (templateId != null && !templateId.isEmpty()) {
            PicassoUtils.loadCircleImage(templateId, profileImage, R.mipmap.tkn_profile_placeholder);
        }
        teamsLayout.setVisibility(fleetInfo.isTeamEnabled() ? View.VISIBLE : View.GONE);
        // The team field stays disabled in view mode, and enterEditMode enables it. Its text is
        // the current team name until the spinner changes it.
        teamField.setEnabled(false);
        teamField.setText(fleetInfo.getTeamName(this));
        if (fleetInfo != null && fleetInfo.isTeamEnabled()) {
            // Fills the spinner asynchronously. Until the response arrives, tapping the team field
            // opens an empty dropdown.
            loadTeams();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled pick or capture leaves the image unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Gallery result: the picked URI is copied to a temp file first, because
                // onImageSelected reads from that temp file. A copy failure is printed, shown to
                // the user and skips the upload.
                case 302:
                    try {
                        imageUtils.copyUriToTempFile(data.getData());
                        onImageSelected();
                        getAppManager().logEvent("profile_image_gallery");
                    } catch (IOException e) {
                        e.printStackTrace();
                        Utils.showSnackbarOnView(this,
                                Restring.getLocalizedString(this, R.string.could_not_read_from_source_text),
                                findViewById(R.id.rlParent), 0);
                    }

                    break;
                // 301 is the request code that onClick sets on imageUtils before openCamera. There
                // is no copy step here: onImageSelected processes whatever temp image imageUtils
                // already holds.
                case 301:
                    onImageSelected();
                    getAppManager().logEvent("profile_image_camera");
                    break;
                case 508:
                    // Replaces the shared FleetInfo with the one returned under its class name.
                    // The visible fields are not refreshed here.
                    fleetInfo = (FleetInfo) data.getParcelableExtra(FleetInfo.class.getName());
                    break;

            }
        }
    }

    @Override
    public void onBackPressed() {
        // Routing back through finishWithResult means back is refused while a save runs, and
        // otherwise always returns RESULT_OK with the FleetInfo.
        finishWithResult();
    }

    // -----------------------------------Click Override--------------------------------------//
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.profileRl) {
            // An image that is both camera-only and locked cannot be changed here. The tap only
            // reveals the contact-administrator message.
            if (fleetInfo.isCameraOnlyImage() && fleetInfo.isProfileImageLocked()) {
                contactAdminText.setVisibility(View.VISIBLE);
            } else {
                getAppManager().logEvent("open_profile_image_choser_dialog");
                Utils.hideKeyboard(this);
                if (fleetInfo.isCameraOnlyImage()) {
                    // Setting the code before opening the camera makes the result arrive as 301,
                    // which onActivityResult handles without a copy step.
                    imageUtils.cameraRequestCode = 301;
                    imageUtils.openCamera();
                } else {
                    imageUtils.pickImageDefault();
                }
            }
        } else if (id == logoutButtonId) {
            getAppManager().showLogoutDialog(this);
        } else if (id == backButtonId) {
            finishWithResult();
        } else if (id == R.id.llEdit) {
            getAppManager().logEvent("hamburger_profile_edit");
            // Edit mode clears the password fields and unlocks name, phone, password and team. The
            // save button then runs saveProfile.
            enterEditMode();
        } else if (id == R.id.btnDoneEditing) {
            saveProfile();
        } else if (id == R.id.tvCancel) {
            // Cancel discards typed changes, because showDetails reloads name and phone from
            // fleetInfo.
            showDetails();
        } else if (id == R.id.rlSignupdetails) {
            requestSignupDetails();
        } else if (id == R.id.metTeam) {
            // The team field stands in for the hidden spinner. The spinner's selection listener,
            // set in populateTeams, writes the chosen team back into this field.
            teamsSpinner.performClick();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Done on the retype field behaves exactly like tapping Save. Returning false leaves
            // the action unconsumed, so the default IME handling still runs.
            doneButton.performClick();
        }
        return false;
    }

    @Override
    protected void onPause() {
        // Hides the soft keyboard before the activity pauses so it does not stay open over other
        // screens.
        Utils.hideKeyboard(this);
        super.onPause();
    }

    /**
     * Show or hide the UI components for view
     * {@link #enterEditMode()}
     **/
    private void showDetails() {

        // Brings back the lock icons and the Edit row and hides the controls that only edit mode
        // uses. enterEditMode is the exact reverse.
        ViewUtils.showViews(editLayout, rightLockPhoneIcon, rightLockPasswordIcon,
                rightLockUserIcon, rightLockTeamIcon);
        ViewUtils.hideViews(cancelText, newPasswordLayout,
                retypePasswordLayout, doneButton);
        // Only name, phone and password are disabled here. Team is disabled below, and the email
        // field is never enabled by either mode.
        ViewUtils.setViewsEnabled(false, nameField, phoneField, passwordField);
        // Removes the eye icon and forces masked input, so the placeholder password below cannot
        // be revealed in view mode.
        ViewUtils.setCompoundDrawables(0, 0, 0, 0, passwordField);
        passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        accountDetailsText.setText(Restring.getLocalizedString(this, R.string.account_details));
        Utils.hideKeyboard(this);
        setLightIcons();
        passwordField.setHint(Restring.getLocalizedString(this, R.string.password_hint));
        // A sample value shown masked as a placeholder. enterEditMode clears it, so saveProfile
        // never mistakes it for a real current password.
        passwordField.setText(Restring.getLocalizedString(this, R.string.sample_password));
        nameField.clearFocus();
        phoneField.clearFocus();
        passwordField.clearFocus();
        teamField.setEnabled(false);
        teamField.setFloatingLabelText(Restring.getLocalizedString(this, R.string.team));
        // Reloads name and phone from fleetInfo, discarding any unsaved typing, whether this runs
        // after Cancel, after a save or from the failure dialog.
        if (fleetInfo != null) {
            nameField.setText(fleetInfo.getSupportEmail());
            phoneField.setText(fleetInfo.getLogo());
        }
        // Returns to the top so the read-only view starts at its header.
        scrollView.smoothScrollTo(0, 0);
    }


    /**
     * Light icon variants mark the fields as read-only. setDarkIcons swaps in the normal variants
     * for edit mode.
     */
    private void setLightIcons() {
        leftPhoneIcon.setImageResource(R.drawable.ic_phone_light);
        leftUserIcon.setImageResource(R.drawable.ic_user_light);
        leftPasswordIcon.setImageResource(R.drawable.ic_icon_lock_field_light);
        leftTeamIcon.setImageResource(R.drawable.team_icon_light);
    }

    private void setDarkIcons() {
        leftPhoneIcon.setImageResource(R.drawable.ic_phone);
        leftUserIcon.setImageResource(R.drawable.ic_user);
        leftPasswordIcon.setImageResource(R.drawable.ic_icon_lock_field);
        leftTeamIcon.setImageResource(R.drawable.team_icon);
    }

    /**
     * Show or hide the UI components for edit mode
     * {@link #showDetails()}
     **/
    private void enterEditMode() {
        cancelText.setVisibility(View.VISIBLE);
        ViewUtils.hideViews(rightLockPhoneIcon, rightLockPasswordIcon, rightLockUserIcon,
                rightLockTeamIcon, editLayout);
        ViewUtils.showViews(newPasswordLayout,
                retypePasswordLayout, doneButton);
        // Only these three fields are unlocked. The new-password and retype fields become usable
        // because their layouts are shown just above.
        ViewUtils.setViewsEnabled(true, nameField, phoneField, passwordField);
        // All three password fields get the "show" eye icon while masked, matching the flags reset
        // below, so the first tap on any of them reveals its text.
        ViewUtils.setCompoundDrawables(0, 0, R.drawable.ic_password_show,
                0, passwordField, newPasswordField, retypePasswordField);
        ViewUtils.setInputType(InputType.TYPE_CLASS_TEXT |
                InputType.TYPE_TEXT_VARIATION_PASSWORD, passwordField, newPasswordField, retypePasswordField);
        isPasswordVisible = false;
        isRetypePasswordVisible = false;
        isNewPasswordVisible = false;
        nameField.requestFocus();
        passwordField.setHint(Restring.getLocalizedString(this, R.string.current_password));
        // Clearing the placeholder is what lets an untouched password trio read as "no password
        // change" in saveProfile.
        passwordField.setText("");
        newPasswordField.setText("");
        retypePasswordField.setText("");
        teamField.setEnabled(true);
        teamField.setFloatingLabelText(Restring.getLocalizedString(this, R.string.select_your_team));
        accountDetailsText.setText(Restring.getLocalizedString(this, R.string.edit));
        accountDetailsText.setText(Restring.getLocalizedString(this, R.string.edit_account_details));
        // Focuses the name field and then opens the keyboard on it. showSoftInput2 needs the
        // focused view.
        nameField.requestFocus();
        Utils.showSoftInput2(this, nameField);
        setDarkIcons();
    }

    /**
     * Binds views from view
     **/
    private void bindViews() {
        // ImageUtils is created here, before any click can reach onClick or onActivityResult, both
        // of which use it.
        imageUtils = new ImageUtils(this);
        cancelText = findViewById(R.id.tvCancel);
        profileEditLayout = findViewById(R.id.rlProfileEdit);
        profileImage = findViewById(R.id.profileImg);
        progressBar = findViewById(R.id.loading_spinner);
        contactAdminText = findViewById(R.id.tvContactAdmin);
        accountDetailsText = findViewById(R.id.tvAccountDetails);
        newPasswordLayout = findViewById(R.id.llNewPassword);
        retypePasswordLayout = findViewById(R.id.llRetypePassword);

        // These MaterialEditText fields provide the floating labels set in setFloatingLabels and
        // the error display used by saveProfile.
        nameField = findViewById(R.id.metName);
        emailField = findViewById(R.id.metEmail);
        passwordField = findViewById(R.id.metPassword);
        phoneField = findViewById(R.id.metPhone);
        newPasswordField = findViewById(R.id.metNewPassword);
        retypePasswordField = findViewById(R.id.metRetypePassword);
        doneButton = findViewById(R.id.btnDoneEditing);
        editLayout = findViewById(R.id.llEdit);

        rightLockUserIcon = findViewById(R.id.imgRightLockUser);
        rightLockPasswordIcon = findViewById(R.id.imgRightLockPassword);
        rightLockPhoneIcon = findViewById(R.id.imgRightLockPhone);

        leftPasswordIcon = findViewById(R.id.imgLeftPassword);
        leftPhoneIcon = findViewById(R.id.imgLeftPhone);
        leftUserIcon = findViewById(R.id.imgLeftUser);
        scrollView = findViewById(R.id.scrollProfile);
        signupDetailsLayout = this.findViewById(R.id.rlSignupdetails);
        cancelText = findViewById(R.id.tvCancel);
        progressBar = findViewById(R.id.loading_spinner);
        profileLayout = findViewById(R.id.profileRl);
        logoutText = findViewById(logoutButtonId);
        accountDetailsText = findViewById(R.id.tvAccountDetails);
        newPasswordLayout = findViewById(R.id.llNewPassword);
        retypePasswordLayout = findViewById(R.id.llRetypePassword);
        teamsLayout = findViewById(R.id.llTeams);
        teamField = findViewById(R.id.metTeam);
        teamsSpinner = findViewById(R.id.spnTeams);
        rightLockTeamIcon = findViewById(R.id.imgRightLockTeam);
        leftTeamIcon = findViewById(R.id.imgLeftTeam);
    }

    /**
     * Return the fleet info as result and close the activity
     *
     **/
    private void finishWithResult() {
        // While a request is running, the screen refuses to close and shows a wait message.
        // Otherwise the current fleetInfo, which may be null, is returned under its class-name key
        // with RESULT_OK.
        if (isSaving) {
            Utils.showSnackbarOnView(this,
                    Restring.getLocalizedString(this, R.string.please_wait_while_updating_data_text),
                    profileImage, 2);
        } else {
            Utils.hideKeyboard(this);
            final Bundle bundle = new Bundle();
            bundle.putParcelable(
                    FleetInfo.class.getName(), fleetInfo);
            setResult(RESULT_OK, new Intent().putExtras(bundle));
            Transition.finishWithTransition(this);
        }
    }

    private void applyAccessControl() {
        // When rule two is absent, nothing changes and the layout defaults apply.
        boolean allow = AccessControl.getRuleTwo(this) != null;
        if (allow) {
            allow = AccessControl.isRuleTwoEnabled(this);
            // If rule two exists but is not enabled, the image row stops responding and its edit
            // overlay is hidden. The Edit row's visibility is decided separately by
            // isRuleTwoAllowed.
            if (!allow) {
                profileLayout.setClickable(false);
                profileEditLayout.setVisibility(View.GONE);
            }
            editLayout.setVisibility(AccessControl.isRuleTwoAllowed(this) ?
                    View.VISIBLE : View.GONE);
        }
    }

    /**
     * setup password toggle
     *
     **/
    private void setupPasswordToggle() {
        // The field starts with no eye icon. enterEditMode adds the icon when editing begins.
        ViewUtils.setCompoundDrawables(0, 0, 0, 0, passwordField);
        passwordField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips between masked and plain text and swaps the icon to match. The
                // input-type change can move the cursor, so setSelection puts it back at the end
                // of the text.
                if (isPasswordVisible) {
                    isPasswordVisible = false;
                    ViewUtils.setCompoundDrawables(0, 0, R.drawable.ic_password_show,
                            0, passwordField);
                    passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.
                            TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    isPasswordVisible = true;
                    ViewUtils.setCompoundDrawables(0, 0, R.drawable.ic_password_hide,
                            0, passwordField);
                    passwordField.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_NORMAL);
                }
                passwordField.setSelection(passwordField.getText()
                        .length());
            }
        });
    }

    /**
     * setup new password toggle
     *
     **/
    private void setupNewPasswordToggle() {
        // Same toggle as the current-password field, driven by isNewPasswordVisible. The cursor is
        // moved back to the end after every switch.
        newPasswordField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNewPasswordVisible) {
                    isNewPasswordVisible = false;
                    ViewUtils.setCompoundDrawables(0, 0,
                            R.drawable.ic_password_show, 0, newPasswordField);
                    newPasswordField.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    isNewPasswordVisible = true;
                    ViewUtils.setCompoundDrawables(0, 0,
                            R.drawable.ic_password_hide, 0, newPasswordField);
                    newPasswordField.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_NORMAL);
                }
                newPasswordField.setSelection(newPasswordField.getText()
                        .length());
            }
        });
    }

    /**
     * setup retype password toggle
     *
     **/
    private void setupRetypePasswordToggle() {
        // Same toggle again for the retype field, driven by isRetypePasswordVisible.
        retypePasswordField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRetypePasswordVisible) {
                    isRetypePasswordVisible = false;
                    ViewUtils.setCompoundDrawables(0, 0,
                            R.drawable.ic_password_show, 0, retypePasswordField);
                    retypePasswordField.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    isRetypePasswordVisible = true;
                    ViewUtils.setCompoundDrawables(0, 0,
                            R.drawable.ic_password_hide, 0, retypePasswordField);
                    retypePasswordField.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_NORMAL);
                }
                retypePasswordField.setSelection(retypePasswordField.getText()
                        .length());
            }
        });
    }

    /**
     * Labels and hints are set in code through Restring so they follow the app's localized strings
     * rather than the layout's text.
     */
    private void setFloatingLabels() {
        nameField.setFloatingLabelText(Restring.getLocalizedString(this, R.string.name));
        phoneField.setFloatingLabelText(Restring.getLocalizedString(this, R.string.phone));
        emailField.setFloatingLabelText(Restring.getLocalizedString(this, R.string.email));
        passwordField.setFloatingLabelText(Restring.getLocalizedString(this,
                R.string.password_hint));
        newPasswordField.setFloatingLabelText(Restring.getLocalizedString(this,
                R.string.new_password));
        retypePasswordField.setFloatingLabelText(Restring.getLocalizedString(this,
                R.string.retype_new_password));
        nameField.setHint(Restring.getLocalizedString(this, R.string.name));
        phoneField.setHint(Restring.getLocalizedString(this, R.string.phone));
        emailField.setHint(Restring.getLocalizedString(this, R.string.email));
        passwordField.setHint(Restring.getLocalizedString(this,
                R.string.password_hint));
        newPasswordField.setHint(Restring.getLocalizedString(this,
                R.string.new_password));
        retypePasswordField.setHint(Restring.getLocalizedString(this,
                R.string.retype_new_password));
        doneButton.setText(Restring.getLocalizedString(this, R.string.save));
    }

    /**
     * Fills the static titles through Restring for the same localization reason as
     * setFloatingLabels.
     */
    private void setTitles() {
        TextView profileText = findViewById(R.id.tvProfileTitle);
        profileText.setText(Restring.getLocalizedString(this, R.string.my_profile));
        TextView editText = findViewById(R.id.tvEditLabel);
        editText.setText(Restring.getLocalizedString(this, R.string.edit));
        logoutText.setText(Restring.getLocalizedString(this, R.string.logout));
        contactAdminText.setText(Restring.getLocalizedString(this, R.string.please_contact_system_administrator_to_update_your_profile_picture));
        cancelText.setText(Restring.getLocalizedString(this, R.string.cancel));
        TextView additionalInfoText = findViewById(R.id.tvAdditionalInfo);
        additionalInfoText.setText(Restring.getLocalizedString(this, R.string.additional_info));
        accountDetailsText.setText(Restring.getLocalizedString(this, R.string.account_details));

    }

    /**
     * showSubscriptionDetails
     */
    private void showSubscriptionDetails() {
        // When AppManager has no FleetInfo, the plan is null and the short-circuit stops
        // getFleetInfo from being dereferenced a second time. When a plan exists but the creator
        // id is anything other than 2, the section stays hidden.
        SubscriptionPlan subscriptionPlan = getAppManager().getFleetInfo() != null ? getAppManager().getFleetInfo().getSubscriptionPlan() : null;
        if (subscriptionPlan == null || getAppManager().getFleetInfo().getCreatorId() != 2) {
            return;
        }
        TextView tvSubscriptionLabel = findViewById(R.id.tvSubscriptionLabel);
        tvSubscriptionLabel.setVisibility(View.VISIBLE);
        tvSubscriptionLabel.setText(Restring.getLocalizedString(this, R.string.subscription_details));
        long timezoneOffset = Dependencies.getTimeZoneOffsetMinutes();
        String dateFormat = Dependencies.getFormattedDate(this);
        Locale locale = Dependencies.getLocale(this);
        // Each plan row starts hidden and is revealed only when its value is present. Validity
        // needs both dates to be non-blank.
        if (!Utils.isBlank(subscriptionPlan.getStartDate()) && !Utils.isBlank(
                subscriptionPlan.getEndDate())) {
            MaterialEditText validity = findViewById(R.id.etPlanValidity);
            findViewById(R.id.llPlanValidity).setVisibility(View.VISIBLE);
            validity.setFloatingLabelText(Restring.getLocalizedString(this, R.string.plan_validity));
            // Identical raw strings are shown as given, without parsing or formatting.
            if (subscriptionPlan.getStartDate().equals(subscriptionPlan.getEndDate())) {
                validity.setText(subscriptionPlan.getStartDate());
            } else {
                // Both dates are parsed with the device timezone offset and formatted with the
                // app's date format and locale. Two different timestamps on the same day produce
                // the same text and are shown once; otherwise the row reads "start - end".
                final Date startTime = DateUtils.getInstance().parseDate(subscriptionPlan.getStartDate(), timezoneOffset, this);
                final Date endTime = DateUtils.getInstance().parseDate(subscriptionPlan.getEndDate(), timezoneOffset, this);
                final String startText =
                        DateUtils.getInstance().formatDate(startTime, dateFormat, locale);
                final String endText =
                        DateUtils.getInstance().formatDate(endTime, dateFormat, locale);
                if (startText.equals(endText)) {
                    validity.setText(startText);
                } else {
                    validity.setText(String.format("%s - %s", startText, endText));
                }
            }
        }
        if (subscriptionPlan.getTaskCount() != null) {
            MaterialEditText taskCount = findViewById(R.id.etTaskCount);
            // The task count is compared as a string. Exactly "-1" shows the localized "unlimited"
            // text, and any other value is shown as it is.
            if (subscriptionPlan.getTaskCount().equals("-1")) {
                taskCount.setText(Restring.getLocalizedString(this, R.string.unlimited));
            } else {
                taskCount.setText(String.valueOf(subscriptionPlan.getTaskCount()));
            }
            String taskStr = Restring.getLocalizedString(this, R.string.max_number_of_tasks);
            // Only in the default language, the English task word in the label is replaced by the
            // app's task title and a plural suffix is appended. replaceAll treats that word as a
            // regular expression.
            if (getAppManager().isDefaultLanguage(this)) {
                taskStr = taskStr.replaceAll(getString(R.string.task_en), getAppManager().getTaskTitle(this)) + getString(R.string.s_word);
            }
            taskCount.setFloatingLabelText(taskStr);
            findViewById(R.id.llTaskCount).setVisibility(View.VISIBLE);
        }
        // Plan name and description each appear only when they are not blank.
        if (!Utils.isBlank(subscriptionPlan.getPlanName())) {
            MaterialEditText planName = findViewById(R.id.etPlanName);
            planName.setText(subscriptionPlan.getPlanName());
            planName.setFloatingLabelText(Restring.getLocalizedString(this, R.string.plan_name));
            findViewById(R.id.llPlanName).setVisibility(View.VISIBLE);
        }
        if (!Utils.isBlank(subscriptionPlan.getDescription())) {
            MaterialEditText planDescription = findViewById(R.id.etPlanDescription);
            planDescription.setText(subscriptionPlan.getDescription());
            planDescription.setFloatingLabelText(Restring.getLocalizedString(this, R.string.description));
            findViewById(R.id.llPlanDescription).setVisibility(View.VISIBLE);
        }
    }

    /**
     * requestSignupDetails
     */
    private void requestSignupDetails() {
        // fleet_id comes from parseIntSafe on fleetInfo.getName(), and the request is sent with
        // the fleet access token and mobile_device set to 1.
        CommonParams commonParams = new CommonParams.Builder().add("fleet_access_token", Dependencies.getAccessToken(this)).
                add("fleet_id", Utils.parseIntSafe(fleetInfo.getName())).
                add("mobile_device", 1).build();
        RestClient.getClient(this)
                .viewSignupFleet(commonParams.getParams())
                .enqueue(new ResponseResolver<CommonResponse>(this, true, true) {
                    @Override
                    public void onSuccess(CommonResponse commonResponse) {
                        SignupTemplateData signupTemplateData = ((SignupTemplateData) commonResponse.parseData(
                                SignupTemplateData.class));

                        // A null or empty field list only shows a "no data" snackbar, and no
                        // screen is opened.
                        if (signupTemplateData.getFields() == null || signupTemplateData.getFields().isEmpty()) {
                            Utils.showSnackbarOnView(ProfileActivity.this, Restring.getLocalizedString(ProfileActivity.this,
                                    R.string.no_data_found), signupDetailsLayout, 0);

                        } else {
                            Bundle args = new Bundle();
                            // Copies the returned sub status onto the shared fleetInfo before
                            // parcelling it, so VerificationActivity receives the current status.
                            // The activity is started with request code 530, and the "is_editable"
                            // flag is taken from the template.
                            fleetInfo.setSubStatus(signupTemplateData.getSubStatus());
                            args.putParcelable(FleetInfo.class.getName(), fleetInfo);
                            args.putParcelableArrayList(UniversalPojo.class.getName(), signupTemplateData.getFields());
                            args.putString(SignupTemplateData.class.getName(),
                                    signupTemplateData.getTemplateName());
                            args.putBoolean(ProfileActivity.class.getName(),
                                    true);
                            args.putBoolean("is_editable", signupTemplateData.isEditable());
                            Transition.startActivityForResult(ProfileActivity.this, VerificationActivity.class,
                                    530, args);
                        }
                    }

                    @Override
                    public void handleFailure(APIError error) {
                        error.getMessage();
                    }

                });
    }

    /**
     * Save the new data to the server.
     *
     **/
    private void saveProfile() {
        // Validation runs in order: phone, then name, then passwords. Any failure shows an error
        // and returns before isSaving is set, so no request is sent.
        Utils.hideKeyboard(this);
        String phone = Utils.getTrimmedText(phoneField);
        // Keeps only digits and dots. For example, "+1 (555) 010-2030" becomes "15550102030"
        // before isPhoneNumber checks it.
        phone = phone.replaceAll("[^\\d.]", "");
        if (!Utils.isPhoneNumber(phone)) {
            Utils.showError(phoneField, Restring.getLocalizedString(this, R.string.invalid_phone_number));
            return;
        }
        final String name = Utils.getTrimmedText(nameField);
        // A true result means the field was rejected as empty, and the save stops there.
        if (Utils.validateNotEmpty(nameField, Restring.getLocalizedString(this, R.string.required))) {
            return;
        }
        String firstName;
        String lastName;
        final String[] nameParts = Utils.splitOnce(name, ' ');
        firstName = nameParts[0];
        // A single-word name has no second part, so last_name is sent as an empty string.
        if (nameParts.length > 1) {
            lastName = nameParts[1];
        } else {
            lastName = "";
        }
        // Change detection uses the same getters that initViews used to fill the fields, so an
        // unedited field compares equal.
        final boolean hasNameChanged = !name.equals(Utils.nullToEmpty(fleetInfo.getSupportEmail()));
        final boolean hasPhoneChanged = !phone.equals(Utils.nullToEmpty(fleetInfo.getLogo()));
        final boolean hasTeamChanged;
        // A team change counts only when teams are enabled, and it is judged against the field's
        // current text.
        hasTeamChanged = fleetInfo.isTeamEnabled() && !fleetInfo.getTeamName(this).equals(teamField.getText().toString());
        // Check if there are no passwords set

        String newPassword = null, oldPassword = null;
        // All three password fields empty means no password change. If name, phone and team are
        // also unchanged, the screen goes back to view mode without calling the server.
        if (passwordField.getText().toString().equals("")
                && newPasswordField.getText().toString().equals("")
                && retypePasswordField.getText().toString().equals("")) {
            if (!hasPhoneChanged && !hasNameChanged && !hasTeamChanged) {
                showDetails();
                return;
            }
        } else {
            // Filling only some of the three password fields stops the save.
            if (Utils.hasEmptyField(passwordField, newPasswordField, retypePasswordField)) {
                return;
            }
            oldPassword = Utils.getTrimmedText(passwordField);
            newPassword = Utils.getTrimmedText(newPasswordField);
            final String rePassword = Utils.getTrimmedText(retypePasswordField);
            // Checks run in this order: same as the old password, shorter than 6 characters,
            // retype mismatch. Each error is shown on the retype field. A trimmed "abcde" fails
            // the length check, and "abcdef" passes it.
            if (newPassword.trim().equals(oldPassword)) {
                Utils.showError(retypePasswordField, Restring.getLocalizedString(this, R.string.use_another_password));
                return;
            }

            if (newPassword.length() < 6) {
                Utils.showError(retypePasswordField, Restring.getLocalizedString(this, R.string.password_too_short));
                return;
            }
            if (!rePassword.trim().equals(newPassword.trim())) {
                Utils.showError(retypePasswordField, Restring.getLocalizedString(this, R.string.password_not_match));
                return;
            }
            getAppManager().logEvent("hamburger_password");
            getAppManager().logEvent("hamburger_retype_password");
        }
        // save starts
        isSaving = true;
        if (hasNameChanged) {
            getAppManager().logEvent("hamburger_profile_edit_name");
        }
        if (hasPhoneChanged)
            getAppManager().logEvent("hamburger_profile_edit_phone");
        CommonParams.Builder builder;
        // The two builders differ only in old_password and new_password, which are sent only after
        // the checks above have passed. Timezone is the negated offset. A team field still showing
        // the "select" placeholder sends the localized empty string instead.
        if (oldPassword != null) {
            builder = new CommonParams.Builder()
                    .add("access_token", Dependencies.getAccessToken(this))
                    .add("timezone", -Dependencies.getTimeZoneOffsetMinutes())
                    .add("device_type", Dependencies.getDeviceType(this))
                    .add("device_token", Dependencies.getDeviceToken(this))
                    .add("username", name)
                    .add("first_name", firstName)
                    .add("last_name", lastName)
                    .add("phone", phone)
                    .add("old_password", oldPassword)
                    .add("new_password", newPassword)
                    .add("team", (teamField.getText().toString().equals(Restring.getLocalizedString(this, R.string.select_text)))
                            ? Restring.getLocalizedString(this, R.string.empty)
                            : teamField.getText());
        } else {
            builder = new CommonParams.Builder()
                    .add("access_token", Dependencies.getAccessToken(this))
                    .add("timezone", -Dependencies.getTimeZoneOffsetMinutes())
                    .add("device_type", Dependencies.getDeviceType(this))
                    .add("device_token", Dependencies.getDeviceToken(this))
                    .add("username", name)
                    .add("first_name", firstName)
                    .add("last_name", lastName)
                    .add("phone", phone)
                    .add("team", (teamField.getText().toString().equals(Restring.getLocalizedString(this, R.string.select_text)))
                            ? Restring.getLocalizedString(this, R.string.empty)
                            : teamField.getText());
        }
        // phone is reassigned above, so the callback needs this effectively final copy.
        final String fPhone = phone;

        RestClient.getClient(this)
                .editProfileInformation(builder.build().getParams())
                .enqueue(new ResponseResolver<CommonResponse>(this, true, false) {

                    @Override
                    public void onSuccess(final CommonResponse commonResponse) {

                        // The access token returned in the response replaces the stored one, so
                        // later requests use the new token.
                        final UniversalPojo data = commonResponse.parseData(UniversalPojo.class);

                        // Cleared first so the user can leave the screen again even if a later
                        // step throws.
                        isSaving = false;
                        // Name and phone are written back through setTemplateName and
                        // setDescription. The fields are then refilled from getSupportEmail and
                        // getLogo, and the team name is taken from the field.
                        fleetInfo.setTemplateName(name);
                        fleetInfo.setDescription(fPhone);
                        nameField.setText(fleetInfo.getSupportEmail());
                        phoneField.setText(fleetInfo.getLogo());
                        fleetInfo.setTeamName(teamField.getText().toString());
                        Dependencies.setAccessToken(ProfileActivity.this, data.getAccessToken());
                        showDetails();
                    }

                    @Override
                    public void handleFailure(final APIError error) {
                        // On failure, isSaving is cleared and a dialog shows the server message.
                        // Retry runs saveProfile again on the still-filled fields, and Cancel
                        // returns to view mode, discarding the input.
                        Log.e("performSave: ", "hit fail");
                        isSaving = false;
                        final String desc = error.getMessage();
                        new OptionsDialog.Builder(ProfileActivity.this).setMessage(Restring.getLocalizedString(ProfileActivity.this, R.string.failed_to_save_profile_text) + desc).setPositiveText(R.string.retry_text).setNegativeText(R.string.cancel_text).setListener(new OptionsDialog.Listener() {
                            @Override
                            public void onPositiveAction(int requestCode, Bundle args) {
                                saveProfile();
                            }

                            @Override
                            public void onNegativeAction(int requestCode, Bundle args) {
                                showDetails();
                            }
                        }).build().show();

                    }
                });

    }

    /**
     * Upload a new profile image to the server.
     *
     * @param path The file path.
     **/
    final void uploadProfileImage(final String path) {
        // Marks a save in progress and shows the spinner until either callback hides it. The file
        // at path is sent as fleet_image together with the usual token and device parameters.
        isSaving = true;
        progressBar.setVisibility(View.VISIBLE);
        final MultipartParams multipartParams = new MultipartParams.Builder()
                .addParam("access_token", Dependencies.getAccessToken(this))
                .addParam("timezone", -Dependencies.getTimeZoneOffsetMinutes())
                .addParam("device_type", Dependencies.getDeviceType(this))
                .addParam("device_token", Dependencies.getDeviceToken(this))
                .addFile("fleet_image", new File(path)).build();

        RestClient.getClient(this).editProfileInformationMultipart(multipartParams.getParams())
                .enqueue(new ResponseResolver<CommonResponse>(this, false, false) {
                    @Override
                    public void onSuccess(CommonResponse commonResponse) {
                        isSaving = false;
                        progressBar.setVisibility(View.GONE);
                        UniversalPojo data = commonResponse.parseData(UniversalPojo.class);
                        // Stores the image value returned by the server through setName and sets
                        // the owner id to 1 on the shared fleetInfo, which is returned when the
                        // screen closes.
                        fleetInfo.setName(data.getFleetImage());
                        fleetInfo.setOwnerId(1);
                        // The camera-only check reads Dependencies' FleetInfo, not the local one.
                        // The uploaded file's bytes are then cached in Dependencies. Read errors
                        // are printed and ignored, because the upload has already succeeded.
                        if (Dependencies.getFleetInfo(ProfileActivity.this).isCameraOnlyImage()) {
                            try (FileInputStream in = new FileInputStream(new File(path))) {
                                Dependencies.setRawBytes(IOUtils.toByteArray(in));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void handleFailure(final APIError error) {
                        isSaving = false;
                        progressBar.setVisibility(View.GONE);
                        final String desc = error.getMessage();
                        // Retry uploads the same file path again. Cancel does nothing further, so
                        // the preview that onImageSelected loaded stays on screen.
                        new OptionsDialog.Builder(ProfileActivity.this)
                                .setMessage(Restring.getLocalizedString(ProfileActivity.this, R.string.failed_to_save_profile_text) + desc)
                                .setPositiveText(R.string.retry_text).setNegativeText(R.string.cancel_text)
                                .setListener(new OptionsDialog.Listener() {
                                    @Override
                                    public void onPositiveAction(int requestCode, Bundle args) {
                                        uploadProfileImage(path);
                                    }

                                    @Override
                                    public void onNegativeAction(int requestCode, Bundle args) {

                                    }
                                }).build().show();

                    }
                });
    }


    /**
     * Show a list of teams on spinner
     */
    private void populateTeams(UniversalPojo data) {
        // The adapter is built directly on the server's team list, and the selection listener
        // copies the chosen name into teamField.
        ArrayList<String> teamsList = data.getTeams();
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.layout_tkn_custom_field_drop_down_list_item, teamsList);
        teamsSpinner.setAdapter(dataAdapter);
        teamsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                teamField.setText(teamsList.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Preselects the current team by comparing names case-insensitively after trimming. The
        // loop does not break, so the last match wins, and with no match position 0 is selected.
        int teamPosition = 0;
        for (int i = 0; i < teamsList.size(); i++) {
            if (fleetInfo.getTeamName(this).trim().equalsIgnoreCase(teamsList.get(i).trim())) {
                teamPosition = i;
            }
        }
        teamsSpinner.setSelection(teamPosition);


    }

    /**
     * Show the picked image and upload it
     */
    private void onImageSelected() {
        // processTempImage yields a file path, or null when the temp image could not be read. A
        // valid image is previewed at once and then uploaded. A null path only shows an error
        // snackbar.
        final String path = imageUtils.processTempImage();
        if (path != null) {
            PicassoUtils.loadCircleImage(path, profileImage, R.mipmap.tkn_profile_placeholder);
            uploadProfileImage(path);
        } else {
            Utils.showSnackbarOnView(this,
                    Restring.getLocalizedString(this, R.string.could_not_read_from_source_text),
                    findViewById(R.id.rlParent), 0);
        }
    }

    /**
     * Load team dropdown list
     */
    private void loadTeams() {
        // Only the access token is sent. A failed request is ignored, so the spinner stays empty
        // and the team field keeps its current name.
        CommonParams commonParams = new CommonParams.Builder().
                add("access_token", Dependencies.getAccessToken(this)).build();
        RestClient.getClient(this)
                .getTeamsTagsOnSignup(commonParams.getParams())
                .enqueue(new ResponseResolver<CommonResponse>(this, true, true) {
                    @Override
                    public void onSuccess(CommonResponse commonResponse) {
                        UniversalPojo data = ((UniversalPojo) commonResponse.parseData(UniversalPojo.class));
                        populateTeams(data);
                    }

                    @Override
                    public void handleFailure(APIError error) {

                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String permissions[], final int[] grantResults) {
        // An empty permissions array means the request was interrupted, so there is nothing to
        // evaluate.
        if (permissions.length == 0) {
            return;
        }
        boolean allPermissionsGranted = true;
        // The result is treated as fully granted unless some entry is not PERMISSION_GRANTED. Only
        // a denial leads to the checks below.
        if (grantResults.length > 0) {
            for (final int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allPermissionsGranted = false;
                    break;
                }
            }
        }
        if (!allPermissionsGranted) {
            boolean somePermissionsForeverDenied = false;
            for (final String permission : permissions) {
                // A permission with no rationale that is still not granted is treated as
                // permanently denied. One such permission is enough to offer the settings dialog.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    //denied
                    obvalin.utility.Log.debug("denied", permission);
                } else {
                    if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                        //allowed
                        obvalin.utility.Log.debug("allowed", permission);
                    } else {
                        //set to never ask again
                        obvalin.utility.Log.debug("set to never ask again", permission);
                        somePermissionsForeverDenied = true;
                    }
                }
            }
            // Shows at most one settings dialog at a time. The settings button opens this app's
            // details page in system settings.
            if (somePermissionsForeverDenied && !isPermissionDialogShown) {
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setTitle("Permissions Required")
                        .setMessage("You have forcefully denied some of the required permissions for this action. Please open settings, go to permissions and allow them.")
                        .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                isPermissionDialogShown = false;
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                isPermissionDialogShown = false;
                            }
                        })
                        .setCancelable(false)
                        .create().show();
                // The flag is set after show(). Because the dialog cannot be cancelled, one of its
                // two buttons always runs and clears the flag.
                isPermissionDialogShown = true;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved under the same key that initViews reads first, so a recreated activity restores
        // this FleetInfo instead of re-reading the intent extras.
        outState.putParcelable(FleetInfo.class.getName(), fleetInfo);
        super.onSaveInstanceState(outState);
    }
}
