/*
 * Wraps one inflated driver-request list row, holding typed references to its buttons, progress
 * ring, icon and text views so callers can fill and wire the row without repeated lookups. The
 * inflate overloads build the view tree from the list_item_driver_request layout and pass its root
 * to bind. bind resolves each child by id in a fixed order, then builds the holder. Every field is
 * final, so a binding stays tied to the one view tree it was made from, whose top view getRoot
 * returns.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.circleprogress.DonutProgress;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.utils.CustomButtonView;

public final class ListItemDriverRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAcceptRide;

  @NonNull
  public final CustomButtonView buttonCancelRide;

  @NonNull
  public final DonutProgress donutProgress;

  @NonNull
  public final ImageView imageViewRequestType;

  @NonNull
  public final LinearLayout linearLayoutDeliveryFare;

  /**
   * Not looked up by id: bind assigns the root view itself here, so relative and getRoot refer to
   * one LinearLayout.
   */
  @NonNull
  public final LinearLayout relative;

  @NonNull
  public final TextView textViewDeliveryApprox;

  @NonNull
  public final TextView textViewDeliveryFare;

  @NonNull
  public final TextView textViewEstimatedFare;

  @NonNull
  public final TextView textViewEstimatedFareValue;

  @NonNull
  public final TextView textViewRequestAddress;

  @NonNull
  public final TextView textViewRequestDetails;

  @NonNull
  public final TextView textViewRequestDistance;

  @NonNull
  public final TextView textViewRequestFareFactor;

  @NonNull
  public final TextView textViewRequestName;

  @NonNull
  public final TextView textViewRequestTime;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup has returned a
   * non-null view.
   */
  private ListItemDriverRequestBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAcceptRide, @NonNull CustomButtonView buttonCancelRide,
      @NonNull DonutProgress donutProgress, @NonNull ImageView imageViewRequestType,
      @NonNull LinearLayout linearLayoutDeliveryFare, @NonNull LinearLayout relative,
      @NonNull TextView textViewDeliveryApprox, @NonNull TextView textViewDeliveryFare,
      @NonNull TextView textViewEstimatedFare, @NonNull TextView textViewEstimatedFareValue,
      @NonNull TextView textViewRequestAddress, @NonNull TextView textViewRequestDetails,
      @NonNull TextView textViewRequestDistance, @NonNull TextView textViewRequestFareFactor,
      @NonNull TextView textViewRequestName, @NonNull TextView textViewRequestTime) {
    this.rootView = rootView;
    this.buttonAcceptRide = buttonAcceptRide;
    this.buttonCancelRide = buttonCancelRide;
    this.donutProgress = donutProgress;
    this.imageViewRequestType = imageViewRequestType;
    this.linearLayoutDeliveryFare = linearLayoutDeliveryFare;
    this.relative = relative;
    this.textViewDeliveryApprox = textViewDeliveryApprox;
    this.textViewDeliveryFare = textViewDeliveryFare;
    this.textViewEstimatedFare = textViewEstimatedFare;
    this.textViewEstimatedFareValue = textViewEstimatedFareValue;
    this.textViewRequestAddress = textViewRequestAddress;
    this.textViewRequestDetails = textViewRequestDetails;
    this.textViewRequestDistance = textViewRequestDistance;
    this.textViewRequestFareFactor = textViewRequestFareFactor;
    this.textViewRequestName = textViewRequestName;
    this.textViewRequestTime = textViewRequestTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDriverRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is created detached and the caller must add it to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDriverRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches manually below; parent is still passed
    // so the inflater can build layout parameters suited to that container.
    View root = inflater.inflate(R.layout.list_item_driver_request, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it directly
    // and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDriverRequestBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, and a full successful
    // pass returns from inside the block, so the lines after it run only when a view is missing.
    missingId: {
      id = R.id.buttonAcceptRide;
      // findChildViewById searches the descendants of rootView and yields null when no view
      // carries the id, which is what triggers the break.
      Button buttonAcceptRide = ViewBindings.findChildViewById(rootView, id);
      if (buttonAcceptRide == null) {
        break missingId;
      }

      id = R.id.buttonCancelRide;
      CustomButtonView buttonCancelRide = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelRide == null) {
        break missingId;
      }

      id = R.id.donut_progress;
      DonutProgress donutProgress = ViewBindings.findChildViewById(rootView, id);
      if (donutProgress == null) {
        break missingId;
      }

      id = R.id.imageViewRequestType;
      ImageView imageViewRequestType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRequestType == null) {
        break missingId;
      }

      id = R.id.linearLayoutDeliveryFare;
      LinearLayout linearLayoutDeliveryFare = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDeliveryFare == null) {
        break missingId;
      }

      // Casts the root rather than searching for it; a root that is not a LinearLayout throws
      // ClassCastException here before any later lookup runs.
      LinearLayout relative = (LinearLayout) rootView;

      id = R.id.textViewDeliveryApprox;
      TextView textViewDeliveryApprox = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryApprox == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryFare;
      TextView textViewDeliveryFare = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryFare == null) {
        break missingId;
      }

      id = R.id.textViewEstimatedFare;
      TextView textViewEstimatedFare = ViewBindings.findChildViewById(rootView, id);
      if (textViewEstimatedFare == null) {
        break missingId;
      }

      id = R.id.textViewEstimatedFareValue;
      TextView textViewEstimatedFareValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewEstimatedFareValue == null) {
        break missingId;
      }

      id = R.id.textViewRequestAddress;
      TextView textViewRequestAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewRequestAddress == null) {
        break missingId;
      }

      id = R.id.textViewRequestDetails;
      TextView textViewRequestDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewRequestDetails == null) {
        break missingId;
      }

      id = R.id.textViewRequestDistance;
      TextView textViewRequestDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewRequestDistance == null) {
        break missingId;
      }

      id = R.id.textViewRequestFareFactor;
      TextView textViewRequestFareFactor = ViewBindings.findChildViewById(rootView, id);
      if (textViewRequestFareFactor == null) {
        break missingId;
      }

      id = R.id.textViewRequestName;
      TextView textViewRequestName = ViewBindings.findChildViewById(rootView, id);
      if (textViewRequestName == null) {
        break missingId;
      }

      id = R.id.textViewRequestTime;
      TextView textViewRequestTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewRequestTime == null) {
        break missingId;
      }

      // Reached only when all fourteen id lookups succeeded, so every argument passed to the
      // constructor is non-null.
      return new ListItemDriverRequestBinding((LinearLayout) rootView, buttonAcceptRide,
          buttonCancelRide, donutProgress, imageViewRequestType, linearLayoutDeliveryFare, relative,
          textViewDeliveryApprox, textViewDeliveryFare, textViewEstimatedFare,
          textViewEstimatedFareValue, textViewRequestAddress, textViewRequestDetails,
          textViewRequestDistance, textViewRequestFareFactor, textViewRequestName,
          textViewRequestTime);
    }
    // Turns the numeric id left over from the failed step into its resource name for a readable
    // message. For example, if only textViewRequestTime is absent, every earlier check passes, id
    // still holds R.id.textViewRequestTime at the break, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view in lookup order; when several are absent, the later ones
    // go unnamed until the earlier one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
