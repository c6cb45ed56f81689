/*
 * Binds the list_item_mivevex_share layout, a RelativeLayout root holding buttons, images and text
 * views, to typed public fields. The inflate overloads create the tree and pass it to bind, which
 * looks up twenty-two descendants one after another and aborts at the first absent id with an
 * exception naming it. relative is not among these lookups; it is the root again, so getRoot and
 * relative hold the same view. Callers must go through inflate or bind, since the constructor is
 * private and is called only once every lookup has succeeded.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

/**
 * Holds the views of the list_item_mivevex_share layout; all twenty-four views must be present for
 * bind to succeed.
 */
public final class ListItemMivevexShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Ratello is bound first in bind, so a layout missing it fails before any other id is checked.
   */
  @NonNull
  public final LinearLayout Ratello;

  @NonNull
  public final LinearLayout RideDetails;

  @NonNull
  public final RelativeLayout TimeRl;

  /**
   * This is the one Button in the binding. bind assigns the looked-up view to a Button variable,
   * so the view with this id must be a Button or subclass, or a ClassCastException is thrown.
   */
  @NonNull
  public final Button buttonRideComplete;

  @NonNull
  public final RelativeLayout dateRl;

  @NonNull
  public final ImageView imageViewDate;

  @NonNull
  public final ImageView imageViewPhone;

  @NonNull
  public final ImageView imageViewTime;

  @NonNull
  public final ImageView imageViewVertical;

  @NonNull
  public final RelativeLayout okButtonRl;

  @NonNull
  public final RelativeLayout phoneNumberRl;

  /**
   * Refers to the root itself, not a child, and is set from rootView without any id check.
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final LinearLayout rideHistoryItem;

  @NonNull
  public final TextView textRideStatus;

  @NonNull
  public final TextView textViewAccountBalance;

  @NonNull
  public final TextView textViewActualFare;

  @NonNull
  public final TextView textViewBalanceText;

  @NonNull
  public final TextView textViewCustomerPaid;

  @NonNull
  public final TextView textViewCustomerPaidtext;

  @NonNull
  public final TextView textViewDateValue;

  @NonNull
  public final TextView textViewPhoneValue;

  @NonNull
  public final TextView textViewRideID;

  @NonNull
  public final TextView textViewTimeValue;

  /**
   * Argument order here must match the call at the end of bind exactly. Many neighbouring
   * parameters share a type, so swapping two TextView arguments would still compile but assign
   * views to the wrong fields.
   */
  private ListItemMivevexShareBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout Ratello, @NonNull LinearLayout RideDetails,
      @NonNull RelativeLayout TimeRl, @NonNull Button buttonRideComplete,
      @NonNull RelativeLayout dateRl, @NonNull ImageView imageViewDate,
      @NonNull ImageView imageViewPhone, @NonNull ImageView imageViewTime,
      @NonNull ImageView imageViewVertical, @NonNull RelativeLayout okButtonRl,
      @NonNull RelativeLayout phoneNumberRl, @NonNull RelativeLayout relative,
      @NonNull LinearLayout rideHistoryItem, @NonNull TextView textRideStatus,
      @NonNull TextView textViewAccountBalance, @NonNull TextView textViewActualFare,
      @NonNull TextView textViewBalanceText, @NonNull TextView textViewCustomerPaid,
      @NonNull TextView textViewCustomerPaidtext, @NonNull TextView textViewDateValue,
      @NonNull TextView textViewPhoneValue, @NonNull TextView textViewRideID,
      @NonNull TextView textViewTimeValue) {
    this.rootView = rootView;
    this.Ratello = Ratello;
    this.RideDetails = RideDetails;
    this.TimeRl = TimeRl;
    this.buttonRideComplete = buttonRideComplete;
    this.dateRl = dateRl;
    this.imageViewDate = imageViewDate;
    this.imageViewPhone = imageViewPhone;
    this.imageViewTime = imageViewTime;
    this.imageViewVertical = imageViewVertical;
    this.okButtonRl = okButtonRl;
    this.phoneNumberRl = phoneNumberRl;
    this.relative = relative;
    this.rideHistoryItem = rideHistoryItem;
    this.textRideStatus = textRideStatus;
    this.textViewAccountBalance = textViewAccountBalance;
    this.textViewActualFare = textViewActualFare;
    this.textViewBalanceText = textViewBalanceText;
    this.textViewCustomerPaid = textViewCustomerPaid;
    this.textViewCustomerPaidtext = textViewCustomerPaidtext;
    this.textViewDateValue = textViewDateValue;
    this.textViewPhoneValue = textViewPhoneValue;
    this.textViewRideID = textViewRideID;
    this.textViewTimeValue = textViewTimeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMivevexShareBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so layout attributes on the root that
    // need a container's LayoutParams are dropped. Pass a parent when the row goes into a
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMivevexShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater never attaches. parent is used only to create layout
    // params, and attaching happens in the addView call below.
    View root = inflater.inflate(R.layout.list_item_mivevex_share, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true. addView also
      // runs before bind, so the view stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMivevexShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.Ratello;
      // Each findChildViewById call searches under rootView and yields null when no view carries
      // the id. The generic result is assigned to the declared type, so a view of the wrong class
      // fails with ClassCastException.
      LinearLayout Ratello = ViewBindings.findChildViewById(rootView, id);
      if (Ratello == null) {
        break missingId;
      }

      id = R.id.RideDetails;
      LinearLayout RideDetails = ViewBindings.findChildViewById(rootView, id);
      if (RideDetails == null) {
        break missingId;
      }

      id = R.id.TimeRl;
      RelativeLayout TimeRl = ViewBindings.findChildViewById(rootView, id);
      if (TimeRl == null) {
        break missingId;
      }

      id = R.id.buttonRideComplete;
      Button buttonRideComplete = ViewBindings.findChildViewById(rootView, id);
      if (buttonRideComplete == null) {
        break missingId;
      }

      id = R.id.dateRl;
      RelativeLayout dateRl = ViewBindings.findChildViewById(rootView, id);
      if (dateRl == null) {
        break missingId;
      }

      id = R.id.imageViewDate;
      ImageView imageViewDate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDate == null) {
        break missingId;
      }

      id = R.id.imageViewPhone;
      ImageView imageViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhone == null) {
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

      id = R.id.okButtonRl;
      RelativeLayout okButtonRl = ViewBindings.findChildViewById(rootView, id);
      if (okButtonRl == null) {
        break missingId;
      }

      id = R.id.phoneNumberRl;
      RelativeLayout phoneNumberRl = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberRl == null) {
        break missingId;
      }

      // Sits in declaration order among the lookups but does no search. A root that is not a
      // RelativeLayout throws ClassCastException here, even though the eleven lookups before it
      // passed.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.rideHistoryItem;
      LinearLayout rideHistoryItem = ViewBindings.findChildViewById(rootView, id);
      if (rideHistoryItem == null) {
        break missingId;
      }

      id = R.id.textRideStatus;
      TextView textRideStatus = ViewBindings.findChildViewById(rootView, id);
      if (textRideStatus == null) {
        break missingId;
      }

      id = R.id.textViewAccountBalance;
      TextView textViewAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountBalance == null) {
        break missingId;
      }

      id = R.id.textViewActualFare;
      TextView textViewActualFare = ViewBindings.findChildViewById(rootView, id);
      if (textViewActualFare == null) {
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

      id = R.id.textViewDateValue;
      TextView textViewDateValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateValue == null) {
        break missingId;
      }

      id = R.id.textViewPhoneValue;
      TextView textViewPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneValue == null) {
        break missingId;
      }

      id = R.id.textViewRideID;
      TextView textViewRideID = ViewBindings.findChildViewById(rootView, id);
      if (textViewRideID == null) {
        break missingId;
      }

      id = R.id.textViewTimeValue;
      // This is the twenty-second and last lookup; passing it means every required view is
      // present.
      TextView textViewTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimeValue == null) {
        break missingId;
      }

      // relative is passed right after phoneNumberRl and is the same object as the first argument.
      return new ListItemMivevexShareBinding((RelativeLayout) rootView, Ratello, RideDetails, TimeRl,
          buttonRideComplete, dateRl, imageViewDate, imageViewPhone, imageViewTime,
          imageViewVertical, okButtonRl, phoneNumberRl, relative, rideHistoryItem, textRideStatus,
          textViewAccountBalance, textViewActualFare, textViewBalanceText, textViewCustomerPaid,
          textViewCustomerPaidtext, textViewDateValue, textViewPhoneValue, textViewRideID,
          textViewTimeValue);
    }
    // Reached only by break. For instance, if textViewRideID is the first view missing, id holds
    // R.id.textViewRideID and the message ends in id/textViewRideID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the message naming the id. No binding object is created,
    // since the constructor has not run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
