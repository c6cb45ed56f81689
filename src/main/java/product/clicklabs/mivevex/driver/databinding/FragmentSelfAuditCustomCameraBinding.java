/*
 * Holds typed references to the views of the self-audit custom-camera layout: several buttons, a
 * SurfaceView, a row of captured-image thumbnails and the layouts around them. The inflate
 * overloads build the layout and pass its root to bind, or bind can wrap a tree that already
 * exists. bind resolves each id in a set order, builds an immutable instance through the private
 * constructor, and throws a NullPointerException naming the first id that has no view.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class FragmentSelfAuditCustomCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptImage;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final Button buttonSkip;

  @NonNull
  public final Button captureImage;

  @NonNull
  public final RelativeLayout customCamera;

  @NonNull
  public final ImageView imageViewCapturedImg1;

  @NonNull
  public final ImageView imageViewCapturedImg2;

  @NonNull
  public final ImageView imageViewCapturedImg3;

  @NonNull
  public final ImageView imageViewCapturedImg4;

  @NonNull
  public final ImageView imageViewCapturedImgProgress;

  @NonNull
  public final LinearLayout linearLayoutCapturedImageThumbnails;

  /**
   * Filled from the root itself rather than from an id lookup, so it always equals getRoot.
   */
  @NonNull
  public final LinearLayout linearLayoutRoot;

  @NonNull
  public final Button rejectImage;

  @NonNull
  public final RelativeLayout relativeLayoutConfirmImage;

  @NonNull
  public final RelativeLayout relativeLayoutProgressBar;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView titleAutoSide;

  @NonNull
  public final RelativeLayout topRl;

  /**
   * Only bind calls this, once every view has been found; no argument is checked or copied here.
   */
  private FragmentSelfAuditCustomCameraBinding(@NonNull LinearLayout rootView,
      @NonNull Button acceptImage, @NonNull Button backBtn, @NonNull Button buttonSkip,
      @NonNull Button captureImage, @NonNull RelativeLayout customCamera,
      @NonNull ImageView imageViewCapturedImg1, @NonNull ImageView imageViewCapturedImg2,
      @NonNull ImageView imageViewCapturedImg3, @NonNull ImageView imageViewCapturedImg4,
      @NonNull ImageView imageViewCapturedImgProgress,
      @NonNull LinearLayout linearLayoutCapturedImageThumbnails,
      @NonNull LinearLayout linearLayoutRoot, @NonNull Button rejectImage,
      @NonNull RelativeLayout relativeLayoutConfirmImage,
      @NonNull RelativeLayout relativeLayoutProgressBar, @NonNull SurfaceView surfaceView,
      @NonNull TextView titleAutoSide, @NonNull RelativeLayout topRl) {
    this.rootView = rootView;
    this.acceptImage = acceptImage;
    this.backBtn = backBtn;
    this.buttonSkip = buttonSkip;
    this.captureImage = captureImage;
    this.customCamera = customCamera;
    this.imageViewCapturedImg1 = imageViewCapturedImg1;
    this.imageViewCapturedImg2 = imageViewCapturedImg2;
    this.imageViewCapturedImg3 = imageViewCapturedImg3;
    this.imageViewCapturedImg4 = imageViewCapturedImg4;
    this.imageViewCapturedImgProgress = imageViewCapturedImgProgress;
    this.linearLayoutCapturedImageThumbnails = linearLayoutCapturedImageThumbnails;
    this.linearLayoutRoot = linearLayoutRoot;
    this.rejectImage = rejectImage;
    this.relativeLayoutConfirmImage = relativeLayoutConfirmImage;
    this.relativeLayoutProgressBar = relativeLayoutProgressBar;
    this.surfaceView = surfaceView;
    this.titleAutoSide = titleAutoSide;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the view handed to bind, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentSelfAuditCustomCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so nothing is attached and the root's layout params are not
    // built for a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfAuditCustomCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is held back here even when the caller asks for it, and done manually below, so
    // the parent still supplies layout params while bind sees the finished tree.
    View root = inflater.inflate(R.layout.fragment_self_audit_custom_camera, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfAuditCustomCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On a missing view, break jumps just past this block with id naming the failed lookup; the
    // only normal exit from the block is the return at its end.
    missingId: {
      id = R.id.acceptImage;
      // findChildViewById returns null if no view under rootView has this id, which sends control
      // out through the break.
      Button acceptImage = ViewBindings.findChildViewById(rootView, id);
      if (acceptImage == null) {
        break missingId;
      }

      id = R.id.backBtn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.buttonSkip;
      Button buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.captureImage;
      Button captureImage = ViewBindings.findChildViewById(rootView, id);
      if (captureImage == null) {
        break missingId;
      }

      id = R.id.customCamera;
      RelativeLayout customCamera = ViewBindings.findChildViewById(rootView, id);
      if (customCamera == null) {
        break missingId;
      }

      id = R.id.imageViewCapturedImg1;
      ImageView imageViewCapturedImg1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCapturedImg1 == null) {
        break missingId;
      }

      id = R.id.imageViewCapturedImg2;
      ImageView imageViewCapturedImg2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCapturedImg2 == null) {
        break missingId;
      }

      id = R.id.imageViewCapturedImg3;
      ImageView imageViewCapturedImg3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCapturedImg3 == null) {
        break missingId;
      }

      id = R.id.imageViewCapturedImg4;
      ImageView imageViewCapturedImg4 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCapturedImg4 == null) {
        break missingId;
      }

      id = R.id.imageViewCapturedImgProgress;
      ImageView imageViewCapturedImgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCapturedImgProgress == null) {
        break missingId;
      }

      id = R.id.linearLayoutCapturedImageThumbnails;
      LinearLayout linearLayoutCapturedImageThumbnails = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCapturedImageThumbnails == null) {
        break missingId;
      }

      // No id is recorded for this step because the root is not searched; a root that is not a
      // LinearLayout fails here with ClassCastException, not with the missing-view message.
      LinearLayout linearLayoutRoot = (LinearLayout) rootView;

      id = R.id.rejectImage;
      Button rejectImage = ViewBindings.findChildViewById(rootView, id);
      if (rejectImage == null) {
        break missingId;
      }

      id = R.id.relativeLayoutConfirmImage;
      RelativeLayout relativeLayoutConfirmImage = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutConfirmImage == null) {
        break missingId;
      }

      id = R.id.relativeLayoutProgressBar;
      RelativeLayout relativeLayoutProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutProgressBar == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.titleAutoSide;
      TextView titleAutoSide = ViewBindings.findChildViewById(rootView, id);
      if (titleAutoSide == null) {
        break missingId;
      }

      id = R.id.topRl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      // All lookups passed, so the fields set by the constructor are never null; the root is cast
      // again for the rootView field.
      return new FragmentSelfAuditCustomCameraBinding((LinearLayout) rootView, acceptImage, backBtn,
          buttonSkip, captureImage, customCamera, imageViewCapturedImg1, imageViewCapturedImg2,
          imageViewCapturedImg3, imageViewCapturedImg4, imageViewCapturedImgProgress,
          linearLayoutCapturedImageThumbnails, linearLayoutRoot, rejectImage,
          relativeLayoutConfirmImage, relativeLayoutProgressBar, surfaceView, titleAutoSide, topRl);
    }
    // Only the first missing id in lookup order is named. For example, with no surfaceView in the
    // layout, every lookup through relativeLayoutProgressBar succeeds, id is left at
    // R.id.surfaceView, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException; the views already found are discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
