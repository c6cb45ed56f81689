/*
 * Wraps a row whose whole layout, list_item_ringtone, is a single RadioButton, exposed both as the
 * root and as rbRingtone. inflate passes the inflated view to bind, which needs no id lookups and
 * only casts it.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import product.clicklabs.mivevex.driver.R;

public final class ListItemRingtoneBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  /**
   * Same object as rootView; the layout has no children to look up.
   */
  @NonNull
  public final RadioButton rbRingtone;

  private ListItemRingtoneBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton rbRingtone) {
    this.rootView = rootView;
    this.rbRingtone = rbRingtone;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRingtoneBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root throw with the message "rootView" instead of failing
    // later inside the cast or constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RadioButton throws ClassCastException here.
    RadioButton rbRingtone = (RadioButton) rootView;

    return new ListItemRingtoneBinding((RadioButton) rootView, rbRingtone);
  }
}
