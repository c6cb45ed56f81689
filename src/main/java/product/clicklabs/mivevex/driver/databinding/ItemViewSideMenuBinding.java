/*
 * Provides typed access to the item_view_side_menu layout: a RelativeLayout root holding an image
 * view and a text view. Inflation delegates to bind, which looks both children up by id. bind
 * builds the binding only if both are present and otherwise throws a NullPointerException with the
 * absent id's resource name.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ItemViewSideMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivSideMenu;

  /**
   * Same RelativeLayout object as rootView, because bind fills it by casting the root.
   */
  @NonNull
  public final RelativeLayout rlSideMenu;

  @NonNull
  public final AppCompatTextView tvSideMenu;

  /**
   * Private; bind is the only caller and passes the root in two argument positions.
   */
  private ItemViewSideMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivSideMenu, @NonNull RelativeLayout rlSideMenu,
      @NonNull AppCompatTextView tvSideMenu) {
    this.rootView = rootView;
    this.ivSideMenu = ivSideMenu;
    this.rlSideMenu = rlSideMenu;
    this.tvSideMenu = tvSideMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true the root is added
    // afterwards, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.item_view_side_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSideMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivSideMenu;
      AppCompatImageView ivSideMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivSideMenu == null) {
        break missingId;
      }

      // This cast sits between two lookups. An absent ivSideMenu is therefore reported before the
      // root's type is ever checked.
      RelativeLayout rlSideMenu = (RelativeLayout) rootView;

      id = R.id.tvSideMenu;
      AppCompatTextView tvSideMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvSideMenu == null) {
        break missingId;
      }

      return new ItemViewSideMenuBinding((RelativeLayout) rootView, ivSideMenu, rlSideMenu,
          tvSideMenu);
    }
    // Example: if only tvSideMenu is absent, id was last set to R.id.tvSideMenu, so the message
    // ends in id/tvSideMenu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
