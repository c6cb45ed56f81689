/*
 * Binds the item_service_type layout, whose root is itself a single AppCompatCheckBox, so bind
 * does no child lookup. getRoot and cbService return that same object.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import product.clicklabs.mivevex.driver.R;

public final class ItemServiceTypeBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckBox rootView;

  /**
   * Same object as rootView, kept as a named field so callers can reach the checkbox by name.
   */
  @NonNull
  public final AppCompatCheckBox cbService;

  private ItemServiceTypeBinding(@NonNull AppCompatCheckBox rootView,
      @NonNull AppCompatCheckBox cbService) {
    this.rootView = rootView;
    this.cbService = cbService;
  }

  @Override
  @NonNull
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceTypeBinding bind(@NonNull View rootView) {
    // With no lookup that could fail first, this explicit check is what reports a null root,
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The checkbox is the root, so it is cast rather than searched; a root of another class throws
    // ClassCastException here.
    AppCompatCheckBox cbService = (AppCompatCheckBox) rootView;

    return new ItemServiceTypeBinding((AppCompatCheckBox) rootView, cbService);
  }
}
