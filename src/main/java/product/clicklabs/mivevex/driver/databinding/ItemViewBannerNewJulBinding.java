/*
 * Binds a banner card that, besides a constraint layout, guideline, background image and three
 * text views, carries an OtpCircularView, a days-left text view and a second image view. Both
 * inflate overloads produce the root from the banner layout and pass it to bind, which can also be
 * called on a view the caller inflated itself. bind resolves the children in a fixed order,
 * stopping at the first one absent and throwing with its resource name, so a returned instance
 * never holds a null view. The root card is reached through both getRoot and cvBanner.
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
import product.clicklabs.mivevex.driver.utils.OtpCircularView;

public final class ItemViewBannerNewJulBinding implements ViewBinding {
  /**
   * Shared with cvBanner: bind casts the same root for both fields.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final OtpCircularView cpbDaysLeft;

  @NonNull
  public final CardView cvBanner;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivJULUpper;

  @NonNull
  public final AppCompatTextView tvDaysLeft;

  @NonNull
  public final AppCompatTextView tvDeepLinkText;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemViewBannerNewJulBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clBanner, @NonNull OtpCircularView cpbDaysLeft,
      @NonNull CardView cvBanner, @NonNull Guideline guideLine,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivJULUpper,
      @NonNull AppCompatTextView tvDaysLeft, @NonNull AppCompatTextView tvDeepLinkText,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clBanner = clBanner;
    this.cpbDaysLeft = cpbDaysLeft;
    this.cvBanner = cvBanner;
    this.guideLine = guideLine;
    this.ivBackground = ivBackground;
    this.ivJULUpper = ivJULUpper;
    this.tvDaysLeft = tvDaysLeft;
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
  public static ItemViewBannerNewJulBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBannerNewJulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so attaching happens only through the explicit addView below,
    // and only when attachToParent is true; the parent must then be non-null.
    View root = inflater.inflate(R.layout.item_view_banner_new_jul, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBannerNewJulBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Every failed lookup jumps past this block to the throw below, skipping the constructor
    // entirely.
    missingId: {
      id = R.id.clBanner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.cpbDaysLeft;
      // findChildViewById returns whatever view carries this id; if it is not an OtpCircularView,
      // this assignment throws ClassCastException rather than breaking out.
      OtpCircularView cpbDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (cpbDaysLeft == null) {
        break missingId;
      }

      // Taken by cast, not lookup, since the card is the root itself; this comes after two
      // successful lookups, so a missing clBanner is reported before a wrong root type.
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

      id = R.id.ivJULUpper;
      AppCompatImageView ivJULUpper = ViewBindings.findChildViewById(rootView, id);
      if (ivJULUpper == null) {
        break missingId;
      }

      id = R.id.tvDaysLeft;
      AppCompatTextView tvDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysLeft == null) {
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

      return new ItemViewBannerNewJulBinding((CardView) rootView, clBanner, cpbDaysLeft, cvBanner,
          guideLine, ivBackground, ivJULUpper, tvDaysLeft, tvDeepLinkText, tvDescription, tvTitle);
    }
    // For example, if tvDaysLeft and tvTitle are both absent, the sequence stops at tvDaysLeft and
    // only its resource name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
