/*
 * Holds typed references to the views of the activity_ride_details layout, so callers can read and
 * set ride details without looking views up by ID themselves. Control starts at either inflate
 * method: the one-argument form calls the three-argument form, which inflates the layout,
 * optionally adds it to a parent, and hands the root to bind. bind finds each required child in a
 * fixed order and throws as soon as one is absent; otherwise it passes them all to the private
 * constructor, which stores them in final fields. No state is kept beyond these references, which
 * point into the view tree built by the inflater.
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
 * Instances come only from bind, through inflate or directly, because the constructor is private.
 * So every public field refers to a view that was found when the binding was made. The fields are
 * never reassigned, but the views they point to stay mutable and belong to the inflated layout.
 */
public final class ActivityRideDetailsBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. It is the same object as the field relative, because
   * bind builds both from one cast of the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout dateTimeRl;

  @NonNull
  public final TextView dateTimeValue;

  @NonNull
  public final LinearLayout distTimeRl;

  @NonNull
  public final TextView distanceValue;

  @NonNull
  public final ImageView from;

  @NonNull
  public final TextView idValue;

  @NonNull
  public final ImageView imageViewHorizontal4;

  @NonNull
  public final ImageView imageViewRequestType;

  @NonNull
  public final ImageView imageViewTime;

  @NonNull
  public final ImageView imageViewVertical;

  @NonNull
  public final LinearLayout linearLayoutFrom;

  @NonNull
  public final LinearLayout linearLayoutTo;

  /**
   * Unlike the other fields, this is not a child lookup. bind sets it to the root view itself, so
   * changing its visibility or padding affects the whole screen rather than one row.
   */
  @NonNull
  public final LinearLayout relative;

  @NonNull
  public final RelativeLayout relativeLayoutCancelSubsidy;

  @NonNull
  public final RelativeLayout relativeLayoutConvenienceCharges;

  @NonNull
  public final RelativeLayout relativeLayoutMivevexCut;

  @NonNull
  public final RelativeLayout relativeLayoutLuggageCharges;

  @NonNull
  public final TextView rideTimeValue;

  @NonNull
  public final TextView textViewAcceptSubsidy;

  @NonNull
  public final TextView textViewAcceptSubsidyRupee;

  @NonNull
  public final TextView textViewAcceptSubsidyValue;

  /**
   * Typed as the app's own CustomTextVeiw rather than TextView. If the layout gives this ID to a
   * plain TextView, the assignment in bind fails with ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final CustomTextVeiw textViewAccountBalance;

  @NonNull
  public final CustomTextVeiw textViewAccountBalanceText;

  @NonNull
  public final TextView textViewActualFare;

  @NonNull
  public final TextView textViewActualFareText;

  @NonNull
  public final TextView textViewCancelSubsidy;

  @NonNull
  public final TextView textViewCancelSubsidyRupee;

  @NonNull
  public final TextView textViewCancelSubsidyValue;

  @NonNull
  public final TextView textViewConvayenceCharge;

  @NonNull
  public final TextView textViewConvayenceChargeRupee;

  @NonNull
  public final TextView textViewConvayenceChargeValue;

  @NonNull
  public final CustomTextVeiw textViewCustomerPaid;

  @NonNull
  public final CustomTextVeiw textViewCustomerPaidText;

  @NonNull
  public final TextView textViewFromValue;

  @NonNull
  public final TextView textViewIncSubsidy;

  @NonNull
  public final CustomTextVeiw textViewMivevexCut;

  @NonNull
  public final CustomTextVeiw textViewMivevexCutValue;

  @NonNull
  public final TextView textViewLuggageCharge;

  @NonNull
  public final TextView textViewLuggageChargeRupee;

  @NonNull
  public final TextView textViewLuggageChargeValue;

  @NonNull
  public final TextView textViewRateApplied;

  @NonNull
  public final TextView textViewRateAppliedRupee;

  @NonNull
  public final TextView textViewRateAppliedValue;

  @NonNull
  public final TextView textViewRideFare;

  @NonNull
  public final TextView textViewRideFareRupee;

  @NonNull
  public final TextView textViewRideFareValue;

  @NonNull
  public final TextView textViewToValue;

  @NonNull
  public final ImageView to;

  @NonNull
  public final TextView waitTimeValue;

  /**
   * Each parameter is copied into the field of the same name. Adding a view to the binding means
   * adding a field, a constructor parameter, an assignment, a lookup in bind and an argument at
   * the return in bind, all kept in the same position. Positional arguments of matching types can
   * otherwise be swapped silently.
   */
  private ActivityRideDetailsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout dateTimeRl,
      @NonNull TextView dateTimeValue, @NonNull LinearLayout distTimeRl,
      @NonNull TextView distanceValue, @NonNull ImageView from, @NonNull TextView idValue,
      @NonNull ImageView imageViewHorizontal4, @NonNull ImageView imageViewRequestType,
      @NonNull ImageView imageViewTime, @NonNull ImageView imageViewVertical,
      @NonNull LinearLayout linearLayoutFrom, @NonNull LinearLayout linearLayoutTo,
      @NonNull LinearLayout relative, @NonNull RelativeLayout relativeLayoutCancelSubsidy,
      @NonNull RelativeLayout relativeLayoutConvenienceCharges,
      @NonNull RelativeLayout relativeLayoutMivevexCut,
      @NonNull RelativeLayout relativeLayoutLuggageCharges, @NonNull TextView rideTimeValue,
      @NonNull TextView textViewAcceptSubsidy, @NonNull TextView textViewAcceptSubsidyRupee,
      @NonNull TextView textViewAcceptSubsidyValue,
      @NonNull CustomTextVeiw textViewAccountBalance,
      @NonNull CustomTextVeiw textViewAccountBalanceText, @NonNull TextView textViewActualFare,
      @NonNull TextView textViewActualFareText, @NonNull TextView textViewCancelSubsidy,
      @NonNull TextView textViewCancelSubsidyRupee, @NonNull TextView textViewCancelSubsidyValue,
      @NonNull TextView textViewConvayenceCharge, @NonNull TextView textViewConvayenceChargeRupee,
      @NonNull TextView textViewConvayenceChargeValue,
      @NonNull CustomTextVeiw textViewCustomerPaid,
      @NonNull CustomTextVeiw textViewCustomerPaidText, @NonNull TextView textViewFromValue,
      @NonNull TextView textViewIncSubsidy, @NonNull CustomTextVeiw textViewMivevexCut,
      @NonNull CustomTextVeiw textViewMivevexCutValue, @NonNull TextView textViewLuggageCharge,
      @NonNull TextView textViewLuggageChargeRupee, @NonNull TextView textViewLuggageChargeValue,
      @NonNull TextView textViewRateApplied, @NonNull TextView textViewRateAppliedRupee,
      @NonNull TextView textViewRateAppliedValue, @NonNull TextView textViewRideFare,
      @NonNull TextView textViewRideFareRupee, @NonNull TextView textViewRideFareValue,
      @NonNull TextView textViewToValue, @NonNull ImageView to, @NonNull TextView waitTimeValue) {
    this.rootView = rootView;
    this.dateTimeRl = dateTimeRl;
    this.dateTimeValue = dateTimeValue;
    this.distTimeRl = distTimeRl;
    this.distanceValue = distanceValue;
    this.from = from;
    this.idValue = idValue;
    this.imageViewHorizontal4 = imageViewHorizontal4;
    this.imageViewRequestType = imageViewRequestType;
    this.imageViewTime = imageViewTime;
    this.imageViewVertical = imageViewVertical;
    this.linearLayoutFrom = linearLayoutFrom;
    this.linearLayoutTo = linearLayoutTo;
    this.relative = relative;
    this.relativeLayoutCancelSubsidy = relativeLayoutCancelSubsidy;
    this.relativeLayoutConvenienceCharges = relativeLayoutConvenienceCharges;
    this.relativeLayoutMivevexCut = relativeLayoutMivevexCut;
    this.relativeLayoutLuggageCharges = relativeLayoutLuggageCharges;
    this.rideTimeValue = rideTimeValue;
    this.textViewAcceptSubsidy = textViewAcceptSubsidy;
    this.textViewAcceptSubsidyRupee = textViewAcceptSubsidyRupee;
    this.textViewAcceptSubsidyValue = textViewAcceptSubsidyValue;
    this.textViewAccountBalance = textViewAccountBalance;
    this.textViewAccountBalanceText = textViewAccountBalanceText;
    this.textViewActualFare = textViewActualFare;
    this.textViewActualFareText = textViewActualFareText;
    this.textViewCancelSubsidy = textViewCancelSubsidy;
    this.textViewCancelSubsidyRupee = textViewCancelSubsidyRupee;
    this.textViewCancelSubsidyValue = textViewCancelSubsidyValue;
    this.textViewConvayenceCharge = textViewConvayenceCharge;
    this.textViewConvayenceChargeRupee = textViewConvayenceChargeRupee;
    this.textViewConvayenceChargeValue = textViewConvayenceChargeValue;
    this.textViewCustomerPaid = textViewCustomerPaid;
    this.textViewCustomerPaidText = textViewCustomerPaidText;
    this.textViewFromValue = textViewFromValue;
    this.textViewIncSubsidy = textViewIncSubsidy;
    this.textViewMivevexCut = textViewMivevexCut;
    this.textViewMivevexCutValue = textViewMivevexCutValue;
    this.textViewLuggageCharge = textViewLuggageCharge;
    this.textViewLuggageChargeRupee = textViewLuggageChargeRupee;
    this.textViewLuggageChargeValue = textViewLuggageChargeValue;
    this.textViewRateApplied = textViewRateApplied;
    this.textViewRateAppliedRupee = textViewRateAppliedRupee;
    this.textViewRateAppliedValue = textViewRateAppliedValue;
    this.textViewRideFare = textViewRideFare;
    this.textViewRideFareRupee = textViewRideFareRupee;
    this.textViewRideFareValue = textViewRideFareValue;
    this.textViewToValue = textViewToValue;
    this.to = to;
    this.waitTimeValue = waitTimeValue;
  }

  /**
   * Narrows the return type from View, as declared by ViewBinding, to LinearLayout. Callers can
   * hand it to setContentView, or use LinearLayout methods, without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent and attachToParent false. The LayoutInflater
   * therefore cannot build layout parameters for the root from its XML layout attributes, and the
   * root is left detached for the caller to place.
   */
  @NonNull
  public static ActivityRideDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_ride_details and binds its views. Passing true for attachToParent requires a
   * non-null parent: with a null parent the addView call throws NullPointerException before bind
   * runs.
   */
  @NonNull
  public static ActivityRideDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to LayoutInflater is always false, even when attachToParent is true.
    // If the inflater attached the view, it would return the parent rather than the layout's own
    // root. bind would then receive the parent, and the LinearLayout cast of the root would no
    // longer apply.
    View root = inflater.inflate(R.layout.activity_ride_details, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation adds the layout's root as the last child of parent. The
      // root keeps whatever layout parameters the inflater produced, since a non-null parent was
      // passed.
      parent.addView(root);
    }
    // Runs the lookups on the inflated root, so a layout missing one of the expected IDs fails
    // here, at creation time. It does not fail later when a field is first used.
    return bind(root);
  }

  /**
   * Accepts any inflated view, not only one from inflate. The view must be a LinearLayout
   * containing every required ID, or binding throws.
   */
  @NonNull
  public static ActivityRideDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID kept for the error message.
    int id;
    // The labeled block replaces one null check per field at the end. Each step stores its ID in
    // id before the lookup, so a break leaves id naming the first view not found. For example, if
    // dateTimeRl is found but dateTimeValue is not, the block exits with id equal to
    // R.id.dateTimeValue. The lookups after it never run, and the error reports only that one ID.
    missingId: {
      id = R.id.dateTimeRl;
      // ViewBindings.findChildViewById returns a generic type, so the compiler inserts the cast to
      // RelativeLayout here. A view of the wrong class under this ID raises ClassCastException on
      // this line, while a missing view yields null and takes the break.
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

      id = R.id.from;
      ImageView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.idValue;
      TextView idValue = ViewBindings.findChildViewById(rootView, id);
      if (idValue == null) {
        break missingId;
      }

      id = R.id.imageViewHorizontal4;
      ImageView imageViewHorizontal4 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHorizontal4 == null) {
        break missingId;
      }

      id = R.id.imageViewRequestType;
      ImageView imageViewRequestType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRequestType == null) {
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

      id = R.id.linearLayoutFrom;
      LinearLayout linearLayoutFrom = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFrom == null) {
        break missingId;
      }

      id = R.id.linearLayoutTo;
      LinearLayout linearLayoutTo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTo == null) {
        break missingId;
      }

      // No lookup is made for relative. It is the root itself, cast directly, and the lookup
      // helper searches only the root's children. If the root is not a LinearLayout this cast
      // throws ClassCastException. id still holds R.id.linearLayoutTo here, which matters only if
      // a later lookup fails, and by then id will have been overwritten.
      LinearLayout relative = (LinearLayout) rootView;

      // The lookups resume on the root's descendants. Each one follows the same three-step
      // pattern: set id, look up, break on null.
      id = R.id.relativeLayoutCancelSubsidy;
      RelativeLayout relativeLayoutCancelSubsidy = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCancelSubsidy == null) {
        break missingId;
      }

      id = R.id.relativeLayoutConvenienceCharges;
      RelativeLayout relativeLayoutConvenienceCharges = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutConvenienceCharges == null) {
        break missingId;
      }

      id = R.id.relativeLayoutMivevexCut;
      RelativeLayout relativeLayoutMivevexCut = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMivevexCut == null) {
        break missingId;
      }

      id = R.id.relativeLayoutLuggageCharges;
      RelativeLayout relativeLayoutLuggageCharges = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutLuggageCharges == null) {
        break missingId;
      }

      id = R.id.rideTimeValue;
      TextView rideTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (rideTimeValue == null) {
        break missingId;
      }

      id = R.id.textViewAcceptSubsidy;
      TextView textViewAcceptSubsidy = ViewBindings.findChildViewById(rootView, id);
      if (textViewAcceptSubsidy == null) {
        break missingId;
      }

      id = R.id.textViewAcceptSubsidyRupee;
      TextView textViewAcceptSubsidyRupee = ViewBindings.findChildViewById(rootView, id);
      if (textViewAcceptSubsidyRupee == null) {
        break missingId;
      }

      id = R.id.textViewAcceptSubsidyValue;
      TextView textViewAcceptSubsidyValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewAcceptSubsidyValue == null) {
        break missingId;
      }

      id = R.id.textViewAccountBalance;
      // Like the other CustomTextVeiw fields, this lookup needs the view with this ID to be a
      // CustomTextVeiw. A plain TextView under the same ID compiles but fails at runtime with
      // ClassCastException rather than the missing-ID message.
      CustomTextVeiw textViewAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountBalance == null) {
        break missingId;
      }

      id = R.id.textViewAccountBalanceText;
      CustomTextVeiw textViewAccountBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountBalanceText == null) {
        break missingId;
      }

      id = R.id.textViewActualFare;
      TextView textViewActualFare = ViewBindings.findChildViewById(rootView, id);
      if (textViewActualFare == null) {
        break missingId;
      }

      id = R.id.textViewActualFareText;
      TextView textViewActualFareText = ViewBindings.findChildViewById(rootView, id);
      if (textViewActualFareText == null) {
        break missingId;
      }

      id = R.id.textViewCancelSubsidy;
      TextView textViewCancelSubsidy = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancelSubsidy == null) {
        break missingId;
      }

      id = R.id.textViewCancelSubsidyRupee;
      TextView textViewCancelSubsidyRupee = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancelSubsidyRupee == null) {
        break missingId;
      }

      id = R.id.textViewCancelSubsidyValue;
      TextView textViewCancelSubsidyValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancelSubsidyValue == null) {
        break missingId;
      }

      id = R.id.textViewConvayenceCharge;
      TextView textViewConvayenceCharge = ViewBindings.findChildViewById(rootView, id);
      if (textViewConvayenceCharge == null) {
        break missingId;
      }

      id = R.id.textViewConvayenceChargeRupee;
      TextView textViewConvayenceChargeRupee = ViewBindings.findChildViewById(rootView, id);
      if (textViewConvayenceChargeRupee == null) {
        break missingId;
      }

      id = R.id.textViewConvayenceChargeValue;
      TextView textViewConvayenceChargeValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewConvayenceChargeValue == null) {
        break missingId;
      }

      id = R.id.textViewCustomerPaid;
      CustomTextVeiw textViewCustomerPaid = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomerPaid == null) {
        break missingId;
      }

      id = R.id.textViewCustomerPaidText;
      CustomTextVeiw textViewCustomerPaidText = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomerPaidText == null) {
        break missingId;
      }

      id = R.id.textViewFromValue;
      TextView textViewFromValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewFromValue == null) {
        break missingId;
      }

      id = R.id.textViewIncSubsidy;
      TextView textViewIncSubsidy = ViewBindings.findChildViewById(rootView, id);
      if (textViewIncSubsidy == null) {
        break missingId;
      }

      id = R.id.textViewMivevexCut;
      CustomTextVeiw textViewMivevexCut = ViewBindings.findChildViewById(rootView, id);
      if (textViewMivevexCut == null) {
        break missingId;
      }

      id = R.id.textViewMivevexCutValue;
      CustomTextVeiw textViewMivevexCutValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewMivevexCutValue == null) {
        break missingId;
      }

      id = R.id.textViewLuggageCharge;
      TextView textViewLuggageCharge = ViewBindings.findChildViewById(rootView, id);
      if (textViewLuggageCharge == null) {
        break missingId;
      }

      id = R.id.textViewLuggageChargeRupee;
      TextView textViewLuggageChargeRupee = ViewBindings.findChildViewById(rootView, id);
      if (textViewLuggageChargeRupee == null) {
        break missingId;
      }

      id = R.id.textViewLuggageChargeValue;
      TextView textViewLuggageChargeValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewLuggageChargeValue == null) {
        break missingId;
      }

      id = R.id.textViewRateApplied;
      TextView textViewRateApplied = ViewBindings.findChildViewById(rootView, id);
      if (textViewRateApplied == null) {
        break missingId;
      }

      id = R.id.textViewRateAppliedRupee;
      TextView textViewRateAppliedRupee = ViewBindings.findChildViewById(rootView, id);
      if (textViewRateAppliedRupee == null) {
        break missingId;
      }

      id = R.id.textViewRateAppliedValue;
      TextView textViewRateAppliedValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewRateAppliedValue == null) {
        break missingId;
      }

      id = R.id.textViewRideFare;
      TextView textViewRideFare = ViewBindings.findChildViewById(rootView, id);
      if (textViewRideFare == null) {
        break missingId;
      }

      id = R.id.textViewRideFareRupee;
      TextView textViewRideFareRupee = ViewBindings.findChildViewById(rootView, id);
      if (textViewRideFareRupee == null) {
        break missingId;
      }

      id = R.id.textViewRideFareValue;
      TextView textViewRideFareValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewRideFareValue == null) {
        break missingId;
      }

      id = R.id.textViewToValue;
      TextView textViewToValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewToValue == null) {
        break missingId;
      }

      // The lookup for R.id.to uses the same pattern. If several views are missing, only the first
      // one, in this source order, is reported.
      id = R.id.to;
      ImageView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every one of the required IDs
      // resolved to a non-null view, which is what the constructor's @NonNull parameters rely on.
      id = R.id.waitTimeValue;
      TextView waitTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (waitTimeValue == null) {
        break missingId;
      }

      // The rootView cast is done again here, separately from relative. Both refer to the same
      // LinearLayout, so getRoot() and relative are interchangeable. The argument order must match
      // the constructor's parameter order exactly.
      return new ActivityRideDetailsBinding((LinearLayout) rootView, dateTimeRl, dateTimeValue,
          distTimeRl, distanceValue, from, idValue, imageViewHorizontal4, imageViewRequestType,
          imageViewTime, imageViewVertical, linearLayoutFrom, linearLayoutTo, relative,
          relativeLayoutCancelSubsidy, relativeLayoutConvenienceCharges, relativeLayoutMivevexCut,
          relativeLayoutLuggageCharges, rideTimeValue, textViewAcceptSubsidy,
          textViewAcceptSubsidyRupee, textViewAcceptSubsidyValue, textViewAccountBalance,
          textViewAccountBalanceText, textViewActualFare, textViewActualFareText,
          textViewCancelSubsidy, textViewCancelSubsidyRupee, textViewCancelSubsidyValue,
          textViewConvayenceCharge, textViewConvayenceChargeRupee, textViewConvayenceChargeValue,
          textViewCustomerPaid, textViewCustomerPaidText, textViewFromValue, textViewIncSubsidy,
          textViewMivevexCut, textViewMivevexCutValue, textViewLuggageCharge,
          textViewLuggageChargeRupee, textViewLuggageChargeValue, textViewRateApplied,
          textViewRateAppliedRupee, textViewRateAppliedValue, textViewRideFare,
          textViewRideFareRupee, textViewRideFareValue, textViewToValue, to, waitTimeValue);
    }
    // Control reaches here only through a break, so id is the first unresolved ID.
    // getResources().getResourceName turns the numeric ID into a readable package:id/name string
    // for the message. It can itself throw Resources.NotFoundException if the ID is not a valid
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, thrown rather than returned, so there is
    // no partially filled binding. A caller inflating a layout variant without one of these IDs
    // fails here on the first use of inflate or bind, not later on field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
