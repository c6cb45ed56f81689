/*
 * Ties the views of one scheduled ride row to typed fields, so callers can fill them without
 * repeated lookups. A binding is made either by inflate, which builds the layout and passes it on,
 * or by bind on a view that already exists. Both paths end in bind, which finds each child by ID
 * and passes all of them to the private constructor. The object holds only final references to
 * those views and the root.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ListItemScheduledRideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeleteSchedule;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvDropAddress;

  @NonNull
  public final TextView tvMultipleStops;

  @NonNull
  public final TextView tvPickupAddress;

  @NonNull
  public final TextView tvPickupId;

  @NonNull
  public final TextView tvPickupTime;

  @NonNull
  public final TextView tvServicesRequired;

  @NonNull
  public final View vBg;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private ListItemScheduledRideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeleteSchedule, @NonNull Space spaceBottom,
      @NonNull TextView tvDropAddress, @NonNull TextView tvMultipleStops,
      @NonNull TextView tvPickupAddress, @NonNull TextView tvPickupId,
      @NonNull TextView tvPickupTime, @NonNull TextView tvServicesRequired, @NonNull View vBg) {
    this.rootView = rootView;
    this.ivDeleteSchedule = ivDeleteSchedule;
    this.spaceBottom = spaceBottom;
    this.tvDropAddress = tvDropAddress;
    this.tvMultipleStops = tvMultipleStops;
    this.tvPickupAddress = tvPickupAddress;
    this.tvPickupId = tvPickupId;
    this.tvPickupTime = tvPickupTime;
    this.tvServicesRequired = tvServicesRequired;
    this.vBg = vBg;
  }

  /**
   * Returns the same root view that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemScheduledRideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout
    // parameters, and the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemScheduledRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the row rather than the parent. The parent,
    // if given, only supplies layout parameters. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.list_item_scheduled_ride, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemScheduledRideBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID it is about to look up in id before searching. A break out of this
    // labeled block therefore leaves id naming the first view that was not found, and no later
    // lookup runs.
    missingId: {
      id = R.id.ivDeleteSchedule;
      ImageView ivDeleteSchedule = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteSchedule == null) {
        break missingId;
      }

      id = R.id.spaceBottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tvDropAddress;
      TextView tvDropAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDropAddress == null) {
        break missingId;
      }

      id = R.id.tvMultipleStops;
      TextView tvMultipleStops = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipleStops == null) {
        break missingId;
      }

      id = R.id.tvPickupAddress;
      TextView tvPickupAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupAddress == null) {
        break missingId;
      }

      id = R.id.tvPickupId;
      TextView tvPickupId = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupId == null) {
        break missingId;
      }

      id = R.id.tvPickupTime;
      TextView tvPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupTime == null) {
        break missingId;
      }

      id = R.id.tvServicesRequired;
      TextView tvServicesRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvServicesRequired == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new ListItemScheduledRideBinding((ConstraintLayout) rootView, ivDeleteSchedule,
          spaceBottom, tvDropAddress, tvMultipleStops, tvPickupAddress, tvPickupId, tvPickupTime,
          tvServicesRequired, vBg);
    }
    // Example: if ivDeleteSchedule and spaceBottom are found but tvDropAddress is not, id still
    // holds R.id.tvDropAddress. getResourceName turns it into a full name ending in
    // id/tvDropAddress, which the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
