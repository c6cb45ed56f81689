/*
 * Gives the OTP confirmation screen typed access to its code entry field, submit button, a
 * OtpCircularView and several text views. Both inflate overloads build the frag_otp_confirm layout
 * and pass the root to bind. bind looks up all twelve views by ID in a fixed order and calls the
 * private constructor only when none is missing; otherwise it throws before any binding exists, so
 * the public fields are never null.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.utils.OtpCircularView;

public final class FragOtpConfirmBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very view given to bind, so getRoot and the fields below belong
   * to one tree.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final OtpCircularView circularProgressBar;

  @NonNull
  public final AppCompatEditText edtOtpNumber;

  @NonNull
  public final AppCompatTextView labelNumber;

  @NonNull
  public final AppCompatTextView labelOtp;

  @NonNull
  public final ConstraintLayout layoutHeading;

  @NonNull
  public final AppCompatTextView tvCall;

  @NonNull
  public final AppCompatTextView tvChangeNumber;

  @NonNull
  public final AppCompatTextView tvNotReceivedOtp;

  @NonNull
  public final AppCompatTextView tvOtpTimeCounter;

  @NonNull
  public final AppCompatTextView tvResendOtp;

  /**
   * Declared as a plain TextView, unlike its AppCompat neighbours, so any TextView subclass
   * carrying this ID can be bound.
   */
  @NonNull
  public final TextView tvResendOtpViaCall;

  /**
   * Only bind calls this, and only once every argument has been found.
   */
  private FragOtpConfirmBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull OtpCircularView circularProgressBar,
      @NonNull AppCompatEditText edtOtpNumber, @NonNull AppCompatTextView labelNumber,
      @NonNull AppCompatTextView labelOtp, @NonNull ConstraintLayout layoutHeading,
      @NonNull AppCompatTextView tvCall, @NonNull AppCompatTextView tvChangeNumber,
      @NonNull AppCompatTextView tvNotReceivedOtp, @NonNull AppCompatTextView tvOtpTimeCounter,
      @NonNull AppCompatTextView tvResendOtp, @NonNull TextView tvResendOtpViaCall) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.circularProgressBar = circularProgressBar;
    this.edtOtpNumber = edtOtpNumber;
    this.labelNumber = labelNumber;
    this.labelOtp = labelOtp;
    this.layoutHeading = layoutHeading;
    this.tvCall = tvCall;
    this.tvChangeNumber = tvChangeNumber;
    this.tvNotReceivedOtp = tvNotReceivedOtp;
    this.tvOtpTimeCounter = tvOtpTimeCounter;
    this.tvResendOtp = tvResendOtp;
    this.tvResendOtpViaCall = tvResendOtpViaCall;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOtpConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOtpConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, because attaching there would make inflate return the
    // parent instead of this layout's root; the parent, when given, only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.frag_otp_confirm, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOtpConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the ID it is about to search into id, so breaking out of this block carries
    // the first missing ID to the error below; the check order therefore fixes which ID is
    // reported.
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      // findChildViewById is generic, so the cast to OtpCircularView happens at this assignment
      // and throws ClassCastException if the view with this ID is of another class.
      OtpCircularView circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.edt_otp_number;
      AppCompatEditText edtOtpNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtOtpNumber == null) {
        break missingId;
      }

      id = R.id.label_number;
      AppCompatTextView labelNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelNumber == null) {
        break missingId;
      }

      id = R.id.label_otp;
      AppCompatTextView labelOtp = ViewBindings.findChildViewById(rootView, id);
      if (labelOtp == null) {
        break missingId;
      }

      id = R.id.layout_heading;
      ConstraintLayout layoutHeading = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeading == null) {
        break missingId;
      }

      id = R.id.tv_call;
      AppCompatTextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvChangeNumber;
      AppCompatTextView tvChangeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeNumber == null) {
        break missingId;
      }

      id = R.id.tvNotReceivedOtp;
      AppCompatTextView tvNotReceivedOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvNotReceivedOtp == null) {
        break missingId;
      }

      id = R.id.tvOtpTimeCounter;
      AppCompatTextView tvOtpTimeCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpTimeCounter == null) {
        break missingId;
      }

      id = R.id.tv_resend_otp;
      AppCompatTextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.tvResendOtpViaCall;
      TextView tvResendOtpViaCall = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtpViaCall == null) {
        break missingId;
      }

      // The root itself is never searched by ID; it is simply cast, which throws
      // ClassCastException when bind receives a view that is not a NestedScrollView.
      return new FragOtpConfirmBinding((NestedScrollView) rootView, btnSubmit, circularProgressBar,
          edtOtpNumber, labelNumber, labelOtp, layoutHeading, tvCall, tvChangeNumber,
          tvNotReceivedOtp, tvOtpTimeCounter, tvResendOtp, tvResendOtpViaCall);
    }
    // Example: if tv_resend_otp is the first absent view, id holds R.id.tv_resend_otp here and the
    // exception message ends with its full resource name of the form package:id/tv_resend_otp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
