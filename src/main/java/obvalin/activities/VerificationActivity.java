/*
 * Runs the verification screen for a user identified by an access token. It shows one of six
 * panels (start, pending, re-verification, failed, successful, or a form of signup template
 * fields) according to the current FleetInfo, renders each CustomField as a matching custom view,
 * checks the required ones and submits them. FleetInfo comes from saved state or the launching
 * intent, otherwise from AppManager. Network resolvers store fresh login data and then run
 * updateScreenState again or hand routing to LoginDataParser. fieldPosition, set by the field
 * views through selectField or setFieldPosition, decides which field receives a later camera,
 * gallery, document or barcode result. In edit mode, an intent flag, the fields come from the
 * intent and the upload button switches between a read-only render and an editable one before
 * saving.
 */
package obvalin.activities;

import android.animation.Animator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import obvalin.adapter.VerificationDocumentsAdapter;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.appdata.LoginDataParser;
import obvalin.appdata.Restring;
import obvalin.customview.SignupTemplateCheckbox;
import obvalin.customview.SignupTemplateChecklist;
import obvalin.customview.SignupTemplateDocumentView;
import obvalin.customview.SignupTemplateDropDown;
import obvalin.customview.SignupTemplateImageView;
import obvalin.customview.SignupTemplateTextView;
import obvalin.dialog.AlertDialog;
import obvalin.dialog.OptionsDialog;
import obvalin.dialog.TaskMandatoryFieldsDialog;
import obvalin.listener.AdvertisingIDListener;
import obvalin.location.LocationUtils;
import obvalin.model.CustomField;
import obvalin.model.FleetInfo;
import obvalin.model.LoginData;
import obvalin.model.SignupTemplateData;
import obvalin.model.UniversalPojo;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.structure.BaseActivity;
import obvalin.utility.DocumentUtils;
import obvalin.utility.ImageUtils;
import obvalin.utility.Log;
import obvalin.utility.Transition;
import obvalin.utility.Utils;

/**
 * Verification Activity
 */
public final class VerificationActivity extends BaseActivity
        implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Button ids are kept in fields so that bindViews, onCreate and onClick all use the same
     * values when finding views and matching clicks.
     */
    private final int startButtonId = R.id.btnStartVerification;
    private final int uploadButtonId = R.id.btnUploadDocuments;
    private final int restartButtonId = R.id.btnRestartVerification;
    private final int continueButtonId = R.id.btnContinue;
    private final int refreshButtonId = R.id.btnRefresh;
    /**
     * Set from outside through setRequestCode. onActivityResult writes a scan result into a field
     * only while this holds 525.
     */
    private int requestCode;
    /**
     * Index into getCustomFields() of the field that started the current camera, gallery, document
     * or scan action. It stays 0 until selectField or setFieldPosition changes it, and selectField
     * stores -1 when the field is not in the list.
     */
    private int fieldPosition;
    private AppManager appManager;
    private LinearLayout customFieldsLayout;
    private View enterDetailsLayout;
    private View startVerificationLayout;
    private View pendingLayout;
    private View layoutReVerification;
    private View layoutVerificationSuccessful;
    private View layoutVerificationFailed;
    private ProgressBar progressBar;
    private TextView tvMessage;
    private TextView tvReVerificationReason;
    private TextView tvFailReason;
    private Button refreshButton;
    /**
     * Created by showPendingAnimation. showLogoutDialog uses it to cancel the delayed
     * spinner-hiding runnable.
     */
    private Handler handler;
    /**
     * Created lazily in onRequestPermissionsResult the first time a permission request succeeds,
     * then reused to open the gallery or camera.
     */
    private ImageUtils imageUtils;
    private TextView tvSignInText;
    private RelativeLayout enterVerificationLayout;
    private LinearLayout backLayout;
    private String logTag11 = VerificationActivity.class.getName();
    /**
     * The list that renderCustomFields draws and submitFields sends. onCreate fills it from the
     * intent in edit mode and from getCustomFields() otherwise, and the profile resolver replaces
     * it.
     */
    private ArrayList<CustomField> customFields;
    private FleetInfo fleetInfo;
    /**
     * True when the launching intent sets the ProfileActivity-keyed flag. It changes back
     * handling, screen state, read-only rendering and what happens after a successful submit.
     */
    private boolean editMode;
    private RecyclerView verificationList;
    private View layoutTeams;
    private TextView tvLabel;
    private TextView tvDropDownValue;
    private Spinner teamSpinner;
    /**
     * Team names taken from universalData. onItemSelected indexes into this list, so it must be
     * set before the spinner listener fires.
     */
    private ArrayList<String> teamNames;
    /**
     * Not reset between calls, so if no team name matches, the spinner keeps the last chosen
     * index, which starts at 0.
     */
    private int selectedTeamIndex;
    private RelativeLayout dropDownParent;
    private ImageView downArrow;
    private Button uploadButton;
    /**
     * Keeps the "Permissions Required" dialog from stacking. It is set after the dialog is shown
     * and cleared by either of its buttons.
     */
    private boolean permissionDialogShown = false;
    /**
     * Team data fetched by fetchUniversalData. renderCustomFields builds the team spinner only
     * once this is non-null and has teams.
     */
    private UniversalPojo universalData;
    /**
     * Comes from the intent's "is_editable" extra. It decides whether the upload button shows,
     * which template name is submitted, and the is_editable flag sent to the server.
     */
    private boolean editable;
    /**
     * Template name from the intent. submitFields sends it only when editable is true.
     */
    private String templateName;

    /**
     * Validates the fields stored on AppManager's fleet info, not the customFields member. On any
     * problem it shows a dialog listing the offending fields and returns false.
     */
    private boolean checkMandatoryFields() {
        // Collects the display lines for the dialog, one per offending field.
        ArrayList<String> customFieldList = new ArrayList<>();
        // Starts true and is cleared by the first field that reaches the shared assignment after
        // the if/else chain.
        boolean isFieldsFilled = true;
        // Each field either matches one of the two branches and is listed, or reaches continue and
        // leaves the flag alone.
        for (CustomField field : getCustomFields()) {
            if (field.isComplete()) {
                Constants.ActionEvent actionStatus = field.getActionStatus();
                // A field for which isComplete() is true is listed, with a status suffix unless
                // its action status is null, NONE or SUCCESSFUL. For example, a field titled
                // "Licence" with another status gives "Licence (<status message>...)".
                String status = (actionStatus == null || actionStatus == Constants.ActionEvent.NONE || actionStatus
                        == Constants.ActionEvent.SUCCESSFUL) ?
                        "" :
                        " (" + actionStatus.getMessage(this) + "...)";
                customFieldList.add(field.getTitle(this) + status);
            } else if (field.getDataType().equalsIgnoreCase("DocumentWithExpiry")
                    && !field
                    .isReadOnly() && Utils.isBlank(field.getChildValue()) && (field.isRequired() || !Utils.isBlank(field
                    .getDataString()) || !Utils
                    .isBlank(field.getFleetDataString()))) {
                // This branch covers an editable DocumentWithExpiry field with a blank expiry
                // child value that is required or already holds its own or fleet data. An optional
                // document with an uploaded file but no expiry date is therefore still flagged as
                // "Title: <expiry date> <is mandatory>".
                String expiryDate = ": " + Restring.getLocalizedString(this, R.string.expiry_date_text) + " " + Restring
                        .getLocalizedString(
                                this, R.string.is_mandatory);
                customFieldList.add(field.getTitle(this) + expiryDate);
            } else {
                // Fields that match neither branch skip the flag update below and count as filled.
                continue;
            }
            // Reached only by the two listing branches, so any listed field makes the whole check
            // fail.
            isFieldsFilled = false;
        }
        // The dialog appears only when at least one field was listed. Its click and action
        // listeners are empty, so it only informs and leaves the form unchanged.
        if (!isFieldsFilled) {
            TaskMandatoryFieldsDialog.Builder builder = new TaskMandatoryFieldsDialog.Builder(this);
            builder.setMessage(Restring.getLocalizedString(this, R.string.fields_mandatory_text));
            if (!isFieldsFilled) {
                // All offending fields go under a single "custom fields" heading as sub-items.
                builder.addItemWithAction(Restring.getLocalizedString(this, R.string.custom_fields_text),
                        customFieldList.toArray(new String[customFieldList.size()]), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
            }
            // Items are shown with a '*' prefix and sub-items with '-'.
            builder.setItemPrefix('*').setSubItemPrefix('-').setListener(new TaskMandatoryFieldsDialog.Listener() {
                @Override
                public void onActionClicked(Bundle bundle) {

                }
            }).build().show();
        }
        // onClick calls submitFields only when this returns true.
        return isFieldsFilled;
    }

    /**
     * Returns the text field view bound to the field at fieldPosition. It returns null when the
     * list is null or empty, the index is outside 0..size-1, or the bound view is some other type.
     */
    private SignupTemplateTextView getTextFieldView() {
        ArrayList<CustomField> fields = getCustomFields();
        Object view = null;
        if (fields != null && !fields.isEmpty()) {
            // The lower-bound check matters because selectField stores -1 for a field that is not
            // found.
            if (fieldPosition >= 0 && fieldPosition < fields.size() && fieldPosition < fields.size()) {
                view = fields.get(fieldPosition).getView();
            }
        }
        // The instanceof test also covers a null view, for example a field whose data type got no
        // view in renderCustomFields.
        if (view instanceof SignupTemplateTextView) {
            return (SignupTemplateTextView) view;
        } else {
            return null;
        }
    }

    /**
     * Same lookup as getTextFieldView but for document fields. It is used to route document picks
     * and removals to the field at fieldPosition.
     */
    private SignupTemplateDocumentView getDocumentFieldView() {
        ArrayList<CustomField> fields = getCustomFields();
        Object view = null;
        if (fields != null && !fields.isEmpty()) {
            // Only the upper bound is checked here.
            if (fieldPosition < fields.size()) {
                view = fields.get(fieldPosition).getView();
            }
        }
        // Returns null when the view at that index is missing or not a document view, so callers
        // must null-check.
        if (view instanceof SignupTemplateDocumentView) {
            return (SignupTemplateDocumentView) view;
        } else {
            return null;
        }
    }

    /**
     * Same lookup for image fields. It is used by camera and gallery results and by onImageAction.
     */
    private SignupTemplateImageView getImageFieldView() {
        ArrayList<CustomField> fields = getCustomFields();
        Object view = null;
        if (fields != null && !fields.isEmpty()) {
            if (fieldPosition < fields.size()) {
                view = fields.get(fieldPosition).getView();
            }
        }
        // Callers check for null before using the result, except the permission cases 3 and 5 in
        // onRequestPermissionsResult.
        if (view instanceof SignupTemplateImageView) {
            return (SignupTemplateImageView) view;
        } else {
            return null;
        }
    }

    /**
     * Response resolver for the device info request
     *
     * @return Response Resolver
     */
    private ResponseResolver<CommonResponse> createProfileResolver() {
        // Builds the resolver for the loginWithAccessToken call made by sendDeviceInfo.
        Log.d(logTag11, "getResponseResolver");
        // Flags passed to ResponseResolver are (false, true). The other calls in this class pass
        // (true, true).
        return new ResponseResolver<CommonResponse>(this, false, true) {
            @Override
            public void onSuccess(CommonResponse commonResponse) {
                // The response carries full login data. It is saved to AppManager before the local
                // copies are replaced, so getCustomFields() and this screen read the same data.
                LoginData loginData = commonResponse.parseData(LoginData.class);
                AppManager.getInstance().saveLoginData(VerificationActivity.this, loginData);
                // Only the first FleetInfo entry in the login data is used.
                fleetInfo = loginData.getFleetInfo().get(0);
                // Replaces the rendered and submitted list with the server's fields for that fleet
                // entry.
                customFields = fleetInfo.getCustomFields();
                // tvMessage shows whatever getImageUrl returns, the same value updateScreenState
                // writes.
                tvMessage.setText(fleetInfo.getImageUrl());
                // Hides the spinner and brings back the refresh button that sendDeviceInfo hid, so
                // the user can refresh again.
                progressBar.setVisibility(View.GONE);
                refreshButton.setVisibility(View.VISIBLE);
                // Re-chooses the visible panel from the refreshed fleet info, which may navigate
                // away.
                updateScreenState();
            }

            @Override
            public void handleFailure(APIError error) {
                // On failure the progress state is undone but the panel is left as it was.
                progressBar.setVisibility(View.GONE);
                refreshButton.setVisibility(View.VISIBLE);
            }
        };
    }

    /**
     * Loads the team list needed for team selection, then opens the form. It is called from
     * onClick when the stored fleet info has team selection enabled.
     */
    private void fetchUniversalData() {
        CommonParams commonParams = new CommonParams.Builder().add("access_token", Dependencies.getAccessToken(this))
                .build();
        RestClient.getClient(this).getTeamsTagsOnSignup(commonParams.getParams())
                .enqueue(new ResponseResolver<CommonResponse>(this, true, true) {
                    @Override
                    public void onSuccess(CommonResponse commonResponse) {
                        // Must be stored before showFieldsForm, because renderCustomFields reads
                        // universalData to decide whether to build the team spinner.
                        universalData = commonResponse.parseData(UniversalPojo.class);
                        // Hides the re-verification panel in case the restart button started this
                        // call.
                        layoutReVerification.setVisibility(View.GONE);
                        showFieldsForm();
                    }

                    // A failed request leaves the screen unchanged and the form unopened.
                    @Override
                    public void handleFailure(APIError error) {

                    }
                });
    }

    /**
     * Navigate to required screen
     */
    private void navigateNext() {
        // Each branch starts the next activity and finishes this one.
        Bundle bundle = new Bundle();
        if (fleetInfo != null) {
            // The user is marked online only when getIsAvailable parses to 1. For example "1"
            // gives online and "0" gives offline.
            boolean onlineStatus = Utils.parseIntSafe(fleetInfo.getIsAvailable()) == 1;
            getAppManager().setOnlineStatus(this, onlineStatus);
            // The next screen receives the fleet info in the bundle under the FleetInfo class
            // name.
            bundle.putParcelable(FleetInfo.class.getName(), fleetInfo);
            // StripeActivity is chosen only when Stripe is enabled, a Stripe account is required,
            // and Dependencies does not say to skip Stripe connect. Otherwise the user goes to
            // HomeActivity.
            if (fleetInfo.isStripeEnabled() && fleetInfo.isStripeAccountRequired() && !Dependencies.isSkipStripeConnect(
                    this)) {
                // button_type 0 is passed to StripeActivity along with the fleet info.
                bundle.putInt("button_type", 0);
                Transition.startActivityAndFinishWithBundle(this, StripeActivity.class, bundle);
            } else {
                Transition.startActivityAndFinishWithBundle(this, HomeActivity.class, bundle);
            }
        } else {
            // Without fleet info, HomeActivity gets an empty bundle and the online status is not
            // touched.
            Transition.startActivityAndFinishWithBundle(this, HomeActivity.class, bundle);
        }

    }

    /**
     * method to finish transition
     */
    private void finishTransition() {
        // Used by back handling in edit mode to leave with the transition animation.
        Transition.finishWithTransition(this);
    }

    /**
     * This method binds view with their id
     */
    private void bindViews() {
        // Must run after setContentView and before anything that touches these views. onCreate
        // calls it first.
        appManager = getAppManager();
        verificationList = findViewById(R.id.rvVerificationList);
        customFieldsLayout = findViewById(R.id.llCustomFields);
        enterDetailsLayout = findViewById(R.id.layoutEnterVerificationDetails);
        startVerificationLayout = findViewById(R.id.layoutStartVerification);
        pendingLayout = findViewById(R.id.layoutVerificationPending);
        layoutReVerification = findViewById(R.id.layoutReVerification);
        layoutVerificationSuccessful = findViewById(R.id.layoutVerificationSuccessful);
        layoutVerificationFailed = findViewById(R.id.layoutVerificationFailed);
        progressBar = findViewById(R.id.progressBar);
        tvMessage = findViewById(R.id.tvMessage);
        tvFailReason = findViewById(R.id.tvFailReason);
        backLayout = findViewById(R.id.llBack);
        tvSignInText = findViewById(R.id.tvSignInText);
        // The refresh button is looked up by its stored id so the onClick comparison matches.
        refreshButton = findViewById(refreshButtonId);
        progressBar = findViewById(R.id.progressBar);
        tvMessage = findViewById(R.id.tvMessage);
        tvReVerificationReason = findViewById(R.id.tvReVerificationReason);
        tvFailReason = findViewById(R.id.tvFailReason);
        enterVerificationLayout = findViewById(R.id.rlEnterVerification);
        layoutTeams = findViewById(R.id.layoutTeams);
        tvLabel = findViewById(R.id.tvLabel);
        tvDropDownValue = findViewById(R.id.tvDropDownValue);
        teamSpinner = findViewById(R.id.spnCustomFieldValues);
        dropDownParent = findViewById(R.id.rlDropDownParent);
        downArrow = findViewById(R.id.vDownArrow);
        // Stored because onClick reads and changes this button's text to switch between edit and
        // save.
        uploadButton = findViewById(uploadButtonId);
        // Registers this activity as click listener for the five buttons and the team dropdown
        // row. The back row is registered separately in onCreate.
        Utils.setOnClickListeners(this, findViewById(startButtonId), findViewById(uploadButtonId),
                findViewById(restartButtonId), findViewById(continueButtonId), refreshButton, dropDownParent);
    }

    /**
     * Sends the device info with the access token and refreshes the fleet data
     */
    private void sendDeviceInfo() {
        // Spinner shown and refresh hidden until createProfileResolver reports success or failure.
        progressBar.setVisibility(View.VISIBLE);
        refreshButton.setVisibility(View.GONE);
        // The parameters are built first. fetchAdvertisingId then hands the builder back through
        // the listener, and the login call is made from there.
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
            public void onAdvertisingIdReceived(CommonParams.Builder commonParams) {
                // Re-logs in with the access token. The resolver stores the new login data and
                // refreshes the screen.
                RestClient.getClient(VerificationActivity.this).loginWithAccessToken(commonParams.build().getParams())
                        .enqueue(createProfileResolver());
            }
        });
    }

    /**
     * Check current fleet status and set screen state accordingly
     */
    private void updateScreenState() {
        // Falls back to AppManager's stored fleet info when no local copy exists.
        if (fleetInfo == null) {
            fleetInfo = AppManager.getInstance().getFleetInfo();
        }
        // All six panels are hidden first so that at most one is visible after the branch below.
        Utils.setVisibility(View.GONE, enterDetailsLayout, startVerificationLayout,
                pendingLayout, layoutReVerification,
                layoutVerificationSuccessful, layoutVerificationFailed);
        // In edit mode the status switch is skipped and only the form panel is animated in.
        if (!editMode) {
            // Shows the panel matching getFleetId: 3 is start, 5 is failed, 6 is re-verification.
            // Any other value goes to the default branch.
            switch (fleetInfo.getFleetId()) {
                case 3:
                    startVerificationLayout.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    layoutVerificationFailed.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    layoutReVerification.setVisibility(View.VISIBLE);
                    break;
                default:
                    // A pending signup template with a non-empty field list is routed by
                    // LoginDataParser.routeAfterLogin, ahead of the inner status switch.
                    if (fleetInfo.isSignupTemplateEnabled() && fleetInfo.isSignupTemplatePending()
                            && fleetInfo.getCustomFields() != null && !fleetInfo
                            .getCustomFields().isEmpty()) {
                        LoginDataParser parser = new LoginDataParser(this);
                        parser.routeAfterLogin(fleetInfo);
                    } else {
                        // Otherwise 1 leaves for the next screen, 4 plays the pending animation
                        // and 7 shows success. For example, fleet id 4 with no pending template
                        // shows the pending panel. Values with no case leave every panel hidden.
                        switch (fleetInfo.getFleetId()) {
                            case 1:
                                navigateNext();
                                break;
                            case 4:
                                showPendingAnimation();
                                break;
                            case 7:
                                layoutVerificationSuccessful.setVisibility(View.VISIBLE);
                                break;
                            default:
                                break;
                        }
                    }
                    break;
            }
            // The texts are set on every non-edit path, including the ones that navigate away.
            tvMessage.setText(fleetInfo.getImageUrl());
            tvReVerificationReason.setText(fleetInfo.getReason());
            // The same reason text goes into both the re-verification and the failure panels,
            // since only one of them is visible.
            tvFailReason.setText(fleetInfo.getReason());
        } else {
            showEnterDetailsAnimation();
        }

    }

    /**
     * Method to apply localisation to the views
     */
    private void applyTexts() {
        ((TextView) findViewById(R.id.tvAdditionInfo))
                .setText(Restring.getLocalizedString(this, R.string.additional_info));
        ((TextView) findViewById(R.id.tvSignInText)).setText(Restring.getLocalizedString
                (this, R.string.enter_info));
        ((TextView) findViewById(R.id.tvReVerification)).setText(Restring
                .getLocalizedString(this, R.string.re_verification_required));
        ((Button) findViewById(R.id.btnRestartVerification)).setText(Restring
                .getLocalizedString(this, R.string.restart_verification));
        ((TextView) findViewById(R.id.tvNeedForVerification)).setText(Restring
                .getLocalizedString(this, R.string.need_for_verification));
        ((Button) findViewById(R.id.btnRestartVerification)).setText(Restring
                .getLocalizedString(this, R.string.restart_verification));
        ((Button) findViewById(R.id.btnStartVerification)).setText(Restring
                .getLocalizedString(this, R.string.continue_text));
        ((TextView) findViewById(R.id.tvLogoutStartVerification)).setText(Restring
                .getLocalizedString(this, R.string.logout));
        ((TextView) findViewById(R.id.tvLogoutLabel)).setText(Restring
                .getLocalizedString(this, R.string.logout));
        ((TextView) findViewById(R.id.tvEnterAdditionInfo)).setText(Restring
                .getLocalizedString(this, R.string.enter_info));
        ((TextView) findViewById(R.id.tvSuccessfull)).setText(Restring
                .getLocalizedString(this, R.string.sucessfull_verification));
        ((TextView) findViewById(R.id.tvSuccessfulAccount)).setText(Restring
                .getLocalizedString(this, R.string.tap_continue_new));
        ((TextView) findViewById(R.id.btnContinue)).setText(Restring
                .getLocalizedString(this, R.string.continue_text));
        ((TextView) findViewById(R.id.tvLogoutSuccessful)).setText(Restring
                .getLocalizedString(this, R.string.logout));
        ((TextView) findViewById(R.id.tvVerificationFailed)).setText(Restring
                .getLocalizedString(this, R.string.verification_failed));
        ((TextView) findViewById(R.id.tvFailReason)).setText(Restring
                .getLocalizedString(this, R.string.verification_failed_message));
        ((TextView) findViewById(R.id.tvAccountReview)).setText(Restring
                .getLocalizedString(this, R.string.pending_verification));
        ((TextView) findViewById(R.id.tvAccountReview)).setText(Restring
                .getLocalizedString(this, R.string.pending_verification));
        ((TextView) findViewById(R.id.tvPendingLogout)).setText(Restring
                .getLocalizedString(this, R.string.logout));
        ((Button) findViewById(R.id.btnLogutSuccess)).setText(Restring
                .getLocalizedString(this, R.string.logout));
        // Uses the refreshButton field, so bindViews must run first. onCreate calls this last,
        // after updateScreenState, so the localized generic failure message replaces the reason in
        // tvFailReason until updateScreenState runs again.
        refreshButton.setText(Restring.getLocalizedString(this, R.string.refresh));
    }

    /**
     * Show fields form for user to enter info of documents required
     */
    private void showFieldsForm() {
        // Draws the fields with showUploadButton false. In edit mode that marks every visible
        // field read-only, and outside edit mode read-only flags are left alone.
        renderCustomFields(false);
        // In edit mode the form panel is shown by updateScreenState, which onCreate calls right
        // after, so it is not animated twice here.
        if (!editMode) {
            showEnterDetailsAnimation();
        }
    }

    /**
     * Show pending verification animation
     */
    private void showPendingAnimation() {
        // Slides the pending panel up over 400 ms.
        YoYo.with(Techniques.SlideInUp).duration(400)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        // Work is done at animation start so the panel is visible while it slides,
                        // and the form is hidden at the same time.
                        pendingLayout.setVisibility(View.VISIBLE);
                        enterDetailsLayout.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        refreshButton.setVisibility(View.GONE);
                        // A new Handler replaces any earlier one. showLogoutDialog cancels only
                        // the callbacks of the current one.
                        handler = new Handler();
                        // After 5000 ms the spinner gives way to the refresh button, so the user
                        // can poll the status again.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                                refreshButton.setVisibility(View.VISIBLE);
                            }
                        }, 5000);

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                }).playOn(pendingLayout);

    }

    /**
     * Show enter details animation
     */
    private void showEnterDetailsAnimation() {
        // Slides the form panel in over 400 ms. The panel is made visible when the animation
        // starts so the slide can be seen.
        YoYo.with(Techniques.SlideInUp).duration(400)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        enterDetailsLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                }).playOn(enterDetailsLayout);

    }

    /**
     * Submit all fields to server
     */
    private void submitFields() {
        // Serialises the customFields member, not getCustomFields(), into a JSON array of {label,
        // data[, expiry_date]} objects.
        JSONArray fields = new JSONArray();
        for (CustomField field : customFields) {
            JSONObject json = new JSONObject();
            try {
                json.put("label", field.getLabel());
                // Data is getFleetDataString, with getDataString passed as the default value.
                json.put("data", Utils.defaultIfNullOrEmpty(field.getFleetDataString(), field
                        .getDataString()));

                // Only DocumentWithExpiry fields carry an expiry_date, taken from the child value.
                if (field.getDataType().equalsIgnoreCase("DocumentWithExpiry")) {
                    json.put("expiry_date", field.getChildValue());
                }
                fields.put(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The team is the dropdown label, but the localized empty string resource is sent while
        // the label still shows the "select" placeholder. template_name comes from the intent when
        // editable, otherwise from the fleet info, with null turned into empty. is_editable is
        // sent as 1 or 0.
        CommonParams.Builder commonParams = new CommonParams.Builder().add("access_token",
                Dependencies.getAccessToken(this))
                .add("fields", fields.toString()).add("team",
                        tvDropDownValue.getText().toString().equals(Restring.getLocalizedString(this, R.string
                                .select_text)) ?
                                Restring.getLocalizedString(this, R.string.empty) :
                                tvDropDownValue.getText()).add(
                        "template_name", editable ? templateName : Utils.nullToEmpty(fleetInfo
                                .getTemplateName())
                ).add("is_editable", editable ? 1 : 0);
        // The server response is parsed as UniversalPojo to read the new fleet type.
        RestClient.getClient(this).submitSignupTemplate(commonParams.build().getParams())
                .enqueue(new ResponseResolver<CommonResponse>(this, true, true) {
                    @Override
                    public void onSuccess(CommonResponse commonResponse) {
                        // The local fleet info takes the returned fleet type, the team label and
                        // the submitted fields, and is saved to AppManager so getCustomFields()
                        // reflects the submission.
                        UniversalPojo pojo = commonResponse.parseData(UniversalPojo.class);
                        fleetInfo.setFleetType(pojo.getFleetType());
                        fleetInfo.setTeamName(tvDropDownValue.getText().toString());
                        fleetInfo.setCustomFields(customFields);
                        getAppManager().setFleetInfo(fleetInfo);
                        // In edit mode the button goes back to "Edit" and the fields are redrawn
                        // read-only. Otherwise the screen state is re-evaluated, which may move to
                        // another panel or screen.
                        if (editMode) {
                            uploadButton.setText(Restring.getLocalizedString(VerificationActivity
                                    .this, R.string.edit));
                            renderCustomFields(false);
                        } else {
                            updateScreenState();
                        }

                    }

                    // On failure nothing changes, so the user can correct the fields and submit
                    // again.
                    @Override
                    public void handleFailure(APIError error) {

                    }
                });
    }

    /**
     * Perform Logout from server
     *
     * @param activity activity to log out from
     */
    private void performLogout(final Activity activity) {
        // Sends only the access token. The local session is cleared only after the server confirms
        // the logout.
        CommonParams commonParams = new CommonParams.Builder().add("access_token",
                Dependencies.getAccessToken(activity)).build();
        RestClient.getClient(activity).logoutFleet(commonParams.getParams()).enqueue(new ResponseResolver<CommonResponse>(this, true, true) {

            @Override
            public void onSuccess(CommonResponse commonResponse) {
                // AppManager performs the local logout and the redirect, with false as its second
                // argument.
                getAppManager().logoutAndRedirect(activity, false);
            }

            // A failed logout leaves the user on this screen, still signed in.
            @Override
            public void handleFailure(APIError error) {
            }
        });
    }

    /**
     * Fills the team spinner from the fetched team list and preselects the fleet's current team.
     */
    private void setupTeamSpinner(UniversalPojo universalPojo) {
        // The team row becomes visible only when this method is reached, meaning team selection is
        // enabled and teams were fetched.
        layoutTeams.setVisibility(View.VISIBLE);
        tvLabel.setText(Restring.getLocalizedString(this, R.string.select_your_team));
        teamNames = universalPojo.getTeams();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.layout_tkn_custom_field_drop_down_list_item, teamNames);
        teamSpinner.setAdapter(adapter);
        teamSpinner.setOnItemSelectedListener(this);
        // Compares trimmed names without regard to case, and a later match overwrites an earlier
        // one. For example, fleet team " North " selects list entry "north".
        for (int count = 0; count < teamNames.size(); count++) {
            if (fleetInfo.getTeamName(this).trim().equalsIgnoreCase(teamNames.get(count).trim())) {
                selectedTeamIndex = count;
            }
        }
        // The selection is expected to reach onItemSelected, which writes the chosen name into
        // tvDropDownValue, the value later submitted as "team".
        teamSpinner.setSelection(selectedTeamIndex);
        // The row is disabled in edit mode. onCreate also disables the dropdown parent there and
        // shows a lock icon.
        layoutTeams.setEnabled(!editMode);
    }

    /**
     * method to render custom field
     *
     * @param showUploadButton whether the fields are editable in edit mode
     */
    private void renderCustomFields(boolean showUploadButton) {
        // Cleared first because this is called again after edit, save and restart, and would
        // otherwise stack duplicate views.
        customFieldsLayout.removeAllViews();
        for (CustomField field : customFields) {
            Log.d(logTag11, field.toString());
            // Fields not visible on the app get no view and are left out of the read-only change
            // below.
            if (field.isVisibleOnApp()) {
                View view = null;
                if (editMode) {
                    // In edit mode, true makes fields editable (the "Edit" press) and false makes
                    // them read-only (first render and after save).
                    field.setReadOnly(!showUploadButton);
                }
                // Maps each data type to a field view. All text-like, date and time types share
                // the text view, and both document types share the document view.
                switch (field.getDataType()) {
                    case "Text":
                    case "Number":
                    case "Barcode":
                    case "Email":
                    case "Telephone":
                    case "URL":
                    case "Date":
                    case "Date-Past":
                    case "Date-Today":
                    case "Date-Future":
                    case "Datetime-Past":
                    case "Datetime-Future":
                    case "Date-Time":
                        view = new SignupTemplateTextView(this).bindField(field);
                        break;
                    // Table fields get no view.
                    case "Table":
                        break;
                    case "Checkbox":
                        view = new SignupTemplateCheckbox(this).bind(field);
                        break;
                    case "Image":
                        view = new SignupTemplateImageView(this).bindField(field);
                        break;
                    case "Dropdown":
                        view = new SignupTemplateDropDown(this).bindField(field);
                        break;
                    case "Document":
                    case "DocumentWithExpiry":
                        view = new SignupTemplateDocumentView(this).createFieldView(field);
                        break;
                    case "Checklist":
                        view = new SignupTemplateChecklist(this).createView(field);
                        break;
                    // An unknown data type gets no view and is marked not required.
                    default:
                        field.setRequired("0");
                        break;
                }
                // Only created views are added, so Table and unknown types leave no gap.
                if (view != null) {
                    customFieldsLayout.addView(view);
                }
            }
        }
        // The team spinner is built only when the fleet enables team selection and
        // fetchUniversalData returned a non-empty team list.
        if (fleetInfo.isTeamSelectionEnabled() && universalData != null && universalData.getTeams() != null && !universalData
                .getTeams().isEmpty()) {
            setupTeamSpinner(universalData);
        }
    }


    /**
     * Method to refresh fleet info data from server
     */
    private void refreshFleetInfo() {
        // Runs from the continue button. It fetches the profile and lets LoginDataParser decide
        // the next screen.
        CommonParams.Builder commonParams = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this));
        RestClient.getClient(this).fetchProfile(commonParams.build().getParams()).enqueue(new ResponseResolver<CommonResponse>(this, true, true) {

            @Override
            public void onSuccess(CommonResponse commonResponse) {
                // Login data is saved first so that Dependencies.getFleetInfo reads the fresh
                // entry.
                LoginData loginData = commonResponse.parseData(LoginData.class);
                AppManager.getInstance().saveLoginData(VerificationActivity.this, loginData);
                fleetInfo = Dependencies.getFleetInfo(VerificationActivity.this);
                // processLoginData takes the routing over from here, unlike the device-info
                // refresh, which calls updateScreenState.
                new LoginDataParser(VerificationActivity.this).processLoginData(loginData);
            }

            // On failure the user stays on the success panel and can press continue again.
            @Override
            public void handleFailure(APIError error) {
            }
        });
    }

    /**
     * Method to show logout dialog to user
     */
    private void showLogoutDialog() {
        // If the pending poll timer exists, its 5-second runnable is cancelled and the refresh
        // button is shown at once, so the timer does not change the views behind the dialog.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            progressBar.setVisibility(View.GONE);
            refreshButton.setVisibility(View.VISIBLE);
        }
        new OptionsDialog.Builder(this)
                .setListener(new OptionsDialog.Listener() {
                    @Override
                    public void onPositiveAction(int requestCode, Bundle arguments) {
                        // Confirming logs out through the server.
                        performLogout(VerificationActivity.this);
                    }

                    @Override
                    public void onNegativeAction(int requestCode, Bundle arguments) {
                        // Declining only records the analytics event.
                        getAppManager().logEvent("task_list_action_icon_logout_no");
                    }
                })
                .build()
                .show();
    }

    /**
     * Method to show dialog for option to choose whether to scan barcode or add it manually
     *
     * @param message Description Message of the barcode task filed
     */
    public void showBarcodeOptions(String message) {
        // The keyboard is hidden before the dialog so it does not cover the options.
        Utils.hideKeyboard(this);
        new OptionsDialog.Builder(this)
                .setMessage(message)
                .setPositiveText(R.string.scan)
                .setNegativeText(R.string.manually)
                .setListener(new OptionsDialog.Listener() {
                    @Override
                    public void onPositiveAction(int requestCode, Bundle arguments) {
                        // Starts a ZXing scan with orientation unlocked. The result comes back
                        // through onActivityResult's default branch.
                        IntentIntegrator intentIntegrator = new IntentIntegrator(VerificationActivity.this);
                        intentIntegrator.setOrientationLocked(false);
                        intentIntegrator.initiateScan();
                    }

                    @Override
                    public void onNegativeAction(int requestCode, Bundle arguments) {
                        // Manual entry focuses the text field at fieldPosition and opens the
                        // keyboard. It does nothing when that field has no text view.
                        SignupTemplateTextView textView = getTextFieldView();
                        Log.i("cfBarcode", "==" + textView);
                        if (textView != null) {
                            textView.focusEditText();
                            Utils.showKeyboard(VerificationActivity.this);
                        }
                    }
                })
                .build()
                .show();
    }

    /**
     * @param position position of View
     */
    public void onDocumentAction(int position) {
        // Removes the item at the given position from the document view of the current field. It
        // does nothing if that field is not a document view.
        SignupTemplateDocumentView view = getDocumentFieldView();
        if (view != null) {
            view.removeImage(position);
        }
    }

    /**
     * @param field Field
     */
    public void selectField(CustomField field) {
        // indexOf uses CustomField.equals on AppManager's list and gives -1 when the field is not
        // in it. The text-view lookup treats -1 as no field.
        fieldPosition = getCustomFields().indexOf(field);
        // Logs the chosen index and the list size for tracing field selection.
        Log.i("signupTemplatePosition", "==" + fieldPosition);
        Log.i("getSignup_template_data", "==" + getCustomFields().size());
    }

    /**
     * @param requestCode requestCode
     */
    public void setRequestCode(int requestCode) {
        // Only the value 525 is acted on, when a scan result arrives.
        this.requestCode = requestCode;
    }

    /**
     * Method to call support when clicked on button
     */
    public void callSupport(View view) {
        // Opens the dialler with the localized support phone number.
        Utils.dialPhoneNumber(this, Restring.getLocalizedString(this, R.string.support_phone));
    }

    /**
     * @param event motion event
     * @return this method is used to handle keyboard dismiss if touched on outside
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Hides the keyboard when a move or up event falls outside the focused EditText, then
        // always passes the event on.
        try {
            // Only a focused EditText is handled. Other focus owners skip straight to normal
            // dispatch.
            View v = getCurrentFocus();
            if (v != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction()
                    == MotionEvent.ACTION_MOVE) && v instanceof EditText) {
                int scrCoords[] = new int[2];
                v.getLocationOnScreen(scrCoords);
                // Converts screen coordinates into the view's parent coordinates. For example,
                // left 20, screen x 50 and touch rawX 40 give x = 40 + 20 - 50 = 10, which is
                // below left 20, so the keyboard is hidden.
                float x = event.getRawX() + v.getLeft() - scrCoords[0];
                float y = event.getRawY() + v.getTop() - scrCoords[1];

                // Makes the content root focusable in touch mode and clears its focus on every
                // such event, before the bounds test below.
                findViewById(android.R.id.content).setFocusableInTouchMode(true);
                findViewById(android.R.id.content).clearFocus();

                // The bounds test uses the view's own left, right, top and bottom, which are in
                // the same parent space as x and y.
                if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                    Utils.hideKeyboard(this);
                }
            }
            return super.dispatchTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Method to handle logout click
     *
     * @param view Button
     */
    public void logout(View view) {
        // The logout buttons lead to the confirmation dialog, not straight to logout.
        showLogoutDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. Any other result code, including a cancelled scan,
        // is dropped without reaching super.
        Log.d(logTag11, "onActivityResult==" + requestCode);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 512 is the camera request code set in onRequestPermissionsResult. The image
                // field just reloads the file the camera already wrote.
                case 512:
                    // image already written by the camera
                    SignupTemplateImageView imageView = getImageFieldView();
                    if (imageView != null) {
                        imageView.onImagePicked();
                    }
                    break;

                // 513 is the gallery request code set in onRequestPermissionsResult. The picked
                // Uri is copied into the field's temp file before onImagePicked reads it.
                case 513:
                    // image picked from the gallery
                    SignupTemplateImageView view = getImageFieldView();
                    if (view != null) {
                        try {
                            view.imageUtils.copyUriToTempFile(data.getData());
                            view.onImagePicked();
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A failed copy shows the "could not read, try again later" snackbar
                            // and the field keeps its previous image.
                            Utils.showSnackbar(this, Restring.getLocalizedString
                                    (this, R.string.could_not_read_from_source_text) + " , " +
                                    Restring.getLocalizedString(this, R.string
                                            .please_try_again_later), 0);
                        }
                    }
                    break;

                // For 546 the picked Uri goes to the document field at fieldPosition. An expiry
                // document with a Uri that passes validateImageUri is handled like a gallery
                // image, and anything else is checked by file path.
                case 546:
                    Uri uri = data.getData();
                    SignupTemplateDocumentView documentView = getDocumentFieldView();
                    if (documentView != null && documentView.isDocumentWithExpiry() && Utils
                            .validateImageUri(this, uri) != null) {
                        try {
                            // The same temp-file copy as the gallery branch, using the document
                            // view's ImageUtils.
                            documentView.imageUtils.copyUriToTempFile(data.getData());
                            documentView.onImagePicked();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Utils.showSnackbar(this, Restring.getLocalizedString(this, R.string.could_not_read_from_source_text), 0);
                        }

                    } else {
                        // Resolves the Uri to a file path so its MIME type can be checked.
                        String imagePath = DocumentUtils.getPath(this, uri);
                        // A blank path or an unknown MIME type falls through to the "unsupported
                        // document" alert.
                        if (!Utils.isBlank(imagePath) && Utils.getMimeType(imagePath) != null) {
                            // Accepted types are PDF, CSV (both names), Word, PowerPoint and Excel
                            // in their old and Open XML forms, and plain text.
                            if (Utils.getMimeType(imagePath).equals("application/pdf") || Utils
                                    .getMimeType(imagePath).equals("text/csv") || Utils.getMimeType
                                    (imagePath).equals("text/comma-separated-values") || Utils
                                    .getMimeType(imagePath).equals("application/msword") || Utils
                                    .getMimeType(imagePath).equals("application/vnd" + "" +
                                            ".openxmlformats-officedocument.wordprocessingml" +
                                            ".document") || Utils.getMimeType(imagePath)
                                    .equals("application/vnd" + ".ms-powerpoint") || Utils
                                    .getMimeType(imagePath).equals("application/vnd" + "" +
                                            ".openxmlformats-officedocument.presentationml" +
                                            ".presentation") || Utils.getMimeType(imagePath)
                                    .equals("application/vnd" + ".ms-excel") || Utils
                                    .getMimeType(imagePath).equals(
                                            "application/vnd.openxmlformats-officedocument" +
                                                    ".spreadsheetml.sheet") || Utils
                                    .getMimeType(imagePath).equals("text/plain")) {
                                // Adds the document by path, passing true as the second argument.
                                documentView.addImage(imagePath, true);
                            } else {
                                // Shows the alert for any other MIME type. Its listener is empty,
                                // so dismissing it does nothing more.
                                new AlertDialog.Builder(this)
                                        .setMessage(Restring.getLocalizedString(this, R.string
                                                .unsupported_documented_added))
                                        .setButtonTextRes(R.string.ok_text).setListener
                                        (new AlertDialog.Listener() {
                                            @Override
                                            public void performPostAlertAction(int i, Bundle bundle) {

                                            }
                                        })
                                        .build().show();
                            }
                        } else {
                            new AlertDialog.Builder(this)
                                    .setMessage(Restring.getLocalizedString(this, R
                                            .string.unsupported_documented_added))
                                    .setButtonTextRes(R.string.ok_text).setListener
                                    (new AlertDialog.Listener() {
                                        @Override
                                        public void performPostAlertAction(int i, Bundle bundle) {

                                        }
                                    })
                                    .build().show();
                        }
                    }
                    break;

                // 547 reloads a camera capture into the document field at fieldPosition.
                case 547:
                    SignupTemplateDocumentView cameraDocumentView = getDocumentFieldView();
                    if (cameraDocumentView != null) {
                        cameraDocumentView.onImagePicked();
                    }
                    break;

                default:
                    // Any other request code is tried as a ZXing scan result. A null result means
                    // it was not a scan, and it goes to super.
                    IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode,
                            resultCode, data);
                    if (intentResult != null) {
                        // A scan result with null contents shows the localized "canceled" toast.
                        if (intentResult.getContents() == null) {
                            Toast.makeText(this, Restring.getLocalizedString(this, R.string
                                    .canceled_text), Toast.LENGTH_LONG).show();
                        } else if (this.requestCode == 525) {
                            SignupTemplateTextView textView = getTextFieldView();
                            if (textView != null) {
                                textView.setDisplayText(intentResult.getContents());
                            }
                        }
                    } else {
                        super.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back works only in edit mode. Otherwise it is ignored, so the status panels can only be
        // left through their buttons or logout.
        if (editMode) {
            // The transition finish is requested before the default back handling.
            finishTransition();
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view id, so each listener registered in bindViews and onCreate ends
        // up here.
        int viewId = v.getId();
        // Start and restart both open the form. When the stored fleet info enables team selection,
        // the teams are fetched first so the spinner can be built.
        if (viewId == restartButtonId || viewId == startButtonId) {
            if (getAppManager().getFleetInfo().isTeamSelectionEnabled()) {
                fetchUniversalData();
            } else {
                layoutReVerification.setVisibility(View.GONE);
                showFieldsForm();
            }
        } else if (viewId == uploadButtonId) {
            // The button's current text is the mode: "Edit" redraws the fields editable and
            // relabels the button "Save". Any other label validates the fields and submits them.
            if (uploadButton.getText().toString().equals(Restring.getLocalizedString(this, R
                    .string.edit))) {
                renderCustomFields(true);
                uploadButton.setText(Restring.getLocalizedString(this, R.string.save));
            } else {
                if (checkMandatoryFields()) {
                    submitFields();
                }
            }
        } else if (viewId == continueButtonId) {
            // Continue on the success panel refreshes the profile and routes from it.
            refreshFleetInfo();
        } else if (viewId == refreshButtonId) {
            // Refresh re-sends device info and reloads the fleet status.
            sendDeviceInfo();
        } else if (viewId == R.id.llBack) {
            // The back row closes the screen only in edit mode.
            if (editMode) {
                finishTransition();
            }
        } else if (viewId == R.id.rlDropDownParent) {
            // The visible dropdown row opens the spinner's own list.
            teamSpinner.performClick();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before bindViews looks up any view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tkn_verification);
        // Edit mode, editability and the template name come from intent extras keyed by the
        // ProfileActivity and SignupTemplateData class names and "is_editable".
        if (getIntent().getExtras() != null) {
            editMode = getIntent().getExtras().getBoolean(ProfileActivity.class.getName());
            editable = getIntent().getExtras().getBoolean("is_editable");
            templateName = getIntent().getExtras().getString(SignupTemplateData.class.getName());
        }
        // Views are bound before the fleet info is loaded because later steps in this method use
        // them.
        bindViews();
        try {
            // Saved state is preferred over the intent so a recreated activity keeps its fleet
            // info.
            Bundle bundle = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
            fleetInfo = bundle.getParcelable(FleetInfo.class.getName());
            appManager.setFleetInfo(fleetInfo);
        } catch (Exception e) {
            fleetInfo = appManager.getFleetInfo();
        }
        // Top margin for the form panel: 67 dp in edit mode and 30 dp otherwise. It is applied
        // after updateScreenState.
        ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (editMode) {
            // In edit mode the fields come from the intent, keyed by the UniversalPojo class name,
            // and are set on the fleet info.
            customFields = getIntent().getExtras().getParcelableArrayList(UniversalPojo.class
                    .getName());
            fleetInfo.setCustomFields(customFields);
            tvSignInText.setVisibility(View.GONE);
            enterVerificationLayout.setVisibility(View.VISIBLE);
            // The upload button shows only when editable and starts as "Edit". Otherwise it is
            // hidden, with the "Continue" label.
            uploadButton.setVisibility(editable ? View.VISIBLE : View.GONE);
            uploadButton.setText(Restring.getLocalizedString(this, editable ? R.string.edit : R
                    .string.continue_text));
            params.setMargins(0, Utils.dpToPx(this, 67), 0, 0);
            // The form is drawn read-only here. updateScreenState then animates it in.
            showFieldsForm();
        } else {
            enterVerificationLayout.setVisibility(View.GONE);
            // Outside edit mode the fields are taken from AppManager's current fleet info.
            customFields = getCustomFields();
            params.setMargins(0, Utils.dpToPx(this, 30), 0, 0);
        }
        verificationList.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        verificationList.setNestedScrollingEnabled(false);
        // Fields for the adapter are those visible on the app and not read-only.
        ArrayList<CustomField> readOnly = new ArrayList<>();
        for (CustomField field : getCustomFields()) {
            if (field.isVisibleOnApp() && !field.isReadOnly()) {
                readOnly.add(field);
            }
        }
        VerificationDocumentsAdapter adapter = new VerificationDocumentsAdapter(this, readOnly);
        verificationList.setAdapter(adapter);
        // Registers the same buttons again, plus the back row, which bindViews leaves out.
        Utils.setOnClickListeners(this, findViewById(startButtonId),
                findViewById(uploadButtonId), findViewById(restartButtonId), findViewById(continueButtonId),
                refreshButton, backLayout);
        // Chooses the first visible panel, or navigates away, before the margins and texts are
        // applied.
        updateScreenState();
        enterDetailsLayout.setLayoutParams(params);
        // In edit mode the team row shows only if team selection is enabled, shows the current
        // team, and is locked with a lock icon.
        if (editMode) {
            layoutTeams.setVisibility(fleetInfo.isTeamSelectionEnabled() ? View.VISIBLE : View.GONE);
            tvDropDownValue.setText(fleetInfo.getTeamName(this));
            dropDownParent.setEnabled(false);
            downArrow.setImageResource(R.drawable.ic_icon_lock_field);
        }
        // Runs last, after the panels and views are set up, so every label gets its localized
        // text.
        applyTexts();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The chosen name becomes the label text that submitFields sends as "team".
        tvDropDownValue.setText(teamNames.get(position));
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions,
                                           int[] grantResults) {
        Log.d(logTag11, "onRequestPermissionsResult" + requestCode);
        // An empty permissions array is returned early, without opening anything.
        if (permissions.length == 0) {
            return;
        }
        // Counts as allowed unless some result is not PERMISSION_GRANTED. An empty results array
        // with non-empty permissions is also treated as allowed.
        boolean allowed = true;
        if (grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allowed = false;
                    break;
                }
            }
        }
        if (allowed) {
            // ImageUtils is created on the first successful request and reused after that.
            if (imageUtils == null) {
                imageUtils = new ImageUtils(this);
            }
            // Code 4 opens the gallery with result code 513 and code 2 opens the camera with 512,
            // the codes onActivityResult expects. Codes 3 and 5 reload the current image field,
            // and other codes do nothing.
            switch (requestCode) {
                case 4:
                    imageUtils.setGalleryRequestCode(513);
                    imageUtils.openGallery();
                    break;
                case 2:
                    imageUtils.setCameraRequestCode(512);
                    imageUtils.openCamera();
                    break;

                case 3:
                case 5:
                    getImageFieldView().onImagePicked();
                    break;
                default:
                    break;
            }
        } else {
            // A denied permission with no rationale to show that is still not granted counts as
            // denied for good, and only that case raises the settings dialog.
            boolean foreverDenied = false;
            for (String permission : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    Log.d("denied", permission);
                } else {
                    if (ContextCompat.checkSelfPermission(this, permission) == PackageManager
                            .PERMISSION_GRANTED) {
                        Log.d("allowed", permission);
                    } else {
                        foreverDenied = true;
                        Log.d("set to never ask again", permission);
                    }
                }
            }
            // The dialog appears only once at a time. Permissions that are merely denied, with a
            // rationale still available, are just logged.
            if (foreverDenied && !permissionDialogShown) {
                new android.app.AlertDialog.Builder(this)
                        .setTitle("Permissions Required")
                        .setMessage("You have forcefully denied some of the required permissions for this action. Please open settings, go to permissions and allow them.")
                        .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens this app's details page in system settings, where the user
                                // can grant the permissions.
                                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                VerificationActivity.this.startActivity(intent);
                                permissionDialogShown = false;
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                permissionDialogShown = false;
                            }
                        })
                        .setCancelable(false)
                        .create()
                        .show();
                // Set right after the dialog is shown, so further denials while it is open do not
                // stack another one.
                permissionDialogShown = true;
            }
        }
    }

    /**
     * @param position position of the field
     */
    public void onImageAction(int position) {
        // Removes the image at the given position from the current field's image view. It does
        // nothing if that field is not an image view.
        SignupTemplateImageView view = getImageFieldView();
        if (view != null) {
            view.removeImage(position);
        }
    }

    /**
     * @param fieldPosition position of the field
     */
    public void setFieldPosition(int fieldPosition) {
        // Lets field views set the target index directly, without the indexOf lookup in
        // selectField.
        this.fieldPosition = fieldPosition;
    }

    /**
     * @return list of custom fields
     */
    public ArrayList<CustomField> getCustomFields() {
        // Read from AppManager's current fleet info on every call, so it reflects the last
        // setFleetInfo. The customFields member can hold a different list.
        return getAppManager().getFleetInfo().getCustomFields();
    }

    /**
     * With nothing selected, the dropdown label keeps its last value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
