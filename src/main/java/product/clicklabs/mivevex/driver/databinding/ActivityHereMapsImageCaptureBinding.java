/*
 * Binds the activity_here_maps_image_capture layout: two Buttons and an ImageView under a
 * RelativeLayout root. inflate builds the tree, and bind looks up bRetake, bUsePhoto and
 * ivReviewImage in that order, then casts the root. The first missing child ends binding with a
 * NullPointerException that names it.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ActivityHereMapsImageCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bRetake;

  @NonNull
  public final Button bUsePhoto;

  @NonNull
  public final ImageView ivReviewImage;

  /**
   * Same object as rootView; both come from the one cast of the root view.
   */
  @NonNull
  public final RelativeLayout root;

  private ActivityHereMapsImageCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bRetake, @NonNull Button bUsePhoto, @NonNull ImageView ivReviewImage,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.bRetake = bRetake;
    this.bUsePhoto = bUsePhoto;
    this.ivReviewImage = ivReviewImage;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHereMapsImageCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHereMapsImageCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_here_maps_image_capture, parent, false);
    // The view is attached only here, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHereMapsImageCaptureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // The block ends with a return, so the code after it runs only after a break, with id set to
    // the view that was not found.
    missingId: {
      id = R.id.bRetake;
      Button bRetake = ViewBindings.findChildViewById(rootView, id);
      if (bRetake == null) {
        break missingId;
      }

      id = R.id.bUsePhoto;
      Button bUsePhoto = ViewBindings.findChildViewById(rootView, id);
      if (bUsePhoto == null) {
        break missingId;
      }

      id = R.id.ivReviewImage;
      ImageView ivReviewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewImage == null) {
        break missingId;
      }

      // Cast after the three lookups, so a wrong root type throws ClassCastException only when all
      // three children exist; a missing child is reported first.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ActivityHereMapsImageCaptureBinding((RelativeLayout) rootView, bRetake, bUsePhoto,
          ivReviewImage, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
