/*
 * Holds typed references to the views of the item_view_branding_new layout, built either by
 * inflating that layout or by binding a root that was already inflated. Both inflate overloads end
 * in bind. bind looks up each child by id and throws a NullPointerException naming the first view
 * it cannot find. Only after every lookup succeeds does it call the private constructor, so each
 * looked-up field of a returned instance is non-null. The root is a CardView, reachable both
 * through getRoot and through the cvBranding field.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ItemViewBrandingNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clBanner;

  /**
   * Holds the same CardView object as rootView, because bind casts the root itself instead of
   * searching for a child with this id.
   */
  @NonNull
  public final CardView cvBranding;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivVehicleImage;

  @NonNull
  public final AppCompatTextView tvDescription;

  /**
   * Private, so instances come only from bind, after each child argument has been checked for
   * null.
   */
  private ItemViewBrandingNewBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clBanner,
      @NonNull CardView cvBranding, @NonNull Guideline guideLine,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivVehicleImage,
      @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.clBanner = clBanner;
    this.cvBranding = cvBranding;
    this.guideLine = guideLine;
    this.ivBackground = ivBackground;
    this.ivVehicleImage = ivVehicleImage;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBrandingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBrandingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it. attachToRoot stays
    // false so that bind receives the layout's own root rather than the parent; attaching, when
    // wanted, is done separately below.
    View root = inflater.inflate(R.layout.item_view_branding_new, parent, false);
    // With attachToParent true the parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBrandingNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.clBanner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      // No lookup happens here, so id is not updated. A root that is not a CardView fails with
      // ClassCastException, not with the missing-view exception.
      CardView cvBranding = (CardView) rootView;

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivVehicleImage;
      AppCompatImageView ivVehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleImage == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new ItemViewBrandingNewBinding((CardView) rootView, clBanner, cvBranding, guideLine,
          ivBackground, ivVehicleImage, tvDescription);
    }
    // Reached only through a break, so id holds the first lookup that returned null and later
    // views are not checked. For example, if ivBackground is absent the message ends with its
    // resource name in package:id/ivBackground form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
