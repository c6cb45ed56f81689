/*
 * Gives typed, non-null references to the views of the OTP confirmation screen layout. inflate
 * builds the view tree from R.layout.activity_otp_confrim. bind then looks up each required child
 * by id and passes them all to the private constructor, which stores them in public final fields.
 * The result is all or nothing: if any required view is absent, no binding is returned and a
 * NullPointerException names the first missing id. getRoot returns the top RelativeLayout, which
 * is also exposed as the relative field.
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

public final class ActivityOtpConfrimBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot; bind sets it to the same object as relative.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGenerateOtp;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView btnOtpViaCall;

  @NonNull
  public final LinearLayout btnReGenerateOtp;

  @NonNull
  public final LinearLayout etLayout;

  @NonNull
  public final ImageView imageViewChangePhoneNumber;

  @NonNull
  public final ImageView imageViewSep;

  @NonNull
  public final ImageView imgBtnReGenerateOtp;

  @NonNull
  public final LinearLayout layoutResendOtp;

  @NonNull
  public final LinearLayout linearLayoutTopDefault;

  @NonNull
  public final LinearLayout mainLinear;

  @NonNull
  public final LinearLayout otpETextLLayout;

  @NonNull
  public final EditText otpEt;

  @NonNull
  public final TextView otpHelpText;

  @NonNull
  public final TextView phoneNoEt;

  /**
   * Not looked up by id: bind fills it with the root view itself cast to RelativeLayout, so it and
   * rootView are always the same object.
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final RelativeLayout relativeLayoutFake;

  @NonNull
  public final TextView textViewOr;

  @NonNull
  public final TextView textViewbtnReGenerateOtp;

  @NonNull
  public final Button verifyOtp;

  private ActivityOtpConfrimBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGenerateOtp,
      @NonNull Button btnLogin, @NonNull ImageView btnOtpViaCall,
      @NonNull LinearLayout btnReGenerateOtp, @NonNull LinearLayout etLayout,
      @NonNull ImageView imageViewChangePhoneNumber, @NonNull ImageView imageViewSep,
      @NonNull ImageView imgBtnReGenerateOtp, @NonNull LinearLayout layoutResendOtp,
      @NonNull LinearLayout linearLayoutTopDefault, @NonNull LinearLayout mainLinear,
      @NonNull LinearLayout otpETextLLayout, @NonNull EditText otpEt,
      @NonNull TextView otpHelpText, @NonNull TextView phoneNoEt, @NonNull RelativeLayout relative,
      @NonNull RelativeLayout relativeLayoutFake, @NonNull TextView textViewOr,
      @NonNull TextView textViewbtnReGenerateOtp, @NonNull Button verifyOtp) {
    this.rootView = rootView;
    this.btnGenerateOtp = btnGenerateOtp;
    this.btnLogin = btnLogin;
    this.btnOtpViaCall = btnOtpViaCall;
    this.btnReGenerateOtp = btnReGenerateOtp;
    this.etLayout = etLayout;
    this.imageViewChangePhoneNumber = imageViewChangePhoneNumber;
    this.imageViewSep = imageViewSep;
    this.imgBtnReGenerateOtp = imgBtnReGenerateOtp;
    this.layoutResendOtp = layoutResendOtp;
    this.linearLayoutTopDefault = linearLayoutTopDefault;
    this.mainLinear = mainLinear;
    this.otpETextLLayout = otpETextLLayout;
    this.otpEt = otpEt;
    this.otpHelpText = otpHelpText;
    this.phoneNoEt = phoneNoEt;
    this.relative = relative;
    this.relativeLayoutFake = relativeLayoutFake;
    this.textViewOr = textViewOr;
    this.textViewbtnReGenerateOtp = textViewbtnReGenerateOtp;
    this.verifyOtp = verifyOtp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding whose root is detached and has no layout params from a parent; the caller
   * must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static ActivityOtpConfrimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the view is added
   * through parent.addView; with a null parent the call fails before bind runs.
   */
  @NonNull
  public static ActivityOtpConfrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root, and false
    // keeps the inflater from attaching it. Attaching is done just below instead, so the inflated
    // root, not the parent, is what goes to bind.
    View root = inflater.inflate(R.layout.activity_otp_confrim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a NullPointerException, not a null return, when the layout lacks any view this
   * class expects; a ClassCastException results if a view, or the root, has a different type than
   * its field.
   */
  @NonNull
  public static ActivityOtpConfrimBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every successful path returns from inside this block, so control reaches the code after it
    // only through a break on a failed lookup.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id of the
      // view that was not found; the error message after the block depends on this order.
      id = R.id.btnGenerateOtp;
      Button btnGenerateOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateOtp == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnOtpViaCall;
      ImageView btnOtpViaCall = ViewBindings.findChildViewById(rootView, id);
      if (btnOtpViaCall == null) {
        break missingId;
      }

      id = R.id.btnReGenerateOtp;
      LinearLayout btnReGenerateOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnReGenerateOtp == null) {
        break missingId;
      }

      id = R.id.etLayout;
      LinearLayout etLayout = ViewBindings.findChildViewById(rootView, id);
      if (etLayout == null) {
        break missingId;
      }

      id = R.id.imageViewChangePhoneNumber;
      ImageView imageViewChangePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChangePhoneNumber == null) {
        break missingId;
      }

      id = R.id.imageViewSep;
      ImageView imageViewSep = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSep == null) {
        break missingId;
      }

      id = R.id.imgBtnReGenerateOtp;
      ImageView imgBtnReGenerateOtp = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnReGenerateOtp == null) {
        break missingId;
      }

      id = R.id.layoutResendOtp;
      LinearLayout layoutResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (layoutResendOtp == null) {
        break missingId;
      }

      id = R.id.linearLayoutTopDefault;
      LinearLayout linearLayoutTopDefault = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTopDefault == null) {
        break missingId;
      }

      id = R.id.mainLinear;
      LinearLayout mainLinear = ViewBindings.findChildViewById(rootView, id);
      if (mainLinear == null) {
        break missingId;
      }

      id = R.id.otpETextLLayout;
      LinearLayout otpETextLLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpETextLLayout == null) {
        break missingId;
      }

      id = R.id.otpEt;
      EditText otpEt = ViewBindings.findChildViewById(rootView, id);
      if (otpEt == null) {
        break missingId;
      }

      id = R.id.otpHelpText;
      TextView otpHelpText = ViewBindings.findChildViewById(rootView, id);
      if (otpHelpText == null) {
        break missingId;
      }

      id = R.id.phoneNoEt;
      TextView phoneNoEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoEt == null) {
        break missingId;
      }

      // The root needs no lookup, so this step cannot fail and sets no id.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.relativeLayoutFake;
      RelativeLayout relativeLayoutFake = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutFake == null) {
        break missingId;
      }

      id = R.id.textViewOr;
      TextView textViewOr = ViewBindings.findChildViewById(rootView, id);
      if (textViewOr == null) {
        break missingId;
      }

      id = R.id.textViewbtnReGenerateOtp;
      TextView textViewbtnReGenerateOtp = ViewBindings.findChildViewById(rootView, id);
      if (textViewbtnReGenerateOtp == null) {
        break missingId;
      }

      id = R.id.verifyOtp;
      Button verifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (verifyOtp == null) {
        break missingId;
      }

      // rootView is cast here a second time for the private root field, so rootView and relative
      // refer to the same view.
      return new ActivityOtpConfrimBinding((RelativeLayout) rootView, btnGenerateOtp, btnLogin,
          btnOtpViaCall, btnReGenerateOtp, etLayout, imageViewChangePhoneNumber, imageViewSep,
          imgBtnReGenerateOtp, layoutResendOtp, linearLayoutTopDefault, mainLinear,
          otpETextLLayout, otpEt, otpHelpText, phoneNoEt, relative, relativeLayoutFake,
          textViewOr, textViewbtnReGenerateOtp, verifyOtp);
    }
    // Example: if the otpEt lookup returns null, id still holds R.id.otpEt, getResourceName gives
    // its full name such as package:id/otpEt, and the exception reads "Missing required view with
    // ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
