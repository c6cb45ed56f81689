/*
 * Binds the fragment_current_details layout, giving typed access to six TextViews under a
 * LinearLayout root. inflate builds the tree and hands it to bind. bind looks up each child in a
 * fixed order and only constructs the binding when all six are found. The first absent ID ends
 * bind with an exception that names it. Field names are camelCase forms of underscore IDs, so
 * renaming an ID in the layout also changes the R.id constant used here.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class FragmentCurrentDetailsBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelComission;

  @NonNull
  public final TextView labelCredits;

  @NonNull
  public final TextView tvComissionValue;

  @NonNull
  public final TextView tvCreditsValue;

  @NonNull
  public final TextView tvEarnCredits;

  @NonNull
  public final TextView tvShareCredits;

  /**
   * Only bind calls this, after confirming that all six views exist.
   */
  private FragmentCurrentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelComission, @NonNull TextView labelCredits,
      @NonNull TextView tvComissionValue, @NonNull TextView tvCreditsValue,
      @NonNull TextView tvEarnCredits, @NonNull TextView tvShareCredits) {
    this.rootView = rootView;
    this.labelComission = labelComission;
    this.labelCredits = labelCredits;
    this.tvComissionValue = tvComissionValue;
    this.tvCreditsValue = tvCreditsValue;
    this.tvEarnCredits = tvEarnCredits;
    this.tvShareCredits = tvShareCredits;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the XML are not applied.
   */
  @NonNull
  public static FragmentCurrentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called.
   */
  @NonNull
  public static FragmentCurrentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout's own root, so bind receives the
    // LinearLayout rather than the container.
    View root = inflater.inflate(R.layout.fragment_current_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for an absent ID, and ClassCastException if the root is not a
   * LinearLayout or a found view is not a TextView.
   */
  @NonNull
  public static FragmentCurrentDetailsBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported below.
    int id;
    // A break leaves this block with id still set to the ID whose lookup returned null.
    missingId: {
      // The IDs use underscores while the fields are camelCase; the lookup goes by
      // R.id.label_comission, not by the field name.
      id = R.id.label_comission;
      TextView labelComission = ViewBindings.findChildViewById(rootView, id);
      if (labelComission == null) {
        break missingId;
      }

      id = R.id.label_credits;
      TextView labelCredits = ViewBindings.findChildViewById(rootView, id);
      if (labelCredits == null) {
        break missingId;
      }

      id = R.id.tv_comission_value;
      TextView tvComissionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvComissionValue == null) {
        break missingId;
      }

      id = R.id.tv_credits_value;
      TextView tvCreditsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditsValue == null) {
        break missingId;
      }

      id = R.id.tv_earn_credits;
      TextView tvEarnCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnCredits == null) {
        break missingId;
      }

      // Checked last, so if tv_share_credits is the only view missing, the message names
      // tv_share_credits; if an earlier view is also missing, that earlier ID is reported instead.
      id = R.id.tv_share_credits;
      TextView tvShareCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCredits == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views.
      return new FragmentCurrentDetailsBinding((LinearLayout) rootView, labelComission, labelCredits,
          tvComissionValue, tvCreditsValue, tvEarnCredits, tvShareCredits);
    }
    // Turns the failing numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
