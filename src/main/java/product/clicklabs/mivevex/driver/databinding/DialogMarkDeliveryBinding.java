/*
 * Gives typed, final references to the views of the dialog_mark_delivery layout. inflate builds
 * that layout, adds it to a parent if asked, and passes its root to bind. bind can also be called
 * directly on a tree that was inflated elsewhere. bind looks up each required child by id, casts
 * the root to RelativeLayout, and passes everything to the private constructor, so an instance
 * exists only when all views were found. A missing id ends binding with a NullPointerException
 * that names it.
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

public final class DialogMarkDeliveryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButtonView btnCancel;

  @NonNull
  public final CustomButtonView btnOk;

  @NonNull
  public final RelativeLayout innerRl;

  @NonNull
  public final RelativeLayout relativeLayoutNotes;

  @NonNull
  public final LinearLayout rl1;

  /**
   * This is the root itself, not a child: bind fills it by casting rootView, so rv and getRoot()
   * return the same view.
   */
  @NonNull
  public final RelativeLayout rv;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewDeliveryId;

  @NonNull
  public final TextView textViewItems;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewTakeCash;

  @NonNull
  public final TextView textViewTakeConfMessage;

  /**
   * Called only from bind, after every lookup returned non-null.
   */
  private DialogMarkDeliveryBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtonView btnCancel, @NonNull CustomButtonView btnOk,
      @NonNull RelativeLayout innerRl, @NonNull RelativeLayout relativeLayoutNotes,
      @NonNull LinearLayout rl1, @NonNull RelativeLayout rv, @NonNull TextView textViewAddress,
      @NonNull TextView textViewDeliveryId, @NonNull TextView textViewItems,
      @NonNull TextView textViewName, @NonNull TextView textViewTakeCash,
      @NonNull TextView textViewTakeConfMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.innerRl = innerRl;
    this.relativeLayoutNotes = relativeLayoutNotes;
    this.rl1 = rl1;
    this.rv = rv;
    this.textViewAddress = textViewAddress;
    this.textViewDeliveryId = textViewDeliveryId;
    this.textViewItems = textViewItems;
    this.textViewName = textViewName;
    this.textViewTakeCash = textViewTakeCash;
    this.textViewTakeConfMessage = textViewTakeConfMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the result is not attached to anything and the caller must place
   * getRoot() itself.
   */
  @NonNull
  public static DialogMarkDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarkDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so that inflate returns the layout's root, not the
    // parent, which is what bind needs; a parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_mark_delivery, parent, false);
    // addView is called on parent here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and the first absent id decides the error. If btnCancel and btnOk
   * exist but innerRl does not, id is still R.id.innerRl when the block is left, and later views
   * are never searched.
   */
  @NonNull
  public static DialogMarkDeliveryBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view; id then names that view.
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

      id = R.id.relativeLayoutNotes;
      RelativeLayout relativeLayoutNotes = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutNotes == null) {
        break missingId;
      }

      id = R.id.rl1;
      LinearLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      // This is a direct cast, not a lookup, so it can't leave the block. A root that is not a
      // RelativeLayout throws ClassCastException here, but only after btnCancel through rl1 were
      // all found.
      RelativeLayout rv = (RelativeLayout) rootView;

      id = R.id.textViewAddress;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryId;
      TextView textViewDeliveryId = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryId == null) {
        break missingId;
      }

      id = R.id.textViewItems;
      TextView textViewItems = ViewBindings.findChildViewById(rootView, id);
      if (textViewItems == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewTakeCash;
      TextView textViewTakeCash = ViewBindings.findChildViewById(rootView, id);
      if (textViewTakeCash == null) {
        break missingId;
      }

      id = R.id.textViewTakeConfMessage;
      TextView textViewTakeConfMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewTakeConfMessage == null) {
        break missingId;
      }

      return new DialogMarkDeliveryBinding((RelativeLayout) rootView, btnCancel, btnOk, innerRl,
          relativeLayoutNotes, rl1, rv, textViewAddress, textViewDeliveryId, textViewItems,
          textViewName, textViewTakeCash, textViewTakeConfMessage);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name ending in id/
    // plus the view's name, such as id/innerRl in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
