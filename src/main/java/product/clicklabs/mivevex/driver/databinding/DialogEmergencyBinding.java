/*
 * Binds the views of the dialog_emergency layout to typed fields: a cancel button, several text
 * actions, a divider view and their container under a RelativeLayout root. The two inflate methods
 * inflate that layout and defer to bind. bind resolves seven children in a fixed order and stops
 * at the first missing one with a NullPointerException naming it. On success it returns an
 * instance whose fields are all non-null and final.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class DialogEmergencyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final LinearLayout linearLayoutInner;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView textViewEnableEmergencyMode;

  @NonNull
  public final TextView textViewInAppCustomerSupport;

  @NonNull
  public final TextView textViewSendRideStatus;

  @NonNull
  public final TextView tvCallSupport;

  @NonNull
  public final View vDivChat;

  private DialogEmergencyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull LinearLayout linearLayoutInner, @NonNull RelativeLayout relative,
      @NonNull TextView textViewEnableEmergencyMode,
      @NonNull TextView textViewInAppCustomerSupport, @NonNull TextView textViewSendRideStatus,
      @NonNull TextView tvCallSupport, @NonNull View vDivChat) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.linearLayoutInner = linearLayoutInner;
    this.relative = relative;
    this.textViewEnableEmergencyMode = textViewEnableEmergencyMode;
    this.textViewInAppCustomerSupport = textViewInAppCustomerSupport;
    this.textViewSendRideStatus = textViewSendRideStatus;
    this.tvCallSupport = tvCallSupport;
    this.vDivChat = vDivChat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params. The addView below
    // attaches the root, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_emergency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmergencyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.linearLayoutInner;
      LinearLayout linearLayoutInner = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutInner == null) {
        break missingId;
      }

      // findChildViewById does not match the root's own id, so the root is aliased by cast
      // instead. This is the only step between lookups that records no id.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.textViewEnableEmergencyMode;
      TextView textViewEnableEmergencyMode = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnableEmergencyMode == null) {
        break missingId;
      }

      id = R.id.textViewInAppCustomerSupport;
      TextView textViewInAppCustomerSupport = ViewBindings.findChildViewById(rootView, id);
      if (textViewInAppCustomerSupport == null) {
        break missingId;
      }

      id = R.id.textViewSendRideStatus;
      TextView textViewSendRideStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewSendRideStatus == null) {
        break missingId;
      }

      id = R.id.tvCallSupport;
      TextView tvCallSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvCallSupport == null) {
        break missingId;
      }

      id = R.id.vDivChat;
      View vDivChat = ViewBindings.findChildViewById(rootView, id);
      if (vDivChat == null) {
        break missingId;
      }

      // Every lookup has returned a non-null view at this point, which the @NonNull fields rely
      // on.
      return new DialogEmergencyBinding((RelativeLayout) rootView, btnCancel, linearLayoutInner,
          relative, textViewEnableEmergencyMode, textViewInAppCustomerSupport,
          textViewSendRideStatus, tvCallSupport, vDivChat);
    }
    // id is the last value assigned before the break. If vDivChat alone is missing, the six
    // earlier lookups have already run and the message names vDivChat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
