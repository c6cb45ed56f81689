/*
 * Holds typed references to the views of the login layout: the OTP button, the phone-number entry,
 * the country-code and login/register texts, and two linear layouts. inflate builds the tree from
 * the layout resource and hands the root to bind. bind looks up each child by ID and either
 * returns a complete holder or throws, naming the first ID it did not find. The root LinearLayout
 * also serves as linearLayoutLogin.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class LayoutLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGenerateOtp;

  /**
   * This refers to the root view itself, not a child. getRoot returns this same instance.
   */
  @NonNull
  public final LinearLayout linearLayoutLogin;

  @NonNull
  public final LinearLayout linearLayoutSignUpIn;

  @NonNull
  public final AutoCompleteTextView phoneNoOPTEt;

  @NonNull
  public final TextView textViewLoginRegister;

  @NonNull
  public final TextView tvCountryCodeL;

  private LayoutLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnGenerateOtp,
      @NonNull LinearLayout linearLayoutLogin, @NonNull LinearLayout linearLayoutSignUpIn,
      @NonNull AutoCompleteTextView phoneNoOPTEt, @NonNull TextView textViewLoginRegister,
      @NonNull TextView tvCountryCodeL) {
    this.rootView = rootView;
    this.btnGenerateOtp = btnGenerateOtp;
    this.linearLayoutLogin = linearLayoutLogin;
    this.linearLayoutSignUpIn = linearLayoutSignUpIn;
    this.phoneNoOPTEt = phoneNoOPTEt;
    this.textViewLoginRegister = textViewLoginRegister;
    this.tvCountryCodeL = tvCountryCodeL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This form has no parent, so the root gets no parent-derived layout params. The caller must add
   * the result to a hierarchy itself.
   */
  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because the attach step calls
    // parent.addView directly.
    View root = inflater.inflate(R.layout.layout_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnGenerateOtp;
      Button btnGenerateOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateOtp == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type makes bind throw
      // ClassCastException rather than the missing-view NullPointerException.
      LinearLayout linearLayoutLogin = (LinearLayout) rootView;

      id = R.id.linearLayoutSignUpIn;
      LinearLayout linearLayoutSignUpIn = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSignUpIn == null) {
        break missingId;
      }

      id = R.id.phoneNoOPTEt;
      AutoCompleteTextView phoneNoOPTEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoOPTEt == null) {
        break missingId;
      }

      id = R.id.textViewLoginRegister;
      TextView textViewLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoginRegister == null) {
        break missingId;
      }

      id = R.id.tvCountryCodeL;
      TextView tvCountryCodeL = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCodeL == null) {
        break missingId;
      }

      return new LayoutLoginBinding((LinearLayout) rootView, btnGenerateOtp, linearLayoutLogin,
          linearLayoutSignUpIn, phoneNoOPTEt, textViewLoginRegister, tvCountryCodeL);
    }
    // This is reached only through a break. getResourceName turns the integer id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
