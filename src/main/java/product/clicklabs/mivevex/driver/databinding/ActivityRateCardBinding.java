/*
 * Binds the activity_rate_card layout to typed, final fields so callers reach its views without
 * looking them up by id themselves. Control enters through either inflate overload, which builds
 * the view tree and hands its root to bind; code that already has the inflated tree can call bind
 * directly. bind finds every required child by id, in a fixed order, and stops at the first one
 * absent with a NullPointerException naming that id. Only when all are found does it call the
 * private constructor, so any instance holds a reference in each field. The object keeps no state
 * beyond these references, and none of its fields can be reassigned after construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.utils.CustomTextVeiw;

/**
 * Implements ViewBinding, so generic code can ask any binding for its root view through getRoot.
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityRateCardBinding implements ViewBinding {
  /**
   * The layout root, held as a LinearLayout because bind casts the given root to that type. It is
   * the same object as the public relative field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the two below are found by id under the root. Each must be an ImageView in the
   * layout, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView imageViewHorizontal4;

  @NonNull
  public final ImageView imageViewHorizontal5;

  @NonNull
  public final ImageView imageViewHorizontal7;

  @NonNull
  public final LinearLayout linearLayoutDriverReferral;

  @NonNull
  public final LinearLayout linearLayoutMain;

  @NonNull
  public final LinearLayout llBeforeRide;

  @NonNull
  public final LinearLayout llInRide;

  @NonNull
  public final LinearLayout llInRideBefore;

  @NonNull
  public final LinearLayout llReferralInfo;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout relative;

  @NonNull
  public final RelativeLayout relativeLayoutDriverReferralHeading;

  @NonNull
  public final RelativeLayout relativeLayoutDriverReferralSingle;

  @NonNull
  public final RelativeLayout relativeLayoutNoData;

  @NonNull
  public final RelativeLayout rlBeforeRide;

  @NonNull
  public final RelativeLayout rlOutstationVehicles;

  @NonNull
  public final RelativeLayout rlRentalVehicles;

  /**
   * Only located here, and no adapter or layout manager is attached. Whatever fills this list must
   * set those up after binding.
   */
  @NonNull
  public final RecyclerView rvOutstationVehicle;

  /**
   * Same as rvOutstationVehicle: found by id only, with its contents left to the caller.
   */
  @NonNull
  public final RecyclerView rvRentalVehicle;

  /**
   * Typed as the project's CustomTextVeiw rather than a plain TextView. The view with this id must
   * be that class or a subclass, or bind fails with ClassCastException instead of the missing-view
   * error.
   */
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
  public final TextView textViewDriverReferral;

  @NonNull
  public final TextView textViewDriverReferralValue;

  @NonNull
  public final CustomTextVeiw textViewDtoC;

  @NonNull
  public final TextView textViewDtoCValue;

  @NonNull
  public final CustomTextVeiw textViewDtoD;

  @NonNull
  public final TextView textViewDtoDValue;

  @NonNull
  public final TextView textViewInRide;

  @NonNull
  public final CustomTextVeiw textViewPKm;

  @NonNull
  public final CustomTextVeiw textViewPickupCharges;

  @NonNull
  public final CustomTextVeiw textViewPickupChargesCond;

  /**
   * A plain TextView, unlike the CustomTextVeiw caption beside it. The field type here must match
   * the layout's element type for each id.
   */
  @NonNull
  public final TextView textViewPickupChargesCondStar;

  @NonNull
  public final TextView textViewPickupChargesValues;

  @NonNull
  public final CustomTextVeiw textViewPickupChargesperkm;

  @NonNull
  public final CustomTextVeiw textViewPm;

  @NonNull
  public final TextView textViewReferral;

  @NonNull
  public final TextView textViewSpecialInfo;

  @NonNull
  public final CustomTextVeiw textViewTimePKm;

  @NonNull
  public final TextView textViewTimePKmValue;

  /**
   * Stores the references without checking them. The NonNull promises hold because bind, the only
   * caller, passes nothing until every lookup has succeeded.
   */
  private ActivityRateCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewHorizontal4, @NonNull ImageView imageViewHorizontal5,
      @NonNull ImageView imageViewHorizontal7,
      @NonNull LinearLayout linearLayoutDriverReferral, @NonNull LinearLayout linearLayoutMain,
      @NonNull LinearLayout llBeforeRide, @NonNull LinearLayout llInRide,
      @NonNull LinearLayout llInRideBefore, @NonNull LinearLayout llReferralInfo,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout relative,
      @NonNull RelativeLayout relativeLayoutDriverReferralHeading,
      @NonNull RelativeLayout relativeLayoutDriverReferralSingle,
      @NonNull RelativeLayout relativeLayoutNoData, @NonNull RelativeLayout rlBeforeRide,
      @NonNull RelativeLayout rlOutstationVehicles, @NonNull RelativeLayout rlRentalVehicles,
      @NonNull RecyclerView rvOutstationVehicle, @NonNull RecyclerView rvRentalVehicle,
      @NonNull CustomTextVeiw textViewBaseFare, @NonNull TextView textViewBaseFareValue,
      @NonNull TextView textViewBeforeRide,
      @NonNull CustomTextVeiw textViewDifferentialPricingEnable,
      @NonNull CustomTextVeiw textViewDistancePKm, @NonNull TextView textViewDistancePKmValue,
      @NonNull TextView textViewDriverReferral, @NonNull TextView textViewDriverReferralValue,
      @NonNull CustomTextVeiw textViewDtoC, @NonNull TextView textViewDtoCValue,
      @NonNull CustomTextVeiw textViewDtoD, @NonNull TextView textViewDtoDValue,
      @NonNull TextView textViewInRide, @NonNull CustomTextVeiw textViewPKm,
      @NonNull CustomTextVeiw textViewPickupCharges,
      @NonNull CustomTextVeiw textViewPickupChargesCond,
      @NonNull TextView textViewPickupChargesCondStar,
      @NonNull TextView textViewPickupChargesValues,
      @NonNull CustomTextVeiw textViewPickupChargesperkm, @NonNull CustomTextVeiw textViewPm,
      @NonNull TextView textViewReferral, @NonNull TextView textViewSpecialInfo,
      @NonNull CustomTextVeiw textViewTimePKm, @NonNull TextView textViewTimePKmValue) {
    // Plain field assignments; their order does not matter, since no assignment reads another
    // field.
    this.rootView = rootView;
    this.imageViewHorizontal4 = imageViewHorizontal4;
    this.imageViewHorizontal5 = imageViewHorizontal5;
    this.imageViewHorizontal7 = imageViewHorizontal7;
    this.linearLayoutDriverReferral = linearLayoutDriverReferral;
    this.linearLayoutMain = linearLayoutMain;
    this.llBeforeRide = llBeforeRide;
    this.llInRide = llInRide;
    this.llInRideBefore = llInRideBefore;
    this.llReferralInfo = llReferralInfo;
    this.nestedScrollView = nestedScrollView;
    this.relative = relative;
    this.relativeLayoutDriverReferralHeading = relativeLayoutDriverReferralHeading;
    this.relativeLayoutDriverReferralSingle = relativeLayoutDriverReferralSingle;
    this.relativeLayoutNoData = relativeLayoutNoData;
    this.rlBeforeRide = rlBeforeRide;
    this.rlOutstationVehicles = rlOutstationVehicles;
    this.rlRentalVehicles = rlRentalVehicles;
    this.rvOutstationVehicle = rvOutstationVehicle;
    this.rvRentalVehicle = rvRentalVehicle;
    this.textViewBaseFare = textViewBaseFare;
    this.textViewBaseFareValue = textViewBaseFareValue;
    this.textViewBeforeRide = textViewBeforeRide;
    this.textViewDifferentialPricingEnable = textViewDifferentialPricingEnable;
    this.textViewDistancePKm = textViewDistancePKm;
    this.textViewDistancePKmValue = textViewDistancePKmValue;
    this.textViewDriverReferral = textViewDriverReferral;
    this.textViewDriverReferralValue = textViewDriverReferralValue;
    this.textViewDtoC = textViewDtoC;
    this.textViewDtoCValue = textViewDtoCValue;
    this.textViewDtoD = textViewDtoD;
    this.textViewDtoDValue = textViewDtoDValue;
    this.textViewInRide = textViewInRide;
    this.textViewPKm = textViewPKm;
    this.textViewPickupCharges = textViewPickupCharges;
    this.textViewPickupChargesCond = textViewPickupChargesCond;
    this.textViewPickupChargesCondStar = textViewPickupChargesCondStar;
    this.textViewPickupChargesValues = textViewPickupChargesValues;
    this.textViewPickupChargesperkm = textViewPickupChargesperkm;
    this.textViewPm = textViewPm;
    this.textViewReferral = textViewReferral;
    this.textViewSpecialInfo = textViewSpecialInfo;
    this.textViewTimePKm = textViewTimePKm;
    this.textViewTimePKmValue = textViewTimePKmValue;
  }

  /**
   * Covariant override of ViewBinding.getRoot, returning LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance that was passed to bind, not a copy or a fresh inflation.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. LayoutInflater then has no parent to build layout
   * params from, so the root's layout_width and layout_height from XML are not applied until some
   * container adds the view.
   */
  @NonNull
  public static ActivityRateCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used in two ways. Whenever it is given, inflation uses it to generate the root's
   * layout params. It is added to only when attachToParent is true, and then it must be non-null,
   * because the add dereferences it.
   */
  @NonNull
  public static ActivityRateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching. LayoutInflater would otherwise return parent rather than
    // the layout root, and bind needs the root to cast it and search under it.
    View root = inflater.inflate(R.layout.activity_rate_card, parent, false);
    // Attaching happens after inflation and before binding. So if bind later throws for a missing
    // view, the new tree is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every new tree goes through the same checks as a direct bind call, so both inflate overloads
    // fail the same way on an incomplete layout.
    return bind(root);
  }

  /**
   * rootView must be the top of an inflated activity_rate_card tree, or at least a LinearLayout
   * holding every required id below it. Each lookup searches rootView's descendants.
   */
  @NonNull
  public static ActivityRateCardBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // Labelled block: each break skips the constructor call and falls through to the error below.
    // The only normal exit is the return at its end.
    missingId: {
      // Lookups run in field order, and each overwrites id before it is tried. So the message
      // names the first missing view in this order. For example, if both textViewPm and
      // textViewReferral were absent, only textViewPm's name would be reported.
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

      id = R.id.imageViewHorizontal7;
      ImageView imageViewHorizontal7 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHorizontal7 == null) {
        break missingId;
      }

      id = R.id.linearLayoutDriverReferral;
      LinearLayout linearLayoutDriverReferral = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDriverReferral == null) {
        break missingId;
      }

      id = R.id.linearLayoutMain;
      LinearLayout linearLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMain == null) {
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

      id = R.id.llInRideBefore;
      LinearLayout llInRideBefore = ViewBindings.findChildViewById(rootView, id);
      if (llInRideBefore == null) {
        break missingId;
      }

      id = R.id.llReferralInfo;
      LinearLayout llReferralInfo = ViewBindings.findChildViewById(rootView, id);
      if (llReferralInfo == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById returns a generic type inferred from the declared local. A
      // type mismatch therefore surfaces as ClassCastException on this assignment, not as null.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // No id lookup and no null check here, since the root is already in hand. The cast throws
      // ClassCastException if rootView is not a LinearLayout, though only after the ten lookups
      // above have succeeded.
      LinearLayout relative = (LinearLayout) rootView;

      id = R.id.relativeLayoutDriverReferralHeading;
      RelativeLayout relativeLayoutDriverReferralHeading = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutDriverReferralHeading == null) {
        break missingId;
      }

      id = R.id.relativeLayoutDriverReferralSingle;
      RelativeLayout relativeLayoutDriverReferralSingle = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutDriverReferralSingle == null) {
        break missingId;
      }

      id = R.id.relativeLayoutNoData;
      RelativeLayout relativeLayoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutNoData == null) {
        break missingId;
      }

      id = R.id.rlBeforeRide;
      RelativeLayout rlBeforeRide = ViewBindings.findChildViewById(rootView, id);
      if (rlBeforeRide == null) {
        break missingId;
      }

      id = R.id.rlOutstationVehicles;
      RelativeLayout rlOutstationVehicles = ViewBindings.findChildViewById(rootView, id);
      if (rlOutstationVehicles == null) {
        break missingId;
      }

      id = R.id.rlRentalVehicles;
      RelativeLayout rlRentalVehicles = ViewBindings.findChildViewById(rootView, id);
      if (rlRentalVehicles == null) {
        break missingId;
      }

      // The two RecyclerView lookups follow their container lookups, rlOutstationVehicles and
      // rlRentalVehicles. A layout missing both a container and its list reports the container.
      id = R.id.rvOutstationVehicle;
      RecyclerView rvOutstationVehicle = ViewBindings.findChildViewById(rootView, id);
      if (rvOutstationVehicle == null) {
        break missingId;
      }

      id = R.id.rvRentalVehicle;
      RecyclerView rvRentalVehicle = ViewBindings.findChildViewById(rootView, id);
      if (rvRentalVehicle == null) {
        break missingId;
      }

      // From here on, views alternate between CustomTextVeiw captions and plain TextView values.
      // Each declared type must match the layout, as noted for the fields.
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

      id = R.id.textViewDriverReferral;
      TextView textViewDriverReferral = ViewBindings.findChildViewById(rootView, id);
      if (textViewDriverReferral == null) {
        break missingId;
      }

      id = R.id.textViewDriverReferralValue;
      TextView textViewDriverReferralValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewDriverReferralValue == null) {
        break missingId;
      }

      id = R.id.textViewDtoC;
      CustomTextVeiw textViewDtoC = ViewBindings.findChildViewById(rootView, id);
      if (textViewDtoC == null) {
        break missingId;
      }

      id = R.id.textViewDtoCValue;
      TextView textViewDtoCValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewDtoCValue == null) {
        break missingId;
      }

      id = R.id.textViewDtoD;
      CustomTextVeiw textViewDtoD = ViewBindings.findChildViewById(rootView, id);
      if (textViewDtoD == null) {
        break missingId;
      }

      id = R.id.textViewDtoDValue;
      TextView textViewDtoDValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewDtoDValue == null) {
        break missingId;
      }

      // A missing view at any point, including this one, leaves earlier successful lookups unused.
      // No partial binding is ever returned.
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

      id = R.id.textViewReferral;
      TextView textViewReferral = ViewBindings.findChildViewById(rootView, id);
      if (textViewReferral == null) {
        break missingId;
      }

      id = R.id.textViewSpecialInfo;
      TextView textViewSpecialInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpecialInfo == null) {
        break missingId;
      }

      id = R.id.textViewTimePKm;
      CustomTextVeiw textViewTimePKm = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimePKm == null) {
        break missingId;
      }

      // Last required lookup. Passing it means all ids were found, so the construction below
      // cannot hit a missing view.
      id = R.id.textViewTimePKmValue;
      TextView textViewTimePKmValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimePKmValue == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter. It is the same object as relative, so
      // both fields refer to one view.
      return new ActivityRateCardBinding((LinearLayout) rootView, imageViewHorizontal4,
          imageViewHorizontal5, imageViewHorizontal7, linearLayoutDriverReferral, linearLayoutMain,
          llBeforeRide, llInRide, llInRideBefore, llReferralInfo, nestedScrollView, relative,
          relativeLayoutDriverReferralHeading, relativeLayoutDriverReferralSingle,
          relativeLayoutNoData, rlBeforeRide, rlOutstationVehicles, rlRentalVehicles,
          rvOutstationVehicle, rvRentalVehicle, textViewBaseFare, textViewBaseFareValue,
          textViewBeforeRide, textViewDifferentialPricingEnable, textViewDistancePKm,
          textViewDistancePKmValue, textViewDriverReferral, textViewDriverReferralValue,
          textViewDtoC, textViewDtoCValue, textViewDtoD, textViewDtoDValue, textViewInRide,
          textViewPKm, textViewPickupCharges, textViewPickupChargesCond,
          textViewPickupChargesCondStar, textViewPickupChargesValues, textViewPickupChargesperkm,
          textViewPm, textViewReferral, textViewSpecialInfo, textViewTimePKm,
          textViewTimePKmValue);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns the
    // integer into its package:type/entry form, and it throws Resources.NotFoundException instead
    // if the id is unknown to rootView's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException carrying the resolved name, not as a null
    // return. Callers must expect an exception from both inflate and bind when the layout lacks
    // any required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
