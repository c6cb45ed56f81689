/*
 * Binds the item_image_with_text layout, a RelativeLayout with an AppCompat image, an AppCompat
 * text view and a plain view. inflate builds the tree and hands its root to bind. bind resolves
 * each child by id and throws on the first absent one, so a returned binding always has all three
 * fields set.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ItemImageWithTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage1;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Held as a plain View, so any widget class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewReviewShadow;

  private ItemImageWithTextBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivImage1, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewReviewShadow) {
    this.rootView = rootView;
    this.ivImage1 = ivImage1;
    this.tvTitle = tvTitle;
    this.viewReviewShadow = viewReviewShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageWithTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so the result stays the layout root;
    // attaching happens on the next lines.
    View root = inflater.inflate(R.layout.item_image_with_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageWithTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivImage1;
      // The assignment casts to AppCompatImageView, so a view with this id of another class throws
      // ClassCastException.
      AppCompatImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_review_shadow;
      View viewReviewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewReviewShadow == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new ItemImageWithTextBinding((RelativeLayout) rootView, ivImage1, tvTitle,
          viewReviewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
