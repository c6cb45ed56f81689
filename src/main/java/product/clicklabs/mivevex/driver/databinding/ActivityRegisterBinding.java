/*
 * Binds the registration screen's layout to typed view fields. inflate builds the view tree from
 * the activity_register layout resource and passes its root to bind. bind looks up each required
 * child by ID and hands them all to the private constructor in one call. Callers then read the
 * public final fields directly, with no further lookups. A missing view stops construction with an
 * exception that names its ID, so a binding either has every field set or is never created.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

/**
 * Instances only come from bind, because the constructor is private, and every field is final, so
 * the view references never change after construction.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. bind casts the root to LinearLayout, so a
   * layout whose root is another view type fails there with ClassCastException rather than with
   * the missing-ID exception.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner VehicleType;

  @NonNull
  public final Spinner autoNumEt;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final LinearLayout etLayout;

  @NonNull
  public final TextView extraTextForScroll;

  @NonNull
  public final ImageView imageViewAutoNum;

  @NonNull
  public final ImageView imageViewCity;

  @NonNull
  public final ImageView imageViewCityLine;

  @NonNull
  public final ImageView imageViewMivevexLogo;

  @NonNull
  public final ImageView imageViewName;

  @NonNull
  public final ImageView imageViewNameLine;

  @NonNull
  public final ImageView imageViewPhone;

  @NonNull
  public final ImageView imageViewPhoneNoLine;

  @NonNull
  public final ImageView imageViewReferralCode;

  @NonNull
  public final ImageView imageViewTandC;

  @NonNull
  public final ImageView imageViewVehicleType;

  @NonNull
  public final ImageView imageViewVehicleTypeLine;

  @NonNull
  public final ImageView imageViewreferralCodeLine;

  @NonNull
  public final LinearLayout mainLinear;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final EditText phoneNoEt;

  @NonNull
  public final EditText referralCodeEt;

  /**
   * Same object as rootView. bind fills it from the root cast instead of an ID lookup, so it needs
   * no presence check.
   */
  @NonNull
  public final LinearLayout relative;

  @NonNull
  public final Spinner selectCitySp;

  @NonNull
  public final Button signUpBtn;

  @NonNull
  public final TextView textViewTandC;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final TextView tvCountryCode;

  /**
   * Only bind calls this, after every argument has been checked as non-null. Arguments must stay
   * in the same order as the call in bind, because many parameters share a type: a swapped pair of
   * ImageViews or Spinners would still compile and silently bind the wrong views.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull Spinner VehicleType,
      @NonNull Spinner autoNumEt, @NonNull Button backBtn, @NonNull LinearLayout etLayout,
      @NonNull TextView extraTextForScroll, @NonNull ImageView imageViewAutoNum,
      @NonNull ImageView imageViewCity, @NonNull ImageView imageViewCityLine,
      @NonNull ImageView imageViewMivevexLogo, @NonNull ImageView imageViewName,
      @NonNull ImageView imageViewNameLine, @NonNull ImageView imageViewPhone,
      @NonNull ImageView imageViewPhoneNoLine, @NonNull ImageView imageViewReferralCode,
      @NonNull ImageView imageViewTandC, @NonNull ImageView imageViewVehicleType,
      @NonNull ImageView imageViewVehicleTypeLine, @NonNull ImageView imageViewreferralCodeLine,
      @NonNull LinearLayout mainLinear, @NonNull EditText nameEt, @NonNull EditText phoneNoEt,
      @NonNull EditText referralCodeEt, @NonNull LinearLayout relative,
      @NonNull Spinner selectCitySp, @NonNull Button signUpBtn, @NonNull TextView textViewTandC,
      @NonNull TextView title, @NonNull RelativeLayout topRl, @NonNull TextView tvCountryCode) {
    this.rootView = rootView;
    this.VehicleType = VehicleType;
    this.autoNumEt = autoNumEt;
    this.backBtn = backBtn;
    this.etLayout = etLayout;
    this.extraTextForScroll = extraTextForScroll;
    this.imageViewAutoNum = imageViewAutoNum;
    this.imageViewCity = imageViewCity;
    this.imageViewCityLine = imageViewCityLine;
    this.imageViewMivevexLogo = imageViewMivevexLogo;
    this.imageViewName = imageViewName;
    this.imageViewNameLine = imageViewNameLine;
    this.imageViewPhone = imageViewPhone;
    this.imageViewPhoneNoLine = imageViewPhoneNoLine;
    this.imageViewReferralCode = imageViewReferralCode;
    this.imageViewTandC = imageViewTandC;
    this.imageViewVehicleType = imageViewVehicleType;
    this.imageViewVehicleTypeLine = imageViewVehicleTypeLine;
    this.imageViewreferralCodeLine = imageViewreferralCodeLine;
    this.mainLinear = mainLinear;
    this.nameEt = nameEt;
    this.phoneNoEt = phoneNoEt;
    this.referralCodeEt = referralCodeEt;
    this.relative = relative;
    this.selectCitySp = selectCitySp;
    this.signUpBtn = signUpBtn;
    this.textViewTandC = textViewTandC;
    this.title = title;
    this.topRl = topRl;
    this.tvCountryCode = tvCountryCode;
  }

  /**
   * Narrows the View declared by ViewBinding to LinearLayout; this is the view to pass to
   * setContentView or to add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout parameters declared on the root in the layout file get no container to
   * be resolved against, and the view is left unattached for the caller to place.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the new root rather than parent, while a
    // non-null parent still supplies layout parameters. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so the lookups do not depend
    // on the parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout containing children with all the IDs
   * below, whether it came from inflate or from elsewhere.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves id naming the view that
    // was not found. Lookups run in this fixed order, so only the first missing view is reported.
    // Example: if nameEt is absent, the lookups from VehicleType through mainLinear succeed, then
    // id becomes R.id.nameEt, the lookup returns null, and control jumps to the throw after the
    // block.
    missingId: {
      id = R.id.VehicleType;
      Spinner VehicleType = ViewBindings.findChildViewById(rootView, id);
      if (VehicleType == null) {
        break missingId;
      }

      id = R.id.autoNumEt;
      Spinner autoNumEt = ViewBindings.findChildViewById(rootView, id);
      if (autoNumEt == null) {
        break missingId;
      }

      id = R.id.backBtn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.etLayout;
      LinearLayout etLayout = ViewBindings.findChildViewById(rootView, id);
      if (etLayout == null) {
        break missingId;
      }

      id = R.id.extraTextForScroll;
      TextView extraTextForScroll = ViewBindings.findChildViewById(rootView, id);
      if (extraTextForScroll == null) {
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

      id = R.id.imageViewCityLine;
      ImageView imageViewCityLine = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCityLine == null) {
        break missingId;
      }

      id = R.id.imageViewMivevexLogo;
      ImageView imageViewMivevexLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMivevexLogo == null) {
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

      id = R.id.imageViewReferralCode;
      ImageView imageViewReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReferralCode == null) {
        break missingId;
      }

      id = R.id.imageViewTandC;
      ImageView imageViewTandC = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTandC == null) {
        break missingId;
      }

      id = R.id.imageViewVehicleType;
      ImageView imageViewVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVehicleType == null) {
        break missingId;
      }

      id = R.id.imageViewVehicleTypeLine;
      ImageView imageViewVehicleTypeLine = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVehicleTypeLine == null) {
        break missingId;
      }

      id = R.id.imageViewreferralCodeLine;
      ImageView imageViewreferralCodeLine = ViewBindings.findChildViewById(rootView, id);
      if (imageViewreferralCodeLine == null) {
        break missingId;
      }

      id = R.id.mainLinear;
      LinearLayout mainLinear = ViewBindings.findChildViewById(rootView, id);
      if (mainLinear == null) {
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

      // No lookup and no null check here: the root itself fills this field, and rootView is
      // non-null by contract, so the result cannot be null.
      LinearLayout relative = (LinearLayout) rootView;

      id = R.id.selectCitySp;
      Spinner selectCitySp = ViewBindings.findChildViewById(rootView, id);
      if (selectCitySp == null) {
        break missingId;
      }

      id = R.id.signUpBtn;
      Button signUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (signUpBtn == null) {
        break missingId;
      }

      id = R.id.textViewTandC;
      TextView textViewTandC = ViewBindings.findChildViewById(rootView, id);
      if (textViewTandC == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topRl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so every constructor argument is non-null.
      return new ActivityRegisterBinding((LinearLayout) rootView, VehicleType, autoNumEt, backBtn,
          etLayout, extraTextForScroll, imageViewAutoNum, imageViewCity, imageViewCityLine,
          imageViewMivevexLogo, imageViewName, imageViewNameLine, imageViewPhone, imageViewPhoneNoLine,
          imageViewReferralCode, imageViewTandC, imageViewVehicleType, imageViewVehicleTypeLine,
          imageViewreferralCodeLine, mainLinear, nameEt, phoneNoEt, referralCodeEt, relative,
          selectCitySp, signUpBtn, textViewTandC, title, topRl, tvCountryCode);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's NonNull contract. A layout that lacks a view fails immediately at
    // bind time rather than later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
