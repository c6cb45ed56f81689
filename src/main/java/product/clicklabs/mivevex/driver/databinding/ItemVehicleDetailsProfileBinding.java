/*
 * Binds the item_vehicle_details_profile layout and exposes only its ConstraintLayout root. No
 * child view has a field, so bind checks nothing below the root.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import product.clicklabs.mivevex.driver.R;

public final class ItemVehicleDetailsProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemVehicleDetailsProfileBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleDetailsProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleDetailsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here instead of by the inflater, so root is the new layout and not the
    // parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vehicle_details_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleDetailsProfileBinding bind(@NonNull View rootView) {
    // With no lookups to fail first, this is bind's only null check. The cast below then requires
    // the root to be a ConstraintLayout, or it throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemVehicleDetailsProfileBinding((ConstraintLayout) rootView);
  }
}
