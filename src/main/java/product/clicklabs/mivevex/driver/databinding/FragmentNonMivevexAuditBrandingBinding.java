/*
 * Gives typed access to the views of R.layout.fragment_non_mivevex_audit_branding, among them
 * eight ImageViews, three EditTexts, one Button and several layout containers and labels. Control
 * runs from either inflate overload into bind, which resolves twenty child ids in a fixed order
 * and hands the results to the constructor. Callers then read the public fields. The root is
 * exposed twice, through getRoot and through linearLayoutRoot. The binding only stores references
 * to the live widgets, so values typed into the EditTexts are read from the widgets themselves.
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
 * Typed handles to the views of R.layout.fragment_non_mivevex_audit_branding. The root must be a
 * LinearLayout, and every field is non-null once an instance exists, because bind() is the only
 * path to the private constructor.
 */
public final class FragmentNonMivevexAuditBrandingBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as linearLayoutRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout etLayout;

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
  public final ImageView imageViewSmartPhoneCheckNo;

  @NonNull
  public final ImageView imageViewSmartPhoneCheckYes;

  @NonNull
  public final ImageView imageViewVehicle;

  /**
   * Same object as rootView: bind casts the root here rather than searching for a child with this
   * id.
   */
  @NonNull
  public final LinearLayout linearLayoutRoot;

  /**
   * Holds the live widget, so its text reflects current input whenever it is read, not a copy
   * taken at bind time.
   */
  @NonNull
  public final EditText nameEt;

  @NonNull
  public final EditText phoneNoEt;

  @NonNull
  public final RelativeLayout relativeLayoutNJBOption;

  @NonNull
  public final RelativeLayout relativeLayoutNameEt;

  /**
   * A plain android Button, unlike textViewNextButton and textViewSmartPhoneOption, which are
   * CustomTextVeiw. bind casts each lookup to the field's declared type.
   */
  @NonNull
  public final Button submitButton;

  @NonNull
  public final CustomTextVeiw textViewNextButton;

  @NonNull
  public final TextView textViewNo;

  @NonNull
  public final TextView textViewOptional;

  @NonNull
  public final CustomTextVeiw textViewSmartPhoneOption;

  @NonNull
  public final TextView textViewYes;

  @NonNull
  public final EditText vehicleNoEt;

  /**
   * Stores the twenty-one views plus the root exactly as bind passes them, in the same order as
   * the fields.
   */
  private FragmentNonMivevexAuditBrandingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout etLayout, @NonNull ImageView imageViewCityLine,
      @NonNull ImageView imageViewName, @NonNull ImageView imageViewNameLine,
      @NonNull ImageView imageViewPhone, @NonNull ImageView imageViewPhoneNoLine,
      @NonNull ImageView imageViewSmartPhoneCheckNo, @NonNull ImageView imageViewSmartPhoneCheckYes,
      @NonNull ImageView imageViewVehicle, @NonNull LinearLayout linearLayoutRoot,
      @NonNull EditText nameEt, @NonNull EditText phoneNoEt,
      @NonNull RelativeLayout relativeLayoutNJBOption,
      @NonNull RelativeLayout relativeLayoutNameEt, @NonNull Button submitButton,
      @NonNull CustomTextVeiw textViewNextButton, @NonNull TextView textViewNo,
      @NonNull TextView textViewOptional, @NonNull CustomTextVeiw textViewSmartPhoneOption,
      @NonNull TextView textViewYes, @NonNull EditText vehicleNoEt) {
    this.rootView = rootView;
    this.etLayout = etLayout;
    this.imageViewCityLine = imageViewCityLine;
    this.imageViewName = imageViewName;
    this.imageViewNameLine = imageViewNameLine;
    this.imageViewPhone = imageViewPhone;
    this.imageViewPhoneNoLine = imageViewPhoneNoLine;
    this.imageViewSmartPhoneCheckNo = imageViewSmartPhoneCheckNo;
    this.imageViewSmartPhoneCheckYes = imageViewSmartPhoneCheckYes;
    this.imageViewVehicle = imageViewVehicle;
    this.linearLayoutRoot = linearLayoutRoot;
    this.nameEt = nameEt;
    this.phoneNoEt = phoneNoEt;
    this.relativeLayoutNJBOption = relativeLayoutNJBOption;
    this.relativeLayoutNameEt = relativeLayoutNameEt;
    this.submitButton = submitButton;
    this.textViewNextButton = textViewNextButton;
    this.textViewNo = textViewNo;
    this.textViewOptional = textViewOptional;
    this.textViewSmartPhoneOption = textViewSmartPhoneOption;
    this.textViewYes = textViewYes;
    this.vehicleNoEt = vehicleNoEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNonMivevexAuditBrandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned root is detached, and root layout attributes that
    // need a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNonMivevexAuditBrandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the new root rather than
    // parent, which bind needs. Attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_non_mivevex_audit_branding, parent, false);
    if (attachToParent) {
      // Calls addView on parent directly, so parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNonMivevexAuditBrandingBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // id is set before every lookup, so when a lookup returns null and breaks out, id holds that
    // view's id for the message below. Lookups follow field order, so only the first missing view
    // is reported.
    missingId: {
      id = R.id.etLayout;
      // Searches the descendants of rootView and returns null if no view carries this id.
      LinearLayout etLayout = ViewBindings.findChildViewById(rootView, id);
      if (etLayout == null) {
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

      id = R.id.imageViewSmartPhoneCheckNo;
      ImageView imageViewSmartPhoneCheckNo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSmartPhoneCheckNo == null) {
        break missingId;
      }

      id = R.id.imageViewSmartPhoneCheckYes;
      ImageView imageViewSmartPhoneCheckYes = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSmartPhoneCheckYes == null) {
        break missingId;
      }

      id = R.id.imageViewVehicle;
      ImageView imageViewVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVehicle == null) {
        break missingId;
      }

      // The root is cast without a null check. If it is not a LinearLayout, the cast throws
      // ClassCastException, but only after the nine lookups above have succeeded.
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

      id = R.id.relativeLayoutNJBOption;
      RelativeLayout relativeLayoutNJBOption = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutNJBOption == null) {
        break missingId;
      }

      id = R.id.relativeLayoutNameEt;
      RelativeLayout relativeLayoutNameEt = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutNameEt == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.textViewNextButton;
      CustomTextVeiw textViewNextButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewNextButton == null) {
        break missingId;
      }

      id = R.id.textViewNo;
      TextView textViewNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewNo == null) {
        break missingId;
      }

      id = R.id.textViewOptional;
      TextView textViewOptional = ViewBindings.findChildViewById(rootView, id);
      if (textViewOptional == null) {
        break missingId;
      }

      id = R.id.textViewSmartPhoneOption;
      CustomTextVeiw textViewSmartPhoneOption = ViewBindings.findChildViewById(rootView, id);
      if (textViewSmartPhoneOption == null) {
        break missingId;
      }

      id = R.id.textViewYes;
      TextView textViewYes = ViewBindings.findChildViewById(rootView, id);
      if (textViewYes == null) {
        break missingId;
      }

      id = R.id.vehicleNoEt;
      EditText vehicleNoEt = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNoEt == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. rootView is cast again for the first
      // argument.
      return new FragmentNonMivevexAuditBrandingBinding((LinearLayout) rootView, etLayout,
          imageViewCityLine, imageViewName, imageViewNameLine, imageViewPhone, imageViewPhoneNoLine,
          imageViewSmartPhoneCheckNo, imageViewSmartPhoneCheckYes, imageViewVehicle,
          linearLayoutRoot, nameEt, phoneNoEt, relativeLayoutNJBOption, relativeLayoutNameEt,
          submitButton, textViewNextButton, textViewNo, textViewOptional, textViewSmartPhoneOption,
          textViewYes, vehicleNoEt);
    }
    // Example: with nameEt absent but all earlier views present, id is R.id.nameEt.
    // getResourceName yields a package:id/nameEt form, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch is reported as NullPointerException, not as a checked or state exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
