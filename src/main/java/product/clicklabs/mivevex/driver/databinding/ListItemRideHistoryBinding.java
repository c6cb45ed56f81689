/*
 * Wraps one inflated ride-history row and exposes its layouts, images, text fields and the two
 * CustomTextVeiw children as typed, non-null fields. inflate builds the row from
 * list_item_ride_history and hands it to bind. bind looks up eighteen children by id in a fixed
 * order and reuses the root for the relative field. It builds the binding only when every lookup
 * succeeds. A missing view makes bind throw with that view's resource name, so a broken layout
 * fails at bind time rather than at the first use of a field.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.utils.CustomTextVeiw;

public final class ListItemRideHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Kept with its capitalised name as it stands; bind finds it by R.id.RideDetails and requires a
   * LinearLayout there.
   */
  @NonNull
  public final LinearLayout RideDetails;

  @NonNull
  public final RelativeLayout dateTimeRl;

  @NonNull
  public final TextView dateTimeValue;

  @NonNull
  public final LinearLayout distTimeRl;

  @NonNull
  public final TextView distanceValue;

  @NonNull
  public final ImageView imageViewTime;

  @NonNull
  public final ImageView imageViewVertical;

  /**
   * Holds the same object as rootView and getRoot, since bind takes it from a cast of the root
   * instead of a child search.
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final LinearLayout rideHistoryItem;

  @NonNull
  public final TextView rideTimeValue;

  @NonNull
  public final TextView textViewAccountBalance;

  @NonNull
  public final TextView textViewActualFareFare;

  @NonNull
  public final TextView textViewBalanceText;

  @NonNull
  public final TextView textViewCustomerPaid;

  @NonNull
  public final TextView textViewCustomerPaidtext;

  /**
   * Declared as CustomTextVeiw, so the view found for this id must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomTextVeiw textViewRideId;

  @NonNull
  public final TextView textViewStatusString;

  @NonNull
  public final CustomTextVeiw textViewTransTypeText;

  @NonNull
  public final TextView waitTimeValue;

  /**
   * Private and reached only from bind, so every field it sets has already been checked for null
   * there.
   */
  private ListItemRideHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout RideDetails, @NonNull RelativeLayout dateTimeRl,
      @NonNull TextView dateTimeValue, @NonNull LinearLayout distTimeRl,
      @NonNull TextView distanceValue, @NonNull ImageView imageViewTime,
      @NonNull ImageView imageViewVertical, @NonNull RelativeLayout relative,
      @NonNull LinearLayout rideHistoryItem, @NonNull TextView rideTimeValue,
      @NonNull TextView textViewAccountBalance, @NonNull TextView textViewActualFareFare,
      @NonNull TextView textViewBalanceText, @NonNull TextView textViewCustomerPaid,
      @NonNull TextView textViewCustomerPaidtext, @NonNull CustomTextVeiw textViewRideId,
      @NonNull TextView textViewStatusString, @NonNull CustomTextVeiw textViewTransTypeText,
      @NonNull TextView waitTimeValue) {
    this.rootView = rootView;
    this.RideDetails = RideDetails;
    this.dateTimeRl = dateTimeRl;
    this.dateTimeValue = dateTimeValue;
    this.distTimeRl = distTimeRl;
    this.distanceValue = distanceValue;
    this.imageViewTime = imageViewTime;
    this.imageViewVertical = imageViewVertical;
    this.relative = relative;
    this.rideHistoryItem = rideHistoryItem;
    this.rideTimeValue = rideTimeValue;
    this.textViewAccountBalance = textViewAccountBalance;
    this.textViewActualFareFare = textViewActualFareFare;
    this.textViewBalanceText = textViewBalanceText;
    this.textViewCustomerPaid = textViewCustomerPaid;
    this.textViewCustomerPaidtext = textViewCustomerPaidtext;
    this.textViewRideId = textViewRideId;
    this.textViewStatusString = textViewStatusString;
    this.textViewTransTypeText = textViewTransTypeText;
    this.waitTimeValue = waitTimeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRideHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater creates no layout params for the row from a container,
    // and the row is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRideHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that parent only supplies layout params; the addView below does
    // the attaching, and only when the flag is true.
    View root = inflater.inflate(R.layout.list_item_ride_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRideHistoryBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the view that was not found and
    // the message below can report it.
    int id;
    missingId: {
      id = R.id.RideDetails;
      // findChildViewById returns a generic view, and assigning it to a typed local casts it; a
      // view of the wrong class throws ClassCastException here rather than reaching the missing-id
      // message.
      LinearLayout RideDetails = ViewBindings.findChildViewById(rootView, id);
      if (RideDetails == null) {
        break missingId;
      }

      id = R.id.dateTimeRl;
      RelativeLayout dateTimeRl = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeRl == null) {
        break missingId;
      }

      id = R.id.dateTimeValue;
      TextView dateTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeValue == null) {
        break missingId;
      }

      id = R.id.distTimeRl;
      LinearLayout distTimeRl = ViewBindings.findChildViewById(rootView, id);
      if (distTimeRl == null) {
        break missingId;
      }

      id = R.id.distanceValue;
      TextView distanceValue = ViewBindings.findChildViewById(rootView, id);
      if (distanceValue == null) {
        break missingId;
      }

      id = R.id.imageViewTime;
      ImageView imageViewTime = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTime == null) {
        break missingId;
      }

      id = R.id.imageViewVertical;
      ImageView imageViewVertical = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVertical == null) {
        break missingId;
      }

      // No lookup is made for relative: the root itself is cast, and a root that is not a
      // RelativeLayout fails with ClassCastException.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.rideHistoryItem;
      LinearLayout rideHistoryItem = ViewBindings.findChildViewById(rootView, id);
      if (rideHistoryItem == null) {
        break missingId;
      }

      id = R.id.rideTimeValue;
      TextView rideTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (rideTimeValue == null) {
        break missingId;
      }

      id = R.id.textViewAccountBalance;
      TextView textViewAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountBalance == null) {
        break missingId;
      }

      id = R.id.textViewActualFareFare;
      TextView textViewActualFareFare = ViewBindings.findChildViewById(rootView, id);
      if (textViewActualFareFare == null) {
        break missingId;
      }

      id = R.id.textViewBalanceText;
      TextView textViewBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalanceText == null) {
        break missingId;
      }

      id = R.id.textViewCustomerPaid;
      TextView textViewCustomerPaid = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomerPaid == null) {
        break missingId;
      }

      id = R.id.textViewCustomerPaidtext;
      TextView textViewCustomerPaidtext = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomerPaidtext == null) {
        break missingId;
      }

      id = R.id.textViewRideId;
      // Same unchecked cast as the other lookups, but to CustomTextVeiw; a plain TextView with
      // this id would fail here.
      CustomTextVeiw textViewRideId = ViewBindings.findChildViewById(rootView, id);
      if (textViewRideId == null) {
        break missingId;
      }

      id = R.id.textViewStatusString;
      TextView textViewStatusString = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatusString == null) {
        break missingId;
      }

      id = R.id.textViewTransTypeText;
      CustomTextVeiw textViewTransTypeText = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransTypeText == null) {
        break missingId;
      }

      id = R.id.waitTimeValue;
      TextView waitTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (waitTimeValue == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and relative end up as the same
      // object.
      return new ListItemRideHistoryBinding((RelativeLayout) rootView, RideDetails, dateTimeRl,
          dateTimeValue, distTimeRl, distanceValue, imageViewTime, imageViewVertical, relative,
          rideHistoryItem, rideTimeValue, textViewAccountBalance, textViewActualFareFare,
          textViewBalanceText, textViewCustomerPaid, textViewCustomerPaidtext, textViewRideId,
          textViewStatusString, textViewTransTypeText, waitTimeValue);
    }
    // Example: if all lookups up to textViewCustomerPaidtext succeed but textViewRideId is absent,
    // id is R.id.textViewRideId and the message ends in id/textViewRideId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
