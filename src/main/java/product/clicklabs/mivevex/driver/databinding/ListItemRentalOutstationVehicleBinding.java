/*
 * Binds the list_item_rental_outstation_vehicle layout, whose RelativeLayout root holds a
 * RecyclerView and a TextView, exposing them as typed fields. inflate creates the tree and passes
 * it to bind, which finds both children by id and builds the instance, or throws a
 * NullPointerException naming the first id that is missing.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ListItemRentalOutstationVehicleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlPackages;

  @NonNull
  public final RecyclerView rvPackages;

  @NonNull
  public final TextView tvPackages;

  private ListItemRentalOutstationVehicleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlPackages, @NonNull RecyclerView rvPackages,
      @NonNull TextView tvPackages) {
    this.rootView = rootView;
    this.rlPackages = rlPackages;
    this.rvPackages = rvPackages;
    this.tvPackages = tvPackages;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRentalOutstationVehicleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRentalOutstationVehicleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is this layout's root; adding to parent
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_rental_outstation_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRentalOutstationVehicleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // rlPackages is the root itself rather than a looked-up child, so it needs no null check and
      // is the same object as rootView and getRoot.
      RelativeLayout rlPackages = (RelativeLayout) rootView;

      id = R.id.rvPackages;
      RecyclerView rvPackages = ViewBindings.findChildViewById(rootView, id);
      if (rvPackages == null) {
        break missingId;
      }

      id = R.id.tvPackages;
      TextView tvPackages = ViewBindings.findChildViewById(rootView, id);
      if (tvPackages == null) {
        break missingId;
      }

      return new ListItemRentalOutstationVehicleBinding((RelativeLayout) rootView, rlPackages,
          rvPackages, tvPackages);
    }
    // Reached only by a break, with id holding rvPackages or tvPackages, whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
