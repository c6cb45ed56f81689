/*
 * Gives typed, final references to every view of the delivery-details layout so callers reach each
 * one without repeated id lookups. inflate builds the view tree from
 * R.layout.activity_delivery_details and passes its root to bind. bind can also be called directly
 * on a tree that was already inflated. bind looks up each required id below the root and builds an
 * instance through the private constructor only when every lookup succeeds; otherwise it throws,
 * naming the first id it could not find. After construction the instance holds nothing but these
 * view references, so it shares no state and needs no further calls.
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
import product.clicklabs.mivevex.driver.utils.NonScrollListView;

/**
 * Implements ViewBinding, so getRoot returns the top-level LinearLayout; every field is final and
 * set once by the constructor, so a binding never points at a different view tree later.
 */
public final class ActivityDeliveryDetailsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; it is private and reached through getRoot,
   * while the public field relative holds the same object.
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

  @NonNull
  public final NonScrollListView listViewDeliveryAddresses;

  /**
   * Unlike the other fields, this is not found by id: bind assigns the root view itself here, so
   * relative and getRoot() return the same LinearLayout and changes made through either affect
   * both.
   */
  @NonNull
  public final LinearLayout relative;

  @NonNull
  public final RelativeLayout relativeLayoutDeliveryFare;

  @NonNull
  public final RelativeLayout relativeLayoutMivevexCut;

  @NonNull
  public final RelativeLayout relativeLayoutReturnSubsidy;

  @NonNull
  public final TextView rideTimeValue;

  /**
   * Declared as the project's CustomTextVeiw type, so bind's generic lookup checks the found view
   * against that type; if the layout gave this id a plain TextView, the assignment in bind would
   * fail with ClassCastException rather than return null.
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
  public final CustomTextVeiw textViewCustomerPaid;

  @NonNull
  public final CustomTextVeiw textViewCustomerPaidText;

  @NonNull
  public final TextView textViewDeliveryFare;

  @NonNull
  public final TextView textViewDeliveryFareRupee;

  @NonNull
  public final TextView textViewDeliveryFareValue;

  @NonNull
  public final TextView textViewFromValue;

  @NonNull
  public final TextView textViewIncSubsidy;

  @NonNull
  public final TextView textViewMivevexCut;

  @NonNull
  public final TextView textViewMivevexCutRupee;

  @NonNull
  public final TextView textViewMivevexCutValue;

  @NonNull
  public final TextView textViewNoOfDeliveries;

  @NonNull
  public final TextView textViewReturnDistance;

  @NonNull
  public final TextView textViewReturnSubsidy;

  @NonNull
  public final TextView textViewReturnSubsidyRupee;

  @NonNull
  public final TextView textViewReturnSubsidyValue;

  @NonNull
  public final TextView textViewRideFare;

  @NonNull
  public final TextView textViewRideFareRupee;

  @NonNull
  public final TextView textViewRideFareValue;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   * Many parameters share the TextView type, so swapping two of them here or in bind's return
   * statement would still compile but wire fields to the wrong views; the two orders must stay in
   * step.
   */
  private ActivityDeliveryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout dateTimeRl, @NonNull TextView dateTimeValue,
      @NonNull LinearLayout distTimeRl, @NonNull TextView distanceValue, @NonNull ImageView from,
      @NonNull TextView idValue, @NonNull ImageView imageViewHorizontal4,
      @NonNull ImageView imageViewRequestType, @NonNull ImageView imageViewTime,
      @NonNull ImageView imageViewVertical, @NonNull LinearLayout linearLayoutFrom,
      @NonNull LinearLayout linearLayoutTo, @NonNull NonScrollListView listViewDeliveryAddresses,
      @NonNull LinearLayout relative, @NonNull RelativeLayout relativeLayoutDeliveryFare,
      @NonNull RelativeLayout relativeLayoutMivevexCut,
      @NonNull RelativeLayout relativeLayoutReturnSubsidy, @NonNull TextView rideTimeValue,
      @NonNull CustomTextVeiw textViewAccountBalance,
      @NonNull CustomTextVeiw textViewAccountBalanceText, @NonNull TextView textViewActualFare,
      @NonNull TextView textViewActualFareText, @NonNull CustomTextVeiw textViewCustomerPaid,
      @NonNull CustomTextVeiw textViewCustomerPaidText, @NonNull TextView textViewDeliveryFare,
      @NonNull TextView textViewDeliveryFareRupee, @NonNull TextView textViewDeliveryFareValue,
      @NonNull TextView textViewFromValue, @NonNull TextView textViewIncSubsidy,
      @NonNull TextView textViewMivevexCut, @NonNull TextView textViewMivevexCutRupee,
      @NonNull TextView textViewMivevexCutValue, @NonNull TextView textViewNoOfDeliveries,
      @NonNull TextView textViewReturnDistance, @NonNull TextView textViewReturnSubsidy,
      @NonNull TextView textViewReturnSubsidyRupee, @NonNull TextView textViewReturnSubsidyValue,
      @NonNull TextView textViewRideFare, @NonNull TextView textViewRideFareRupee,
      @NonNull TextView textViewRideFareValue) {
    // Each argument is stored unchanged in the field of the same name; no view is copied or
    // modified.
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
    this.listViewDeliveryAddresses = listViewDeliveryAddresses;
    this.relative = relative;
    this.relativeLayoutDeliveryFare = relativeLayoutDeliveryFare;
    this.relativeLayoutMivevexCut = relativeLayoutMivevexCut;
    this.relativeLayoutReturnSubsidy = relativeLayoutReturnSubsidy;
    this.rideTimeValue = rideTimeValue;
    this.textViewAccountBalance = textViewAccountBalance;
    this.textViewAccountBalanceText = textViewAccountBalanceText;
    this.textViewActualFare = textViewActualFare;
    this.textViewActualFareText = textViewActualFareText;
    this.textViewCustomerPaid = textViewCustomerPaid;
    this.textViewCustomerPaidText = textViewCustomerPaidText;
    this.textViewDeliveryFare = textViewDeliveryFare;
    this.textViewDeliveryFareRupee = textViewDeliveryFareRupee;
    this.textViewDeliveryFareValue = textViewDeliveryFareValue;
    this.textViewFromValue = textViewFromValue;
    this.textViewIncSubsidy = textViewIncSubsidy;
    this.textViewMivevexCut = textViewMivevexCut;
    this.textViewMivevexCutRupee = textViewMivevexCutRupee;
    this.textViewMivevexCutValue = textViewMivevexCutValue;
    this.textViewNoOfDeliveries = textViewNoOfDeliveries;
    this.textViewReturnDistance = textViewReturnDistance;
    this.textViewReturnSubsidy = textViewReturnSubsidy;
    this.textViewReturnSubsidyRupee = textViewReturnSubsidyRupee;
    this.textViewReturnSubsidyValue = textViewReturnSubsidyValue;
    this.textViewRideFare = textViewRideFare;
    this.textViewRideFareRupee = textViewRideFareRupee;
    this.textViewRideFareValue = textViewRideFareValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received and that the field relative holds.
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from a parent and
    // is not attached anywhere; the caller must add binding.getRoot() to a window or container.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, LayoutInflater uses it to build the root's layout params even though
   * attachment is handled separately below; when attachToParent is true, parent must be non-null
   * because addView is called on it.
   */
  @NonNull
  public static ActivityDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot always false makes LayoutInflater return the layout's own root
    // instead of the parent; bind needs that root because it casts it to LinearLayout and searches
    // below it.
    View root = inflater.inflate(R.layout.activity_delivery_details, parent, false);
    // Attaching here, after inflation, gives the same result as letting the inflater attach, while
    // keeping root pointed at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout and which contains every id looked up
   * below; a view already inflated elsewhere can be bound without inflating it again.
   */
  @NonNull
  public static ActivityDeliveryDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block lets one throw statement serve every check: each break skips the return
    // and jumps to the code after the block, where id still holds the value that failed.
    missingId: {
      // Lookups run in the field declaration order, which is alphabetical, so when several views
      // are missing only the first in that order is reported. For example, if both
      // textViewIncSubsidy and textViewRideFare are absent, the exception names
      // textViewIncSubsidy.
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

      id = R.id.listViewDeliveryAddresses;
      // The generic lookup takes its type from this declaration, so a view with this id that is
      // not a NonScrollListView fails here with ClassCastException instead of breaking out.
      NonScrollListView listViewDeliveryAddresses = ViewBindings.findChildViewById(rootView, id);
      if (listViewDeliveryAddresses == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself is cast, so a root that is not a
      // LinearLayout throws ClassCastException at this point, after the earlier lookups have
      // already succeeded.
      LinearLayout relative = (LinearLayout) rootView;

      id = R.id.relativeLayoutDeliveryFare;
      RelativeLayout relativeLayoutDeliveryFare = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutDeliveryFare == null) {
        break missingId;
      }

      id = R.id.relativeLayoutMivevexCut;
      RelativeLayout relativeLayoutMivevexCut = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMivevexCut == null) {
        break missingId;
      }

      id = R.id.relativeLayoutReturnSubsidy;
      RelativeLayout relativeLayoutReturnSubsidy = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutReturnSubsidy == null) {
        break missingId;
      }

      id = R.id.rideTimeValue;
      TextView rideTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (rideTimeValue == null) {
        break missingId;
      }

      id = R.id.textViewAccountBalance;
      // Same type check as for the other CustomTextVeiw fields: a view with this id that is not a
      // CustomTextVeiw fails the assignment instead of breaking out.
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

      id = R.id.textViewDeliveryFare;
      TextView textViewDeliveryFare = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryFare == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryFareRupee;
      TextView textViewDeliveryFareRupee = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryFareRupee == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryFareValue;
      TextView textViewDeliveryFareValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryFareValue == null) {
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
      TextView textViewMivevexCut = ViewBindings.findChildViewById(rootView, id);
      if (textViewMivevexCut == null) {
        break missingId;
      }

      id = R.id.textViewMivevexCutRupee;
      TextView textViewMivevexCutRupee = ViewBindings.findChildViewById(rootView, id);
      if (textViewMivevexCutRupee == null) {
        break missingId;
      }

      id = R.id.textViewMivevexCutValue;
      TextView textViewMivevexCutValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewMivevexCutValue == null) {
        break missingId;
      }

      id = R.id.textViewNoOfDeliveries;
      TextView textViewNoOfDeliveries = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoOfDeliveries == null) {
        break missingId;
      }

      id = R.id.textViewReturnDistance;
      TextView textViewReturnDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnDistance == null) {
        break missingId;
      }

      id = R.id.textViewReturnSubsidy;
      TextView textViewReturnSubsidy = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnSubsidy == null) {
        break missingId;
      }

      id = R.id.textViewReturnSubsidyRupee;
      TextView textViewReturnSubsidyRupee = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnSubsidyRupee == null) {
        break missingId;
      }

      id = R.id.textViewReturnSubsidyValue;
      TextView textViewReturnSubsidyValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnSubsidyValue == null) {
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

      // Reached only when every lookup above returned non-null. rootView is cast again for the
      // first argument, so the private root and the field relative receive the same object.
      return new ActivityDeliveryDetailsBinding((LinearLayout) rootView, dateTimeRl, dateTimeValue,
          distTimeRl, distanceValue, from, idValue, imageViewHorizontal4, imageViewRequestType,
          imageViewTime, imageViewVertical, linearLayoutFrom, linearLayoutTo,
          listViewDeliveryAddresses, relative, relativeLayoutDeliveryFare, relativeLayoutMivevexCut,
          relativeLayoutReturnSubsidy, rideTimeValue, textViewAccountBalance,
          textViewAccountBalanceText, textViewActualFare, textViewActualFareText,
          textViewCustomerPaid, textViewCustomerPaidText, textViewDeliveryFare,
          textViewDeliveryFareRupee, textViewDeliveryFareValue, textViewFromValue,
          textViewIncSubsidy, textViewMivevexCut, textViewMivevexCutRupee, textViewMivevexCutValue,
          textViewNoOfDeliveries, textViewReturnDistance, textViewReturnSubsidy,
          textViewReturnSubsidyRupee, textViewReturnSubsidyValue, textViewRideFare,
          textViewRideFareRupee, textViewRideFareValue);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry. For example, a missing textViewRideFare gives a name ending in
    // id/textViewRideFare, which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller either gets a binding whose fields are all
    // non-null, matching their @NonNull annotations, or gets no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
