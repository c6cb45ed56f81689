/*
 * Binds the dialog_item_review_image_pager layout, an image with a progress bar under a
 * RelativeLayout root, to typed fields. Both inflate methods inflate the layout and hand the root
 * to bind. bind finds the image and the bar and throws naming the first one that is missing.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class DialogItemReviewImagePagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivReviewImage;

  @NonNull
  public final ProgressBar pbar;

  @NonNull
  public final RelativeLayout root;

  private DialogItemReviewImagePagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivReviewImage, @NonNull ProgressBar pbar,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.ivReviewImage = ivReviewImage;
    this.pbar = pbar;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemReviewImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemReviewImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params. The addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_item_review_image_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemReviewImagePagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivReviewImage;
      ImageView ivReviewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewImage == null) {
        break missingId;
      }

      id = R.id.pbar;
      ProgressBar pbar = ViewBindings.findChildViewById(rootView, id);
      if (pbar == null) {
        break missingId;
      }

      // The root is cast instead of searched for, since findChildViewById looks only below the
      // root.
      RelativeLayout root = (RelativeLayout) rootView;

      return new DialogItemReviewImagePagerBinding((RelativeLayout) rootView, ivReviewImage, pbar,
          root);
    }
    // id still holds the failed lookup. If the image is found but the bar is not, the message
    // names pbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
