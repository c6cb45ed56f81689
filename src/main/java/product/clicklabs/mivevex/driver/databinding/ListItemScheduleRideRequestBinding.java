/*
 * Wraps one inflated scheduled-ride request row on a ConstraintLayout root and exposes its timeout
 * progress bar, spacer, background view and nine text views. inflate builds the row from
 * list_item_schedule_ride_request and hands it to bind. bind looks up all twelve children by id in
 * field order, with no field reusing the root. It returns a binding only when every lookup
 * succeeds, and otherwise throws naming the first missing id.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ListItemScheduleRideRequestBinding implements ViewBinding {
  /**
   * Only this field refers to the root; the cast to ConstraintLayout happens when bind calls the
   * constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarTimeout;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvCancel;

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
  public final TextView tvTimeout;

  /**
   * Typed as plain View, so any view class with id vBg is accepted and this assignment cannot fail
   * on type.
   */
  @NonNull
  public final View vBg;

  /**
   * Private; bind is the only caller, after all twelve views have been found.
   */
  private ListItemScheduleRideRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarTimeout, @NonNull Space spaceBottom,
      @NonNull TextView tvAccept, @NonNull TextView tvCancel, @NonNull TextView tvDropAddress,
      @NonNull TextView tvMultipleStops, @NonNull TextView tvPickupAddress,
      @NonNull TextView tvPickupId, @NonNull TextView tvPickupTime,
      @NonNull TextView tvServicesRequired, @NonNull TextView tvTimeout, @NonNull View vBg) {
    this.rootView = rootView;
    this.progressBarTimeout = progressBarTimeout;
    this.spaceBottom = spaceBottom;
    this.tvAccept = tvAccept;
    this.tvCancel = tvCancel;
    this.tvDropAddress = tvDropAddress;
    this.tvMultipleStops = tvMultipleStops;
    this.tvPickupAddress = tvPickupAddress;
    this.tvPickupId = tvPickupId;
    this.tvPickupTime = tvPickupTime;
    this.tvServicesRequired = tvServicesRequired;
    this.tvTimeout = tvTimeout;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemScheduleRideRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout params are made for the row and it is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemScheduleRideRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; parent only supplies layout params, and the addView
    // below attaches when asked.
    View root = inflater.inflate(R.layout.list_item_schedule_ride_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemScheduleRideRequestBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it on the id that returned null, for the
    // message after the block.
    missingId: {
      id = R.id.progressBarTimeout;
      // The generic lookup result is cast on assignment, so a view with this id that is not a
      // ProgressBar throws ClassCastException instead of the missing-id error.
      ProgressBar progressBarTimeout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTimeout == null) {
        break missingId;
      }

      id = R.id.spaceBottom;
      // Requires an android.widget.Space under spaceBottom; another class fails the assignment.
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      id = R.id.tvTimeout;
      TextView tvTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeout == null) {
        break missingId;
      }

      id = R.id.vBg;
      // The last lookup; reaching the constructor means none of the twelve ids was missing.
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails after all
      // lookups have succeeded.
      return new ListItemScheduleRideRequestBinding((ConstraintLayout) rootView,
          progressBarTimeout, spaceBottom, tvAccept, tvCancel, tvDropAddress, tvMultipleStops,
          tvPickupAddress, tvPickupId, tvPickupTime, tvServicesRequired, tvTimeout, vBg);
    }
    // Example: if tvPickupId is found but tvPickupTime is absent, id is R.id.tvPickupTime, and the
    // message ends in id/tvPickupTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
