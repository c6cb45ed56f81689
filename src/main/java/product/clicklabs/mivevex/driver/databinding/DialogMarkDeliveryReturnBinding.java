/*
 * Gives typed, final references to the views of the dialog_mark_delivery_return layout: two
 * CustomButtonView fields, several RelativeLayout rows, text fields and a PausableChronometer.
 * inflate creates the layout, attaches it to a parent only on request, and always finishes through
 * bind, which also works on a tree inflated elsewhere. bind searches for twenty-one child ids in a
 * fixed order, takes the root itself as rv, and builds an instance only when every search
 * succeeded. The first failure throws a NullPointerException naming that id. Fields are assigned
 * once in the constructor and never change.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.utils.CustomButtonView;
import product.clicklabs.mivevex.driver.utils.CustomTextVeiw;
import product.clicklabs.mivevex.driver.utils.PausableChronometer;

public final class DialogMarkDeliveryReturnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButtonView btnCancel;

  @NonNull
  public final CustomButtonView btnOk;

  @NonNull
  public final RelativeLayout driverIRDistanceRl;

  @NonNull
  public final RelativeLayout driverIRFareRl;

  @NonNull
  public final TextView driverIRFareText;

  @NonNull
  public final TextView driverIRFareValue;

  @NonNull
  public final RelativeLayout driverRideTimeRl;

  @NonNull
  public final RelativeLayout driverWaitRl;

  @NonNull
  public final RelativeLayout innerRl;

  @NonNull
  public final LinearLayout linearLayoutRideValues;

  @NonNull
  public final LinearLayout rl1;

  /**
   * Same object as rootView, because bind casts the root rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout rv;

  @NonNull
  public final TextView textViewDeliveryId;

  @NonNull
  public final TextView textViewSummaryText;

  @NonNull
  public final TextView textViewTakeCash;

  @NonNull
  public final TextView textViewTakeConfMessage;

  /**
   * Typed as CustomTextVeiw while textViewTotalDelivery is a plain TextView. The layout must
   * declare a matching class for each id, because bind's assignment casts the found view to the
   * field type.
   */
  @NonNull
  public final CustomTextVeiw textViewTotalDelivered;

  /**
   * Held as PausableChronometer, so the view under this id must be that class or a subclass, or
   * bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final PausableChronometer textViewTotalDeliveredValue;

  @NonNull
  public final TextView textViewTotalDelivery;

  @NonNull
  public final CustomTextVeiw textViewTotalDeliveryValue;

  @NonNull
  public final CustomTextVeiw textViewTotalReturned;

  @NonNull
  public final TextView textViewTotalReturnedValue;

  /**
   * Takes the views in the same order bind finds them, with the root given first and again as rv.
   */
  private DialogMarkDeliveryReturnBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtonView btnCancel, @NonNull CustomButtonView btnOk,
      @NonNull RelativeLayout driverIRDistanceRl, @NonNull RelativeLayout driverIRFareRl,
      @NonNull TextView driverIRFareText, @NonNull TextView driverIRFareValue,
      @NonNull RelativeLayout driverRideTimeRl, @NonNull RelativeLayout driverWaitRl,
      @NonNull RelativeLayout innerRl, @NonNull LinearLayout linearLayoutRideValues,
      @NonNull LinearLayout rl1, @NonNull RelativeLayout rv, @NonNull TextView textViewDeliveryId,
      @NonNull TextView textViewSummaryText, @NonNull TextView textViewTakeCash,
      @NonNull TextView textViewTakeConfMessage, @NonNull CustomTextVeiw textViewTotalDelivered,
      @NonNull PausableChronometer textViewTotalDeliveredValue,
      @NonNull TextView textViewTotalDelivery, @NonNull CustomTextVeiw textViewTotalDeliveryValue,
      @NonNull CustomTextVeiw textViewTotalReturned,
      @NonNull TextView textViewTotalReturnedValue) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.driverIRDistanceRl = driverIRDistanceRl;
    this.driverIRFareRl = driverIRFareRl;
    this.driverIRFareText = driverIRFareText;
    this.driverIRFareValue = driverIRFareValue;
    this.driverRideTimeRl = driverRideTimeRl;
    this.driverWaitRl = driverWaitRl;
    this.innerRl = innerRl;
    this.linearLayoutRideValues = linearLayoutRideValues;
    this.rl1 = rl1;
    this.rv = rv;
    this.textViewDeliveryId = textViewDeliveryId;
    this.textViewSummaryText = textViewSummaryText;
    this.textViewTakeCash = textViewTakeCash;
    this.textViewTakeConfMessage = textViewTakeConfMessage;
    this.textViewTotalDelivered = textViewTotalDelivered;
    this.textViewTotalDeliveredValue = textViewTotalDeliveredValue;
    this.textViewTotalDelivery = textViewTotalDelivery;
    this.textViewTotalDeliveryValue = textViewTotalDeliveryValue;
    this.textViewTotalReturned = textViewTotalReturned;
    this.textViewTotalReturnedValue = textViewTotalReturnedValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left detached for the caller to place.
   */
  @NonNull
  public static DialogMarkDeliveryReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarkDeliveryReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent, so bind always
    // receives the view it casts; a non-null parent still provides layout parameters.
    View root = inflater.inflate(R.layout.dialog_mark_delivery_return, parent, false);
    // Attaching happens after inflation and before binding. With attachToParent true, parent must
    // not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search order decides which id is reported when several are absent. If driverIRFareRl and
   * textViewTakeCash are both missing, the exception names driverIRFareRl, since the block is left
   * before textViewTakeCash is searched.
   */
  @NonNull
  public static DialogMarkDeliveryReturnBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      CustomButtonView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      CustomButtonView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.driverIRDistanceRl;
      RelativeLayout driverIRDistanceRl = ViewBindings.findChildViewById(rootView, id);
      if (driverIRDistanceRl == null) {
        break missingId;
      }

      id = R.id.driverIRFareRl;
      RelativeLayout driverIRFareRl = ViewBindings.findChildViewById(rootView, id);
      if (driverIRFareRl == null) {
        break missingId;
      }

      id = R.id.driverIRFareText;
      TextView driverIRFareText = ViewBindings.findChildViewById(rootView, id);
      if (driverIRFareText == null) {
        break missingId;
      }

      id = R.id.driverIRFareValue;
      TextView driverIRFareValue = ViewBindings.findChildViewById(rootView, id);
      if (driverIRFareValue == null) {
        break missingId;
      }

      id = R.id.driverRideTimeRl;
      RelativeLayout driverRideTimeRl = ViewBindings.findChildViewById(rootView, id);
      if (driverRideTimeRl == null) {
        break missingId;
      }

      id = R.id.driverWaitRl;
      RelativeLayout driverWaitRl = ViewBindings.findChildViewById(rootView, id);
      if (driverWaitRl == null) {
        break missingId;
      }

      id = R.id.innerRl;
      RelativeLayout innerRl = ViewBindings.findChildViewById(rootView, id);
      if (innerRl == null) {
        break missingId;
      }

      id = R.id.linearLayoutRideValues;
      LinearLayout linearLayoutRideValues = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRideValues == null) {
        break missingId;
      }

      id = R.id.rl1;
      LinearLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      // The root is cast, not searched for. This can throw ClassCastException, but only after the
      // eleven lookups before it have succeeded.
      RelativeLayout rv = (RelativeLayout) rootView;

      id = R.id.textViewDeliveryId;
      TextView textViewDeliveryId = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryId == null) {
        break missingId;
      }

      id = R.id.textViewSummaryText;
      TextView textViewSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (textViewSummaryText == null) {
        break missingId;
      }

      id = R.id.textViewTakeCash;
      TextView textViewTakeCash = ViewBindings.findChildViewById(rootView, id);
      if (textViewTakeCash == null) {
        break missingId;
      }

      id = R.id.textViewTakeConfMessage;
      TextView textViewTakeConfMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewTakeConfMessage == null) {
        break missingId;
      }

      id = R.id.textViewTotalDelivered;
      CustomTextVeiw textViewTotalDelivered = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalDelivered == null) {
        break missingId;
      }

      id = R.id.textViewTotalDeliveredValue;
      // The cast to PausableChronometer happens on this assignment, so a view of another class
      // under this id fails here before it reaches the null check.
      PausableChronometer textViewTotalDeliveredValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalDeliveredValue == null) {
        break missingId;
      }

      id = R.id.textViewTotalDelivery;
      TextView textViewTotalDelivery = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalDelivery == null) {
        break missingId;
      }

      id = R.id.textViewTotalDeliveryValue;
      CustomTextVeiw textViewTotalDeliveryValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalDeliveryValue == null) {
        break missingId;
      }

      id = R.id.textViewTotalReturned;
      CustomTextVeiw textViewTotalReturned = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalReturned == null) {
        break missingId;
      }

      id = R.id.textViewTotalReturnedValue;
      TextView textViewTotalReturnedValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalReturnedValue == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups are non-null; rootView is cast again for the
      // private root field.
      return new DialogMarkDeliveryReturnBinding((RelativeLayout) rootView, btnCancel, btnOk,
          driverIRDistanceRl, driverIRFareRl, driverIRFareText, driverIRFareValue,
          driverRideTimeRl, driverWaitRl, innerRl, linearLayoutRideValues, rl1, rv,
          textViewDeliveryId, textViewSummaryText, textViewTakeCash, textViewTakeConfMessage,
          textViewTotalDelivered, textViewTotalDeliveredValue, textViewTotalDelivery,
          textViewTotalDeliveryValue, textViewTotalReturned, textViewTotalReturnedValue);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name, ending in
    // id/driverIRFareRl in the case above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
