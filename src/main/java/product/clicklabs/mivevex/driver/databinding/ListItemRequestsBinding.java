/*
 * Binds the list_item_requests layout, whose FrameLayout root is exposed along with its children
 * as twenty public view fields. Both inflate overloads end in bind, which finds each required
 * child by id in a fixed order and calls the private constructor only once all are present, so
 * every field is non-null. The root appears twice, as the private rootView returned by getRoot and
 * as the public field relative. A missing child ends binding with a NullPointerException naming
 * that child's resource.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ListItemRequestsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnAcceptRide;

  @NonNull
  public final AppCompatImageView ivDotted;

  @NonNull
  public final AppCompatImageView ivFaded;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivPickup;

  @NonNull
  public final LinearLayoutCompat llDrop;

  @NonNull
  public final LinearLayoutCompat llPickup;

  /**
   * Same object as rootView: bind assigns it by casting the root, not by lookup, so it has no id
   * check of its own.
   */
  @NonNull
  public final FrameLayout relative;

  @NonNull
  public final RelativeLayout rlAcceptView;

  @NonNull
  public final RelativeLayout rlMainView;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvDrop;

  @NonNull
  public final AppCompatTextView tvEstimateFare;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPickup;

  @NonNull
  public final AppCompatTextView tvPickupDistance;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Typed as plain View, as is viewSeparator, so callers get only the View API for it and need a
   * cast for anything more specific.
   */
  @NonNull
  public final View viewPrice;

  @NonNull
  public final View viewSeparator;

  /**
   * Private; only bind calls it, after every lookup has returned a view.
   */
  private ListItemRequestsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnAcceptRide, @NonNull AppCompatImageView ivDotted,
      @NonNull AppCompatImageView ivFaded, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatImageView ivPickup, @NonNull LinearLayoutCompat llDrop,
      @NonNull LinearLayoutCompat llPickup, @NonNull FrameLayout relative,
      @NonNull RelativeLayout rlAcceptView, @NonNull RelativeLayout rlMainView,
      @NonNull AppCompatTextView tvDistance, @NonNull AppCompatTextView tvDrop,
      @NonNull AppCompatTextView tvEstimateFare, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPickup, @NonNull AppCompatTextView tvPickupDistance,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvTime,
      @NonNull View viewPrice, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.btnAcceptRide = btnAcceptRide;
    this.ivDotted = ivDotted;
    this.ivFaded = ivFaded;
    this.ivImage = ivImage;
    this.ivPickup = ivPickup;
    this.llDrop = llDrop;
    this.llPickup = llPickup;
    this.relative = relative;
    this.rlAcceptView = rlAcceptView;
    this.rlMainView = rlMainView;
    this.tvDistance = tvDistance;
    this.tvDrop = tvDrop;
    this.tvEstimateFare = tvEstimateFare;
    this.tvName = tvName;
    this.tvPickup = tvPickup;
    this.tvPickupDistance = tvPickupDistance;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.viewPrice = viewPrice;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is this layout's root and not parent, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.list_item_requests, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRequestsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the child that failed;
      // with btnAcceptRide checked first, a layout missing both it and tvName reports
      // btnAcceptRide.
      id = R.id.btnAcceptRide;
      AppCompatButton btnAcceptRide = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptRide == null) {
        break missingId;
      }

      id = R.id.ivDotted;
      AppCompatImageView ivDotted = ViewBindings.findChildViewById(rootView, id);
      if (ivDotted == null) {
        break missingId;
      }

      id = R.id.ivFaded;
      AppCompatImageView ivFaded = ViewBindings.findChildViewById(rootView, id);
      if (ivFaded == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivPickup;
      AppCompatImageView ivPickup = ViewBindings.findChildViewById(rootView, id);
      if (ivPickup == null) {
        break missingId;
      }

      id = R.id.llDrop;
      LinearLayoutCompat llDrop = ViewBindings.findChildViewById(rootView, id);
      if (llDrop == null) {
        break missingId;
      }

      id = R.id.llPickup;
      LinearLayoutCompat llPickup = ViewBindings.findChildViewById(rootView, id);
      if (llPickup == null) {
        break missingId;
      }

      // Taken from the root without a search, between the llPickup and rlAcceptView lookups; if
      // the root is not a FrameLayout this cast throws ClassCastException here, before the
      // remaining ids are checked.
      FrameLayout relative = (FrameLayout) rootView;

      id = R.id.rlAcceptView;
      RelativeLayout rlAcceptView = ViewBindings.findChildViewById(rootView, id);
      if (rlAcceptView == null) {
        break missingId;
      }

      id = R.id.rlMainView;
      RelativeLayout rlMainView = ViewBindings.findChildViewById(rootView, id);
      if (rlMainView == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDrop;
      AppCompatTextView tvDrop = ViewBindings.findChildViewById(rootView, id);
      if (tvDrop == null) {
        break missingId;
      }

      id = R.id.tvEstimateFare;
      AppCompatTextView tvEstimateFare = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimateFare == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPickup;
      AppCompatTextView tvPickup = ViewBindings.findChildViewById(rootView, id);
      if (tvPickup == null) {
        break missingId;
      }

      id = R.id.tvPickupDistance;
      AppCompatTextView tvPickupDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupDistance == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewPrice;
      View viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it already passed the same cast above,
      // so this cast cannot fail here.
      return new ListItemRequestsBinding((FrameLayout) rootView, btnAcceptRide, ivDotted, ivFaded,
          ivImage, ivPickup, llDrop, llPickup, relative, rlAcceptView, rlMainView, tvDistance,
          tvDrop, tvEstimateFare, tvName, tvPickup, tvPickupDistance, tvPrice, tvTime, viewPrice,
          viewSeparator);
    }
    // Worked case: if tvEstimateFare is missing, id equals R.id.tvEstimateFare at the break, and
    // the message ends with a resource name of the form package:id/tvEstimateFare.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception keeps the rule that bind never returns an instance with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
