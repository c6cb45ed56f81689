/*
 * Holds typed references to the views of the dialog_share_enter_number layout: a RelativeLayout
 * root with two buttons, an EditText, nested layouts and two TextViews. Either inflate overload
 * inflates the layout and passes its root to bind, or a caller can call bind on a view it inflated
 * itself. bind finds each child by id in a fixed order and then either builds the instance or
 * throws, so an instance never has a null field.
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

public final class DialogShareEnterNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText customerNumber;

  @NonNull
  public final RelativeLayout innerRl;

  @NonNull
  public final RelativeLayout relativeLayoutCustomerNumber;

  @NonNull
  public final LinearLayout rl1;

  /**
   * Not found by id: bind assigns the root itself here, so rv and getRoot() are the same object.
   */
  @NonNull
  public final RelativeLayout rv;

  @NonNull
  public final TextView textViewDialogTitle;

  @NonNull
  public final TextView tvCountryCode;

  /**
   * Private, so the only way to get an instance is through bind, which has already null-checked
   * every argument.
   */
  private DialogShareEnterNumberBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull EditText customerNumber, @NonNull RelativeLayout innerRl,
      @NonNull RelativeLayout relativeLayoutCustomerNumber, @NonNull LinearLayout rl1,
      @NonNull RelativeLayout rv, @NonNull TextView textViewDialogTitle,
      @NonNull TextView tvCountryCode) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.customerNumber = customerNumber;
    this.innerRl = innerRl;
    this.relativeLayoutCustomerNumber = relativeLayoutCustomerNumber;
    this.rl1 = rl1;
    this.rv = rv;
    this.textViewDialogTitle = textViewDialogTitle;
    this.tvCountryCode = tvCountryCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root takes no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogShareEnterNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so a given parent only supplies layout parameters, and the
   * root is added by hand when attachToParent is true; passing true with a null parent makes
   * parent.addView throw a NullPointerException.
   */
  @NonNull
  public static DialogShareEnterNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_enter_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareEnterNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the search, so a break leaves id naming the view that was
    // missing; the lookups stop at the first miss and later ids are not checked.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.customerNumber;
      EditText customerNumber = ViewBindings.findChildViewById(rootView, id);
      if (customerNumber == null) {
        break missingId;
      }

      id = R.id.innerRl;
      RelativeLayout innerRl = ViewBindings.findChildViewById(rootView, id);
      if (innerRl == null) {
        break missingId;
      }

      id = R.id.relativeLayoutCustomerNumber;
      RelativeLayout relativeLayoutCustomerNumber = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCustomerNumber == null) {
        break missingId;
      }

      id = R.id.rl1;
      LinearLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      // A cast rather than a lookup: a root that is not a RelativeLayout throws ClassCastException
      // here, before textViewDialogTitle and tvCountryCode are searched for.
      RelativeLayout rv = (RelativeLayout) rootView;

      id = R.id.textViewDialogTitle;
      TextView textViewDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      return new DialogShareEnterNumberBinding((RelativeLayout) rootView, btnCancel, btnOk,
          customerNumber, innerRl, relativeLayoutCustomerNumber, rl1, rv, textViewDialogTitle,
          tvCountryCode);
    }
    // Reached only through a break. For example, if the layout has no btnOk, id still holds the
    // btnOk id, and the message ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
