/*
 * Gives typed access to a dialog layout for picking a return reason, with cancel and submit
 * buttons and a list of options under a RelativeLayout root. inflate loads
 * dialog_delivery_return_reason and forwards the root to bind. bind resolves six children in
 * order, throws at the first absent one, and otherwise builds the instance, so all seven public
 * fields are non-null. This class only holds the views; it sets no adapter, layout manager or
 * listeners on them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.utils.CustomButtonView;

public final class DialogDeliveryReturnReasonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButtonView btnCancel;

  @NonNull
  public final CustomButtonView btnSubmit;

  @NonNull
  public final RelativeLayout innerRl;

  /**
   * Only the list view is held here. Its adapter and layout manager must be attached by whoever
   * uses this binding.
   */
  @NonNull
  public final RecyclerView recyclerViewReturnOptions;

  @NonNull
  public final LinearLayout rl1;

  @NonNull
  public final RelativeLayout rv;

  @NonNull
  public final TextView textMessage;

  private DialogDeliveryReturnReasonBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtonView btnCancel, @NonNull CustomButtonView btnSubmit,
      @NonNull RelativeLayout innerRl, @NonNull RecyclerView recyclerViewReturnOptions,
      @NonNull LinearLayout rl1, @NonNull RelativeLayout rv, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.innerRl = innerRl;
    this.recyclerViewReturnOptions = recyclerViewReturnOptions;
    this.rl1 = rl1;
    this.rv = rv;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeliveryReturnReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeliveryReturnReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time so the returned view is the layout root. Adding it to
    // the parent happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delivery_return_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeliveryReturnReasonBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.btnCancel;
      CustomButtonView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      CustomButtonView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.innerRl;
      RelativeLayout innerRl = ViewBindings.findChildViewById(rootView, id);
      if (innerRl == null) {
        break missingId;
      }

      id = R.id.recyclerViewReturnOptions;
      // The assignment fixes the expected type, so a non-RecyclerView under this id throws
      // ClassCastException instead of the missing-view error.
      RecyclerView recyclerViewReturnOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReturnOptions == null) {
        break missingId;
      }

      id = R.id.rl1;
      LinearLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      // rv is the root cast to RelativeLayout, not a looked-up child, so it has no id check. A
      // root of another type throws here.
      RelativeLayout rv = (RelativeLayout) rootView;

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      return new DialogDeliveryReturnReasonBinding((RelativeLayout) rootView, btnCancel, btnSubmit,
          innerRl, recyclerViewReturnOptions, rl1, rv, textMessage);
    }
    // id was last set by the lookup that failed. For example, with btnSubmit absent, btnCancel
    // passes and the message names btnSubmit, even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
