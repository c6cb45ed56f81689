/*
 * Binds the dialog_start_audit_gif layout to typed fields: two buttons, an ImageView, a
 * LinearLayout and two TextViews under a RelativeLayout root. Callers either inflate through one
 * of the inflate overloads or pass an existing root to bind, which searches for the children in
 * declaration order. A missing child stops bind with a NullPointerException naming that child's
 * id, so a returned binding always has every field set.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class DialogStartAuditGifBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button buttonCancelPopup;

  @NonNull
  public final ImageView imageViewAuditGif;

  @NonNull
  public final LinearLayout rl1;

  /**
   * The root itself, cast in bind; rv and getRoot() refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rv;

  @NonNull
  public final TextView textHead;

  @NonNull
  public final TextView textMessage;

  /**
   * Private: the field values are valid only because bind checked them first.
   */
  private DialogStartAuditGifBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
      @NonNull Button buttonCancelPopup, @NonNull ImageView imageViewAuditGif,
      @NonNull LinearLayout rl1, @NonNull RelativeLayout rv, @NonNull TextView textHead,
      @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.buttonCancelPopup = buttonCancelPopup;
    this.imageViewAuditGif = imageViewAuditGif;
    this.rl1 = rl1;
    this.rv = rv;
    this.textHead = textHead;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStartAuditGifBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither given layout
    // parameters from a container nor added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartAuditGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's root instead of the
    // parent; the root is added to the parent below only when attachToParent is true, and a null
    // parent with true throws there.
    View root = inflater.inflate(R.layout.dialog_start_audit_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartAuditGifBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so when a result is null the break leaves id pointing
    // at the view that could not be found.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.buttonCancelPopup;
      Button buttonCancelPopup = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelPopup == null) {
        break missingId;
      }

      id = R.id.imageViewAuditGif;
      ImageView imageViewAuditGif = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAuditGif == null) {
        break missingId;
      }

      id = R.id.rl1;
      LinearLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException before
      // textHead and textMessage are checked.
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

      return new DialogStartAuditGifBinding((RelativeLayout) rootView, btnOk, buttonCancelPopup,
          imageViewAuditGif, rl1, rv, textHead, textMessage);
    }
    // For example, when buttonCancelPopup is missing, btnOk has already passed, id holds the
    // buttonCancelPopup id, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
