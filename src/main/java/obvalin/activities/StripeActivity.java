/*
 * Lets an agent either register a new payout bank account or, once one exists, finish the
 * verification details the server still asks for. onCreate binds the views, sets the labels, reads
 * the intent extras and the cached fleet info to decide whether verification is pending, loads the
 * country list from a bundled asset, and wires up the spinners. When verification is pending, the
 * saved details are fetched and copied into the form. The server's list of needed fields then
 * decides which extra inputs are built into requiredFieldsLayout. Edits from those inputs come
 * back through onFieldChanged and onDocumentPicked, which write into the shared kycDetails object.
 * Submit validates the form and then either posts a new account or builds a trimmed JSON payload
 * from kycDetails and posts an update; several server replies also change and persist the cached
 * fleet info.
 */
package obvalin.activities;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import obvalin.agent.sdk.R;
import obvalin.appdata.Codes;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.customview.StripeCustomFieldAddress;
import obvalin.customview.StripeCustomFieldAddressField;
import obvalin.customview.StripeCustomFieldDocument;
import obvalin.dialog.AlertDialog;
import obvalin.dialog.OptionsDialog;
import obvalin.dialog.ProgressDialog;
import obvalin.fragment.picker.DatePickerFragment;
import obvalin.listener.OnStripListener;
import obvalin.model.FleetInfo;
import obvalin.model.UniversalPojo;
import obvalin.model.kycdetails.Address;
import obvalin.model.kycdetails.KycDetails;
import obvalin.model.kycdetails.StripeCountry;
import obvalin.model.kycdetails.StripeCustomField;
import obvalin.model.kycdetails.Verification;
import obvalin.plugin.MaterialEditText;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.MultipartParams;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.structure.BaseActivity;
import obvalin.utility.DateUtils;
import obvalin.utility.DocumentUtils;
import obvalin.utility.ImageUtils;
import obvalin.utility.Log;
import obvalin.utility.TextUtils;
import obvalin.utility.Transition;
import obvalin.utility.Utils;

/**
 * This Activity is used to set up and manage the agent's Stripe Connect account
 */
public final class StripeActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener, OnStripListener {
    /**
     * Taken from the intent extras when present, otherwise from the app manager. It is passed on
     * to the history screen from the skip action and is refreshed in updateAccountStatus.
     */
    private FleetInfo fleetInfo;
    /**
     * Read only from the extras, so it stays false when the screen is started without a bundle. It
     * decides whether the back row is shown, whether onBackPressed finishes, and where the screen
     * goes after a successful registration.
     */
    private boolean fromSideMenu;
    /**
     * Selects the top-right action: 0 is skip, 1 is history, and any other value hides it. Without
     * extras it is set to 2, so the action is hidden.
     */
    private int buttonType;
    private Spinner accountTypeSpinner;
    private TextView accountTypeValue;
    /**
     * Used as the tag for debug log lines and as the fragment tag when the date picker is shown.
     */
    private String logTag10 = CreateTaskActivity.class.getName();
    /**
     * Positions in accountTypeSpinner. They must match the order of the accountTypes list built in
     * setupSpinners, where individual is added first and company second.
     */
    private int individualIndex = 0;
    private int companyIndex = 1;
    private TextView skipText;
    /**
     * Currency codes of the selected country, split on commas. The country listener replaces the
     * array, and the currency listener reads it by position.
     */
    private String[] currencies;
    /**
     * The month is zero-based, as Calendar and DatePicker use it, and is raised by one whenever it
     * is sent. A day and year of 0 mean no date has been loaded or chosen yet.
     */
    private int birthDay, birthMonth, birthYear;
    private LinearLayout backLayout;
    private TextView birthDateText, birthDateLabel;
    private TextView countryValue, currencyValue, accountTypeLabel;
    /**
     * Parsed from the bundled country asset. Its order defines the positions in countrySpinner, so
     * an index from that spinner indexes this list directly.
     */
    private ArrayList<StripeCountry> countries;
    /**
     * Code of the country currently selected in countrySpinner. It is sent as the bank account
     * country in both the registration and the update payloads.
     */
    private String accountCountry;
    private Spinner currencySpinner, countrySpinner;
    private LinearLayout stripeTncLayout;
    private MaterialEditText accountNumber, routingNumber, firstName, lastName, taxId, businessName, individualEmail, individualPhone, businessPhone;
    private Button submitButton;
    private AppCompatCheckBox termsCheckBox;
    /**
     * True when the cached fleet info says no new account is needed, which means an account
     * already exists and its verification can be edited. It chooses between submitBankAccount and
     * submitKyc, and which checks validateForm applies.
     */
    private boolean isKycPending;
    private LinearLayout requiredFieldsLayout;
    /**
     * Set only by a successful details fetch, so it stays null in registration mode and after a
     * failed fetch. Most methods return early when it is null. Form edits, custom-field edits and
     * picked documents are all written into this one object.
     */
    private KycDetails kycDetails;
    private TextView jobStatusText, titleText;
    private ImageView deleteIcon;
    private ImageUtils imageUtils;
    /**
     * Set through setAdditionalDocument. sendDocumentImage reads it to decide whether a captured
     * image goes to the main document view or the additional one.
     */
    private boolean isAdditionalDocument;
    /**
     * Created by buildCustomFields only when the server asks for that document. onActivityResult
     * and the permission callback cast its view to StripeCustomFieldDocument, so those paths need
     * it to be non-null.
     */
    private StripeCustomField documentField;
    private StripeCustomField additionalDocumentField;
    private TextView countryLabel, currencyLabel;
    /**
     * Stops a second "open settings" dialog from stacking on an open one. Both dialog buttons
     * reset it to false.
     */
    private boolean settingsDialogShown = false;

    /**
     * Turns the image that imageUtils holds in its temp file into a file path and shows it in the
     * document view chosen by isAdditionalDocument. A null path means the image could not be read,
     * so a snackbar is shown and nothing else changes. The view is always given the fixed type
     * "image/pjpeg".
     */
    private void sendDocumentImage() {
        String filePath = imageUtils.processTempImage();
        if (filePath == null) {
            Utils.showSnackbarOnView(this, Restring.getString(this, R.string.could_not_read_from_source_text), findViewById(R.id.rlParent), 0);
            return;
        }
        if (isAdditionalDocument) {
            ((StripeCustomFieldDocument) additionalDocumentField.getView()).showDocument(filePath, "image/pjpeg");
        } else {
            ((StripeCustomFieldDocument) documentField.getView()).showDocument(filePath, "image/pjpeg");
        }
    }

    /**
     * Asks for confirmation before anything is sent. On OK it posts the access token and the
     * account id, sending an empty id when no details were loaded. On success it sets the cached
     * fleet access flag to 1 and stores it; registration sets the same flag to 0. The server's
     * message is then shown, and dismissing it calls onBackPressed.
     */
    private void deleteAccount() {
        new OptionsDialog.Builder(this)
                .setMessage(Restring.getString(this, R.string.do_you_want_to_delete_you_account))
                .setPositiveText(Restring.getString(this, R.string.ok_text))
                .setNegativeText(Restring.getString(this, R.string.cancel_text))
                .setListener(new OptionsDialog.Listener() {
                    @Override
                    public void onPositiveAction(int requestCode, Bundle bundle) {
                        CommonParams.Builder builder = new CommonParams.Builder();
                        builder.add("access_token", Dependencies.getAccessToken(StripeActivity.this));
                        builder.add("account_id", kycDetails != null ? kycDetails.getAccountId() : "");
                        RestClient.getClient(StripeActivity.this)
                                .deleteStripeAccount(builder.build().getParams())
                                .enqueue(new ResponseResolver<CommonResponse>(StripeActivity.this, true, true) {
                                    @Override
                                    public void onSuccess(CommonResponse commonResponse) {
                                        // The in-memory fleet info is changed and then written
                                        // back through Dependencies, so the new flag survives this
                                        // screen.
                                        if (getAppManager().getFleetInfo() != null) {
                                            getAppManager().getFleetInfo().setAccessFlag(1);
                                            Dependencies.addFleetInfo(getApplicationContext(), getAppManager().getFleetInfo());
                                        }
                                        new AlertDialog.Builder(StripeActivity.this)
                                                .setMessage(commonResponse.getMessage())
                                                .setButtonText(Restring.getString(StripeActivity.this, R.string.ok_text))
                                                .setListener(new AlertDialog.Listener() {
                                                    @Override
                                                    public void performPostAlertAction(int requestCode, Bundle bundle) {
                                                        onBackPressed();
                                                    }
                                                })
                                                .build().show();
                                    }

                                    @Override
                                    public void handleFailure(APIError error) {
                                    }
                                });
                    }

                    @Override
                    public void onNegativeAction(int requestCode, Bundle bundle) {
                    }
                })
                .build()
                .show();
    }

    /**
     * Reads the whole bundled asset into one buffer sized by available() and filled in a single
     * read, then decodes it as UTF-8. Gson maps the text onto UniversalPojo, whose country list
     * replaces countries. handleArguments calls this before setupSpinners and populateFields
     * iterate the list.
     */
    private void loadCountries() {
        String json = null;
        try {
            InputStream is = getAssets().open("stripe_country.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        UniversalPojo response = new Gson().fromJson(json, UniversalPojo.class);
        countries = response.getStripeCountries();
        Utils.logRequestBody(countries);
    }

    /**
     * Fetches the saved account details with connect version 1. On success the details are stored
     * in the field, the terms row is hidden because the terms were already accepted, the form is
     * filled, and then the extra inputs are built. populateFields must run before
     * buildCustomFields: it resets the verification object, so the document inputs start out
     * empty.
     */
    private void loadKycDetails() {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("access_token", Dependencies.getAccessToken(this));
        builder.add("stripe_connect_version", 1);
        RestClient.getClient(this)
                .getStripeDetails(builder.build().getParams())
                .enqueue(new ResponseResolver<CommonResponse>(this, true, true) {
                    @Override
                    public void onSuccess(CommonResponse commonResponse) {
                        final KycDetails kycDetails = commonResponse.parseData(KycDetails.class);
                        StripeActivity.this.kycDetails = kycDetails;
                        stripeTncLayout.setVisibility(View.GONE);
                        populateFields(kycDetails);
                        buildCustomFields(kycDetails.getFieldsNeeded());
                    }

                    @Override
                    public void handleFailure(APIError error) {
                        // The server's Stripe error code is treated as "no account yet". The
                        // screen switches to registration mode: isKycPending becomes false so
                        // submit takes the registration path, the terms row is shown and the
                        // status text is hidden. Any other failure code leaves the screen as it
                        // was.
                        if (error.getCode() == Codes.StatusCode.STRIPE_ERROR_MESSAGE.getStatusCode()) {
                            isKycPending = false;
                            stripeTncLayout.setVisibility(View.VISIBLE);
                            jobStatusText.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Copies the form values into kycDetails and turns it into request parameters. An empty
     * builder is returned when no details are loaded, and null when the JSON handling fails.
     * Optional identity keys are kept only when the server lists them as needed. The field list
     * and the verification object are never sent, and bank details are sent only when they differ
     * from the loaded ones.
     */
    private CommonParams.Builder buildKycParams() {
        CommonParams.Builder builder = new CommonParams.Builder();
        if (kycDetails == null)
            return builder;
        boolean accountDocumentChanged;
        // Removes the mask that populateFields adds. For example, "XXXX-XXXX-XXXX-6789" becomes
        // "6789", which equals the stored value, so an untouched masked number does not count as a
        // change.
        String accountNumberDummy = Utils.getTrimmedText(accountNumber).replace("X", "").replace("-", "");
        // Bank details count as changed if any of the account number, the currency or the routing
        // number differs from the loaded value, compared without regard to case.
        accountDocumentChanged = !((accountNumberDummy.equalsIgnoreCase(kycDetails.getBankDetails().getAccountNumber()) && kycDetails.getBankDetails().getCurrency().equalsIgnoreCase(Utils.getTextString(currencyValue)) && kycDetails.getBankDetails().getRoutingNumber().equalsIgnoreCase(Utils.getTrimmedText(routingNumber))));
        // kycDetails is changed in place here, so the form values stay in it even if the request
        // later fails.
        kycDetails.getBankDetails().setAccountNumber(accountNumberDummy);
        kycDetails.getBankDetails().setCountry(accountCountry);
        kycDetails.getBankDetails().setCurrency(Utils.getTextString(currencyValue));
        kycDetails.getBankDetails().setRoutingNumber(Utils.getTrimmedText(routingNumber));
        kycDetails.getLegalEntity().getDob().setDay(birthDay);
        // birthMonth is zero-based, so a January pick of 0 is sent as 1.
        kycDetails.getLegalEntity().getDob().setMonth(birthMonth + 1);
        kycDetails.getLegalEntity().getDob().setYear(birthYear);
        kycDetails.getLegalEntity().setType(accountTypeSpinner.getSelectedItemPosition() == individualIndex ? "individual" : "company");
        kycDetails.getLegalEntity().setFirstName(Utils.getTrimmedText(firstName));
        kycDetails.getLegalEntity().setLastName(Utils.getTrimmedText(lastName));
        kycDetails.getLegalEntity().setBusinessName(Utils.getTrimmedText(businessName));
        kycDetails.getLegalEntity().setBusinessTaxId(Utils.getTrimmedText(taxId));
        // Phone and email are copied only for individuals and only when their inputs are visible.
        // populateFields shows them only when the server already had a value.
        if (accountTypeSpinner.getSelectedItemPosition() == individualIndex) {
            if (individualPhone.getVisibility() == View.VISIBLE)
                kycDetails.getLegalEntity().setPhone(Utils.getTrimmedText(individualPhone));
            if (individualEmail.getVisibility() == View.VISIBLE)
                kycDetails.getLegalEntity().setEmail(Utils.getTrimmedText(individualEmail));
        }
        try {
            // Gson serialises the updated object, and the keys removed below are the names that
            // appear in that JSON. If "legal_entity" is missing, getJSONObject throws
            // JSONException, which is caught below.
            JSONObject jsonObject = new JSONObject(new Gson().toJson(kycDetails));
            if (!containsField(kycDetails.getFieldsNeeded(), Constants.StripeField.BUSSINESS_TAX_ID.id))
                jsonObject.getJSONObject("legal_entity").remove("business_tax_id");
            if (!containsField(kycDetails.getFieldsNeeded(), Constants.StripeField.PERSONAL_ID_NUMBER.id))
                jsonObject.getJSONObject("legal_entity").remove("personal_id_number");
            if (!containsField(kycDetails.getFieldsNeeded(), Constants.StripeField.SSN_LAST_4.id))
                jsonObject.getJSONObject("legal_entity").remove("ssn_last_4");
            // The needed-field list and the verification block are removed from every payload.
            // Documents travel separately through uploadDocument.
            jsonObject.remove("fields_needed");
            jsonObject.getJSONObject("legal_entity").remove("verification");
            // Unchanged bank details are dropped, so the server only gets a bank_details parameter
            // after the number, currency or routing number was edited.
            if (!accountDocumentChanged)
                jsonObject.remove("bank_details");
            else
                builder.add("bank_details", jsonObject.get("bank_details"));
            // Only the token, legal_entity and, when it changed, bank_details become top-level
            // parameters. Other top-level JSON keys are not sent.
            builder.add("access_token", Dependencies.getAccessToken(this));
            builder.add("legal_entity", jsonObject.get("legal_entity"));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return builder;
    }

    /**
     * Looks up every view the activity uses and routes the clicks of the nine interactive rows and
     * buttons to onClick.
     */
    private void bindViews() {
        birthDateText = findViewById(R.id.tvDateOfBirth);
        RelativeLayout dateOfLayout = findViewById(R.id.rlDateOf);
        countrySpinner = findViewById(R.id.spnCountry);
        currencySpinner = findViewById(R.id.spnCurrency);
        countryValue = findViewById(R.id.tvCountryValue);
        currencyValue = findViewById(R.id.tvCurrencyValue);
        RelativeLayout countryLayout = findViewById(R.id.rlCountryParent);
        RelativeLayout currencyLayout = findViewById(R.id.rlCurrencyParent);
        backLayout = findViewById(R.id.llBack);
        titleText = findViewById(R.id.tvStripeTitle);
        stripeTncLayout = findViewById(R.id.llStripeTnc);
        accountNumber = findViewById(R.id.metAccountNumber);
        skipText = findViewById(R.id.tvSkip);
        termsCheckBox = findViewById(R.id.cbStripeTnC);
        accountTypeSpinner = findViewById(R.id.spnAccountType);
        accountTypeValue = findViewById(R.id.tvAccountTypeValue);
        RelativeLayout accountTypeLayout = findViewById(R.id.rlAccountParent);
        businessName = findViewById(R.id.metBusinessName);
        routingNumber = findViewById(R.id.metRoutingNumber);
        taxId = findViewById(R.id.metTaxId);
        submitButton = findViewById(R.id.btnSubmit);
        firstName = findViewById(R.id.metFirstName);
        lastName = findViewById(R.id.metLastName);
        requiredFieldsLayout = findViewById(R.id.llRequiredFields);
        countryLabel = findViewById(R.id.tvCountryLabel);
        currencyLabel = findViewById(R.id.tvCurrencyLabel);
        birthDateLabel = findViewById(R.id.tvDateOfBirthLabel);
        accountTypeLabel = findViewById(R.id.tvAccountTypeabel);
        jobStatusText = findViewById(R.id.tvJobStatus);
        deleteIcon = findViewById(R.id.ivDelete);
        businessPhone = findViewById(R.id.metBusinessPhoneNumber);
        individualEmail = findViewById(R.id.metIndividualEmail);
        individualPhone = findViewById(R.id.metIndividualPhoneNo);
        // The country row and spinner are disabled, so the country is set only in code: from the
        // fleet info, or from the loaded bank details.
        countryLayout.setEnabled(false);
        countrySpinner.setEnabled(false);
        Utils.setOnClickListeners(this, deleteIcon, dateOfLayout, countryLayout, currencyLayout, skipText, backLayout, stripeTncLayout, accountTypeLayout, submitButton);
    }

    /**
     * Starts the home screen and finishes this one. Used after a registration that did not come
     * from the side menu, and by the skip action.
     */
    private void openHome() {
        Transition.startActivityAndFinish(this, HomeActivity.class);
    }

    /**
     * Registers a new account from the form values. The number is unmasked the same way as in
     * buildKycParams, and the month is sent one-based. Business name and tax id are added only for
     * a company, and the routing number only when it is non-blank. On success the cached fleet
     * access flag becomes 0 and is stored. After the message is dismissed, the screen goes back
     * when opened from the side menu and opens home otherwise.
     */
    private void submitBankAccount() {
        String accountNumberDummy = Utils.getTrimmedText(accountNumber).replace("X", "").replace("-", "");
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("access_token", Dependencies.getAccessToken(this));
        builder.add("bank_account_currency", Utils.getTextString(currencyValue));
        builder.add("bank_account_country", accountCountry);
        builder.add("bank_account_number", accountNumberDummy);
        builder.add("dob_month", birthMonth + 1);
        builder.add("dob_day", birthDay);
        builder.add("dob_year", birthYear);
        builder.add("first_name", Utils.getTrimmedText(firstName));
        builder.add("last_name", Utils.getTrimmedText(lastName));
        builder.add("stripe_connect_version", 1);
        builder.add("bank_account_type", accountTypeSpinner.getSelectedItemPosition() == individualIndex ? "individual" : "company");
        if (accountTypeSpinner.getSelectedItemPosition() == companyIndex) {
            builder.add("business_name", Utils.getTrimmedText(businessName));
            builder.add("business_tax_id", Utils.getTrimmedText(taxId));
        }
        if (Utils.isNotBlank(Utils.getTrimmedText(routingNumber)))
            builder.add("routing_number", Utils.getTrimmedText(routingNumber));

        RestClient.getClient(this)
                .registerStripeAccount(builder.build().getParams())
                .enqueue(new ResponseResolver<CommonResponse>(this, true, true) {
                    @Override
                    public void onSuccess(CommonResponse commonResponse) {
                        if (getAppManager().getFleetInfo() != null) {
                            getAppManager().getFleetInfo().setAccessFlag(0);
                            Dependencies.addFleetInfo(getApplicationContext(), getAppManager().getFleetInfo());
                        }
                        new AlertDialog.Builder(StripeActivity.this)
                                .setMessage(commonResponse.getMessage())
                                .setButtonText(Restring.getString(StripeActivity.this, R.string.ok_text))
                                .setListener(new AlertDialog.Listener() {
                                    @Override
                                    public void performPostAlertAction(int requestCode, Bundle bundle) {
                                        if (fromSideMenu) {
                                            onBackPressed();
                                        } else {
                                            openHome();
                                        }
                                    }
                                })
                                .build().show();
                    }

                    @Override
                    public void handleFailure(APIError error) {
                    }
                });
    }


    /**
     * Fills the country and account type spinners and attaches the listeners for all three
     * spinners. Country entries read "Name (CODE)", for example "Canada (CA)", in the same order
     * as countries. The last country is selected first. When not pending, that selection is
     * replaced by the fleet's own country if a code matches. In pending mode, populateFields later
     * selects the bank account's country.
     */
    private void setupSpinners() {
        ArrayList<String> spinnerList = new ArrayList<>();
        for (StripeCountry country : countries) {
            spinnerList.add(country.getName() + " (" + country.getCode() + ")");
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.layout_kyc_spinner_item, spinnerList);
        countrySpinner.setAdapter(adapter);
        countrySpinner.setSelection(spinnerList.size() - 1);
        final ArrayList<String> accountTypes = new ArrayList<>();
        accountTypes.add(Restring.getString(this, R.string.individual));
        accountTypes.add(Restring.getString(this, R.string.company));
        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(this, R.layout.layout_kyc_spinner_item, accountTypes);
        accountTypeSpinner.setAdapter(adapter1);
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // A country pick updates the label, the currencies array and accountCountry, then
            // rebuilds the currency adapter. The loaded bank currency is preferred when it is
            // non-blank, and the fleet's default currency is used otherwise. If no currency
            // matches, the adapter keeps its first item.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                countryValue.setText(countries.get(position).getName());
                currencies = countries.get(position).getCurrencies().split(",");
                accountCountry = countries.get(position).getCode();
                currencySpinner.setAdapter(new ArrayAdapter<String>(StripeActivity.this, R.layout.layout_kyc_spinner_item, currencies));
                // When kycDetails is null or its currency is blank, this falls back to the fleet
                // info held by the app manager, so that fleet info must be present here.
                String defaultCurrency = kycDetails == null || Utils.isBlank(kycDetails.getBankDetails().getCurrency()) ? getAppManager().getFleetInfo().getStripeDetails().getCurrency() : kycDetails.getBankDetails().getCurrency();
                for (int index = 0; index < currencies.length; index++) {
                    if (currencies[index].equalsIgnoreCase(defaultCurrency)) {
                        currencySpinner.setSelection(index);
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        accountTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                accountTypeValue.setText(accountTypes.get(position));
                Utils.setVisibility(position == 0 ? View.GONE : View.VISIBLE, businessName, taxId);
                // Individuals never see the business fields. For a company, the business name is
                // shown by the line above, while the tax id depends on the checks below.
                if (position == 0) {
                    Utils.setVisibility(View.GONE, businessName, taxId);
                } else {
                    // In pending mode a stored non-zero tax id is not asked for again, and the
                    // field also stays hidden while no details are loaded. Otherwise the field is
                    // shown and cleared for fresh input.
                    if (isKycPending && (kycDetails == null || kycDetails.getLegalEntity().getBusinessTaxIdValue() != 0)) {
                        taxId.setVisibility(View.GONE);
                    } else {
                        taxId.setVisibility(View.VISIBLE);
                        taxId.setText("");
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        currencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Guards against a position past the end of the current currency array, so a stale
                // callback cannot index out of range.
                if (currencies != null && currencies.length > position) {
                    currencyValue.setText(currencies[position]);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Only in registration mode; in pending mode populateFields selects the country of the
        // saved bank details instead.
        if (!isKycPending) {
            String accountCountryTemp = getAppManager().getFleetInfo().getStripeDetails().getCountry();
            //Match the Spinner with Country
            for (int index = 0; index < countries.size(); index++) {
                if (countries.get(index).getCode().equalsIgnoreCase(accountCountryTemp)) {
                    countrySpinner.setSelection(index);
                    break;
                }
            }
        }

    }

    /**
     * Reads how the screen was opened and picks the mode. Without extras the app manager's fleet
     * info is used and buttonType becomes 2, which hides the action. isKycPending is the inverse
     * of needsStripeAccount, taken from the app manager's fleet info and falling back to the one
     * from the extras. Countries are loaded here, before setupSpinners runs. In pending mode the
     * delete icon is shown and the details fetch starts. Otherwise the terms row is shown, and the
     * status text and delete icon are hidden.
     */
    private void handleArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fleetInfo = bundle.getParcelable(FleetInfo.class.getName());
            fromSideMenu = bundle.getBoolean("is_from_side_menu");
            buttonType = bundle.getInt("button_type");
        } else {
            fleetInfo = getAppManager().getFleetInfo();
            buttonType = 2;
        }
        isKycPending = getAppManager().getFleetInfo() != null ? !getAppManager().getFleetInfo().needsStripeAccount() : !fleetInfo.needsStripeAccount();
        backLayout.setVisibility(fromSideMenu ? View.VISIBLE : View.GONE);
        loadCountries();
        // 0 shows the skip action, 1 shows the history action, anything else hides it
        switch (buttonType) {
            case 0:
                skipText.setText(Restring.getString(this, R.string.skip_text));
                break;
            case 1:
                skipText.setText(Restring.getString(this, R.string.history));
                break;
            default:
                skipText.setVisibility(View.GONE);
                break;
        }
        if (isKycPending)
            deleteIcon.setVisibility(View.VISIBLE);
        if (isKycPending) {
            loadKycDetails();
        } else {
            stripeTncLayout.setVisibility(View.VISIBLE);
            Utils.setVisibility(View.GONE, jobStatusText, deleteIcon);
        }
    }

    /**
     * Sets localized texts. Hints get the required mark through Html, while floating labels use
     * the plain text. It also creates imageUtils, which buildCustomFields and sendDocumentImage
     * need later.
     */
    private void setLabels() {
        setTermsText();
        firstName.setHint(Html.fromHtml(Restring.getString(this, R.string.first_name) + Utils.getRequiredMark()));
        firstName.setFloatingLabelText(Restring.getString(this, R.string.first_name));
        lastName.setHint(Html.fromHtml(Restring.getString(this, R.string.last_name) + Utils.getRequiredMark()));
        lastName.setFloatingLabelText(Restring.getString(this, R.string.last_name));
        birthDateLabel.setText(Html.fromHtml(Restring.getString(this, R.string.date_of_birth) + Utils.getRequiredMark()));
        countryLabel.setText(Restring.getString(this, R.string.country));
        currencyLabel.setText(Restring.getString(this, R.string.currency));
        accountNumber.setHint(Html.fromHtml(Restring.getString(this, R.string.account_number) + Utils.getRequiredMark()));
        accountNumber.setFloatingLabelText(Restring.getString(this, R.string.account_number));
        businessName.setHint(Html.fromHtml(Restring.getString(this, R.string.business_name) + Utils.getRequiredMark()));
        businessName.setFloatingLabelText(Restring.getString(this, R.string.business_name));
        taxId.setHint(Html.fromHtml(Restring.getString(this, R.string.business_tax_id) + Utils.getRequiredMark()));
        taxId.setFloatingLabelText(Restring.getString(this, R.string.business_tax_id));
        individualEmail.setHint(Html.fromHtml(Restring.getString(this, R.string.email) + Utils.getRequiredMark()));
        individualEmail.setFloatingLabelText(Restring.getString(this, R.string.email));
        individualPhone.setHint(Html.fromHtml(Restring.getString(this, R.string.phone) + Utils.getRequiredMark()));
        individualPhone.setFloatingLabelText(Restring.getString(this, R.string.phone));
        accountTypeLabel.setText(Restring.getString(this, R.string.account_type));
        ((TextView) findViewById(R.id.tvBankDetailsLabel)).setText(R.string.bank_details);
        titleText.setText(Restring.getString(this, R.string.stripe_connect));
        submitButton.setText(Restring.getString(this, R.string.submit));
        imageUtils = new ImageUtils(this);
    }

    private void setTermsText() {
        final SpannableString privacy = new SpannableString(Restring.getString(this, R.string.terms_and_conditions).trim());
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Utils.openUrl(StripeActivity.this, "https://stripe.com/us/privacy");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        privacy.setSpan(clickableSpan1, 0, privacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView termsAndConditions = findViewById(R.id.tvStripeTnc1);
        termsAndConditions.setText(Restring.getString(this, R.string.i_agree_to_stripe));
        termsAndConditions.append(" ");
        termsAndConditions.append(privacy);
        termsAndConditions.append(".");
        termsAndConditions.setMovementMethod(LinkMovementMethod.getInstance());
        termsAndConditions.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Shows the birth-date picker with today as the latest selectable date, so no future date can
     * be picked. The choice comes back through onDateSet.
     */
    private void showDatePicker() {
        final DatePickerFragment newFragment = new DatePickerFragment();
        newFragment.setOnDateSetListener(this);
        newFragment.setMaxDate(System.currentTimeMillis());
        // The stored date is passed to the picker only when the day and year are non-zero, that is,
        // after a date was loaded or chosen. The zero-based month may be 0 for January.
        if (birthDay != 0 && birthYear != 0) {
            newFragment.setDay(birthDay);
            newFragment.setMonth(birthMonth);
            newFragment.setYear(birthYear);
        }
        newFragment.show(getSupportFragmentManager(), logTag10);
    }

    /**
     * Copies the verification status from kycDetails into the cached fleet info, stores it, and
     * refreshes fleetInfo from it. The status text is visible only in pending mode, and its label
     * and color come from the StripeAccountStatus entry for that status. populateFields calls this
     * before it replaces the verification object, because afterwards the status would no longer be
     * in kycDetails.
     */
    private void updateAccountStatus() {
        if (kycDetails == null)
            return;
        if (getAppManager().getFleetInfo() != null) {
            getAppManager().getFleetInfo().getStripeDetails().setStatus(kycDetails.getLegalEntity().getVerification().getStatus());
            Dependencies.addFleetInfo(getApplicationContext(), getAppManager().getFleetInfo());
            fleetInfo = getAppManager().getFleetInfo();
        }
        jobStatusText.setVisibility(isKycPending ? View.VISIBLE : View.GONE);
        jobStatusText.setText(Constants.StripeAccountStatus.getStripeFieldByValue(kycDetails.getLegalEntity().getVerification().getStatus()).label);
        jobStatusText.setTextColor(ContextCompat.getColor(this, Constants.StripeAccountStatus.getStripeFieldByValue(kycDetails.getLegalEntity().getVerification().getStatus()).colorCode));
    }

    /**
     * Runs validateKyc first and stops if it fails. The update goes out with the parameters from
     * buildKycParams. On success the account status from the reply is written into the cached
     * fleet info and stored, any progress dialog is dismissed, and the server message is shown;
     * dismissing it calls onBackPressed. On failure only the progress dialog is dismissed.
     */
    private void submitKyc() {
        if (!validateKyc())
            return;
        CommonParams.Builder builder = buildKycParams();
        RestClient.getClient(this)
                .updateStripeDetails(builder.build().getParams())
                .enqueue(new ResponseResolver<CommonResponse>(this, true, true) {
                    @Override
                    public void onSuccess(CommonResponse commonResponse) {
                        UniversalPojo kycResponse = commonResponse.parseData(UniversalPojo.class);
                        if (getAppManager().getFleetInfo() != null) {
                            getAppManager().getFleetInfo().getStripeDetails().setStatus(kycResponse.getAccountStatus());
                            Dependencies.addFleetInfo(getApplicationContext(), getAppManager().getFleetInfo());
                        }
                        ProgressDialog.dismiss();
                        new AlertDialog.Builder(StripeActivity.this)
                                .setMessage(commonResponse.getMessage())
                                .setButtonText(Restring.getString(StripeActivity.this, R.string.ok_text))
                                .setListener((which, bundle) -> onBackPressed())
                                .build().show();
                    }

                    @Override
                    public void handleFailure(APIError error) {
                        ProgressDialog.dismiss();
                    }
                });

    }

    /**
     * Checks the fixed form inputs in order: first name, last name, birth date, account number,
     * business name, tax id, terms. The first failure shows a message and returns false. Business
     * name and tax id are checked only while visible and empty. In registration mode they are
     * always required. In pending mode they are required only when the server lists them as
     * needed.
     */
    private boolean validateForm() {
        if (TextUtils.isEmpty(firstName)) {
            Utils.showToast(this, Restring.getString(this, R.string.first_name) + " " + Restring.getString(this, R.string.can_not_be_empty));
            return false;
        }
        if (TextUtils.isEmpty(lastName)) {
            Utils.showToast(this, Restring.getString(this, R.string.last_name) + " " + Restring.getString(this, R.string.empty_name_string_message));
            return false;
        }
        // birthDateText is filled only by populateFields or onDateSet, so an empty text means no
        // date has been set.
        if (TextUtils.isEmpty(birthDateText.getText().toString())) {
            Utils.showToast(this, Restring.getString(this, R.string.date_of_birth_cannot_be_empty));
            return false;
        }
        if (TextUtils.isEmpty(accountNumber)) {
            Utils.showToast(this, Restring.getString(this, R.string.bank_details_cannot_be_empty));
            return false;
        }
        if (TextUtils.isEmpty(businessName) && businessName.getVisibility() == View.VISIBLE) {
            if (!isKycPending) {
                Utils.showToast(this, Restring.getString(this, R.string.business_name_cannot_be_empty));
                return false;
            } else if (kycDetails != null && containsField(kycDetails.getFieldsNeeded(), Constants.StripeField.BUSINESS_NAME.id)) {
                Utils.showToast(this, Restring.getString(this, R.string.business_name_cannot_be_empty));
                return false;
            }
        }
        if (TextUtils.isEmpty(taxId) && taxId.getVisibility() == View.VISIBLE) {
            if (!isKycPending) {
                Utils.showToast(this, Restring.getString(this, R.string.tax_id_cannot_be_empty));
                return false;
            } else if (kycDetails != null && containsField(kycDetails.getFieldsNeeded(), Constants.StripeField.BUSSINESS_TAX_ID.id)) {
                Utils.showToast(this, Restring.getString(this, R.string.tax_id_cannot_be_empty));
                return false;
            }
        }
        // The terms checkbox matters only in registration mode, because the terms row is hidden
        // once an account exists.
        if (!isKycPending && !termsCheckBox.isChecked()) {
            Utils.showSnackbar(this, Restring.getString(this, R.string.please_agree_with_terms_and_conditions), 0);
            return false;
        }
        return true;
    }

    /**
     * Checks the extra fields against the server's needed list, using the values held in
     * kycDetails rather than the views. Those values come from onFieldChanged and
     * onDocumentPicked. Needed fields are walked in order, and the first one with a blank value
     * gives the label for the error. If nothing is missing, the masked account number and the
     * visible individual phone and email are checked. Only a fully valid state returns true.
     */
    private boolean validateKyc() {
        if (kycDetails == null)
            return false;
        String invalidField = null;
        ArrayList<String> requiredFields = kycDetails.getFieldsNeeded();
        if (kycDetails != null) {
            for (final String fieldName : requiredFields) {
                if (fieldName.equalsIgnoreCase(Constants.StripeField.ADDRESS_CITY.id) && Utils.isBlank(kycDetails.getLegalEntity().getAddress().getCity())) {
                    invalidField = getString(Constants.StripeField.ADDRESS_CITY.label);
                    break;
                } else if (fieldName.equalsIgnoreCase(Constants.StripeField.ADDRESS_LINE_1.id) && Utils.isBlank(kycDetails.getLegalEntity().getAddress().getLine1())) {
                    invalidField = getString(Constants.StripeField.ADDRESS_LINE_1.label);
                    break;
                } else if (fieldName.equalsIgnoreCase(Constants.StripeField.ADDRESS_LINE_2.id) && Utils.isBlank(kycDetails.getLegalEntity().getAddress().getLine2())) {
                    invalidField = getString(Constants.StripeField.ADDRESS_LINE_2.label);
                    break;
                } else if (fieldName.equalsIgnoreCase(Constants.StripeField.ADDRESS_POSTAL_CODE.id) && Utils.isBlank(kycDetails.getLegalEntity().getAddress().getPostalCode())) {
                    invalidField = getString(Constants.StripeField.ADDRESS_POSTAL_CODE.label);
                    break;
                } else if (fieldName.equalsIgnoreCase(Constants.StripeField.ADDRESS_STATE.id) && Utils.isBlank(kycDetails.getLegalEntity().getAddress().getState())) {
                    invalidField = getString(Constants.StripeField.ADDRESS_STATE.label);
                    break;
                } else if (fieldName.equalsIgnoreCase(Constants.StripeField.PERSONAL_ADDRESS_CITY.id) && Utils.isBlank(kycDetails.getLegalEntity().getPersonalAddress().getCity())) {
                    invalidField = getString(Constants.StripeField.PERSONAL_ADDRESS_CITY.label);
                    break;
                } else if (fieldName.equalsIgnoreCase(Constants.StripeField.PERSONAL_ADDRESS_LINE_1.id) && Utils.isBlank(kycDetails.getLegalEntity().getPersonalAddress().getLine1())) {
                    invalidField = getString(Constants.StripeField.PERSONAL_ADDRESS_LINE_1.label);
                    break;
                } else if (fieldName.equalsIgnoreCase(Constants.StripeField.PERSONAL_ADDRESS_LINE_2.id) && Utils.isBlank(kycDetails.getLegalEntity().getPersonalAddress().getLine2())) {
                    invalidField = getString(Constants.StripeField.PERSONAL_ADDRESS_LINE_2.label);
                    break;
                } else if (fieldName.equalsIgnoreCase(Constants.StripeField.PERSONAL_ADDRESS_POSTAL_CODE.id) && Utils.isBlank(kycDetails.getLegalEntity().getPersonalAddress().getPostalCode())) {
                    invalidField = getString(Constants.StripeField.PERSONAL_ADDRESS_POSTAL_CODE.label);
                    break;
                } else if (fieldName.equalsIgnoreCase(Constants.StripeField.PERSONAL_ADDRESS_STATE.id) && Utils.isBlank(kycDetails.getLegalEntity().getPersonalAddress().getState())) {
                    invalidField = getString(Constants.StripeField.PERSONAL_ADDRESS_STATE.label);
                    break;
                } else if (fieldName.equalsIgnoreCase(Constants.StripeField.SSN_LAST_4.id) && Utils.isBlank(kycDetails.getLegalEntity().getSsnLast4())) {
                    invalidField = getString(Constants.StripeField.SSN_LAST_4.label);
                    break;
                } else if (fieldName.equalsIgnoreCase(Constants.StripeField.PERSONAL_ID_NUMBER.id) && Utils.isBlank(kycDetails.getLegalEntity().getPersonalIdNumber())) {
                    invalidField = getString(Constants.StripeField.PERSONAL_ID_NUMBER.label);
                    break;
                } else if (fieldName.equalsIgnoreCase(Constants.StripeField.DOCUMENT.id) && Utils.isBlank(kycDetails.getLegalEntity().getVerification().getDocument())) {
                    invalidField = getString(Constants.StripeField.DOCUMENT.label);
                    break;
                } else if (fieldName.equalsIgnoreCase(Constants.StripeField.ADDITIONAL_DOCUMENT.id) && Utils.isBlank(kycDetails.getLegalEntity().getVerification().getAdditionalDocument())) {
                    invalidField = getString(Constants.StripeField.ADDITIONAL_DOCUMENT.label);
                    break;
                }
            }

            if (Utils.isBlank(invalidField)) {
                boolean accountDocumentChanged;
                String accountNumberDummy = Utils.getTrimmedText(accountNumber).replace("X", "").replace("-", "");
                accountDocumentChanged = !((accountNumberDummy.equalsIgnoreCase(kycDetails.getBankDetails().getAccountNumber()) && kycDetails.getBankDetails().getCurrency().equalsIgnoreCase(Utils.getTextString(currencyValue)) && kycDetails.getBankDetails().getRoutingNumber().equalsIgnoreCase(Utils.getTrimmedText(routingNumber))));
                // A masked number cannot be sent with changed bank details. For example, editing
                // only the routing number while the field still shows "XXXX-XXXX-XXXX-6789" counts
                // as a change. The text still contains X, so the field is cleared and the full
                // number must be typed again.
                if (accountDocumentChanged) {
                    if (Utils.getTrimmedText(accountNumber).contains("X")) {
                        accountNumber.setText("");
                        accountNumber.requestFocus();
                        Utils.showSoftInput2(this, accountNumber);
                        Utils.showToast(this, Restring.getString(this, R.string.please_re_enter_account_number));
                        return false;
                    }
                }
                // The phone is checked only for individuals whose phone input was shown. If both
                // phone and email are blank, the email label wins, because it is assigned
                // afterwards.
                if (accountTypeSpinner.getSelectedItemPosition() == individualIndex && individualPhone.getVisibility() == View.VISIBLE && Utils.isBlank(Utils.getTrimmedText(individualPhone)))
                    invalidField = getString(Constants.StripeField.PHONE_NUMBER.label);
                if (accountTypeSpinner.getSelectedItemPosition() == individualIndex && individualEmail.getVisibility() == View.VISIBLE)
                    if (Utils.isBlank(Utils.getTrimmedText(individualEmail)))
                        invalidField = getString(Constants.StripeField.EMAIL.label);
                    else if (!Utils.isEmail(Utils.getTrimmedText(individualEmail))) {
                        Utils.showToast(this, Restring.getString(this, R.string.please_enter_valid_email_text));
                        return false;
                    }
            }

        }
        if (Utils.isBlank(invalidField))
            return true;
        else
            Utils.showToast(this, invalidField + " " + Restring.getString(this, R.string.can_not_be_empty));
        return false;
    }

    /**
     * Maps the file extension of a path or URL to a MIME type through the platform table, for
     * example "scan.pdf" to "application/pdf". It returns null when the extension has no known
     * type.
     */
    public static String getMimeTypeFromUrl(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * Rebuilds requiredFieldsLayout from scratch for the current kycDetails. An address group is
     * added when its object exists and either has a value or has any of its fields listed as
     * needed. Each such group holds all five of its fields, each marked required according to the
     * list. SSN and personal id appear when they have a value or are needed. The two document
     * inputs, email, phone and company phone appear only when needed. Views are added in this code
     * order.
     */
    private void buildCustomFields(ArrayList<String> requiredFields) {
        if (kycDetails == null)
            return;
        requiredFieldsLayout.removeAllViews();
        ArrayList<StripeCustomField> addressFiels = new ArrayList<>();
        ArrayList<StripeCustomField> personalAddressFields = new ArrayList<>();
        Address address = kycDetails.getLegalEntity().getAddress();
        Address personalAddress = kycDetails.getLegalEntity().getPersonalAddress();
        // With several ids, containsField is true if any one of them is needed. So one needed
        // address part, for example the city, brings in the whole five-field group.
        if (address != null && (Utils.isNotEmpty(address.getCity()) || Utils.isNotEmpty(address.getLine1()) || Utils.isNotEmpty(address.getLine2())
                || Utils.isNotEmpty(address.getPostalCode()) || Utils.isNotEmpty(address.getState())
                || containsField(requiredFields, Constants.StripeField.ADDRESS_CITY.id, Constants.StripeField.ADDRESS_LINE_1.id
                , Constants.StripeField.ADDRESS_LINE_2.id, Constants.StripeField.ADDRESS_POSTAL_CODE.id,
                Constants.StripeField.ADDRESS_STATE.id))) {
            addressFiels.add(new StripeCustomField(Constants.StripeField.ADDRESS_CITY.id, Utils.nullToEmpty(address.getCity()), Constants.StripeField.ADDRESS_CITY.label, containsField(requiredFields, Constants.StripeField.ADDRESS_CITY.id)));
            addressFiels.add(new StripeCustomField(Constants.StripeField.ADDRESS_LINE_1.id, Utils.nullToEmpty(address.getLine1()), Constants.StripeField.ADDRESS_LINE_1.label, containsField(requiredFields, Constants.StripeField.ADDRESS_LINE_1.id)));
            addressFiels.add(new StripeCustomField(Constants.StripeField.ADDRESS_LINE_2.id, Utils.nullToEmpty(address.getLine2()), Constants.StripeField.ADDRESS_LINE_2.label, containsField(requiredFields, Constants.StripeField.ADDRESS_LINE_2.id)));
            addressFiels.add(new StripeCustomField(Constants.StripeField.ADDRESS_POSTAL_CODE.id, Utils.nullToEmpty(address.getPostalCode()), Constants.StripeField.ADDRESS_POSTAL_CODE.label, containsField(requiredFields, Constants.StripeField.ADDRESS_POSTAL_CODE.id)));
            addressFiels.add(new StripeCustomField(Constants.StripeField.ADDRESS_STATE.id, Utils.nullToEmpty(address.getState()), Constants.StripeField.ADDRESS_STATE.label, containsField(requiredFields, Constants.StripeField.ADDRESS_STATE.id)));
        }
        if (personalAddress != null && (Utils.isNotEmpty(personalAddress.getCity()) || Utils.isNotEmpty(personalAddress.getLine1()) || Utils.isNotEmpty(personalAddress.getLine2())
                || Utils.isNotEmpty(personalAddress.getPostalCode()) || Utils.isNotEmpty(personalAddress.getState())
                || containsField(requiredFields, Constants.StripeField.PERSONAL_ADDRESS_CITY.id, Constants.StripeField.PERSONAL_ADDRESS_LINE_1.id
                , Constants.StripeField.PERSONAL_ADDRESS_LINE_2.id, Constants.StripeField.PERSONAL_ADDRESS_POSTAL_CODE.id,
                Constants.StripeField.PERSONAL_ADDRESS_STATE.id))) {
            personalAddressFields.add(new StripeCustomField(Constants.StripeField.PERSONAL_ADDRESS_CITY.id, Utils.nullToEmpty(personalAddress.getCity()), Constants.StripeField.PERSONAL_ADDRESS_CITY.label, containsField(requiredFields, Constants.StripeField.PERSONAL_ADDRESS_CITY.id)));
            personalAddressFields.add(new StripeCustomField(Constants.StripeField.PERSONAL_ADDRESS_LINE_1.id, Utils.nullToEmpty(personalAddress.getLine1()), Constants.StripeField.PERSONAL_ADDRESS_LINE_1.label, containsField(requiredFields, Constants.StripeField.PERSONAL_ADDRESS_LINE_1.id)));
            personalAddressFields.add(new StripeCustomField(Constants.StripeField.PERSONAL_ADDRESS_LINE_2.id, Utils.nullToEmpty(personalAddress.getLine2()), Constants.StripeField.PERSONAL_ADDRESS_LINE_2.label, containsField(requiredFields, Constants.StripeField.PERSONAL_ADDRESS_LINE_2.id)));
            personalAddressFields.add(new StripeCustomField(Constants.StripeField.PERSONAL_ADDRESS_POSTAL_CODE.id, Utils.nullToEmpty(personalAddress.getPostalCode()), Constants.StripeField.PERSONAL_ADDRESS_POSTAL_CODE.label, containsField(requiredFields, Constants.StripeField.PERSONAL_ADDRESS_POSTAL_CODE.id)));
            personalAddressFields.add(new StripeCustomField(Constants.StripeField.PERSONAL_ADDRESS_STATE.id, Utils.nullToEmpty(personalAddress.getState()), Constants.StripeField.PERSONAL_ADDRESS_STATE.label, containsField(requiredFields, Constants.StripeField.PERSONAL_ADDRESS_STATE.id)));
        }
        if (!addressFiels.isEmpty()) {
            View view = new StripeCustomFieldAddress(this).populateFields(Restring.getString(this, R.string.address), addressFiels);
            requiredFieldsLayout.addView(view);
        }
        if (!personalAddressFields.isEmpty()) {
            View view = new StripeCustomFieldAddress(this).populateFields(Restring.getString(this, R.string.personal_address), personalAddressFields);
            requiredFieldsLayout.addView(view);
        }
        if (Utils.isNotEmpty(kycDetails.getLegalEntity().getSsnLast4()) || containsField(requiredFields, Constants.StripeField.SSN_LAST_4.id)) {
            View view = new StripeCustomFieldAddressField(this).bindField(new StripeCustomField(Constants.StripeField.SSN_LAST_4.id, Utils.nullToEmpty(kycDetails.getLegalEntity().getSsnLast4()), Constants.StripeField.SSN_LAST_4.label, containsField(requiredFields, Constants.StripeField.SSN_LAST_4.id)));
            requiredFieldsLayout.addView(view);
        }
        if (Utils.isNotEmpty(kycDetails.getLegalEntity().getPersonalIdNumber()) || containsField(requiredFields, Constants.StripeField.PERSONAL_ID_NUMBER.id)) {
            View view = new StripeCustomFieldAddressField(this).bindField(new StripeCustomField(Constants.StripeField.PERSONAL_ID_NUMBER.id, Utils.nullToEmpty(kycDetails.getLegalEntity().getPersonalIdNumber()), Constants.StripeField.PERSONAL_ID_NUMBER.label, containsField(requiredFields, Constants.StripeField.PERSONAL_ID_NUMBER.id)));
            requiredFieldsLayout.addView(view);
        }
        // The field objects are kept in members so that onActivityResult and the permission
        // callback can reach the document views later. The final argument marks the
        // additional-document input.
        if (containsField(requiredFields, Constants.StripeField.DOCUMENT.id)) {
            documentField = new StripeCustomField(Constants.StripeField.DOCUMENT.id, Utils.nullToEmpty(kycDetails.getLegalEntity().getVerification().getDocument()), Constants.StripeField.DOCUMENT.label, containsField(requiredFields, Constants.StripeField.DOCUMENT.id));
            View view = new StripeCustomFieldDocument(this).buildView(imageUtils, documentField, containsField(requiredFields, Constants.StripeField.DOCUMENT.id), false);
            requiredFieldsLayout.addView(view);
        }

        if (containsField(requiredFields, Constants.StripeField.ADDITIONAL_DOCUMENT.id)) {
            additionalDocumentField = new StripeCustomField(Constants.StripeField.ADDITIONAL_DOCUMENT.id, Utils.nullToEmpty(kycDetails.getLegalEntity().getVerification().getAdditionalDocument()), Constants.StripeField.ADDITIONAL_DOCUMENT.label, containsField(requiredFields, Constants.StripeField.ADDITIONAL_DOCUMENT.id));
            View view = new StripeCustomFieldDocument(this).buildView(imageUtils, additionalDocumentField, containsField(requiredFields, Constants.StripeField.ADDITIONAL_DOCUMENT.id), true);
            requiredFieldsLayout.addView(view);
        }
        if (containsField(requiredFields, Constants.StripeField.EMAIL.id)) {
            View view = new StripeCustomFieldAddressField(this).bindField(new StripeCustomField(Constants.StripeField.EMAIL.id, Utils.defaultIfNullOrEmpty(kycDetails.getLegalEntity().getEmail(), ""), Constants.StripeField.EMAIL.label, containsField(requiredFields, Constants.StripeField.EMAIL.id)));
            requiredFieldsLayout.addView(view);
        }
        if (containsField(requiredFields, Constants.StripeField.PHONE_NUMBER.id)) {
            View view = new StripeCustomFieldAddressField(this).bindField(new StripeCustomField(Constants.StripeField.PHONE_NUMBER.id, Utils.defaultIfNullOrEmpty(kycDetails.getLegalEntity().getPhone(), ""), Constants.StripeField.PHONE_NUMBER.label, containsField(requiredFields, Constants.StripeField.PHONE_NUMBER.id)));
            requiredFieldsLayout.addView(view);
        }
        if (containsField(requiredFields, Constants.StripeField.COMPANY_PHONE_NUMBER.id)) {
            View view = new StripeCustomFieldAddressField(this).bindField(new StripeCustomField(Constants.StripeField.COMPANY_PHONE_NUMBER.id, Utils.defaultIfNullOrEmpty(kycDetails.getLegalEntity().getCompanyPhone(), ""), Constants.StripeField.COMPANY_PHONE_NUMBER.label, containsField(requiredFields, Constants.StripeField.COMPANY_PHONE_NUMBER.id)));
            requiredFieldsLayout.addView(view);
        }
    }

    /**
     * Copies the loaded details into the form. If the details are null, the screen goes back
     * instead.
     */
    private void populateFields(KycDetails kycDetails) {
        if (kycDetails == null) {
            onBackPressed();
            return;
        }
        Calendar calendar = Calendar.getInstance();
        birthYear = kycDetails.getLegalEntity().getDob().getYear();
        // The server month is one-based and Calendar is zero-based, so a month of 3 becomes 2,
        // which Calendar reads as March.
        birthMonth = kycDetails.getLegalEntity().getDob().getMonth() - 1;
        birthDay = kycDetails.getLegalEntity().getDob().getDay();
        calendar.set(birthYear, birthMonth, birthDay);
        String date = DateUtils.getInstance().formatDate(calendar.getTime(), Dependencies.getFormattedDate(this), Dependencies.getLocale(this));
        birthDateText.setText(date);
        // The required mark is dropped from the label once a formatted date exists.
        if (Utils.isNotEmpty(date))
            birthDateLabel.setText(Html.fromHtml(Restring.getString(this, R.string.date_of_birth)));
        else
            birthDateLabel.setText(Html.fromHtml(Restring.getString(this, R.string.date_of_birth) + Utils.getRequiredMark()));
        firstName.setText(kycDetails.getLegalEntity().getFirstName());
        lastName.setText(kycDetails.getLegalEntity().getLastName());
        for (int index = 0; index < countries.size(); index++) {
            if (countries.get(index).getCode().equalsIgnoreCase(kycDetails.getBankDetails().getCountry())) {
                countrySpinner.setSelection(index);
                break;
            }
        }
        routingNumber.setText(kycDetails.getBankDetails().getRoutingNumber());
        // Only the stored number is known, so it is shown behind a mask. A stored "6789" appears
        // as "XXXX-XXXX-XXXX-6789", and stripping the X and dash characters turns it back into
        // "6789".
        accountNumber.setText("XXXX-XXXX-XXXX-" + kycDetails.getBankDetails().getAccountNumber());
        // For individuals, phone and email inputs appear only when the server already has a value.
        // For companies, only the company phone is treated that way.
        if (kycDetails.getLegalEntity().getType().equals("individual")) {
            String phone = Utils.defaultIfNullOrEmpty(kycDetails.getLegalEntity().getPhone(), "");
            String phoneEmail = Utils.defaultIfNullOrEmpty(kycDetails.getLegalEntity().getEmail(), "");
            accountTypeSpinner.setSelection(individualIndex);
            if (!Utils.isBlank(phone)) {
                individualPhone.setVisibility(View.VISIBLE);
                individualPhone.setText(phone);
            } else {
                individualPhone.setVisibility(View.GONE);
            }
            if (!Utils.isBlank(phoneEmail)) {
                individualEmail.setVisibility(View.VISIBLE);
                individualEmail.setText(phoneEmail);
            } else {
                individualEmail.setVisibility(View.GONE);
            }
        } else {
            accountTypeSpinner.setSelection(companyIndex);
            String phone = Utils.defaultIfNullOrEmpty(kycDetails.getLegalEntity().getCompanyPhone(), "");
            if (!Utils.isBlank(phone)) {
                businessPhone.setVisibility(View.VISIBLE);
                businessPhone.setText(phone);
            } else {
                businessPhone.setVisibility(View.GONE);
            }
            businessName.setText(kycDetails.getLegalEntity().getBusinessName());
            // A non-zero stored tax id hides the input in pending mode. Otherwise the numeric
            // value is shown as text, which reads "0" when the stored value is zero.
            if (isKycPending && kycDetails.getLegalEntity().getBusinessTaxIdValue() != 0) {
                taxId.setVisibility(View.GONE);
            } else {
                taxId.setVisibility(View.VISIBLE);
                taxId.setText(Utils.nullToEmpty(String.valueOf(kycDetails.getLegalEntity().getBusinessTaxIdValue())));
            }
        }
        // The status must be copied before the next line replaces the verification object with an
        // empty one. That reset also means documents must be picked again before validateKyc
        // passes.
        updateAccountStatus();
        kycDetails.getLegalEntity().setVerification(new Verification());
    }

    /**
     * Uploads the picked main or additional document as multipart data, using the local path held
     * in kycDetails. The additional document uses the fixed purpose "additional_verification",
     * while the main document uses the purpose last set through onFieldChanged. The progress
     * dialog shown here is dismissed on both outcomes. The reply is not stored.
     */
    private void uploadDocument(final boolean additionalDoc) {
        if (kycDetails == null)
            return;
        ProgressDialog.show(this);
        MultipartParams.Builder builder = new MultipartParams.Builder();
        builder.addParam("access_token", Dependencies.getAccessToken(this));
        if (additionalDoc) {
            builder.addParam("stripe_purpose", "additional_verification");
            builder.addFile("stripe_additional_doc", new File(kycDetails.getLegalEntity().getVerification().getAdditionalDocument()));
        } else {
            builder.addFile("stripe_doc", new File(kycDetails.getLegalEntity().getVerification().getDocument()));
            builder.addParam("stripe_purpose", kycDetails != null ? kycDetails.getLegalEntity().getVerification().getPurpose() : "");
        }
        RestClient.getClient(this).updateStripeDocs(builder.build().getParams())
                .enqueue(new ResponseResolver<CommonResponse>(this, false, true) {
                    @Override
                    public void onSuccess(CommonResponse commonResponse) {
                        ProgressDialog.dismiss();
                    }

                    @Override
                    public void handleFailure(APIError error) {
                        ProgressDialog.dismiss();
                    }
                });
    }

    /**
     * Returns false for a null or empty list. With one id it reports whether the list holds that
     * id, ignoring case. With several ids it reports whether any of them is in the list. For
     * example, the list ["a"] with ids ("b", "A") gives true.
     */
    private boolean containsField(ArrayList<String> fields, String... fieldNeeded) {
        if (fields == null || fields.isEmpty())
            return false;
        if (fieldNeeded.length == 1) {
            for (final String field : fields) {
                if (fieldNeeded[0].equalsIgnoreCase(field))
                    return true;
            }
        } else {
            for (final String field : fieldNeeded) {
                for (final String needField : fields) {
                    if (field.equalsIgnoreCase(needField))
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Called by a document input once a file is chosen. It is ignored without details or with a
     * blank path. Otherwise the path is stored in the main or additional slot of the verification
     * object and uploaded at once.
     */
    @Override
    public void onDocumentPicked(String filePath, boolean isAdditionalDocument) {
        if (kycDetails == null)
            return;
        if (Utils.isBlank(filePath))
            return;
        if (!isAdditionalDocument)
            kycDetails.getLegalEntity().getVerification().setDocument(filePath);
        else
            kycDetails.getLegalEntity().getVerification().setAdditionalDocument(filePath);
        uploadDocument(isAdditionalDocument);
    }

    /**
     * Handles results from the camera, the gallery and the file pickers, and ignores any result
     * that is not RESULT_OK. The keyboard is hidden first in every case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Utils.hideKeyboard(this);
        if (resultCode != RESULT_OK) {
            return;
        }
        String filePath;
        switch (requestCode) {
            // The captured image is already in imageUtils' temp file, so it only needs processing.
            case 514:
                sendDocumentImage();
                break;
            case 515:
                // A picked image is first copied from its content Uri into the temp file, then
                // takes the same path as a captured image. A failed copy shows a snackbar.
                try {
                    imageUtils.copyUriToTempFile(data.getData());
                    sendDocumentImage();
                } catch (IOException e) {
                    e.printStackTrace();
                    Utils.showSnackbar(this, Restring.getString(this, R.string.could_not_read_from_source_text) + " , " + Restring.getString(this, R.string.please_try_again_later), 0);
                }
                break;
            // This branch fills the main document input and the next one fills the additional
            // input. Each rejects a blank path or an unknown type, then accepts only the ten
            // listed document, sheet and image types.
            case 546:
                filePath = DocumentUtils.getPath(this, data.getData());
                if (Utils.isBlank(filePath) || Utils.getMimeType(filePath) == null) {
                    new AlertDialog.Builder(this)
                            .setMessage(Restring.getString(this, R.string.unsupported_documented_added))
                            .setButtonText(Restring.getString(this, R.string.ok_text))
                            .setListener((which, bundle) -> onBankDocLoadFailed(which, bundle))
                            .build()
                            .show();
                } else {
                    String mime = Utils.getMimeType(filePath);
                    if (mime.equals("text/csv") || mime.equals("text/comma-separated-values") || mime.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document")
                            || mime.equals("image/jpeg") || mime.equals("application/pdf") || mime.equals("image/png") || mime.equals("application/vnd.ms-excel")
                            || mime.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet") || mime.equals("application/msword") || mime.equals("image/gif")) {
                        if (documentField != null) {
                            // When a "captions" extra is present, its third "&&"-separated part is
                            // passed to the view in place of the detected type, so the extra must
                            // have at least three parts. For example, "x&&y&&z" passes "z".
                            if (Utils.isNotBlank(data.getStringExtra("captions"))) {
                                String string = data.getStringExtra("captions").split("&&")[2];
                                ((StripeCustomFieldDocument) documentField.getView()).showDocument(filePath, string);
                            } else {
                                ((StripeCustomFieldDocument) documentField.getView()).showDocument(filePath, getMimeTypeFromUrl(filePath));
                            }
                        }
                    } else {
                        new AlertDialog.Builder(this)
                                .setMessage(Restring.getString(this, R.string.unsupported_documented_added))
                                .setButtonText(Restring.getString(this, R.string.ok_text))
                                .setListener((which, bundle) -> onBankDocTypeRejected(which, bundle))
                                .build()
                                .show();
                    }
                }
                break;
            case 557:
                filePath = DocumentUtils.getPath(this, data.getData());
                if (Utils.isBlank(filePath) || Utils.getMimeType(filePath) == null) {
                    new AlertDialog.Builder(this)
                            .setMessage(Restring.getString(this, R.string.unsupported_documented_added))
                            .setButtonText(Restring.getString(this, R.string.ok_text))
                            .setListener((which, bundle) -> onDocumentLoadFailed(which, bundle))
                            .build()
                            .show();
                } else {
                    String mime = Utils.getMimeType(filePath);
                    if (mime.equals("text/csv") || mime.equals("text/comma-separated-values") || mime.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document")
                            || mime.equals("image/jpeg") || mime.equals("application/pdf") || mime.equals("image/png") || mime.equals("application/vnd.ms-excel")
                            || mime.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet") || mime.equals("application/msword") || mime.equals("image/gif")) {
                        if (additionalDocumentField != null) {
                            if (Utils.isNotBlank(data.getStringExtra("captions"))) {
                                String string = data.getStringExtra("captions").split("&&")[2];
                                ((StripeCustomFieldDocument) additionalDocumentField.getView()).showDocument(filePath, string);
                            } else {
                                ((StripeCustomFieldDocument) additionalDocumentField.getView()).showDocument(filePath, getMimeTypeFromUrl(filePath));
                            }
                        }
                    } else {
                        new AlertDialog.Builder(this)
                                .setMessage(Restring.getString(this, R.string.unsupported_documented_added))
                                .setButtonText(Restring.getString(this, R.string.ok_text))
                                .setListener((which, bundle) -> onDocumentTypeRejected(which, bundle))
                                .build()
                                .show();
                    }
                }
                break;
        }
    }

    /**
     * Always sets RESULT_OK and hides the keyboard, but finishes only when opened from the side
     * menu. Otherwise the screen stays open, including after the success dialogs that call this
     * method.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        Utils.hideKeyboard(this);
        if (fromSideMenu) {
            Transition.finishWithTransition(this);
        }
    }

    /**
     * Dispatches clicks by view id. The country, currency and account-type rows open their
     * spinners. The top action either opens the history screen for a result with the fleet info,
     * or stores the skip flag and opens home. Submit runs validateForm and then registration or
     * the verification update. The debug line is logged whenever validation passed, even when
     * neither request is sent.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.rlDateOf) {
            showDatePicker();
        } else if (viewId == R.id.rlCountryParent) {
            countrySpinner.performClick();
        } else if (viewId == R.id.rlCurrencyParent) {
            currencySpinner.performClick();
        } else if (viewId == R.id.llBack) {
            Transition.finishWithTransition(this);
        } else if (viewId == R.id.tvSkip) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(FleetInfo.class.getName(), fleetInfo);
            // With any other button type the action is hidden in handleArguments, so only these
            // two values can reach here.
            if (buttonType == 1) {
                Transition.startActivityForResult(this, StripeHistoryActivity.class, 548, bundle);
            } else if (buttonType == 0) {
                Dependencies.setSkipStripeConnect(this, true);
                openHome();
            }
        } else if (viewId == R.id.rlAccountParent) {
            accountTypeSpinner.performClick();
        } else if (viewId == R.id.ivDelete) {
            deleteAccount();
        } else if (viewId == R.id.btnSubmit) {
            if (validateForm()) {
                if (!isKycPending)
                    submitBankAccount();
                else if (kycDetails != null)
                    submitKyc();
                Log.debug(logTag10, "All Data Validated");
            }
        }
    }

    /**
     * The order matters. Views must be bound before labels are set, setLabels creates imageUtils,
     * and handleArguments loads countries before setupSpinners iterates them. The details fetch
     * started in handleArguments is asynchronous, so populateFields runs after the spinner
     * listeners are in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tkn_stripe);
        bindViews();
        setLabels();
        handleArguments();
        setupSpinners();
    }

    /**
     * Stores the picked date with the picker's zero-based month, shows it in the app's date format
     * and locale, and drops the required mark from the label.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth);
        birthYear = year;
        birthMonth = monthOfYear;
        birthDay = dayOfMonth;
        birthDateText.setText(DateUtils.getInstance().formatDate(calendar.getTime(), Dependencies.getFormattedDate(this), Dependencies.getLocale(this)));
        birthDateLabel.setText(Html.fromHtml(Restring.getString(this, R.string.date_of_birth)));
    }


    /**
     * These four handlers serve as the listeners of the "unsupported document" alerts, so
     * dismissing such an alert leads to no further action.
     */
    private static void onBankDocLoadFailed(int which, Bundle bundle) {
    }

    private static void onDocumentTypeRejected(int which, Bundle bundle) {
    }

    private static void onDocumentLoadFailed(int which, Bundle bundle) {
    }

    private static void onBankDocTypeRejected(int which, Bundle bundle) {
    }

    /**
     * An empty permissions array, as when a request is interrupted, is ignored. If every result is
     * granted, request 11 opens the chooser of the main document input, so documentField must
     * exist. Otherwise each denied permission whose rationale is not shown and which is still not
     * granted counts as permanently denied, and a dialog offers the app's settings page.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.debug(logTag10, "onRequestPermissionsResult" + requestCode);
        if (permissions.length == 0)
            return;
        boolean allPermissionsGranted = true;
        // An empty grantResults array leaves allPermissionsGranted true.
        if (grantResults.length > 0) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allPermissionsGranted = false;
                    break;
                }
            }
        }
        if (!allPermissionsGranted) {
            boolean somePermissionsForeverDenied = false;
            for (String permission : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    //denied
                    Log.debug("denied", permission);
                } else {
                    if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                        //allowed
                        Log.debug("allowed", permission);
                    } else {
                        //set to never ask again
                        somePermissionsForeverDenied = true;
                        Log.debug("set to never ask again", permission);
                    }
                }
            }
            // The flag keeps a second dialog from opening while one is already showing.
            if (somePermissionsForeverDenied && !settingsDialogShown) {
                new android.app.AlertDialog.Builder(this)
                        .setTitle("Permissions Required")
                        .setMessage("You have forcefully denied some of the required permissions for this action. " +
                                "Please open settings, go to permissions and allow them.")
                        .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens this app's own details page in system settings, where
                                // permissions can be turned back on.
                                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", getPackageName(), null));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                settingsDialogShown = false;
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                settingsDialogShown = false;
                            }
                        })
                        .setCancelable(false)
                        .create()
                        .show();
                settingsDialogShown = true;
            }

        } else {
            switch (requestCode) {
                case 11:
                    if (imageUtils == null)
                        imageUtils = new ImageUtils(this);
                    ((StripeCustomFieldDocument) documentField.getView()).showChooserDialog();
                    break;
            }
        }

    }

    /**
     * Called by the custom inputs whenever their text changes. Keys are matched without regard to
     * case and written into kycDetails, and unknown keys are ignored. The document key sets the
     * verification purpose, not the file path, which comes only through onDocumentPicked. It has
     * no effect until details are loaded.
     */
    @Override
    public void onFieldChanged(String stripeKey, String stripeValue) {
        Log.debug(logTag10, "\nStripe Key :: " + stripeKey);
        if (kycDetails == null)
            return;
        if (stripeKey.equalsIgnoreCase(Constants.StripeField.ADDRESS_CITY.id)) {
            kycDetails.getLegalEntity().getAddress().setCity(stripeValue);
        } else if (stripeKey.equalsIgnoreCase(Constants.StripeField.ADDRESS_LINE_1.id)) {
            kycDetails.getLegalEntity().getAddress().setLine1(stripeValue);
        } else if (stripeKey.equalsIgnoreCase(Constants.StripeField.ADDRESS_LINE_2.id)) {
            kycDetails.getLegalEntity().getAddress().setLine2(stripeValue);
        } else if (stripeKey.equalsIgnoreCase(Constants.StripeField.ADDRESS_POSTAL_CODE.id)) {
            kycDetails.getLegalEntity().getAddress().setPostalCode(stripeValue);
        } else if (stripeKey.equalsIgnoreCase(Constants.StripeField.ADDRESS_STATE.id)) {
            kycDetails.getLegalEntity().getAddress().setState(stripeValue);
        } else if (stripeKey.equalsIgnoreCase(Constants.StripeField.PERSONAL_ADDRESS_CITY.id)) {
            kycDetails.getLegalEntity().getPersonalAddress().setCity(stripeValue);
        } else if (stripeKey.equalsIgnoreCase(Constants.StripeField.PERSONAL_ADDRESS_LINE_1.id)) {
            kycDetails.getLegalEntity().getPersonalAddress().setLine1(stripeValue);
        } else if (stripeKey.equalsIgnoreCase(Constants.StripeField.PERSONAL_ADDRESS_LINE_2.id)) {
            kycDetails.getLegalEntity().getPersonalAddress().setLine2(stripeValue);
        } else if (stripeKey.equalsIgnoreCase(Constants.StripeField.PERSONAL_ADDRESS_POSTAL_CODE.id)) {
            kycDetails.getLegalEntity().getPersonalAddress().setPostalCode(stripeValue);
        } else if (stripeKey.equalsIgnoreCase(Constants.StripeField.PERSONAL_ADDRESS_STATE.id)) {
            kycDetails.getLegalEntity().getPersonalAddress().setState(stripeValue);
        } else if (stripeKey.equalsIgnoreCase(Constants.StripeField.SSN_LAST_4.id)) {
            kycDetails.getLegalEntity().setSsnLast4(stripeValue);
        } else if (stripeKey.equalsIgnoreCase(Constants.StripeField.PERSONAL_ID_NUMBER.id)) {
            kycDetails.getLegalEntity().setPersonalIdNumber(stripeValue);
        } else if (stripeKey.equalsIgnoreCase(Constants.StripeField.DOCUMENT.id)) {
            kycDetails.getLegalEntity().getVerification().setPurpose(stripeValue);
        } else if (stripeKey.equalsIgnoreCase(Constants.StripeField.EMAIL.id)) {
            kycDetails.getLegalEntity().setEmail(stripeValue);
        } else if (stripeKey.equalsIgnoreCase(Constants.StripeField.PHONE_NUMBER.id)) {
            kycDetails.getLegalEntity().setPhone(stripeValue);
        } else if (stripeKey.equalsIgnoreCase(Constants.StripeField.COMPANY_PHONE_NUMBER.id)) {
            kycDetails.getLegalEntity().setCompanyPhone(stripeValue);
        }
    }

    /**
     * Called by a document input before it starts image capture, so that sendDocumentImage later
     * delivers the image to that same input.
     */
    @Override
    public void setAdditionalDocument(boolean isAdditionalDocument) {
        this.isAdditionalDocument = isAdditionalDocument;
    }
}
