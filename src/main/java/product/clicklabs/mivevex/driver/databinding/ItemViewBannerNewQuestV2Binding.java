/*
 * Holds typed references to a banner card with a constraint layout, a background image, a
 * LinearLayoutCompat, four text views and a plain View, and no guideline. Either inflate overload
 * creates the root from its banner layout and passes it to bind, which can also wrap a view
 * inflated elsewhere. bind looks up eight children in a fixed order and throws naming the first
 * absent one, so a returned instance never holds a null view. The root card doubles as cvBanner.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ItemViewBannerNewQuestV2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final CardView cvBanner;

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
   * Typed only as View, so any view type carrying this id passes bind without a
   * ClassCastException.
   */
  @NonNull
  public final View viewTitle;

  private ItemViewBannerNewQuestV2Binding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clBanner, @NonNull CardView cvBanner,
      @NonNull AppCompatImageView ivBackground, @NonNull LinearLayoutCompat llCount,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvNumberCompleted,
      @NonNull AppCompatTextView tvTargetNumber, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewTitle) {
    this.rootView = rootView;
    this.clBanner = clBanner;
    this.cvBanner = cvBanner;
    this.ivBackground = ivBackground;
    this.llCount = llCount;
    this.tvDescription = tvDescription;
    this.tvNumberCompleted = tvNumberCompleted;
    this.tvTargetNumber = tvTargetNumber;
    this.tvTitle = tvTitle;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBannerNewQuestV2Binding inflate(@NonNull LayoutInflater inflater) {
    // The short form: no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBannerNewQuestV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater never attaches; the parent, when non-null,
    // only supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_view_banner_new_quest_v2, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; the parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBannerNewQuestV2Binding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Any null lookup breaks to the throw after this block, so the return below runs only when all
    // eight children exist.
    missingId: {
      id = R.id.clBanner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      // The root is the card itself, so it is cast rather than looked up; a non-CardView root
      // throws ClassCastException here.
      CardView cvBanner = (CardView) rootView;

      id = R.id.ivBackground;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.llCount;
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

      id = R.id.viewTitle;
      // Because the target type is View, only absence can fail this step, never a type mismatch.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      return new ItemViewBannerNewQuestV2Binding((CardView) rootView, clBanner, cvBanner,
          ivBackground, llCount, tvDescription, tvNumberCompleted, tvTargetNumber, tvTitle,
          viewTitle);
    }
    // Only the first missing view in lookup order is named: with clBanner absent, the message
    // carries clBanner's resource name regardless of later views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
