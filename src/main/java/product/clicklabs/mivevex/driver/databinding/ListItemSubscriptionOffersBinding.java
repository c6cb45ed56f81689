/*
 * Binds one subscription offer row: a ConstraintLayout root with a radio button and a text view.
 * inflate builds the layout and calls bind. bind fetches both children by ID and throws
 * NullPointerException naming the first one missing.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ListItemSubscriptionOffersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the root rather than looked up.
   */
  @NonNull
  public final ConstraintLayout listItemSubscription;

  @NonNull
  public final RadioButton rbPlanDescription;

  @NonNull
  public final TextView tvPlanValidity;

  private ListItemSubscriptionOffersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout listItemSubscription, @NonNull RadioButton rbPlanDescription,
      @NonNull TextView tvPlanValidity) {
    this.rootView = rootView;
    this.listItemSubscription = listItemSubscription;
    this.rbPlanDescription = rbPlanDescription;
    this.tvPlanValidity = tvPlanValidity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubscriptionOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubscriptionOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the row. A true attachToParent below
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_subscription_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubscriptionOffersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before either child ID is checked.
      ConstraintLayout listItemSubscription = (ConstraintLayout) rootView;

      // The layout IDs are rb_plan_description and tv_plan_validity, while the fields are
      // camelCase. Renaming an ID in the layout means changing the R.id reference here as well.
      id = R.id.rb_plan_description;
      RadioButton rbPlanDescription = ViewBindings.findChildViewById(rootView, id);
      if (rbPlanDescription == null) {
        break missingId;
      }

      id = R.id.tv_plan_validity;
      TextView tvPlanValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanValidity == null) {
        break missingId;
      }

      return new ListItemSubscriptionOffersBinding((ConstraintLayout) rootView, listItemSubscription,
          rbPlanDescription, tvPlanValidity);
    }
    // Example: if rb_plan_description is found but tv_plan_validity is not, id holds
    // R.id.tv_plan_validity and the message ends with id/tv_plan_validity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
