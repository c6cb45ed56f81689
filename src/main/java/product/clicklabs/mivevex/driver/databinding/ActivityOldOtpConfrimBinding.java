/*
 * Binds the older OTP confirmation layout to typed references for its verify button, its OTP input
 * and the change-phone and call-me controls. inflate builds R.layout.activity_old_otp_confrim and
 * passes the tree to bind, which fetches ten views by ID in order and treats the root LinearLayout
 * itself as the relative field. The binding is constructed only after all ten lookups succeed. The
 * first failed lookup ends bind with a NullPointerException naming that ID, and later views are
 * not checked.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ActivityOldOtpConfrimBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the public relative field, because bind passes
   * the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonVerify;

  @NonNull
  public final EditText editTextOTP;

  /**
   * Declared as a RelativeLayout found by the mainLinear ID. Its type here follows the view with
   * that ID in the layout, not its name.
   */
  @NonNull
  public final RelativeLayout mainLinear;

  @NonNull
  public final TextView otpHelpText;

  /**
   * Not found by ID: it is the root view itself, cast to LinearLayout in bind.
   */
  @NonNull
  public final LinearLayout relative;

  @NonNull
  public final RelativeLayout relativeLayoutChangePhone;

  @NonNull
  public final RelativeLayout relativeLayoutOTPThroughCall;

  @NonNull
  public final TextView textViewCallMe;

  @NonNull
  public final TextView textViewChange;

  @NonNull
  public final TextView textViewChangePhone;

  @NonNull
  public final TextView textViewOTPNotReceived;

  /**
   * Private, so every instance comes from bind with all twelve references already checked as
   * non-null.
   */
  private ActivityOldOtpConfrimBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonVerify, @NonNull EditText editTextOTP,
      @NonNull RelativeLayout mainLinear, @NonNull TextView otpHelpText,
      @NonNull LinearLayout relative, @NonNull RelativeLayout relativeLayoutChangePhone,
      @NonNull RelativeLayout relativeLayoutOTPThroughCall, @NonNull TextView textViewCallMe,
      @NonNull TextView textViewChange, @NonNull TextView textViewChangePhone,
      @NonNull TextView textViewOTPNotReceived) {
    this.rootView = rootView;
    this.buttonVerify = buttonVerify;
    this.editTextOTP = editTextOTP;
    this.mainLinear = mainLinear;
    this.otpHelpText = otpHelpText;
    this.relative = relative;
    this.relativeLayoutChangePhone = relativeLayoutChangePhone;
    this.relativeLayoutOTPThroughCall = relativeLayoutOTPThroughCall;
    this.textViewCallMe = textViewCallMe;
    this.textViewChange = textViewChange;
    this.textViewChangePhone = textViewChangePhone;
    this.textViewOTPNotReceived = textViewOTPNotReceived;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOldOtpConfrimBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params until
    // the caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOldOtpConfrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the view is added only by the explicit step below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_old_otp_confrim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOldOtpConfrimBinding bind(@NonNull View rootView) {
    // Each step assigns id before calling findChildViewById, so on a break id names the view just
    // sought. For example, if buttonVerify, editTextOTP and mainLinear are found but otpHelpText
    // is missing, the exception reports R.id.otpHelpText.
    int id;
    missingId: {
      id = R.id.buttonVerify;
      Button buttonVerify = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerify == null) {
        break missingId;
      }

      id = R.id.editTextOTP;
      EditText editTextOTP = ViewBindings.findChildViewById(rootView, id);
      if (editTextOTP == null) {
        break missingId;
      }

      id = R.id.mainLinear;
      RelativeLayout mainLinear = ViewBindings.findChildViewById(rootView, id);
      if (mainLinear == null) {
        break missingId;
      }

      id = R.id.otpHelpText;
      TextView otpHelpText = ViewBindings.findChildViewById(rootView, id);
      if (otpHelpText == null) {
        break missingId;
      }

      // The cast comes after four lookups, so a root that is not a LinearLayout throws
      // ClassCastException only when those four views were found.
      LinearLayout relative = (LinearLayout) rootView;

      id = R.id.relativeLayoutChangePhone;
      RelativeLayout relativeLayoutChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutChangePhone == null) {
        break missingId;
      }

      id = R.id.relativeLayoutOTPThroughCall;
      RelativeLayout relativeLayoutOTPThroughCall = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutOTPThroughCall == null) {
        break missingId;
      }

      id = R.id.textViewCallMe;
      TextView textViewCallMe = ViewBindings.findChildViewById(rootView, id);
      if (textViewCallMe == null) {
        break missingId;
      }

      id = R.id.textViewChange;
      TextView textViewChange = ViewBindings.findChildViewById(rootView, id);
      if (textViewChange == null) {
        break missingId;
      }

      id = R.id.textViewChangePhone;
      TextView textViewChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangePhone == null) {
        break missingId;
      }

      id = R.id.textViewOTPNotReceived;
      TextView textViewOTPNotReceived = ViewBindings.findChildViewById(rootView, id);
      if (textViewOTPNotReceived == null) {
        break missingId;
      }

      // The root is cast again for rootView, so the first argument and relative are the same
      // object.
      return new ActivityOldOtpConfrimBinding((LinearLayout) rootView, buttonVerify, editTextOTP,
          mainLinear, otpHelpText, relative, relativeLayoutChangePhone, relativeLayoutOTPThroughCall,
          textViewCallMe, textViewChange, textViewChangePhone, textViewOTPNotReceived);
    }
    // Reached only through a break. getResourceName converts the held ID to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
