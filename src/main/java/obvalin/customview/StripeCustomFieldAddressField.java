/*
 * Binds one Stripe field to a text input and forwards each edit, keyed by field name, to the
 * hosting activity. The activity must implement OnStripListener, or the constructor's cast fails.
 * The hint and label come from a string resource whose id is the field's order value. Input type
 * and length depend on which known Stripe field the name matches.
 */
package obvalin.customview;

import android.app.Activity;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import obvalin.agent.sdk.R;
import obvalin.appdata.Constants;
import obvalin.listener.OnStripListener;
import obvalin.model.kycdetails.StripeCustomField;
import obvalin.plugin.MaterialEditText;
import obvalin.utility.Utils;

/**
 * Input view for a single Stripe field; reports every change to the hosting activity.
 */
public class StripeCustomFieldAddressField implements TextWatcher, StripeCustomField.StripeCustomFieldListener {
    private Activity activity;
    private View rootView;
    private MaterialEditText editText;
    private StripeCustomField field;
    private OnStripListener listener;

    public StripeCustomFieldAddressField(Activity activity) {
        this.activity = activity;
        listener = (OnStripListener) activity;
        rootView = LayoutInflater.from(activity).inflate(R.layout.custom_tkn_field_stripe_address_field, null);
        editText = (MaterialEditText) rootView.findViewById(R.id.metAddressField);
        // The watcher is attached here, before bindField, so bindField's own setText is reported
        // to the listener too.
        editText.addTextChangedListener(this);
    }

    public View bindField(StripeCustomField field) {
        this.field = field;
        if (field.isRequired()) {
            // Required fields get the required mark appended to the hint, parsed as HTML. The
            // floating label is left without it.
            editText.setHint(Html.fromHtml(activity.getString(field.getOrder())+Utils.getRequiredMark()));
            editText.setFloatingLabelText(activity.getString(field.getOrder()));
        } else {
            editText.setHint(activity.getString(field.getOrder()));
            editText.setFloatingLabelText(activity.getString(field.getOrder()));
        }

        if (field.getName().equals(Constants.StripeField.SSN_LAST_4.id)) {
            editText.setMaxCharacters(4);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            // The LengthFilter drops anything past four characters, including pasted text, so the
            // stored value is at most four digits.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        }

        if (field.getName().equals(Constants.StripeField.PERSONAL_ID_NUMBER.id)) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        if (field.getName().equals(Constants.StripeField.EMAIL.id)) {
            // This flag is combined with TYPE_CLASS_TEXT, so the input type carries the text
            // class and the email variation bits.
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }

        if (field.getName().equals(Constants.StripeField.PHONE_NUMBER.id)) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // A null value is shown as an empty field. This call passes through afterTextChanged, so
        // the listener receives the initial value once.
        editText.setText(Utils.nullToEmpty(field.getValue()));

        return rootView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Sends the whole current text on every edit, not just the changed part, so the listener
        // always sees the complete value.
        listener.onFieldChanged(field.getName(), s.toString());
    }

    @Override
    public Object getView() {
        return this;
    }
}
