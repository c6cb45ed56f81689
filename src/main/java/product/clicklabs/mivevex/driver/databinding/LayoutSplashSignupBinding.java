/*
 * Binds the layout_splash_signup form under a RelativeLayout root. The form holds five EditText
 * inputs, four spinners, six icons, five text views and a signup button. inflate creates the tree
 * from the layout resource and defers to bind. bind resolves twenty-two children by ID in a fixed
 * order and either returns a holder with every field set or throws a NullPointerException naming
 * the first ID not found. relativeLayoutSignup is the root itself, and the same object fills both
 * rootView and relativeLayoutSignup.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class LayoutSplashSignupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner VehicleType;

  @NonNull
  public final EditText alternatePhoneNoEt;

  /**
   * Despite the Et suffix this is a Spinner, not an EditText, like VehicleType. Read it with
   * spinner selection methods, unlike vehicleNumEt, which is an EditText.
   */
  @NonNull
  public final Spinner autoNumEt;

  @NonNull
  public final Button buttonEmailSignup;

  @NonNull
  public final ImageView iconReferral;

  @NonNull
  public final ImageView imageViewAutoNum;

  @NonNull
  public final ImageView imageViewCity;

  @NonNull
  public final ImageView imageViewOfferingType;

  @NonNull
  public final ImageView imageViewVehicleType;

  @NonNull
  public final ImageView ivPhoneIcon;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final EditText phoneNoEt;

  @NonNull
  public final EditText referralCodeEt;

  /**
   * This is a nested RelativeLayout found by ID, whereas relativeLayoutSignup below is the root
   * itself.
   */
  @NonNull
  public final RelativeLayout relativeLayoutScrollStop;

  @NonNull
  public final RelativeLayout relativeLayoutSignup;

  @NonNull
  public final Spinner selectCitySp;

  @NonNull
  public final Spinner spinnerOfferingType;

  @NonNull
  public final TextView textViewRegLogin;

  @NonNull
  public final TextView textViewSEmailRequired;

  @NonNull
  public final TextView textViewSNameRequired;

  @NonNull
  public final TextView textViewTandC;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final EditText vehicleNumEt;

  /**
   * Parameters follow the field declaration order. bind passes the root twice, once as rootView
   * and once as relativeLayoutSignup, so those two fields refer to the same instance.
   */
  private LayoutSplashSignupBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner VehicleType, @NonNull EditText alternatePhoneNoEt,
      @NonNull Spinner autoNumEt, @NonNull Button buttonEmailSignup,
      @NonNull ImageView iconReferral, @NonNull ImageView imageViewAutoNum,
      @NonNull ImageView imageViewCity, @NonNull ImageView imageViewOfferingType,
      @NonNull ImageView imageViewVehicleType, @NonNull ImageView ivPhoneIcon,
      @NonNull EditText nameEt, @NonNull EditText phoneNoEt, @NonNull EditText referralCodeEt,
      @NonNull RelativeLayout relativeLayoutScrollStop, @NonNull RelativeLayout relativeLayoutSignup,
      @NonNull Spinner selectCitySp, @NonNull Spinner spinnerOfferingType,
      @NonNull TextView textViewRegLogin, @NonNull TextView textViewSEmailRequired,
      @NonNull TextView textViewSNameRequired, @NonNull TextView textViewTandC,
      @NonNull TextView tvCountryCode, @NonNull EditText vehicleNumEt) {
    this.rootView = rootView;
    this.VehicleType = VehicleType;
    this.alternatePhoneNoEt = alternatePhoneNoEt;
    this.autoNumEt = autoNumEt;
    this.buttonEmailSignup = buttonEmailSignup;
    this.iconReferral = iconReferral;
    this.imageViewAutoNum = imageViewAutoNum;
    this.imageViewCity = imageViewCity;
    this.imageViewOfferingType = imageViewOfferingType;
    this.imageViewVehicleType = imageViewVehicleType;
    this.ivPhoneIcon = ivPhoneIcon;
    this.nameEt = nameEt;
    this.phoneNoEt = phoneNoEt;
    this.referralCodeEt = referralCodeEt;
    this.relativeLayoutScrollStop = relativeLayoutScrollStop;
    this.relativeLayoutSignup = relativeLayoutSignup;
    this.selectCitySp = selectCitySp;
    this.spinnerOfferingType = spinnerOfferingType;
    this.textViewRegLogin = textViewRegLogin;
    this.textViewSEmailRequired = textViewSEmailRequired;
    this.textViewSNameRequired = textViewSNameRequired;
    this.textViewTandC = textViewTandC;
    this.tvCountryCode = tvCountryCode;
    this.vehicleNumEt = vehicleNumEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no parent-supplied layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplashSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params during inflation. Attaching happens in the next
    // step, so parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_splash_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplashSignupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is updated before each one. The first null result breaks
    // out with id still naming that view, and later views are not searched. For example, in a
    // layout lacking nameEt, the ten lookups before it succeed and the exception names nameEt.
    missingId: {
      id = R.id.VehicleType;
      Spinner VehicleType = ViewBindings.findChildViewById(rootView, id);
      if (VehicleType == null) {
        break missingId;
      }

      id = R.id.alternatePhoneNoEt;
      EditText alternatePhoneNoEt = ViewBindings.findChildViewById(rootView, id);
      if (alternatePhoneNoEt == null) {
        break missingId;
      }

      id = R.id.autoNumEt;
      Spinner autoNumEt = ViewBindings.findChildViewById(rootView, id);
      if (autoNumEt == null) {
        break missingId;
      }

      id = R.id.buttonEmailSignup;
      Button buttonEmailSignup = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmailSignup == null) {
        break missingId;
      }

      id = R.id.iconReferral;
      ImageView iconReferral = ViewBindings.findChildViewById(rootView, id);
      if (iconReferral == null) {
        break missingId;
      }

      id = R.id.imageViewAutoNum;
      ImageView imageViewAutoNum = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAutoNum == null) {
        break missingId;
      }

      id = R.id.imageViewCity;
      ImageView imageViewCity = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCity == null) {
        break missingId;
      }

      id = R.id.imageViewOfferingType;
      ImageView imageViewOfferingType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOfferingType == null) {
        break missingId;
      }

      id = R.id.imageViewVehicleType;
      ImageView imageViewVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVehicleType == null) {
        break missingId;
      }

      id = R.id.ivPhoneIcon;
      ImageView ivPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneIcon == null) {
        break missingId;
      }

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

      id = R.id.referralCodeEt;
      EditText referralCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeEt == null) {
        break missingId;
      }

      id = R.id.relativeLayoutScrollStop;
      RelativeLayout relativeLayoutScrollStop = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutScrollStop == null) {
        break missingId;
      }

      // The root is cast here, between two lookups. If rootView is not a RelativeLayout this
      // throws ClassCastException even though every earlier child was found, and no later lookup
      // runs.
      RelativeLayout relativeLayoutSignup = (RelativeLayout) rootView;

      id = R.id.selectCitySp;
      Spinner selectCitySp = ViewBindings.findChildViewById(rootView, id);
      if (selectCitySp == null) {
        break missingId;
      }

      id = R.id.spinnerOfferingType;
      Spinner spinnerOfferingType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOfferingType == null) {
        break missingId;
      }

      id = R.id.textViewRegLogin;
      TextView textViewRegLogin = ViewBindings.findChildViewById(rootView, id);
      if (textViewRegLogin == null) {
        break missingId;
      }

      id = R.id.textViewSEmailRequired;
      TextView textViewSEmailRequired = ViewBindings.findChildViewById(rootView, id);
      if (textViewSEmailRequired == null) {
        break missingId;
      }

      id = R.id.textViewSNameRequired;
      TextView textViewSNameRequired = ViewBindings.findChildViewById(rootView, id);
      if (textViewSNameRequired == null) {
        break missingId;
      }

      id = R.id.textViewTandC;
      TextView textViewTandC = ViewBindings.findChildViewById(rootView, id);
      if (textViewTandC == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.vehicleNumEt;
      EditText vehicleNumEt = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumEt == null) {
        break missingId;
      }

      // relativeLayoutSignup is already the cast root, so it serves as the first argument without
      // a second cast. The argument order must match the constructor's parameter list exactly,
      // since several neighbours share a type and a swap would still compile.
      return new LayoutSplashSignupBinding(relativeLayoutSignup, VehicleType, alternatePhoneNoEt,
          autoNumEt, buttonEmailSignup, iconReferral, imageViewAutoNum, imageViewCity,
          imageViewOfferingType, imageViewVehicleType, ivPhoneIcon, nameEt, phoneNoEt,
          referralCodeEt, relativeLayoutScrollStop, relativeLayoutSignup, selectCitySp,
          spinnerOfferingType, textViewRegLogin, textViewSEmailRequired, textViewSNameRequired,
          textViewTandC, tvCountryCode, vehicleNumEt);
    }
    // getResourceName resolves id through rootView's resources, so the message carries the full
    // resource name of the view not found rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
