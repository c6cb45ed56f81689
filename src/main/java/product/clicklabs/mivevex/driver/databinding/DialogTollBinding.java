/*
 * Binds the dialog_toll layout, a RelativeLayout root with two buttons, a RecyclerView and two
 * TextViews, to typed fields. inflate inflates the layout and passes its root to bind, which
 * resolves each child by id in order and throws on the first one missing, so a returned binding
 * never holds a null.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class DialogTollBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * The root view itself; bind casts rootView into it, so it is the same object as getRoot().
   */
  @NonNull
  public final RelativeLayout rv;

  @NonNull
  public final RecyclerView rvTolls;

  @NonNull
  public final TextView textHead;

  @NonNull
  public final TextView textMessage;

  /**
   * Private, reached only from bind after each lookup has returned non-null.
   */
  private DialogTollBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull RelativeLayout rv, @NonNull RecyclerView rvTolls,
      @NonNull TextView textHead, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.rv = rv;
    this.rvTolls = rvTolls;
    this.textHead = textHead;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTollBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root; it is added to parent below
    // when attachToParent is true, and a null parent then causes a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_toll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTollBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break out of this block leaves it naming the view
    // that was not found.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Cast, not searched for: a root that is not a RelativeLayout throws ClassCastException
      // here, before rvTolls, textHead and textMessage are checked.
      RelativeLayout rv = (RelativeLayout) rootView;

      id = R.id.rvTolls;
      RecyclerView rvTolls = ViewBindings.findChildViewById(rootView, id);
      if (rvTolls == null) {
        break missingId;
      }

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

      return new DialogTollBinding((RelativeLayout) rootView, btnCancel, btnConfirm, rv, rvTolls,
          textHead, textMessage);
    }
    // Example: if rvTolls is missing but both buttons are present, id holds the rvTolls id and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
