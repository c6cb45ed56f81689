/*
 * Builds one custom-field row from an inflated layout and ties it to a CustomField: the
 * constructor inflates the row and finds its views, bind fills the label and the initial state,
 * and the click and item-selection callbacks write user choices back into the field. bind must run
 * before any click or selection, since it sets the field and the type that both callbacks read.
 * Only a "Checkbox" type gets its label and icon drawn; the checked state lives in the icon's tag
 * so later clicks can flip it.
 */
package obvalin.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import obvalin.activities.VerificationActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.Restring;
import obvalin.model.CustomField;
import obvalin.utility.Utils;

public class SignupTemplateCheckbox implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private final VerificationActivity activity;
    private Context context;
    private View rootView;
    private TextView placeHolder;
    private ImageView icon;
    private Spinner valuesSpinner;
    private CustomField customField;
    private String type;

    @SuppressLint("InflateParams")
    public SignupTemplateCheckbox(Context context) {
        this.context = context;
        // The context must be a VerificationActivity; the cast fails at once for any other
        // context.
        activity = ((VerificationActivity) this.context);
        if (activity == null) {
            return;
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.layout_signup_template_checkbox, null);
        placeHolder = (TextView) rootView.findViewById(R.id.tvPlaceHolder);
        icon = (ImageView) rootView.findViewById(R.id.vCustomFieldIcon);
        valuesSpinner = (Spinner) rootView.findViewById(R.id.spnCustomFieldValues);
    }

    @SuppressLint("SetTextI18n")
    public View bind(CustomField customField) {
        this.customField = customField;
        // The type is taken from the field's data type through Utils.defaultIfEquals with "" and
        // "text", and is later matched against the exact strings "Checkbox" and "Dropdown".
        type = Utils.defaultIfEquals(customField.getDataType(),
                "", "text");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(customField.getTitle(activity));
        // The span covers only the appended star: for a title "Age", start is 3 and end is 4, so
        // the title stays its normal color and only "*" is red.
        if (customField.isRequired()) {
            int start = builder.length();
            builder.append("*");
            int end = builder.length();
            builder.setSpan(new ForegroundColorSpan(Color.RED), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        switch (type) {
            case "Checkbox": {
                boolean isChecked = customField.getDataString()
                        .equalsIgnoreCase("true");
                // A value of "true" in any letter case counts as checked; any other string shows
                // the unchecked icon.
                icon.setBackgroundResource(isChecked
                        ? R.drawable.custom_field_check_icon : R.drawable.custom_field_uncheck_icon);
                // The tag holds the same drawable id as the background so onClick can read the
                // current state, because a background drawable can't be compared back to its
                // resource id.
                icon.setTag(isChecked
                        ? R.drawable.custom_field_check_icon : R.drawable.custom_field_uncheck_icon);
                placeHolder.setTextColor(ContextCompat.getColor(context,
                        isChecked ? R.color.black : R.color.black_30));
                placeHolder.setText(builder);
                break;
            }
            // Types other than "Checkbox" leave the label text and icon as inflated.
            default:
                break;
        }

        if (!customField.isReadOnly()) {
            // Read-only fields get no click listener, so their state can't be changed from this
            // row.
            Utils.setOnClickListeners(this, rootView.findViewById(R.id.rlParent));
        }
        return rootView;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rlParent) {
            switch (type) {
                case "Checkbox":
                    //checking if tags are same or not
                    boolean isValueTags = icon.getTag().equals(R.drawable.custom_field_check_icon);
                    icon.setBackgroundResource(isValueTags
                            ? R.drawable.custom_field_uncheck_icon : R.drawable.custom_field_check_icon);
                    icon.setTag(isValueTags
                            ? R.drawable.custom_field_uncheck_icon : R.drawable.custom_field_check_icon);
                    placeHolder.setTextColor(ContextCompat.getColor(context,
                            isValueTags ? R.color.black_30 : R.color.black));
                    // Both the data and the fleet data get the same value so either one reads back
                    // the new state.
                    customField.setData(isValueTags ? "false" : "true");
                    customField.setFleetData(isValueTags ? "false" : "true");
                    Log.e("onClick: ",""+customField.getDataString());
                    break;
                case "Dropdown":
                    // Opens the spinner's list of options.
                    valuesSpinner.performClick();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 stands for no choice and clears the value; any other position is shifted by
        // one into the drop-down items, so position 3 reads item 2's option label.
        customField.setData(position == 0 ? "" : customField.getDropDownItems()
                .get(position - 1).getOptionLabel());
        // An empty value shows the localized select prompt instead of a blank label.
        placeHolder.setText(customField.getDataString().toString().isEmpty() ?
                Restring.getLocalizedString(activity, R.string.select_text) : customField.getDataString().toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
