/*
 * Wraps the list_item_here_map_category layout, whose root is a single RadioButton. inflate builds
 * the view and passes it to bind, which does no child lookups at all, because the root and
 * rbCategoryName are the same object.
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

public final class ListItemHereMapCategoryBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton rbCategoryName;

  private ListItemHereMapCategoryBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton rbCategoryName) {
    this.rootView = rootView;
    this.rbCategoryName = rbCategoryName;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHereMapCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHereMapCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate overloads, parent is used only for layout params, and a null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.list_item_here_map_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHereMapCategoryBinding bind(@NonNull View rootView) {
    // This is the only check bind makes; a non-null root of another type fails the cast below with
    // ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RadioButton rbCategoryName = (RadioButton) rootView;

    return new ListItemHereMapCategoryBinding((RadioButton) rootView, rbCategoryName);
  }
}
