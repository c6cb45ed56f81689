/*
 * Gives typed access to the child views of the list_item_rental_outstation_packages layout, whose
 * root is a LinearLayout, through twenty-eight public fields. Callers either let inflate create
 * the view tree or pass an existing tree to bind; both paths end in bind, which looks up every
 * required child by id and only then calls the private constructor. Because the constructor is
 * reached only after every lookup succeeds, each field holds a non-null view for the life of the
 * object. A missing child stops binding with a NullPointerException that names its resource.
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

/**
 * Implements ViewBinding so generic code can reach the tree through getRoot; instances never
 * change after construction, since every field is final and set once.
 */
public final class ListItemRentalOutstationPackagesBinding implements ViewBinding {
  /**
   * The top view of the inflated tree. bind casts the given root to LinearLayout only after all
   * lookups pass, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewHorizontal4;

  @NonNull
  public final ImageView imageViewHorizontal5;

  @NonNull
  public final ImageView ivSeparator;

  @NonNull
  public final ImageView ivSeparatorUpper;

  @NonNull
  public final LinearLayout llBeforeRide;

  @NonNull
  public final LinearLayout llInRide;

  @NonNull
  public final RelativeLayout rlBeforeRide;

  @NonNull
  public final CustomTextVeiw textViewBaseFare;

  @NonNull
  public final TextView textViewBaseFareValue;

  @NonNull
  public final TextView textViewBeforeRide;

  @NonNull
  public final CustomTextVeiw textViewDifferentialPricingEnable;

  @NonNull
  public final CustomTextVeiw textViewDistancePKm;

  @NonNull
  public final TextView textViewDistancePKmValue;

  @NonNull
  public final TextView textViewInRide;

  @NonNull
  public final CustomTextVeiw textViewPKm;

  @NonNull
  public final CustomTextVeiw textViewPickupCharges;

  @NonNull
  public final CustomTextVeiw textViewPickupChargesCond;

  @NonNull
  public final TextView textViewPickupChargesCondStar;

  @NonNull
  public final TextView textViewPickupChargesValues;

  @NonNull
  public final CustomTextVeiw textViewPickupChargesperkm;

  @NonNull
  public final CustomTextVeiw textViewPm;

  @NonNull
  public final CustomTextVeiw textViewTimePKm;

  @NonNull
  public final TextView textViewTimePKmValue;

  @NonNull
  public final TextView textViewTripsText;

  @NonNull
  public final TextView tvBaseFare;

  @NonNull
  public final TextView tvFarePerMile;

  @NonNull
  public final TextView tvFarePerMinute;

  @NonNull
  public final TextView tvPackageName;

  private ListItemRentalOutstationPackagesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewHorizontal4, @NonNull ImageView imageViewHorizontal5,
      @NonNull ImageView ivSeparator, @NonNull ImageView ivSeparatorUpper,
      @NonNull LinearLayout llBeforeRide, @NonNull LinearLayout llInRide,
      @NonNull RelativeLayout rlBeforeRide, @NonNull CustomTextVeiw textViewBaseFare,
      @NonNull TextView textViewBaseFareValue, @NonNull TextView textViewBeforeRide,
      @NonNull CustomTextVeiw textViewDifferentialPricingEnable,
      @NonNull CustomTextVeiw textViewDistancePKm, @NonNull TextView textViewDistancePKmValue,
      @NonNull TextView textViewInRide, @NonNull CustomTextVeiw textViewPKm,
      @NonNull CustomTextVeiw textViewPickupCharges,
      @NonNull CustomTextVeiw textViewPickupChargesCond,
      @NonNull TextView textViewPickupChargesCondStar,
      @NonNull TextView textViewPickupChargesValues,
      @NonNull CustomTextVeiw textViewPickupChargesperkm, @NonNull CustomTextVeiw textViewPm,
      @NonNull CustomTextVeiw textViewTimePKm, @NonNull TextView textViewTimePKmValue,
      @NonNull TextView textViewTripsText, @NonNull TextView tvBaseFare,
      @NonNull TextView tvFarePerMile, @NonNull TextView tvFarePerMinute,
      @NonNull TextView tvPackageName) {
    this.rootView = rootView;
    this.imageViewHorizontal4 = imageViewHorizontal4;
    this.imageViewHorizontal5 = imageViewHorizontal5;
    this.ivSeparator = ivSeparator;
    this.ivSeparatorUpper = ivSeparatorUpper;
    this.llBeforeRide = llBeforeRide;
    this.llInRide = llInRide;
    this.rlBeforeRide = rlBeforeRide;
    this.textViewBaseFare = textViewBaseFare;
    this.textViewBaseFareValue = textViewBaseFareValue;
    this.textViewBeforeRide = textViewBeforeRide;
    this.textViewDifferentialPricingEnable = textViewDifferentialPricingEnable;
    this.textViewDistancePKm = textViewDistancePKm;
    this.textViewDistancePKmValue = textViewDistancePKmValue;
    this.textViewInRide = textViewInRide;
    this.textViewPKm = textViewPKm;
    this.textViewPickupCharges = textViewPickupCharges;
    this.textViewPickupChargesCond = textViewPickupChargesCond;
    this.textViewPickupChargesCondStar = textViewPickupChargesCondStar;
    this.textViewPickupChargesValues = textViewPickupChargesValues;
    this.textViewPickupChargesperkm = textViewPickupChargesperkm;
    this.textViewPm = textViewPm;
    this.textViewTimePKm = textViewTimePKm;
    this.textViewTimePKmValue = textViewTimePKmValue;
    this.textViewTripsText = textViewTripsText;
    this.tvBaseFare = tvBaseFare;
    this.tvFarePerMile = tvFarePerMile;
    this.tvFarePerMinute = tvFarePerMinute;
    this.tvPackageName = tvPackageName;
  }

  /**
   * Returns the root passed to bind, narrowed from View to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment, so the root gets no layout params from a
   * parent and is added nowhere; the caller must place getRoot in a container itself.
   */
  @NonNull
  public static ListItemRentalOutstationPackagesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRentalOutstationPackagesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true: passing parent still lets the
    // inflater build layout params from it, and the returned View is then this layout's own root
    // rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.list_item_rental_outstation_packages, parent, false);
    // Attachment is done by hand after inflation; when attachToParent is true, parent must not be
    // null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a failed lookup still leaves the new view
    // attached to parent.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere; rootView must be the root of this layout, not one of its
   * children, because it is searched for every child id and then cast to LinearLayout.
   */
  @NonNull
  public static ListItemRentalOutstationPackagesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: every failed lookup jumps past the return with break and lands at the error
    // code below, with id still holding the id that failed. The label shares the name missingId
    // with the String declared after the block, which Java allows because labels have their own
    // namespace.
    missingId: {
      // id is assigned before each lookup so that, on a break, it names the lookup that failed;
      // lookups run in this fixed order, so if several views are absent only the first one here is
      // reported.
      id = R.id.imageViewHorizontal4;
      ImageView imageViewHorizontal4 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHorizontal4 == null) {
        break missingId;
      }

      id = R.id.imageViewHorizontal5;
      ImageView imageViewHorizontal5 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHorizontal5 == null) {
        break missingId;
      }

      id = R.id.ivSeparator;
      ImageView ivSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ivSeparator == null) {
        break missingId;
      }

      id = R.id.ivSeparatorUpper;
      ImageView ivSeparatorUpper = ViewBindings.findChildViewById(rootView, id);
      if (ivSeparatorUpper == null) {
        break missingId;
      }

      id = R.id.llBeforeRide;
      LinearLayout llBeforeRide = ViewBindings.findChildViewById(rootView, id);
      if (llBeforeRide == null) {
        break missingId;
      }

      id = R.id.llInRide;
      LinearLayout llInRide = ViewBindings.findChildViewById(rootView, id);
      if (llInRide == null) {
        break missingId;
      }

      id = R.id.rlBeforeRide;
      RelativeLayout rlBeforeRide = ViewBindings.findChildViewById(rootView, id);
      if (rlBeforeRide == null) {
        break missingId;
      }

      id = R.id.textViewBaseFare;
      CustomTextVeiw textViewBaseFare = ViewBindings.findChildViewById(rootView, id);
      if (textViewBaseFare == null) {
        break missingId;
      }

      id = R.id.textViewBaseFareValue;
      TextView textViewBaseFareValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewBaseFareValue == null) {
        break missingId;
      }

      id = R.id.textViewBeforeRide;
      TextView textViewBeforeRide = ViewBindings.findChildViewById(rootView, id);
      if (textViewBeforeRide == null) {
        break missingId;
      }

      id = R.id.textViewDifferentialPricingEnable;
      CustomTextVeiw textViewDifferentialPricingEnable = ViewBindings.findChildViewById(rootView, id);
      if (textViewDifferentialPricingEnable == null) {
        break missingId;
      }

      id = R.id.textViewDistancePKm;
      CustomTextVeiw textViewDistancePKm = ViewBindings.findChildViewById(rootView, id);
      if (textViewDistancePKm == null) {
        break missingId;
      }

      id = R.id.textViewDistancePKmValue;
      TextView textViewDistancePKmValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewDistancePKmValue == null) {
        break missingId;
      }

      id = R.id.textViewInRide;
      TextView textViewInRide = ViewBindings.findChildViewById(rootView, id);
      if (textViewInRide == null) {
        break missingId;
      }

      id = R.id.textViewPKm;
      CustomTextVeiw textViewPKm = ViewBindings.findChildViewById(rootView, id);
      if (textViewPKm == null) {
        break missingId;
      }

      id = R.id.textViewPickupCharges;
      CustomTextVeiw textViewPickupCharges = ViewBindings.findChildViewById(rootView, id);
      if (textViewPickupCharges == null) {
        break missingId;
      }

      id = R.id.textViewPickupChargesCond;
      CustomTextVeiw textViewPickupChargesCond = ViewBindings.findChildViewById(rootView, id);
      if (textViewPickupChargesCond == null) {
        break missingId;
      }

      id = R.id.textViewPickupChargesCondStar;
      TextView textViewPickupChargesCondStar = ViewBindings.findChildViewById(rootView, id);
      if (textViewPickupChargesCondStar == null) {
        break missingId;
      }

      id = R.id.textViewPickupChargesValues;
      TextView textViewPickupChargesValues = ViewBindings.findChildViewById(rootView, id);
      if (textViewPickupChargesValues == null) {
        break missingId;
      }

      id = R.id.textViewPickupChargesperkm;
      CustomTextVeiw textViewPickupChargesperkm = ViewBindings.findChildViewById(rootView, id);
      if (textViewPickupChargesperkm == null) {
        break missingId;
      }

      id = R.id.textViewPm;
      CustomTextVeiw textViewPm = ViewBindings.findChildViewById(rootView, id);
      if (textViewPm == null) {
        break missingId;
      }

      id = R.id.textViewTimePKm;
      CustomTextVeiw textViewTimePKm = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimePKm == null) {
        break missingId;
      }

      id = R.id.textViewTimePKmValue;
      TextView textViewTimePKmValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimePKmValue == null) {
        break missingId;
      }

      id = R.id.textViewTripsText;
      TextView textViewTripsText = ViewBindings.findChildViewById(rootView, id);
      if (textViewTripsText == null) {
        break missingId;
      }

      id = R.id.tvBaseFare;
      TextView tvBaseFare = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseFare == null) {
        break missingId;
      }

      id = R.id.tvFarePerMile;
      TextView tvFarePerMile = ViewBindings.findChildViewById(rootView, id);
      if (tvFarePerMile == null) {
        break missingId;
      }

      id = R.id.tvFarePerMinute;
      TextView tvFarePerMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvFarePerMinute == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required id was found.
      id = R.id.tvPackageName;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      // The root is cast here, after the lookups, so a missing child is reported as a
      // NullPointerException even if the root type is also wrong.
      return new ListItemRentalOutstationPackagesBinding((LinearLayout) rootView,
          imageViewHorizontal4, imageViewHorizontal5, ivSeparator, ivSeparatorUpper, llBeforeRide,
          llInRide, rlBeforeRide, textViewBaseFare, textViewBaseFareValue, textViewBeforeRide,
          textViewDifferentialPricingEnable, textViewDistancePKm, textViewDistancePKmValue,
          textViewInRide, textViewPKm, textViewPickupCharges, textViewPickupChargesCond,
          textViewPickupChargesCondStar, textViewPickupChargesValues, textViewPickupChargesperkm,
          textViewPm, textViewTimePKm, textViewTimePKmValue, textViewTripsText, tvBaseFare,
          tvFarePerMile, tvFarePerMinute, tvPackageName);
    }
    // Worked case: if textViewBeforeRide is absent, the block breaks with id equal to
    // R.id.textViewBeforeRide, getResourceName returns a name of the form
    // package:id/textViewBeforeRide, and the message reads Missing required view with ID: followed
    // by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means callers never receive a partly
    // bound object and need not null-check the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
