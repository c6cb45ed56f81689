/*
 * Holds typed references to the views of one banner card: its constraint layout, a guideline, two
 * image views and three text views. Callers inflate the banner layout through either inflate
 * overload, both of which end in bind, or hand an already inflated view straight to bind. bind
 * looks up each required child in a fixed order and throws on the first one absent, so any
 * instance it returns holds only non-null views. The root card is stored twice, as rootView and as
 * cvBanner.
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

public final class ItemViewBannerNewBinding implements ViewBinding {
  /**
   * Same object as cvBanner; bind casts the one root view for both fields.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final CardView cvBanner;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivVehicleImage;

  @NonNull
  public final AppCompatTextView tvDeepLinkText;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so instances come only from bind, after every view has been found.
   */
  private ItemViewBannerNewBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clBanner,
      @NonNull CardView cvBanner, @NonNull Guideline guideLine,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivVehicleImage,
      @NonNull AppCompatTextView tvDeepLinkText, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clBanner = clBanner;
    this.cvBanner = cvBanner;
    this.guideLine = guideLine;
    this.ivBackground = ivBackground;
    this.ivVehicleImage = ivVehicleImage;
    this.tvDeepLinkText = tvDeepLinkText;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBannerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBannerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params; the inflater is always told not to
    // attach, and attaching is done below when asked.
    View root = inflater.inflate(R.layout.item_view_banner_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, as addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBannerNewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // A null lookup breaks out of this labeled block and skips the return, so control reaches the
    // throw with id still set to the failed lookup.
    missingId: {
      id = R.id.clBanner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      // The root itself is the card, so it is cast rather than searched for; a root that is not a
      // CardView throws ClassCastException here.
      CardView cvBanner = (CardView) rootView;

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

      id = R.id.tvDeepLinkText;
      AppCompatTextView tvDeepLinkText = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepLinkText == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemViewBannerNewBinding((CardView) rootView, clBanner, cvBanner, guideLine,
          ivBackground, ivVehicleImage, tvDeepLinkText, tvDescription, tvTitle);
    }
    // Turns the failed numeric id into its resource name, so a missing title view is reported by
    // the name of R.id.tvTitle; only the first missing view in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
