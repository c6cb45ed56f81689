/*
 * Gives typed access to the views of a banner card: a constraint layout, a guideline, a background
 * image, a LinearLayoutCompat and four text views. The inflate overloads inflate the banner layout
 * and hand its root to bind; bind may also take a view inflated elsewhere. bind fetches eight
 * children in a fixed order and throws naming the first one missing, so an instance exists only
 * when all eight were found and the root is a CardView. cvBanner and rootView refer to the same
 * card.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ItemViewBannerNewQuestBinding implements ViewBinding {
  /**
   * The root card; bind passes the same cast object here and to cvBanner.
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
  public final LinearLayoutCompat llCount;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvNumberCompleted;

  @NonNull
  public final AppCompatTextView tvTargetNumber;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, so every argument has already passed its null check.
   */
  private ItemViewBannerNewQuestBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clBanner, @NonNull CardView cvBanner, @NonNull Guideline guideLine,
      @NonNull AppCompatImageView ivBackground, @NonNull LinearLayoutCompat llCount,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvNumberCompleted,
      @NonNull AppCompatTextView tvTargetNumber, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clBanner = clBanner;
    this.cvBanner = cvBanner;
    this.guideLine = guideLine;
    this.ivBackground = ivBackground;
    this.llCount = llCount;
    this.tvDescription = tvDescription;
    this.tvNumberCompleted = tvNumberCompleted;
    this.tvTargetNumber = tvTargetNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBannerNewQuestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBannerNewQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps attaching under this method's control; the parent,
    // when given, is used only for the root's layout params.
    View root = inflater.inflate(R.layout.item_view_banner_new_quest, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBannerNewQuestBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each lookup that returns null breaks out of this labeled block, so the constructor below is
    // reached only after all eight lookups succeed.
    missingId: {
      id = R.id.clBanner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      // The root itself is the card and is cast, not searched for; a root of any other type throws
      // ClassCastException at this point.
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

      id = R.id.llCount;
      // A view with this id that is not a LinearLayoutCompat makes this assignment throw
      // ClassCastException instead of the missing-view exception.
      LinearLayoutCompat llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvNumberCompleted;
      AppCompatTextView tvNumberCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberCompleted == null) {
        break missingId;
      }

      id = R.id.tvTargetNumber;
      AppCompatTextView tvTargetNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemViewBannerNewQuestBinding((CardView) rootView, clBanner, cvBanner, guideLine,
          ivBackground, llCount, tvDescription, tvNumberCompleted, tvTargetNumber, tvTitle);
    }
    // If llCount and tvTitle were both absent, the sequence stops at llCount, so only llCount's
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
