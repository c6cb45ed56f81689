/*
 * Binds the forgot-password layout to typed fields: an email EditText, a send Button, help and
 * filler TextViews, a ScrollView and the surrounding LinearLayouts. inflate loads
 * R.layout.activity_forgot_password and passes the root to bind. bind finds each child by id in
 * field order and throws with the resource name of the first missing id. relative is not looked up
 * but taken from the root, which must be a LinearLayout.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

/**
 * Instances exist only through bind, so the root and all eight public fields are non-null.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final LinearLayout etLayout;

  @NonNull
  public final TextView extraTextForScroll;

  @NonNull
  public final TextView forgotPasswordHelpText;

  @NonNull
  public final LinearLayout mainLinear;

  /**
   * Refers to the same LinearLayout as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout relative;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Button sendEmailBtn;

  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText emailEt,
      @NonNull LinearLayout etLayout, @NonNull TextView extraTextForScroll,
      @NonNull TextView forgotPasswordHelpText, @NonNull LinearLayout mainLinear,
      @NonNull LinearLayout relative, @NonNull ScrollView scroll, @NonNull Button sendEmailBtn) {
    this.rootView = rootView;
    this.emailEt = emailEt;
    this.etLayout = etLayout;
    this.extraTextForScroll = extraTextForScroll;
    this.forgotPasswordHelpText = forgotPasswordHelpText;
    this.mainLinear = mainLinear;
    this.relative = relative;
    this.scroll = scroll;
    this.sendEmailBtn = sendEmailBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; inflation itself never attaches, so bind
   * gets the layout root rather than parent.
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first absent view, so if etLayout and sendEmailBtn are both missing, the
   * error names etLayout.
   */
  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      EditText emailEt = ViewBindings.findChildViewById(rootView, R.id.emailEt);
      if (emailEt == null) {
        id = R.id.emailEt;
        break missingId;
      }

      LinearLayout etLayout = ViewBindings.findChildViewById(rootView, R.id.etLayout);
      if (etLayout == null) {
        id = R.id.etLayout;
        break missingId;
      }

      TextView extraTextForScroll = ViewBindings.findChildViewById(rootView, R.id.extraTextForScroll);
      if (extraTextForScroll == null) {
        id = R.id.extraTextForScroll;
        break missingId;
      }

      TextView forgotPasswordHelpText = ViewBindings.findChildViewById(rootView, R.id.forgotPasswordHelpText);
      if (forgotPasswordHelpText == null) {
        id = R.id.forgotPasswordHelpText;
        break missingId;
      }

      LinearLayout mainLinear = ViewBindings.findChildViewById(rootView, R.id.mainLinear);
      if (mainLinear == null) {
        id = R.id.mainLinear;
        break missingId;
      }

      // No lookup and no null check: the root is cast directly, since the lookup helper does not
      // search the root itself.
      LinearLayout relative = (LinearLayout) rootView;

      ScrollView scroll = ViewBindings.findChildViewById(rootView, R.id.scroll);
      if (scroll == null) {
        id = R.id.scroll;
        break missingId;
      }

      Button sendEmailBtn = ViewBindings.findChildViewById(rootView, R.id.sendEmailBtn);
      if (sendEmailBtn == null) {
        id = R.id.sendEmailBtn;
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast here matches the one already made
      // for relative.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, emailEt, etLayout,
          extraTextForScroll, forgotPasswordHelpText, mainLinear, relative, scroll, sendEmailBtn);
    }
    // getResourceName gives the id's full name, so the exception message identifies the view; this
    // line runs only after a break out of the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
