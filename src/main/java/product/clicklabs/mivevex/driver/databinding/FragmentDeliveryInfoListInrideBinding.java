/*
 * Holds typed references to the views of the in-ride delivery info screen, whose root is a
 * RelativeLayout. These include two lists, start and cancel ride buttons, a help button and
 * several text fields. inflate inflates the layout and passes its root to bind, or callers can
 * call bind on an existing tree. bind resolves nineteen children in a fixed order, reuses the root
 * itself as relativeLayoutRoot, and throws a NullPointerException naming the first id it cannot
 * find. No state is shared beyond the final references held by each instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.utils.CustomButtonView;
import product.clicklabs.mivevex.driver.utils.CustomTextVeiw;

/**
 * The constructor is private, so bind is the only way to build an instance, and it does so only
 * after every lookup has succeeded.
 */
public final class FragmentDeliveryInfoListInrideBinding implements ViewBinding {
  /**
   * This is the same object as relativeLayoutRoot; bind casts the incoming view to RelativeLayout
   * for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button changeButton;

  @NonNull
  public final ImageView customerInfoLine2;

  /**
   * Declared as CustomButtonView rather than Button, so the layout must use that type for this id
   * or the assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final CustomButtonView driverCancelRideBtn;

  @NonNull
  public final CustomButtonView driverStartRideBtn;

  @NonNull
  public final Button helpBtn;

  @NonNull
  public final LinearLayout linearLayoutbuttons;

  @NonNull
  public final LinearLayout llCallAndFeedImages;

  /**
   * This is one of two RecyclerViews in this binding, alongside rvPickupFeedImages; each is only a
   * reference, and adapters are set elsewhere.
   */
  @NonNull
  public final RecyclerView recyclerViewDeliveryInfoInRide;

  @NonNull
  public final RelativeLayout relativeLayoutMerchantDetails;

  /**
   * This is not found by id but obtained by casting the root, so no id check guards it.
   */
  @NonNull
  public final RelativeLayout relativeLayoutRoot;

  @NonNull
  public final RecyclerView rvPickupFeedImages;

  /**
   * This is the one text field declared as CustomTextVeiw; a plain TextView at this id would fail
   * the typed assignment.
   */
  @NonNull
  public final CustomTextVeiw textViewCall;

  @NonNull
  public final TextView textViewCashReq;

  @NonNull
  public final TextView textViewMerchantName;

  @NonNull
  public final TextView textViewNotes;

  @NonNull
  public final TextView textViewPickup;

  @NonNull
  public final TextView textViewUnLoading;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topRl;

  private FragmentDeliveryInfoListInrideBinding(@NonNull RelativeLayout rootView,
      @NonNull Button changeButton, @NonNull ImageView customerInfoLine2,
      @NonNull CustomButtonView driverCancelRideBtn, @NonNull CustomButtonView driverStartRideBtn,
      @NonNull Button helpBtn, @NonNull LinearLayout linearLayoutbuttons,
      @NonNull LinearLayout llCallAndFeedImages, @NonNull RecyclerView recyclerViewDeliveryInfoInRide,
      @NonNull RelativeLayout relativeLayoutMerchantDetails,
      @NonNull RelativeLayout relativeLayoutRoot, @NonNull RecyclerView rvPickupFeedImages,
      @NonNull CustomTextVeiw textViewCall, @NonNull TextView textViewCashReq,
      @NonNull TextView textViewMerchantName, @NonNull TextView textViewNotes,
      @NonNull TextView textViewPickup, @NonNull TextView textViewUnLoading, @NonNull TextView title,
      @NonNull RelativeLayout topRl) {
    this.rootView = rootView;
    this.changeButton = changeButton;
    this.customerInfoLine2 = customerInfoLine2;
    this.driverCancelRideBtn = driverCancelRideBtn;
    this.driverStartRideBtn = driverStartRideBtn;
    this.helpBtn = helpBtn;
    this.linearLayoutbuttons = linearLayoutbuttons;
    this.llCallAndFeedImages = llCallAndFeedImages;
    this.recyclerViewDeliveryInfoInRide = recyclerViewDeliveryInfoInRide;
    this.relativeLayoutMerchantDetails = relativeLayoutMerchantDetails;
    this.relativeLayoutRoot = relativeLayoutRoot;
    this.rvPickupFeedImages = rvPickupFeedImages;
    this.textViewCall = textViewCall;
    this.textViewCashReq = textViewCashReq;
    this.textViewMerchantName = textViewMerchantName;
    this.textViewNotes = textViewNotes;
    this.textViewPickup = textViewPickup;
    this.textViewUnLoading = textViewUnLoading;
    this.title = title;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and with no parent, so root layout attributes are not applied against any
   * container.
   */
  @NonNull
  public static FragmentDeliveryInfoListInrideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false, since attaching calls parent.addView.
   */
  @NonNull
  public static FragmentDeliveryInfoListInrideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout's root instead of the parent, which is what
    // bind must receive; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_delivery_info_list_inride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Validates all required views before construction, so every public field of the result is
   * non-null.
   */
  @NonNull
  public static FragmentDeliveryInfoListInrideBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and the first null breaks out with id holding that view's
    // id. For example, if both helpBtn and title are absent, only helpBtn is reported, because the
    // title lookup never runs.
    missingId: {
      id = R.id.changeButton;
      Button changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.customerInfoLine2;
      ImageView customerInfoLine2 = ViewBindings.findChildViewById(rootView, id);
      if (customerInfoLine2 == null) {
        break missingId;
      }

      id = R.id.driverCancelRideBtn;
      CustomButtonView driverCancelRideBtn = ViewBindings.findChildViewById(rootView, id);
      if (driverCancelRideBtn == null) {
        break missingId;
      }

      id = R.id.driverStartRideBtn;
      CustomButtonView driverStartRideBtn = ViewBindings.findChildViewById(rootView, id);
      if (driverStartRideBtn == null) {
        break missingId;
      }

      id = R.id.helpBtn;
      Button helpBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpBtn == null) {
        break missingId;
      }

      id = R.id.linearLayoutbuttons;
      LinearLayout linearLayoutbuttons = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutbuttons == null) {
        break missingId;
      }

      id = R.id.llCallAndFeedImages;
      LinearLayout llCallAndFeedImages = ViewBindings.findChildViewById(rootView, id);
      if (llCallAndFeedImages == null) {
        break missingId;
      }

      id = R.id.recyclerViewDeliveryInfoInRide;
      RecyclerView recyclerViewDeliveryInfoInRide = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDeliveryInfoInRide == null) {
        break missingId;
      }

      id = R.id.relativeLayoutMerchantDetails;
      RelativeLayout relativeLayoutMerchantDetails = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMerchantDetails == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here, after relativeLayoutMerchantDetails is found but before
      // rvPickupFeedImages and the later views are checked. id still holds the previous id, but it
      // is unused unless a later lookup fails and overwrites it.
      RelativeLayout relativeLayoutRoot = (RelativeLayout) rootView;

      id = R.id.rvPickupFeedImages;
      RecyclerView rvPickupFeedImages = ViewBindings.findChildViewById(rootView, id);
      if (rvPickupFeedImages == null) {
        break missingId;
      }

      id = R.id.textViewCall;
      CustomTextVeiw textViewCall = ViewBindings.findChildViewById(rootView, id);
      if (textViewCall == null) {
        break missingId;
      }

      id = R.id.textViewCashReq;
      TextView textViewCashReq = ViewBindings.findChildViewById(rootView, id);
      if (textViewCashReq == null) {
        break missingId;
      }

      id = R.id.textViewMerchantName;
      TextView textViewMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (textViewMerchantName == null) {
        break missingId;
      }

      id = R.id.textViewNotes;
      TextView textViewNotes = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotes == null) {
        break missingId;
      }

      id = R.id.textViewPickup;
      TextView textViewPickup = ViewBindings.findChildViewById(rootView, id);
      if (textViewPickup == null) {
        break missingId;
      }

      id = R.id.textViewUnLoading;
      TextView textViewUnLoading = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnLoading == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topRl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already cast as relativeLayoutRoot.
      return new FragmentDeliveryInfoListInrideBinding((RelativeLayout) rootView, changeButton,
          customerInfoLine2, driverCancelRideBtn, driverStartRideBtn, helpBtn, linearLayoutbuttons,
          llCallAndFeedImages, recyclerViewDeliveryInfoInRide, relativeLayoutMerchantDetails,
          relativeLayoutRoot, rvPickupFeedImages, textViewCall, textViewCashReq,
          textViewMerchantName, textViewNotes, textViewPickup, textViewUnLoading, title, topRl);
    }
    // Reached only through a break. It resolves the failing id to its resource name, so a missing
    // topRl gives a message ending in id/topRl instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
