/*
 * Builds the form row for a dropdown custom field: a label with a red asterisk when required, a
 * text showing the current value, and a Spinner whose first entry is a localized "select"
 * placeholder followed by the trimmed option labels. bindField binds the CustomField, preselects
 * the option matching its fleet data and registers this object for selections. onItemSelected then
 * writes the chosen label into the field's fleet data and updated value, or clears both for the
 * placeholder.
 */
package obvalin.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import obvalin.activities.VerificationActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.Constants;
import obvalin.appdata.Restring;
import obvalin.model.CustomField;
import obvalin.model.CustomFieldDropDownItem;
import obvalin.utility.Utils;

public class SignupTemplateDropDown implements CustomField.Listener, AdapterView.OnItemSelectedListener {
    private VerificationActivity activity;
    private CustomField customField;

    //Layout Views
    private View rootView;
    private RelativeLayout dropDownParent;
    private Spinner spinner;
    private TextView valueView;
    private TextView labelView;
    private ImageView arrowView;

    private SpannableStringBuilder labelBuilder;
    /**
     * Index in the spinner, where 0 is the placeholder and option i of getDropDownItems() sits at
     * i + 1; bindField only raises it on a match and never resets it.
     */
    private int selectedPosition = 0;

    /**
     * The activity must be a VerificationActivity or the cast throws; the layout is inflated with
     * no parent and returned from bindField.
     */
    public SignupTemplateDropDown(Activity activity) {
        this.activity = (VerificationActivity) activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.layout_signup_template_dropdown, null);
        dropDownParent = rootView.findViewById(R.id.rlDropDownParent);
        spinner = rootView.findViewById(R.id.spnCustomFieldValues);
        valueView = rootView.findViewById(R.id.tvDropDownValue);
        arrowView = rootView.findViewById(R.id.vDownArrow);
        labelView = rootView.findViewById(R.id.tvLabel);

    }

    @Override
    public void onFieldChanged(CustomField customField) {
        this.customField = customField;
    }

    public View bindField(CustomField customField) {

        this.customField = customField;
        this.customField.setListener(this);
        // A missing data type counts as "text"; only "Dropdown" swaps the arrow icon below.
        String dataType = Utils.defaultIfNullOrEmpty(this.customField.getDataType(), "text");
        String fleetData = Utils.nullToEmpty(this.customField.getFleetDataString());

        labelBuilder = new SpannableStringBuilder();
        CharSequence label = customField.getTitle(activity);
        labelBuilder.append(label);
        int starIndex = -1;

        if (this.customField.isRequired()) {
            starIndex = labelBuilder.length();
            labelBuilder.append("*");

            int startPosition = starIndex;
            int endPosition = labelBuilder.length();
            int red = Color.RED;
            labelBuilder.setSpan(new ForegroundColorSpan(red), startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        labelView.setText(labelBuilder);
        valueView.setText(Restring.getLocalizedString(activity, R.string.select_text));

        switch (dataType) {
            case "Dropdown":
                arrowView.setImageResource(R.drawable.custom_field_dropdown);
                break;
        }

        ArrayList<CustomFieldDropDownItem> customFieldDropDownItems = this.customField.getDropDownItems();
        if (customFieldDropDownItems != null) {
            // One slot longer than the option list to fit the placeholder; for example, options A
            // and B give [placeholder, A, B].
            String[] dropDownKeys = new String[customFieldDropDownItems.size() + 1];
            dropDownKeys[0] = Restring.getLocalizedString(activity, R.string.select_text);

            for (int i = 0; i < customFieldDropDownItems.size(); i++) {
                String optionLabel = customFieldDropDownItems.get(i).getOptionLabel().trim();
                dropDownKeys[i + 1] = optionLabel;

                // Matching ignores case and surrounding spaces; if several labels match, the last
                // one wins.
                if (fleetData.trim().equalsIgnoreCase(optionLabel.trim())) {
                    this.selectedPosition = i + 1;
                }
            }

            // A required field with no stored value is flagged as needing an update, with an empty
            // updated value.
            if (fleetData.equalsIgnoreCase("") && this.customField.isRequired()) {
                this.customField.setNeedsUpdate(true);
                this.customField.setUpdatedValue("");
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.layout_tkn_custom_field_drop_down_list_item, dropDownKeys);
            this.spinner.setAdapter(adapter);
            this.spinner.setOnItemSelectedListener(this);

            this.spinner.setSelection(selectedPosition);
            this.valueView.setHint(Restring.getLocalizedString(activity, R.string.select_text));

            // Tapping the row opens the spinner unless the field is read-only.
            dropDownParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!SignupTemplateDropDown.this.customField.isReadOnly())
                        spinner.performClick();
                }
            });
        }

        // The shown text falls back from fleet data to data to the updated value through
        // Utils.defaultIfNullOrEmpty, replacing the placeholder text set earlier.
        String valueString = Utils.defaultIfNullOrEmpty(Utils.defaultIfNullOrEmpty(this.customField.getFleetDataString(), this.customField.getDataString()), this.customField.getUpdatedValue());
        this.valueView.setText(valueString);

        // A read-only field disables the spinner, shows a lock icon and puts the stored value in
        // both the text and the hint.
        if (this.customField.isReadOnly()) {
            this.valueView.setFocusableInTouchMode(false);
            this.valueView.setOnClickListener(null);
            this.spinner.setEnabled(false);
            this.arrowView.setImageResource(R.drawable.ic_icon_lock_field);

            valueString = Utils.defaultIfEquals(Utils.defaultIfNullOrEmpty(this.customField.getFleetDataString(), this.customField.getDataString()), "", this.customField.getUpdatedValue());
            this.valueView.setText(valueString);
            this.valueView.setHint(valueString);
        }

        return rootView;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

        // Position 0 is the placeholder: it clears fleet data and updated value and flags the
        // field for update. Any other position maps to option position - 1, so position 2 picks
        // the second option; the shown text is trimmed, while the stored values keep the label as
        // given.
        if (position == 0) {
            selectedPosition = position;
            customField.setFleetData("");
            customField.setUpdatedValue("");
            valueView.setText(Restring.getLocalizedString(activity, R.string.select_text));
            customField.setNeedsUpdate(true);
        } else {
            customField.setNeedsUpdate(false);
            valueView.setText(customField.getDropDownItems().get(position - 1).getOptionLabel().trim());
            customField.setFleetData(customField.getDropDownItems().get(position - 1).getOptionLabel());
            customField.setUpdatedValue(customField.getDropDownItems().get(position - 1).getOptionLabel());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public Constants.ActionEvent getStatus() {
        // A dropdown has no upload state, so no status is given.
        return null;
    }

    @Override
    public Object getView() {
        return this;
    }
}
