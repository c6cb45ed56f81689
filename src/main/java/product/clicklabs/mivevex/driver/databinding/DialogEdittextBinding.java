/*
 * Binds the views of the dialog_edittext layout, a heading, a message, an edit field and a confirm
 * button under a RelativeLayout root, to typed fields. Callers inflate through either inflate
 * method, which passes the root to bind, or call bind on an existing root. bind fills the fields
 * in a fixed order and throws on the first required view it cannot find.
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

public final class DialogEdittextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final LinearLayout rl1;

  @NonNull
  public final RelativeLayout rv;

  @NonNull
  public final TextView textHead;

  @NonNull
  public final TextView textMessage;

  private DialogEdittextBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText etCode, @NonNull LinearLayout rl1, @NonNull RelativeLayout rv,
      @NonNull TextView textHead, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etCode = etCode;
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
  public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by the explicit addView, which
    // fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEdittextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.rl1;
      LinearLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, since findChildViewById only searches the root's
      // descendants. No id is recorded for this step because it cannot fail by lookup.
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

      // The root is cast twice, once for rootView and once already for rv. Both casts yield the
      // same RelativeLayout.
      return new DialogEdittextBinding((RelativeLayout) rootView, btnConfirm, etCode, rl1, rv,
          textHead, textMessage);
    }
    // Only reached by a break. For example, if btnConfirm, etCode and rl1 resolve but textHead
    // does not, id is R.id.textHead and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
