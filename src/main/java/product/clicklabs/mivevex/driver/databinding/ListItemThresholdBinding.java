/*
 * Holds typed references to the two text views of the list_item_threshold row so callers need not
 * look them up again. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds each required child by id and creates the holder through the private constructor, or
 * it throws an exception that names the first id it could not find. bind also works on a root that
 * was already inflated elsewhere.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ListItemThresholdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvThresholdPrice;

  @NonNull
  public final TextView tvThresholdValue;

  private ListItemThresholdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvThresholdPrice, @NonNull TextView tvThresholdValue) {
    this.rootView = rootView;
    this.tvThresholdPrice = tvThresholdPrice;
    this.tvThresholdValue = tvThresholdValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemThresholdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemThresholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout parameters while attachment waits for the
    // next step; attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.list_item_threshold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemThresholdBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the view that failed. For example, a
    // missing tvThresholdValue ends the block with id equal to R.id.tvThresholdValue, and the
    // message names it.
    missingId: {
      id = R.id.tvThresholdPrice;
      TextView tvThresholdPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvThresholdPrice == null) {
        break missingId;
      }

      id = R.id.tvThresholdValue;
      TextView tvThresholdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvThresholdValue == null) {
        break missingId;
      }

      return new ListItemThresholdBinding((ConstraintLayout) rootView, tvThresholdPrice,
          tvThresholdValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
