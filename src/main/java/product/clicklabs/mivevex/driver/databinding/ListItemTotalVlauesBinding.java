/*
 * Binds the list_item_total_vlaues layout, a LinearLayout holding image dividers, two
 * RelativeLayout sections, plain TextViews and several CustomTextVeiw views. inflate creates the
 * tree and passes its root to bind. bind looks up each of the fifteen children by id in
 * declaration order and uses the root itself for the linear field. A child that is absent stops
 * binding with an exception naming its id. Otherwise every reference goes to the private
 * constructor, and the holder keeps them for the life of the row.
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

public final class ListItemTotalVlauesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewVertical;

  @NonNull
  public final ImageView ivDivBankDeposit;

  @NonNull
  public final ImageView ivDivIncome;

  /**
   * This is the same object as rootView; bind assigns it from the root by cast, without an id
   * lookup.
   */
  @NonNull
  public final LinearLayout linear;

  /**
   * It is typed as the app's CustomTextVeiw, so a view with this id that is of another class fails
   * the cast at assignment in bind.
   */
  @NonNull
  public final CustomTextVeiw onlineTimeValue;

  @NonNull
  public final CustomTextVeiw rideTimeValueText;

  /**
   * These are container layouts; their own children are reached through the other fields, which
   * are looked up from the root and not from these containers.
   */
  @NonNull
  public final RelativeLayout rlBankDeposit;

  @NonNull
  public final RelativeLayout rlCashCollected;

  @NonNull
  public final TextView textViewActualFareText;

  @NonNull
  public final TextView textViewActualFareValue;

  @NonNull
  public final TextView textViewBankDeposite;

  @NonNull
  public final TextView textViewBankDepositeValue;

  @NonNull
  public final TextView textViewCustomerPaid;

  @NonNull
  public final TextView textViewCustomerPaidText;

  @NonNull
  public final CustomTextVeiw textViewDeliveryCount;

  @NonNull
  public final CustomTextVeiw textViewTripCount;

  /**
   * Private, so holders exist only after bind has found and null-checked each of the fifteen
   * looked-up views.
   */
  private ListItemTotalVlauesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewVertical, @NonNull ImageView ivDivBankDeposit,
      @NonNull ImageView ivDivIncome, @NonNull LinearLayout linear,
      @NonNull CustomTextVeiw onlineTimeValue, @NonNull CustomTextVeiw rideTimeValueText,
      @NonNull RelativeLayout rlBankDeposit, @NonNull RelativeLayout rlCashCollected,
      @NonNull TextView textViewActualFareText, @NonNull TextView textViewActualFareValue,
      @NonNull TextView textViewBankDeposite, @NonNull TextView textViewBankDepositeValue,
      @NonNull TextView textViewCustomerPaid, @NonNull TextView textViewCustomerPaidText,
      @NonNull CustomTextVeiw textViewDeliveryCount, @NonNull CustomTextVeiw textViewTripCount) {
    this.rootView = rootView;
    this.imageViewVertical = imageViewVertical;
    this.ivDivBankDeposit = ivDivBankDeposit;
    this.ivDivIncome = ivDivIncome;
    this.linear = linear;
    this.onlineTimeValue = onlineTimeValue;
    this.rideTimeValueText = rideTimeValueText;
    this.rlBankDeposit = rlBankDeposit;
    this.rlCashCollected = rlCashCollected;
    this.textViewActualFareText = textViewActualFareText;
    this.textViewActualFareValue = textViewActualFareValue;
    this.textViewBankDeposite = textViewBankDeposite;
    this.textViewBankDepositeValue = textViewBankDepositeValue;
    this.textViewCustomerPaid = textViewCustomerPaid;
    this.textViewCustomerPaidText = textViewCustomerPaidText;
    this.textViewDeliveryCount = textViewDeliveryCount;
    this.textViewTripCount = textViewTripCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTotalVlauesBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and false, so the result is a detached row
    // without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTotalVlauesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView separately keeps the parent's layout
    // parameters; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.list_item_total_vlaues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTotalVlauesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching. If imageViewVertical, ivDivBankDeposit and
    // ivDivIncome are found but onlineTimeValue is not, the block breaks with id equal to
    // R.id.onlineTimeValue, and the remaining lookups from rideTimeValueText to textViewTripCount
    // are skipped.
    missingId: {
      id = R.id.imageViewVertical;
      ImageView imageViewVertical = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVertical == null) {
        break missingId;
      }

      id = R.id.ivDivBankDeposit;
      ImageView ivDivBankDeposit = ViewBindings.findChildViewById(rootView, id);
      if (ivDivBankDeposit == null) {
        break missingId;
      }

      id = R.id.ivDivIncome;
      ImageView ivDivIncome = ViewBindings.findChildViewById(rootView, id);
      if (ivDivIncome == null) {
        break missingId;
      }

      // This cast has no null check and does not change id; a root that is not a LinearLayout
      // throws ClassCastException here, after the three image lookups have already run.
      LinearLayout linear = (LinearLayout) rootView;

      id = R.id.onlineTimeValue;
      // The lookup method is generic, so the result is cast to CustomTextVeiw on assignment; a
      // view of another type under this id throws ClassCastException instead of the missing-view
      // exception.
      CustomTextVeiw onlineTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (onlineTimeValue == null) {
        break missingId;
      }

      id = R.id.rideTimeValueText;
      CustomTextVeiw rideTimeValueText = ViewBindings.findChildViewById(rootView, id);
      if (rideTimeValueText == null) {
        break missingId;
      }

      id = R.id.rlBankDeposit;
      // These RelativeLayout sections are required too, so a layout variant without them cannot be
      // bound.
      RelativeLayout rlBankDeposit = ViewBindings.findChildViewById(rootView, id);
      if (rlBankDeposit == null) {
        break missingId;
      }

      id = R.id.rlCashCollected;
      RelativeLayout rlCashCollected = ViewBindings.findChildViewById(rootView, id);
      if (rlCashCollected == null) {
        break missingId;
      }

      id = R.id.textViewActualFareText;
      TextView textViewActualFareText = ViewBindings.findChildViewById(rootView, id);
      if (textViewActualFareText == null) {
        break missingId;
      }

      id = R.id.textViewActualFareValue;
      TextView textViewActualFareValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewActualFareValue == null) {
        break missingId;
      }

      id = R.id.textViewBankDeposite;
      TextView textViewBankDeposite = ViewBindings.findChildViewById(rootView, id);
      if (textViewBankDeposite == null) {
        break missingId;
      }

      id = R.id.textViewBankDepositeValue;
      TextView textViewBankDepositeValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewBankDepositeValue == null) {
        break missingId;
      }

      id = R.id.textViewCustomerPaid;
      TextView textViewCustomerPaid = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomerPaid == null) {
        break missingId;
      }

      id = R.id.textViewCustomerPaidText;
      TextView textViewCustomerPaidText = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomerPaidText == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryCount;
      CustomTextVeiw textViewDeliveryCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryCount == null) {
        break missingId;
      }

      id = R.id.textViewTripCount;
      CustomTextVeiw textViewTripCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTripCount == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through the earlier cast, as linear, so the two
      // fields refer to the same LinearLayout.
      return new ListItemTotalVlauesBinding((LinearLayout) rootView, imageViewVertical,
          ivDivBankDeposit, ivDivIncome, linear, onlineTimeValue, rideTimeValueText,
          rlBankDeposit, rlCashCollected, textViewActualFareText, textViewActualFareValue,
          textViewBankDeposite, textViewBankDepositeValue, textViewCustomerPaid,
          textViewCustomerPaidText, textViewDeliveryCount, textViewTripCount);
    }
    // Reached only when a lookup returned null; id holds that lookup's id, and its resource name
    // makes up the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
