/*
 * Wraps the inflated audit submission layout in one object that holds a typed reference to each
 * view it needs, so callers read fields instead of looking views up by id. Callers either inflate
 * the layout through one of the two inflate methods, which both end in bind, or hand an already
 * inflated root straight to bind. bind looks up every required child and stops at the first one
 * that is absent, throwing with that view's resource name. Otherwise it passes all references to
 * the private constructor. The fields are final, so a binding reflects only the view tree it was
 * built from, and a new tree needs a new binding.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.utils.CustomTextVeiw;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; instances come only
 * from bind, because the constructor is private.
 */
public final class FragmentAuditSubmissionBinding implements ViewBinding {
  /**
   * The layout's top view, exposed through getRoot; typed as LinearLayout because bind casts the
   * root to that type before building the object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Delete icons, one per suffix: Back, Front, Left, MobileStand and Right.
   */
  @NonNull
  public final ImageView deleteImageBack;

  @NonNull
  public final ImageView deleteImageFront;

  @NonNull
  public final ImageView deleteImageLeft;

  @NonNull
  public final ImageView deleteImageMobileStand;

  @NonNull
  public final ImageView deleteImageRight;

  /**
   * The only LinearLayout found by id lookup; the other LinearLayout field, linearLayoutRoot, is
   * the root itself.
   */
  @NonNull
  public final LinearLayout etLayout;

  /**
   * Icon views per suffix; here the stand slot uses the suffix CameraStand, while the delete icon
   * and the status text use MobileStand, so search both spellings when tracing one slot.
   */
  @NonNull
  public final ImageView imageIconBack;

  @NonNull
  public final ImageView imageIconCameraStand;

  @NonNull
  public final ImageView imageIconFront;

  @NonNull
  public final ImageView imageIconLeft;

  @NonNull
  public final ImageView imageIconRight;

  /**
   * Seven ImageView fields without a slot suffix; bind requires each of them like any other view,
   * although nothing in this class reads them.
   */
  @NonNull
  public final ImageView imageViewBin;

  @NonNull
  public final ImageView imageViewCityLine;

  @NonNull
  public final ImageView imageViewName;

  @NonNull
  public final ImageView imageViewNameLine;

  @NonNull
  public final ImageView imageViewPhone;

  @NonNull
  public final ImageView imageViewPhoneNoLine;

  @NonNull
  public final ImageView imageViewVehicle;

  /**
   * These five are RelativeLayout despite their prefix, matching the types bind looks them up as;
   * casting them to LinearLayout would fail at run time.
   */
  @NonNull
  public final RelativeLayout linearLayoutBack;

  @NonNull
  public final RelativeLayout linearLayoutCameraStand;

  @NonNull
  public final RelativeLayout linearLayoutFront;

  @NonNull
  public final RelativeLayout linearLayoutLeft;

  @NonNull
  public final RelativeLayout linearLayoutRight;

  /**
   * Same object as rootView: bind assigns it from the cast root rather than from an id lookup, so
   * any change through one is a change through the other.
   */
  @NonNull
  public final LinearLayout linearLayoutRoot;

  /**
   * nameEt, phoneNoEt and vehicleNoEt are the only EditText fields; this class never reads their
   * text, which is left to the code holding the binding.
   */
  @NonNull
  public final EditText nameEt;

  @NonNull
  public final EditText phoneNoEt;

  /**
   * RelativeLayout containers per slot suffix, plus relativeLayoutVehicleNo, which has no matching
   * member in the other per-slot groups.
   */
  @NonNull
  public final RelativeLayout relativeLayoutBack;

  @NonNull
  public final RelativeLayout relativeLayoutCameraStand;

  @NonNull
  public final RelativeLayout relativeLayoutFront;

  @NonNull
  public final RelativeLayout relativeLayoutLeft;

  @NonNull
  public final RelativeLayout relativeLayoutRight;

  @NonNull
  public final RelativeLayout relativeLayoutVehicleNo;

  /**
   * One ImageView per slot suffix; this class sets no image on them, so whatever they show is set
   * by the code that holds the binding.
   */
  @NonNull
  public final ImageView setCapturedImageBack;

  @NonNull
  public final ImageView setCapturedImageCameraStand;

  @NonNull
  public final ImageView setCapturedImageFront;

  @NonNull
  public final ImageView setCapturedImageLeft;

  @NonNull
  public final ImageView setCapturedImageRight;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView textViewBack;

  /**
   * The only field typed as CustomTextVeiw instead of TextView; bind looks it up with that type,
   * so the layout must declare that view class under this id.
   */
  @NonNull
  public final CustomTextVeiw textViewCameraStand;

  @NonNull
  public final TextView textViewFront;

  @NonNull
  public final TextView textViewLeft;

  /**
   * Retry and status text views follow the same per-slot suffixes; retry uses CameraStand and
   * status uses MobileStand for the stand slot.
   */
  @NonNull
  public final TextView textViewRetryBack;

  @NonNull
  public final TextView textViewRetryCameraStand;

  @NonNull
  public final TextView textViewRetryFront;

  @NonNull
  public final TextView textViewRetryLeft;

  @NonNull
  public final TextView textViewRetryRight;

  @NonNull
  public final TextView textViewRight;

  @NonNull
  public final TextView textViewStatusBack;

  @NonNull
  public final TextView textViewStatusFront;

  @NonNull
  public final TextView textViewStatusLeft;

  @NonNull
  public final TextView textViewStatusMobileStand;

  @NonNull
  public final TextView textViewStatusRight;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final EditText vehicleNoEt;

  private FragmentAuditSubmissionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteImageBack, @NonNull ImageView deleteImageFront,
      @NonNull ImageView deleteImageLeft, @NonNull ImageView deleteImageMobileStand,
      @NonNull ImageView deleteImageRight, @NonNull LinearLayout etLayout,
      @NonNull ImageView imageIconBack, @NonNull ImageView imageIconCameraStand,
      @NonNull ImageView imageIconFront, @NonNull ImageView imageIconLeft,
      @NonNull ImageView imageIconRight, @NonNull ImageView imageViewBin,
      @NonNull ImageView imageViewCityLine, @NonNull ImageView imageViewName,
      @NonNull ImageView imageViewNameLine, @NonNull ImageView imageViewPhone,
      @NonNull ImageView imageViewPhoneNoLine, @NonNull ImageView imageViewVehicle,
      @NonNull RelativeLayout linearLayoutBack, @NonNull RelativeLayout linearLayoutCameraStand,
      @NonNull RelativeLayout linearLayoutFront, @NonNull RelativeLayout linearLayoutLeft,
      @NonNull RelativeLayout linearLayoutRight, @NonNull LinearLayout linearLayoutRoot,
      @NonNull EditText nameEt, @NonNull EditText phoneNoEt,
      @NonNull RelativeLayout relativeLayoutBack,
      @NonNull RelativeLayout relativeLayoutCameraStand, @NonNull RelativeLayout relativeLayoutFront,
      @NonNull RelativeLayout relativeLayoutLeft, @NonNull RelativeLayout relativeLayoutRight,
      @NonNull RelativeLayout relativeLayoutVehicleNo, @NonNull ImageView setCapturedImageBack,
      @NonNull ImageView setCapturedImageCameraStand, @NonNull ImageView setCapturedImageFront,
      @NonNull ImageView setCapturedImageLeft, @NonNull ImageView setCapturedImageRight,
      @NonNull Button submitButton, @NonNull TextView textViewBack,
      @NonNull CustomTextVeiw textViewCameraStand, @NonNull TextView textViewFront,
      @NonNull TextView textViewLeft, @NonNull TextView textViewRetryBack,
      @NonNull TextView textViewRetryCameraStand, @NonNull TextView textViewRetryFront,
      @NonNull TextView textViewRetryLeft, @NonNull TextView textViewRetryRight,
      @NonNull TextView textViewRight, @NonNull TextView textViewStatusBack,
      @NonNull TextView textViewStatusFront, @NonNull TextView textViewStatusLeft,
      @NonNull TextView textViewStatusMobileStand, @NonNull TextView textViewStatusRight,
      @NonNull RelativeLayout topBar, @NonNull EditText vehicleNoEt) {
    // Assignments mirror the parameter list one for one; each field is set exactly once here and
    // never reassigned afterwards.
    this.rootView = rootView;
    this.deleteImageBack = deleteImageBack;
    this.deleteImageFront = deleteImageFront;
    this.deleteImageLeft = deleteImageLeft;
    this.deleteImageMobileStand = deleteImageMobileStand;
    this.deleteImageRight = deleteImageRight;
    this.etLayout = etLayout;
    this.imageIconBack = imageIconBack;
    this.imageIconCameraStand = imageIconCameraStand;
    this.imageIconFront = imageIconFront;
    this.imageIconLeft = imageIconLeft;
    this.imageIconRight = imageIconRight;
    this.imageViewBin = imageViewBin;
    this.imageViewCityLine = imageViewCityLine;
    this.imageViewName = imageViewName;
    this.imageViewNameLine = imageViewNameLine;
    this.imageViewPhone = imageViewPhone;
    this.imageViewPhoneNoLine = imageViewPhoneNoLine;
    this.imageViewVehicle = imageViewVehicle;
    this.linearLayoutBack = linearLayoutBack;
    this.linearLayoutCameraStand = linearLayoutCameraStand;
    this.linearLayoutFront = linearLayoutFront;
    this.linearLayoutLeft = linearLayoutLeft;
    this.linearLayoutRight = linearLayoutRight;
    this.linearLayoutRoot = linearLayoutRoot;
    this.nameEt = nameEt;
    this.phoneNoEt = phoneNoEt;
    this.relativeLayoutBack = relativeLayoutBack;
    this.relativeLayoutCameraStand = relativeLayoutCameraStand;
    this.relativeLayoutFront = relativeLayoutFront;
    this.relativeLayoutLeft = relativeLayoutLeft;
    this.relativeLayoutRight = relativeLayoutRight;
    this.relativeLayoutVehicleNo = relativeLayoutVehicleNo;
    this.setCapturedImageBack = setCapturedImageBack;
    this.setCapturedImageCameraStand = setCapturedImageCameraStand;
    this.setCapturedImageFront = setCapturedImageFront;
    this.setCapturedImageLeft = setCapturedImageLeft;
    this.setCapturedImageRight = setCapturedImageRight;
    this.submitButton = submitButton;
    this.textViewBack = textViewBack;
    this.textViewCameraStand = textViewCameraStand;
    this.textViewFront = textViewFront;
    this.textViewLeft = textViewLeft;
    this.textViewRetryBack = textViewRetryBack;
    this.textViewRetryCameraStand = textViewRetryCameraStand;
    this.textViewRetryFront = textViewRetryFront;
    this.textViewRetryLeft = textViewRetryLeft;
    this.textViewRetryRight = textViewRetryRight;
    this.textViewRight = textViewRight;
    this.textViewStatusBack = textViewStatusBack;
    this.textViewStatusFront = textViewStatusFront;
    this.textViewStatusLeft = textViewStatusLeft;
    this.textViewStatusMobileStand = textViewStatusMobileStand;
    this.textViewStatusRight = textViewStatusRight;
    this.topBar = topBar;
    this.vehicleNoEt = vehicleNoEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, never a parent it may have been added
    // to.
    return rootView;
  }

  @NonNull
  public static FragmentAuditSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; same as the three-argument form with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuditSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root; with true,
    // LayoutInflater would return the parent and bind would search the wrong tree. The parent is
    // still passed so the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.fragment_audit_submission, parent, false);
    // Attaching is done by hand instead; when attachToParent is true, a null parent throws
    // NullPointerException here, so callers must supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any required view is missing, bind throws even though the root may already have been
    // added to parent above.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as it is a LinearLayout whose descendants
   * include every id below with matching view types.
   */
  @NonNull
  public static FragmentAuditSubmissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name after the block.
    int id;
    // Labeled block: each failed lookup breaks out to the error path after it, and the only normal
    // exit is the return at its end, so the code after the block runs only on failure.
    missingId: {
      id = R.id.deleteImageBack;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches; the result is cast to the declared type, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
      ImageView deleteImageBack = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageBack == null) {
        break missingId;
      }

      id = R.id.deleteImageFront;
      ImageView deleteImageFront = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageFront == null) {
        break missingId;
      }

      id = R.id.deleteImageLeft;
      ImageView deleteImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageLeft == null) {
        break missingId;
      }

      id = R.id.deleteImageMobileStand;
      ImageView deleteImageMobileStand = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageMobileStand == null) {
        break missingId;
      }

      id = R.id.deleteImageRight;
      ImageView deleteImageRight = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageRight == null) {
        break missingId;
      }

      id = R.id.etLayout;
      LinearLayout etLayout = ViewBindings.findChildViewById(rootView, id);
      if (etLayout == null) {
        break missingId;
      }

      // Ids for the icon views use the layout's own spellings, such as image_icon_back, which
      // differ from the camel-case field names; renaming an id in the layout means changing the
      // R.id reference here.
      id = R.id.image_icon_back;
      ImageView imageIconBack = ViewBindings.findChildViewById(rootView, id);
      if (imageIconBack == null) {
        break missingId;
      }

      id = R.id.image_icon_CameraStand;
      ImageView imageIconCameraStand = ViewBindings.findChildViewById(rootView, id);
      if (imageIconCameraStand == null) {
        break missingId;
      }

      id = R.id.image_icon_front;
      ImageView imageIconFront = ViewBindings.findChildViewById(rootView, id);
      if (imageIconFront == null) {
        break missingId;
      }

      id = R.id.image_icon_left;
      ImageView imageIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageIconLeft == null) {
        break missingId;
      }

      id = R.id.image_icon_Right;
      ImageView imageIconRight = ViewBindings.findChildViewById(rootView, id);
      if (imageIconRight == null) {
        break missingId;
      }

      id = R.id.imageViewBin;
      ImageView imageViewBin = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBin == null) {
        break missingId;
      }

      id = R.id.imageViewCityLine;
      ImageView imageViewCityLine = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCityLine == null) {
        break missingId;
      }

      id = R.id.imageViewName;
      ImageView imageViewName = ViewBindings.findChildViewById(rootView, id);
      if (imageViewName == null) {
        break missingId;
      }

      id = R.id.imageViewNameLine;
      ImageView imageViewNameLine = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNameLine == null) {
        break missingId;
      }

      id = R.id.imageViewPhone;
      ImageView imageViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhone == null) {
        break missingId;
      }

      id = R.id.imageViewPhoneNoLine;
      ImageView imageViewPhoneNoLine = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhoneNoLine == null) {
        break missingId;
      }

      id = R.id.imageViewVehicle;
      ImageView imageViewVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVehicle == null) {
        break missingId;
      }

      id = R.id.linearLayoutBack;
      RelativeLayout linearLayoutBack = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBack == null) {
        break missingId;
      }

      id = R.id.linearLayoutCameraStand;
      RelativeLayout linearLayoutCameraStand = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCameraStand == null) {
        break missingId;
      }

      id = R.id.linearLayoutFront;
      RelativeLayout linearLayoutFront = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFront == null) {
        break missingId;
      }

      id = R.id.linearLayoutLeft;
      RelativeLayout linearLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLeft == null) {
        break missingId;
      }

      id = R.id.linearLayoutRight;
      RelativeLayout linearLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRight == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast and reused, with no id assigned, so a root that is
      // not a LinearLayout throws ClassCastException here rather than the missing-view error.
      LinearLayout linearLayoutRoot = (LinearLayout) rootView;

      id = R.id.nameEt;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.phoneNoEt;
      EditText phoneNoEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoEt == null) {
        break missingId;
      }

      id = R.id.relativeLayoutBack;
      RelativeLayout relativeLayoutBack = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutBack == null) {
        break missingId;
      }

      id = R.id.relativeLayoutCameraStand;
      RelativeLayout relativeLayoutCameraStand = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCameraStand == null) {
        break missingId;
      }

      id = R.id.relativeLayoutFront;
      RelativeLayout relativeLayoutFront = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutFront == null) {
        break missingId;
      }

      id = R.id.relativeLayoutLeft;
      RelativeLayout relativeLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutLeft == null) {
        break missingId;
      }

      id = R.id.relativeLayoutRight;
      RelativeLayout relativeLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutRight == null) {
        break missingId;
      }

      id = R.id.relativeLayoutVehicleNo;
      RelativeLayout relativeLayoutVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutVehicleNo == null) {
        break missingId;
      }

      id = R.id.setCapturedImageBack;
      ImageView setCapturedImageBack = ViewBindings.findChildViewById(rootView, id);
      if (setCapturedImageBack == null) {
        break missingId;
      }

      id = R.id.setCapturedImageCameraStand;
      ImageView setCapturedImageCameraStand = ViewBindings.findChildViewById(rootView, id);
      if (setCapturedImageCameraStand == null) {
        break missingId;
      }

      id = R.id.setCapturedImageFront;
      ImageView setCapturedImageFront = ViewBindings.findChildViewById(rootView, id);
      if (setCapturedImageFront == null) {
        break missingId;
      }

      id = R.id.setCapturedImageLeft;
      ImageView setCapturedImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (setCapturedImageLeft == null) {
        break missingId;
      }

      id = R.id.setCapturedImageRight;
      ImageView setCapturedImageRight = ViewBindings.findChildViewById(rootView, id);
      if (setCapturedImageRight == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.textViewBack;
      TextView textViewBack = ViewBindings.findChildViewById(rootView, id);
      if (textViewBack == null) {
        break missingId;
      }

      id = R.id.textViewCameraStand;
      CustomTextVeiw textViewCameraStand = ViewBindings.findChildViewById(rootView, id);
      if (textViewCameraStand == null) {
        break missingId;
      }

      id = R.id.textViewFront;
      TextView textViewFront = ViewBindings.findChildViewById(rootView, id);
      if (textViewFront == null) {
        break missingId;
      }

      id = R.id.textViewLeft;
      TextView textViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeft == null) {
        break missingId;
      }

      id = R.id.textViewRetryBack;
      TextView textViewRetryBack = ViewBindings.findChildViewById(rootView, id);
      if (textViewRetryBack == null) {
        break missingId;
      }

      id = R.id.textViewRetryCameraStand;
      TextView textViewRetryCameraStand = ViewBindings.findChildViewById(rootView, id);
      if (textViewRetryCameraStand == null) {
        break missingId;
      }

      id = R.id.textViewRetryFront;
      TextView textViewRetryFront = ViewBindings.findChildViewById(rootView, id);
      if (textViewRetryFront == null) {
        break missingId;
      }

      id = R.id.textViewRetryLeft;
      TextView textViewRetryLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewRetryLeft == null) {
        break missingId;
      }

      id = R.id.textViewRetryRight;
      TextView textViewRetryRight = ViewBindings.findChildViewById(rootView, id);
      if (textViewRetryRight == null) {
        break missingId;
      }

      id = R.id.textViewRight;
      TextView textViewRight = ViewBindings.findChildViewById(rootView, id);
      if (textViewRight == null) {
        break missingId;
      }

      id = R.id.textViewStatusBack;
      TextView textViewStatusBack = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatusBack == null) {
        break missingId;
      }

      id = R.id.textViewStatusFront;
      TextView textViewStatusFront = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatusFront == null) {
        break missingId;
      }

      id = R.id.textViewStatusLeft;
      TextView textViewStatusLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatusLeft == null) {
        break missingId;
      }

      id = R.id.textViewStatusMobileStand;
      TextView textViewStatusMobileStand = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatusMobileStand == null) {
        break missingId;
      }

      id = R.id.textViewStatusRight;
      TextView textViewStatusRight = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatusRight == null) {
        break missingId;
      }

      // Lookup order decides only which id gets named when several are missing; for example, if
      // both topBar and vehicleNoEt are absent, the error names topBar because its lookup runs
      // first.
      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.vehicleNoEt;
      EditText vehicleNoEt = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNoEt == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again here, which cannot fail
      // because the same cast already succeeded above.
      return new FragmentAuditSubmissionBinding((LinearLayout) rootView, deleteImageBack,
          deleteImageFront, deleteImageLeft, deleteImageMobileStand, deleteImageRight, etLayout,
          imageIconBack, imageIconCameraStand, imageIconFront, imageIconLeft, imageIconRight,
          imageViewBin, imageViewCityLine, imageViewName, imageViewNameLine, imageViewPhone,
          imageViewPhoneNoLine, imageViewVehicle, linearLayoutBack, linearLayoutCameraStand,
          linearLayoutFront, linearLayoutLeft, linearLayoutRight, linearLayoutRoot, nameEt,
          phoneNoEt, relativeLayoutBack, relativeLayoutCameraStand, relativeLayoutFront,
          relativeLayoutLeft, relativeLayoutRight, relativeLayoutVehicleNo, setCapturedImageBack,
          setCapturedImageCameraStand, setCapturedImageFront, setCapturedImageLeft,
          setCapturedImageRight, submitButton, textViewBack, textViewCameraStand, textViewFront,
          textViewLeft, textViewRetryBack, textViewRetryCameraStand, textViewRetryFront,
          textViewRetryLeft, textViewRetryRight, textViewRight, textViewStatusBack,
          textViewStatusFront, textViewStatusLeft, textViewStatusMobileStand, textViewStatusRight,
          topBar, vehicleNoEt);
    }
    // id holds the value set just before the failed lookup, since each break directly follows its
    // own assignment; a missing nameEt, for example, leaves id equal to R.id.nameEt, reported in
    // the package:id/nameEt form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that wants to handle a missing view must catch
    // that type; only the first missing view is named, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
