/*
 * Binds the views of the layout_driver_menu resource to typed, non-null fields so callers can
 * reach each child without their own findViewById calls. A caller gets an instance from one of the
 * inflate overloads, which inflate the XML and hand the result to bind, or calls bind directly on
 * a view inflated elsewhere. bind looks up each required child by resource id in a fixed order. It
 * stops at the first absent child and throws with that id's resource name; otherwise it passes all
 * of the children to the private constructor. Once built, the binding holds only final references,
 * so it reflects the view tree it was bound to and never queries it again.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class LayoutDriverMenuBinding implements ViewBinding {
  /**
   * The inflated top view; bind casts the given root to LinearLayout, so the layout's root element
   * must be a LinearLayout or binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView destRideStatus;

  @NonNull
  public final RelativeLayout destRidesRl;

  @NonNull
  public final TextView destRidesText;

  @NonNull
  public final RelativeLayout driverImageRL;

  @NonNull
  public final LinearLayout driverRatingRl;

  @NonNull
  public final AppCompatImageView imageViewAutosIcon;

  @NonNull
  public final AppCompatImageView imageViewAutosOnToggle;

  @NonNull
  public final AppCompatImageView imageViewDeliveryIcon;

  @NonNull
  public final AppCompatImageView imageViewDeliveryOnToggle;

  @NonNull
  public final AppCompatImageView imageViewSharingOnToggle;

  @NonNull
  public final ImageView imageViewdestRide;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivArrowProfile;

  @NonNull
  public final ImageView ivDestRideToggle;

  @NonNull
  public final AppCompatImageView ivShowHideMenu;

  @NonNull
  public final LinearLayout linearLayoutDEI;

  @NonNull
  public final LinearLayout llSideMenu;

  /**
   * Not looked up by id: bind assigns the root view itself here, so menuLayout and getRoot()
   * return the same LinearLayout object.
   */
  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final NestedScrollView nsvMenu;

  @NonNull
  public final AppCompatImageView profileBack;

  @NonNull
  public final AppCompatImageView profileImg;

  @NonNull
  public final RelativeLayout profileRl;

  @NonNull
  public final RatingBar ratingBarFeedbackSide;

  @NonNull
  public final AppCompatTextView ratingValue;

  @NonNull
  public final RelativeLayout relativeLayoutAutosOn;

  @NonNull
  public final RelativeLayout relativeLayoutDeliveryOn;

  @NonNull
  public final RelativeLayout relativeLayoutSharingOn;

  @NonNull
  public final RelativeLayout rlShowMoreLess;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvMenuLevel2;

  @NonNull
  public final AppCompatImageView seprator;

  @NonNull
  public final AppCompatTextView textViewAutosOn;

  @NonNull
  public final AppCompatTextView textViewDeliveryOn;

  @NonNull
  public final AppCompatTextView textViewSharingOn;

  @NonNull
  public final AppCompatTextView tvChooseYourPlan;

  @NonNull
  public final AppCompatTextView tvCredits;

  @NonNull
  public final AppCompatTextView tvShowHideMenu;

  @NonNull
  public final TextView tvVehicleName;

  @NonNull
  public final TextView userName;

  @NonNull
  public final View viewPlansNew;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null; each is stored
   * unchanged in the field of the same name, and rootView and menuLayout receive the same object.
   */
  private LayoutDriverMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView destRideStatus,
      @NonNull RelativeLayout destRidesRl, @NonNull TextView destRidesText,
      @NonNull RelativeLayout driverImageRL, @NonNull LinearLayout driverRatingRl,
      @NonNull AppCompatImageView imageViewAutosIcon,
      @NonNull AppCompatImageView imageViewAutosOnToggle,
      @NonNull AppCompatImageView imageViewDeliveryIcon,
      @NonNull AppCompatImageView imageViewDeliveryOnToggle,
      @NonNull AppCompatImageView imageViewSharingOnToggle, @NonNull ImageView imageViewdestRide,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivArrowProfile,
      @NonNull ImageView ivDestRideToggle, @NonNull AppCompatImageView ivShowHideMenu,
      @NonNull LinearLayout linearLayoutDEI, @NonNull LinearLayout llSideMenu,
      @NonNull LinearLayout menuLayout, @NonNull NestedScrollView nsvMenu,
      @NonNull AppCompatImageView profileBack, @NonNull AppCompatImageView profileImg,
      @NonNull RelativeLayout profileRl, @NonNull RatingBar ratingBarFeedbackSide,
      @NonNull AppCompatTextView ratingValue, @NonNull RelativeLayout relativeLayoutAutosOn,
      @NonNull RelativeLayout relativeLayoutDeliveryOn,
      @NonNull RelativeLayout relativeLayoutSharingOn, @NonNull RelativeLayout rlShowMoreLess,
      @NonNull RecyclerView rvMenu, @NonNull RecyclerView rvMenuLevel2,
      @NonNull AppCompatImageView seprator, @NonNull AppCompatTextView textViewAutosOn,
      @NonNull AppCompatTextView textViewDeliveryOn, @NonNull AppCompatTextView textViewSharingOn,
      @NonNull AppCompatTextView tvChooseYourPlan, @NonNull AppCompatTextView tvCredits,
      @NonNull AppCompatTextView tvShowHideMenu, @NonNull TextView tvVehicleName,
      @NonNull TextView userName, @NonNull View viewPlansNew) {
    this.rootView = rootView;
    this.destRideStatus = destRideStatus;
    this.destRidesRl = destRidesRl;
    this.destRidesText = destRidesText;
    this.driverImageRL = driverImageRL;
    this.driverRatingRl = driverRatingRl;
    this.imageViewAutosIcon = imageViewAutosIcon;
    this.imageViewAutosOnToggle = imageViewAutosOnToggle;
    this.imageViewDeliveryIcon = imageViewDeliveryIcon;
    this.imageViewDeliveryOnToggle = imageViewDeliveryOnToggle;
    this.imageViewSharingOnToggle = imageViewSharingOnToggle;
    this.imageViewdestRide = imageViewdestRide;
    this.ivArrow = ivArrow;
    this.ivArrowProfile = ivArrowProfile;
    this.ivDestRideToggle = ivDestRideToggle;
    this.ivShowHideMenu = ivShowHideMenu;
    this.linearLayoutDEI = linearLayoutDEI;
    this.llSideMenu = llSideMenu;
    this.menuLayout = menuLayout;
    this.nsvMenu = nsvMenu;
    this.profileBack = profileBack;
    this.profileImg = profileImg;
    this.profileRl = profileRl;
    this.ratingBarFeedbackSide = ratingBarFeedbackSide;
    this.ratingValue = ratingValue;
    this.relativeLayoutAutosOn = relativeLayoutAutosOn;
    this.relativeLayoutDeliveryOn = relativeLayoutDeliveryOn;
    this.relativeLayoutSharingOn = relativeLayoutSharingOn;
    this.rlShowMoreLess = rlShowMoreLess;
    this.rvMenu = rvMenu;
    this.rvMenuLevel2 = rvMenuLevel2;
    this.seprator = seprator;
    this.textViewAutosOn = textViewAutosOn;
    this.textViewDeliveryOn = textViewDeliveryOn;
    this.textViewSharingOn = textViewSharingOn;
    this.tvChooseYourPlan = tvChooseYourPlan;
    this.tvCredits = tvCredits;
    this.tvShowHideMenu = tvShowHideMenu;
    this.tvVehicleName = tvVehicleName;
    this.userName = userName;
    this.viewPlansNew = viewPlansNew;
  }

  /**
   * Returns the view passed to bind, which is the one to add to a hierarchy or set as content when
   * the binding was made with attachToParent false.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters from the XML are
   * not resolved against any container; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutDriverMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step; parent, when given, supplies the layout
   * parameters for the root, and attachToParent decides whether the root is also added to it. A
   * true attachToParent requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static LayoutDriverMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so the inflater returns the layout's own root rather than
    // parent; that root is what bind needs, and adding it is left to the next step.
    View root = inflater.inflate(R.layout.layout_driver_menu, parent, false);
    if (attachToParent) {
      // Appends root as the last child of parent, using the layout parameters the inflater already
      // generated from parent.
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child still throws even after
    // the root has been added to parent.
    return bind(root);
  }

  /**
   * Works on a view from any source, not just inflate, as long as it is a LinearLayout with every
   * required id beneath it. Each lookup sets id first and then fetches the view; on a null result
   * the break skips to the throw below, with id naming that child. Lookups run in the order of the
   * constructor's parameters, so when several children are missing only the first in that order is
   * reported, for example destRideStatus before userName.
   */
  @NonNull
  public static LayoutDriverMenuBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set, so the error can name it.
    int id;
    missingId: {
      id = R.id.destRideStatus;
      // findChildViewById is generic, so the declared type fixes the cast: a child with this id
      // but of another class fails with a ClassCastException here rather than with a null and the
      // missing-id error.
      TextView destRideStatus = ViewBindings.findChildViewById(rootView, id);
      if (destRideStatus == null) {
        break missingId;
      }

      id = R.id.destRidesRl;
      RelativeLayout destRidesRl = ViewBindings.findChildViewById(rootView, id);
      if (destRidesRl == null) {
        break missingId;
      }

      id = R.id.destRidesText;
      TextView destRidesText = ViewBindings.findChildViewById(rootView, id);
      if (destRidesText == null) {
        break missingId;
      }

      id = R.id.driverImageRL;
      RelativeLayout driverImageRL = ViewBindings.findChildViewById(rootView, id);
      if (driverImageRL == null) {
        break missingId;
      }

      id = R.id.driverRatingRl;
      LinearLayout driverRatingRl = ViewBindings.findChildViewById(rootView, id);
      if (driverRatingRl == null) {
        break missingId;
      }

      id = R.id.imageViewAutosIcon;
      AppCompatImageView imageViewAutosIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAutosIcon == null) {
        break missingId;
      }

      id = R.id.imageViewAutosOnToggle;
      AppCompatImageView imageViewAutosOnToggle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAutosOnToggle == null) {
        break missingId;
      }

      id = R.id.imageViewDeliveryIcon;
      AppCompatImageView imageViewDeliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeliveryIcon == null) {
        break missingId;
      }

      id = R.id.imageViewDeliveryOnToggle;
      AppCompatImageView imageViewDeliveryOnToggle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeliveryOnToggle == null) {
        break missingId;
      }

      id = R.id.imageViewSharingOnToggle;
      AppCompatImageView imageViewSharingOnToggle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSharingOnToggle == null) {
        break missingId;
      }

      id = R.id.imageViewdestRide;
      ImageView imageViewdestRide = ViewBindings.findChildViewById(rootView, id);
      if (imageViewdestRide == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivArrowProfile;
      AppCompatImageView ivArrowProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowProfile == null) {
        break missingId;
      }

      id = R.id.ivDestRideToggle;
      ImageView ivDestRideToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivDestRideToggle == null) {
        break missingId;
      }

      id = R.id.ivShowHideMenu;
      AppCompatImageView ivShowHideMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivShowHideMenu == null) {
        break missingId;
      }

      id = R.id.linearLayoutDEI;
      LinearLayout linearLayoutDEI = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDEI == null) {
        break missingId;
      }

      id = R.id.llSideMenu;
      LinearLayout llSideMenu = ViewBindings.findChildViewById(rootView, id);
      if (llSideMenu == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so no id is set and no null check is needed;
      // id still holds the llSideMenu value, which is harmless because nothing can break out
      // before the next assignment.
      LinearLayout menuLayout = (LinearLayout) rootView;

      id = R.id.nsvMenu;
      NestedScrollView nsvMenu = ViewBindings.findChildViewById(rootView, id);
      if (nsvMenu == null) {
        break missingId;
      }

      id = R.id.profileBack;
      AppCompatImageView profileBack = ViewBindings.findChildViewById(rootView, id);
      if (profileBack == null) {
        break missingId;
      }

      id = R.id.profileImg;
      AppCompatImageView profileImg = ViewBindings.findChildViewById(rootView, id);
      if (profileImg == null) {
        break missingId;
      }

      id = R.id.profileRl;
      RelativeLayout profileRl = ViewBindings.findChildViewById(rootView, id);
      if (profileRl == null) {
        break missingId;
      }

      id = R.id.ratingBarFeedbackSide;
      RatingBar ratingBarFeedbackSide = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarFeedbackSide == null) {
        break missingId;
      }

      id = R.id.ratingValue;
      AppCompatTextView ratingValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      id = R.id.relativeLayoutAutosOn;
      RelativeLayout relativeLayoutAutosOn = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutAutosOn == null) {
        break missingId;
      }

      id = R.id.relativeLayoutDeliveryOn;
      RelativeLayout relativeLayoutDeliveryOn = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutDeliveryOn == null) {
        break missingId;
      }

      id = R.id.relativeLayoutSharingOn;
      RelativeLayout relativeLayoutSharingOn = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSharingOn == null) {
        break missingId;
      }

      id = R.id.rlShowMoreLess;
      RelativeLayout rlShowMoreLess = ViewBindings.findChildViewById(rootView, id);
      if (rlShowMoreLess == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rvMenuLevel2;
      RecyclerView rvMenuLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuLevel2 == null) {
        break missingId;
      }

      id = R.id.seprator;
      AppCompatImageView seprator = ViewBindings.findChildViewById(rootView, id);
      if (seprator == null) {
        break missingId;
      }

      id = R.id.textViewAutosOn;
      AppCompatTextView textViewAutosOn = ViewBindings.findChildViewById(rootView, id);
      if (textViewAutosOn == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryOn;
      AppCompatTextView textViewDeliveryOn = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryOn == null) {
        break missingId;
      }

      id = R.id.textViewSharingOn;
      AppCompatTextView textViewSharingOn = ViewBindings.findChildViewById(rootView, id);
      if (textViewSharingOn == null) {
        break missingId;
      }

      id = R.id.tvChooseYourPlan;
      AppCompatTextView tvChooseYourPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseYourPlan == null) {
        break missingId;
      }

      id = R.id.tvCredits;
      AppCompatTextView tvCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvCredits == null) {
        break missingId;
      }

      id = R.id.tvShowHideMenu;
      AppCompatTextView tvShowHideMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvShowHideMenu == null) {
        break missingId;
      }

      id = R.id.tvVehicleName;
      TextView tvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleName == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.viewPlansNew;
      View viewPlansNew = ViewBindings.findChildViewById(rootView, id);
      if (viewPlansNew == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null; the root is cast a second time for the
      // rootView parameter and passed again as menuLayout.
      return new LayoutDriverMenuBinding((LinearLayout) rootView, destRideStatus, destRidesRl,
          destRidesText, driverImageRL, driverRatingRl, imageViewAutosIcon, imageViewAutosOnToggle,
          imageViewDeliveryIcon, imageViewDeliveryOnToggle, imageViewSharingOnToggle,
          imageViewdestRide, ivArrow, ivArrowProfile, ivDestRideToggle, ivShowHideMenu,
          linearLayoutDEI, llSideMenu, menuLayout, nsvMenu, profileBack, profileImg, profileRl,
          ratingBarFeedbackSide, ratingValue, relativeLayoutAutosOn, relativeLayoutDeliveryOn,
          relativeLayoutSharingOn, rlShowMoreLess, rvMenu, rvMenuLevel2, seprator, textViewAutosOn,
          textViewDeliveryOn, textViewSharingOn, tvChooseYourPlan, tvCredits, tvShowHideMenu,
          tvVehicleName, userName, viewPlansNew);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message names the
    // exact layout child that the XML lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partial binding; the block above always returns, so this line runs only after a break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
