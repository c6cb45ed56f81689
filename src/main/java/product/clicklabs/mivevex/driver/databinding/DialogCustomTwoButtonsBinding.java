/*
 * Gives typed access to the child views of a two-button dialog layout whose root is a
 * RelativeLayout. Either inflate overload inflates the dialog_custom_two_buttons layout and passes
 * the root to bind. bind looks up the seven children by id, throws at the first one that is
 * absent, and otherwise builds the instance through the private constructor. So every public field
 * of an instance is non-null and final, and rv is the same object that getRoot returns.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.utils.CustomButtonView;

public final class DialogCustomTwoButtonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButtonView btnCancel;

  @NonNull
  public final CustomButtonView btnOk;

  @NonNull
  public final RelativeLayout innerRl;

  @NonNull
  public final LinearLayout rl1;

  @NonNull
  public final RelativeLayout rv;

  @NonNull
  public final TextView textHead;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView tvSkip;

  private DialogCustomTwoButtonsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtonView btnCancel, @NonNull CustomButtonView btnOk,
      @NonNull RelativeLayout innerRl, @NonNull LinearLayout rl1, @NonNull RelativeLayout rv,
      @NonNull TextView textHead, @NonNull TextView textMessage, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.innerRl = innerRl;
    this.rl1 = rl1;
    this.rv = rv;
    this.textHead = textHead;
    this.textMessage = textMessage;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomTwoButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-based layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomTwoButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself, while the
    // parent still shapes its layout params. The code attaches the root itself afterwards, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_custom_two_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomTwoButtonsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.btnCancel;
      CustomButtonView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      CustomButtonView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.innerRl;
      RelativeLayout innerRl = ViewBindings.findChildViewById(rootView, id);
      if (innerRl == null) {
        break missingId;
      }

      id = R.id.rl1;
      LinearLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      // rv is the root itself, cast rather than looked up, so it needs no id or null check. A root
      // of another type throws ClassCastException here, not the missing-view error.
      RelativeLayout rv = (RelativeLayout) rootView;

      id = R.id.textHead;
      TextView textHead = ViewBindings.findChildViewById(rootView, id);
      if (textHead == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      return new DialogCustomTwoButtonsBinding((RelativeLayout) rootView, btnCancel, btnOk, innerRl,
          rl1, rv, textHead, textMessage, tvSkip);
    }
    // This line is reached only through a break, with id still holding the lookup that failed. For
    // example, if btnOk and textHead are both absent, btnCancel passes and btnOk fails first, so
    // the message ends with btnOk's full resource name in getResourceName's package:id/btnOk form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
