/*
 * Binds the older registration form to typed references for its input fields, its buttons, its
 * title bar and its scroll filler text. inflate builds R.layout.activity_old_register and hands
 * the tree to bind, which fetches thirteen views by ID in a fixed order and uses the root
 * LinearLayout itself as the relative field. Only when every lookup succeeds is the binding
 * constructed, so all public fields are non-null afterward. A missing view stops bind at the first
 * gap with a NullPointerException naming that view's resource ID.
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

public final class ActivityOldRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same LinearLayout as the public relative field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final EditText confirmEmailIdEt;

  @NonNull
  public final EditText confirmPasswordEt;

  @NonNull
  public final EditText emailIdEt;

  @NonNull
  public final LinearLayout etLayout;

  @NonNull
  public final TextView extraTextForScroll;

  @NonNull
  public final LinearLayout mainLinear;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final EditText phoneNoEt;

  /**
   * Not looked up by ID: bind assigns the root view itself, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout relative;

  @NonNull
  public final Button signUpBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topRl;

  /**
   * Private constructor that only stores references. bind calls it after all thirteen lookups and
   * the root cast have passed.
   */
  private ActivityOldRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button backBtn,
      @NonNull EditText confirmEmailIdEt, @NonNull EditText confirmPasswordEt,
      @NonNull EditText emailIdEt, @NonNull LinearLayout etLayout,
      @NonNull TextView extraTextForScroll, @NonNull LinearLayout mainLinear,
      @NonNull EditText nameEt, @NonNull EditText passwordEt, @NonNull EditText phoneNoEt,
      @NonNull LinearLayout relative, @NonNull Button signUpBtn, @NonNull TextView title,
      @NonNull RelativeLayout topRl) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.confirmEmailIdEt = confirmEmailIdEt;
    this.confirmPasswordEt = confirmPasswordEt;
    this.emailIdEt = emailIdEt;
    this.etLayout = etLayout;
    this.extraTextForScroll = extraTextForScroll;
    this.mainLinear = mainLinear;
    this.nameEt = nameEt;
    this.passwordEt = passwordEt;
    this.phoneNoEt = phoneNoEt;
    this.relative = relative;
    this.signUpBtn = signUpBtn;
    this.title = title;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOldRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the root until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOldRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_old_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOldRegisterBinding bind(@NonNull View rootView) {
    // id is overwritten before each findChildViewById call, so a break leaves it holding the first
    // ID not found. For example, if backBtn, confirmEmailIdEt and confirmPasswordEt are found but
    // emailIdEt is absent, the loop stops there and the message names emailIdEt. The views after
    // it are never checked.
    int id;
    missingId: {
      id = R.id.backBtn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.confirmEmailIdEt;
      EditText confirmEmailIdEt = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailIdEt == null) {
        break missingId;
      }

      id = R.id.confirmPasswordEt;
      EditText confirmPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEt == null) {
        break missingId;
      }

      id = R.id.emailIdEt;
      EditText emailIdEt = ViewBindings.findChildViewById(rootView, id);
      if (emailIdEt == null) {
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

      id = R.id.passwordEt;
      EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.phoneNoEt;
      EditText phoneNoEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoEt == null) {
        break missingId;
      }

      // The root cast runs after ten lookups, so a root of another type throws ClassCastException
      // only if backBtn through phoneNoEt were all found. If one of them is missing, the
      // missing-ID error comes first.
      LinearLayout relative = (LinearLayout) rootView;

      id = R.id.signUpBtn;
      Button signUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (signUpBtn == null) {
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

      // rootView is cast again for the first argument, so it and relative refer to the same view.
      return new ActivityOldRegisterBinding((LinearLayout) rootView, backBtn, confirmEmailIdEt,
          confirmPasswordEt, emailIdEt, etLayout, extraTextForScroll, mainLinear, nameEt, passwordEt,
          phoneNoEt, relative, signUpBtn, title, topRl);
    }
    // getResourceName turns the int ID left by the break into its resource name, which is appended
    // to the fixed prefix to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
