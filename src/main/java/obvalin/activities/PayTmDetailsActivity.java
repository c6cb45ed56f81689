/*
 * Edits payout details for one of three transfer modes chosen by the caller: mode 3 uses a name
 * and phone or an email, mode 2 a bank account, phone and IFSC, and mode 1 a phone and VPA.
 * onCreate reads the mode and any existing PayoutDetails from the intent extras, shows that mode's
 * section and prefills it. Saving validates the fields and sends them with the access token
 * through registerPaytmAccount. On success the screen returns the updated PayoutDetails with
 * is_data_updated true. Back and close return a result with is_data_updated false and send no
 * request.
 */
package obvalin.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import obvalin.agent.sdk.R;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.model.PayoutDetails;
import obvalin.plugin.MaterialEditText;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.structure.BaseActivity;
import obvalin.utility.Transition;
import obvalin.utility.Utils;

public class PayTmDetailsActivity extends BaseActivity implements View.OnClickListener {

    private View paytmDetailsView, bankDetailsView, upiDetailsView;
    private Button saveButton;
    private MaterialEditText paytmNameField, paytmPhoneField, paytmEmailField;
    private MaterialEditText upiPhoneField, upiVpaField;
    private MaterialEditText bankAccountField, ifscField, bankPhoneField;

    /**
     * Stays -1 when the intent has no extras. Then no section is shown and no mode-specific check
     * or parameter applies.
     */
    private int transferMode = -1;
    /**
     * Comes from the caller. buildTransferParams creates it if it is absent, so a save always has
     * an object to fill.
     */
    private PayoutDetails payoutDetails;

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_tkn_paytm_details);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            transferMode = bundle.getInt("payout_mode");
            payoutDetails = bundle.getParcelable("payment_details_data");
        }
        bindViews();
        setFieldLabels();
        showModeFields();
    }

    /**
     * Every payout field is blanked first, and only the current mode's fields are refilled from
     * the screen, so values from another mode never reach the caller. This also runs for close and
     * back, so the returned object matches what is on screen even when nothing was saved. The
     * object is returned under the key payout_mode; if it is null, the caller gets null there.
     */
    private void finishWithResult(Boolean isDataUpdated) {
        if (payoutDetails != null) {
            payoutDetails.setEmail("");
            payoutDetails.setPhoneNo("");
            payoutDetails.setName("");
            payoutDetails.setIfsc("");
            payoutDetails.setAccount("");
            payoutDetails.setVpa("");
            switch (transferMode) {
                case 3: {
                    payoutDetails.setTransferMode(3);
                    // In mode 3 the email takes precedence: when an email is entered only it is
                    // kept; otherwise the name and phone are.
                    if (Utils.isBlank(Utils.getTrimmedText(paytmEmailField))) {
                        payoutDetails.setName(Utils.getTrimmedText(paytmNameField));
                        payoutDetails.setPhoneNo(Utils.getTrimmedText(paytmPhoneField));
                    } else {
                        payoutDetails.setEmail(Utils.getTrimmedText(paytmEmailField));
                    }
                    break;
                }
                case 2: {
                    payoutDetails.setTransferMode(2);
                    payoutDetails.setAccount(Utils.getTrimmedText(bankAccountField));
                    payoutDetails.setPhoneNo(Utils.getTrimmedText(bankPhoneField));
                    payoutDetails.setIfsc(Utils.getTrimmedText(ifscField));
                    break;
                }
                case 1: {
                    payoutDetails.setTransferMode(1);
                    payoutDetails.setPhoneNo(Utils.getTrimmedText(upiPhoneField));
                    payoutDetails.setVpa(Utils.getTrimmedText(upiVpaField));
                    break;
                }
            }
        }
        Utils.hideKeyboard(this);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_data_updated", isDataUpdated);
        bundle.putParcelable("payout_mode", payoutDetails);
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        Transition.finishWithTransition(PayTmDetailsActivity.this);
    }

    /**
     * Empties the input fields of the given mode and leaves the other modes' fields as they are.
     */
    private void clearFieldsForMode(int transferMode) {
        switch (transferMode) {
            case 3: {
                paytmEmailField.setText("");
                paytmNameField.setText("");
                paytmPhoneField.setText("");
                break;
            }
            case 2: {
                bankAccountField.setText("");
                bankPhoneField.setText("");
                ifscField.setText("");
                break;
            }
            case 1: {
                upiPhoneField.setText("");
                upiVpaField.setText("");
                break;
            }
        }
    }

    private CommonParams.Builder buildTransferParams() {
        if (payoutDetails == null) {
            payoutDetails = new PayoutDetails();
        }
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("access_token", Dependencies.getAccessToken(PayTmDetailsActivity.this));
        builder.add("transferMode", transferMode);
        switch (transferMode) {
            case 3: {
                payoutDetails.setTransferMode(3);
                if (Utils.isBlank(Utils.getTrimmedText(paytmEmailField))) {
                    builder.add("beneficiaryName", Utils.getTrimmedText(paytmNameField));
                    builder.add("beneficiaryPhoneNo", Utils.getTrimmedText(paytmPhoneField));

                    payoutDetails.setName(Utils.getTrimmedText(paytmNameField));
                    payoutDetails.setPhoneNo(Utils.getTrimmedText(paytmPhoneField));
                } else {
                    builder.add("beneficiaryEmail", Utils.getTrimmedText(paytmEmailField));

                    payoutDetails.setEmail(Utils.getTrimmedText(paytmEmailField));
                }
                break;
            }
            case 2: {
                builder.add("beneficiaryPhoneNo", Utils.getTrimmedText(bankPhoneField));
                builder.add("beneficiaryAccount", Utils.getTrimmedText(bankAccountField));
                builder.add("beneficiaryIFSC", Utils.getTrimmedText(ifscField));

                payoutDetails.setTransferMode(2);
                payoutDetails.setAccount(Utils.getTrimmedText(bankAccountField));
                payoutDetails.setPhoneNo(Utils.getTrimmedText(bankPhoneField));
                payoutDetails.setIfsc(Utils.getTrimmedText(ifscField));
                break;
            }
            case 1: {
                builder.add("beneficiaryPhoneNo", Utils.getTrimmedText(upiPhoneField));
                builder.add("beneficiaryVPA", Utils.getTrimmedText(upiVpaField));

                payoutDetails.setTransferMode(1);
                payoutDetails.setPhoneNo(Utils.getTrimmedText(upiPhoneField));
                payoutDetails.setVpa(Utils.getTrimmedText(upiVpaField));
                break;
            }
        }
        return builder;
    }

    /**
     * Nothing is sent when validation fails. A failed request leaves the screen open with the
     * input intact.
     */
    private void submitPaymentDetails() {
        if (!validateFields()) {
            return;
        }
        RestClient.getClient(this).registerPaytmAccount(buildTransferParams().build().getParams())
                .enqueue(new ResponseResolver<CommonResponse>(this, true, true) {
                    @Override
                    public void onSuccess(CommonResponse response) {
                        finishWithResult(true);
                    }

                    @Override
                    public void handleFailure(APIError error) {

                    }
                });
    }

    /**
     * Visibility follows the requested mode, while prefilling follows the mode stored in
     * payoutDetails. When the two differ, the requested mode's fields are cleared and the stored
     * values go into the other mode's hidden fields. Example: requested mode 3 with stored mode 2
     * fills the bank fields, while only the mode 3 section is visible.
     */
    private void showModeFields() {
        switch (transferMode) {
            case 3: {
                paytmDetailsView.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                bankDetailsView.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                upiDetailsView.setVisibility(View.VISIBLE);
                break;
            }
        }

        if (payoutDetails != null && transferMode != payoutDetails.getTransferMode()) {
            clearFieldsForMode(transferMode);
        }
        if (payoutDetails != null) {
            switch (payoutDetails.getTransferMode()) {
                case 3: {
                    // Mirrors the save rule: a stored email is shown on its own; otherwise the
                    // name and phone are shown.
                    if (!Utils.isBlank(payoutDetails.getEmail())) {
                        paytmEmailField.setText(payoutDetails.getEmail());
                    } else {
                        paytmNameField.setText(payoutDetails.getName());
                        paytmPhoneField.setText(payoutDetails.getPhoneNo());
                    }
                    break;
                }
                case 2: {
                    bankAccountField.setText(payoutDetails.getAccount());
                    bankPhoneField.setText(payoutDetails.getPhoneNo());
                    ifscField.setText(payoutDetails.getIfsc());
                    break;
                }
                case 1: {
                    upiPhoneField.setText(payoutDetails.getPhoneNo());
                    upiVpaField.setText(payoutDetails.getVpa());
                    break;
                }

            }

        }
    }

    /**
     * Each hint is the localized label plus the required mark, rendered as HTML; the floating
     * label shows the label alone.
     */
    private void setFieldLabels() {
        paytmNameField.setHint(Html.fromHtml(Restring.getLocalizedString(this, R.string.name)
                + Utils.getRequiredMark()));
        paytmNameField.setFloatingLabelText(Restring.getLocalizedString(this, R.string.name));

        bankAccountField.setHint(Html.fromHtml(Restring.getLocalizedString(this, R.string.account_number)
                + Utils.getRequiredMark()));
        bankAccountField.setFloatingLabelText(Restring.getLocalizedString(this, R.string.account_number));

        ifscField.setHint(Html.fromHtml(Restring.getLocalizedString(this, R.string.ifsc)
                + Utils.getRequiredMark()));
        ifscField.setFloatingLabelText(Restring.getLocalizedString(this, R.string.ifsc));

        bankPhoneField.setHint(Html.fromHtml(Restring.getLocalizedString(this, R.string.phone)
                + Utils.getRequiredMark()));
        bankPhoneField.setFloatingLabelText(Restring.getLocalizedString(this, R.string.phone));

        upiPhoneField.setHint(Html.fromHtml(Restring.getLocalizedString(this, R.string.phone)
                + Utils.getRequiredMark()));
        upiPhoneField.setFloatingLabelText(Restring.getLocalizedString(this, R.string.phone));

        paytmPhoneField.setHint(Html.fromHtml(Restring.getLocalizedString(this, R.string.phone)
                + Utils.getRequiredMark()));
        paytmPhoneField.setFloatingLabelText(Restring.getLocalizedString(this, R.string.phone));

        paytmEmailField.setHint(Html.fromHtml(Restring.getLocalizedString(this, R.string.email)
                + Utils.getRequiredMark()));
        paytmEmailField.setFloatingLabelText(Restring.getLocalizedString(this, R.string.email));

        upiVpaField.setHint(Html.fromHtml(Restring.getLocalizedString(this, R.string.vpa)
                + Utils.getRequiredMark()));
        upiVpaField.setFloatingLabelText(Restring.getLocalizedString(this, R.string.vpa));


    }

    private boolean validateFields() {
        switch (transferMode) {
            case 3: {
                if ((Utils.isBlank(Utils.getTrimmedText(paytmNameField)) || Utils.isBlank(Utils.getTrimmedText(paytmPhoneField)))
                        && Utils.isBlank(Utils.getTrimmedText(paytmEmailField))) {
                    Utils.showToast(PayTmDetailsActivity.this, Restring.getLocalizedString(this, R.string.please_enter_required_fields));
                    return false;
                }
                if (!Utils.isBlank(Utils.getTrimmedText(paytmEmailField)) && !Utils.isEmail(Utils.getTrimmedText(paytmEmailField))) {
                    Utils.showToast(PayTmDetailsActivity.this, Restring.getLocalizedString(this, R.string.invalid_email));
                    return false;
                }
                break;
            }
            case 2: {
                if (Utils.isBlank(Utils.getTrimmedText(bankAccountField)) || Utils.isBlank(Utils.getTrimmedText(bankPhoneField))
                        || Utils.isBlank(Utils.getTrimmedText(ifscField))) {
                    Utils.showToast(PayTmDetailsActivity.this, Restring.getLocalizedString(this, R.string.please_enter_required_fields));
                    return false;
                }
                break;
            }
            case 1: {
                if (Utils.isBlank(Utils.getTrimmedText(upiPhoneField)) || Utils.isBlank(Utils.getTrimmedText(upiVpaField))) {
                    Utils.showToast(PayTmDetailsActivity.this, Restring.getLocalizedString(this, R.string.please_enter_required_fields));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The save button and the close row both route through onClick.
     */
    private void bindViews() {
        paytmDetailsView = findViewById(R.id.vPaytmDetails);
        upiDetailsView = findViewById(R.id.vUpiDetails);
        bankDetailsView = findViewById(R.id.vBankDetails);
        saveButton = (Button) findViewById(R.id.btnSavePaymentDetails);
        paytmNameField = (MaterialEditText) findViewById(R.id.metPaytmFirstName);
        upiPhoneField = (MaterialEditText) findViewById(R.id.metUpiPhoneNumber);
        bankAccountField = (MaterialEditText) findViewById(R.id.metBankDetailsAccountNumber);
        upiVpaField = (MaterialEditText) findViewById(R.id.metUpiVpa);
        paytmPhoneField = (MaterialEditText) findViewById(R.id.metPaytmPhoneNumber);
        paytmEmailField = (MaterialEditText) findViewById(R.id.metPaytmEmail);
        ifscField = (MaterialEditText) findViewById(R.id.metBankDetailsIfsc);
        bankPhoneField = (MaterialEditText) findViewById(R.id.metBankDetailPhone);

        LinearLayout closeMenu = (LinearLayout) findViewById(R.id.llCloseMenu);
        Utils.setOnClickListeners(this, saveButton, closeMenu);
    }

    /**
     * Back returns a not-updated result instead of a plain finish, so the caller always receives
     * RESULT_OK with is_data_updated set.
     */
    @Override
    public void onBackPressed() {
        finishWithResult(false);
    }

    /**
     * Save validates and submits; close finishes without saving.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btnSavePaymentDetails) {
            submitPaymentDetails();
        } else if (viewId == R.id.llCloseMenu) {
            finishWithResult(false);
        }
    }


}
