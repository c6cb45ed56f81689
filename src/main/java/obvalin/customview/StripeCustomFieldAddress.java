/*
 * Builds a titled section with one input row per Stripe field. populateFields clears the
 * container, sets the title, then binds a new StripeCustomFieldAddressField for each field and
 * appends its view in list order.
 */
package obvalin.customview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import obvalin.agent.sdk.R;
import obvalin.model.kycdetails.StripeCustomField;

/**
 * Inflates a titled group of Stripe address fields.
 */
public class StripeCustomFieldAddress {
    private Activity activity;
    private View rootView;
    private TextView labelView;
    private LinearLayout fieldsContainer;

    public StripeCustomFieldAddress(Activity activity) {
        this.activity = activity;
        rootView = LayoutInflater.from(activity).inflate(R.layout.custom_tkn_field_stripe_address, null);
        labelView = (TextView) rootView.findViewById(R.id.tvCustomFieldLabel);
        fieldsContainer = (LinearLayout) rootView.findViewById(R.id.llStripeAddressFields);
    }

    /**
     * Adds a view for each of the given fields under the given title.
     */
    public View populateFields(String title, ArrayList<StripeCustomField> fields) {
        // Clearing first means calling populateFields again replaces the rows instead of adding to
        // them. An empty list leaves only the title.
        fieldsContainer.removeAllViews();
        labelView.setText(title);
        for (StripeCustomField field : fields) {
            View fieldView = new StripeCustomFieldAddressField(activity).bindField(field);
            fieldsContainer.addView(fieldView);
        }
        return rootView;
    }
}
