/*
 * Binds the views of the dialog_add_toll layout to typed final fields, including the toll value
 * input and the add and cancel buttons. inflate inflates the layout and hands the root to bind.
 * bind looks up each required child by id and stops at the first missing one with an exception
 * naming it. rv is not looked up; it is the root view itself, so rv and getRoot() refer to the
 * same object.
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

public final class DialogAddTollBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditText etTollValue;

  @NonNull
  public final LinearLayout rl1;

  /**
   * Holds the root itself, so changes made through rv apply to the whole dialog layout.
   */
  @NonNull
  public final RelativeLayout rv;

  @NonNull
  public final TextView textHead;

  @NonNull
  public final TextView tvTollName;

  private DialogAddTollBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnCancel, @NonNull EditText etTollValue, @NonNull LinearLayout rl1,
      @NonNull RelativeLayout rv, @NonNull TextView textHead, @NonNull TextView tvTollName) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.etTollValue = etTollValue;
    this.rl1 = rl1;
    this.rv = rv;
    this.textHead = textHead;
    this.tvTollName = tvTollName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddTollBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root. The manual addView that follows
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_toll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddTollBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves in id the first required id whose view was not found.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.etTollValue;
      EditText etTollValue = ViewBindings.findChildViewById(rootView, id);
      if (etTollValue == null) {
        break missingId;
      }

      id = R.id.rl1;
      LinearLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      // rv takes the root directly, with no lookup or null check. The cast fails with
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rv = (RelativeLayout) rootView;

      id = R.id.textHead;
      TextView textHead = ViewBindings.findChildViewById(rootView, id);
      if (textHead == null) {
        break missingId;
      }

      id = R.id.tvTollName;
      TextView tvTollName = ViewBindings.findChildViewById(rootView, id);
      if (tvTollName == null) {
        break missingId;
      }

      return new DialogAddTollBinding((RelativeLayout) rootView, btnAdd, btnCancel, etTollValue,
          rl1, rv, textHead, tvTollName);
    }
    // Reached only through a break, so id is the missing view's id. getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
