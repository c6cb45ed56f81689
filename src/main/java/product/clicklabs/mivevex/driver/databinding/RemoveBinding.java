/*
 * Binds the remove layout, a RelativeLayout root holding a close container, an inner
 * RelativeLayout and an image. The root comes either from inflate or from the caller. bind then
 * checks the three children in a fixed order and throws on the first one it cannot find. The root
 * is also exposed a second time as removeRelativelayout.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class RemoveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AbsoluteLayout absoluteLayoutClose;

  @NonNull
  public final RelativeLayout relativeLayoutCloseInner;

  @NonNull
  public final ImageView removeImg;

  @NonNull
  public final RelativeLayout removeRelativelayout;

  private RemoveBinding(@NonNull RelativeLayout rootView,
      @NonNull AbsoluteLayout absoluteLayoutClose,
      @NonNull RelativeLayout relativeLayoutCloseInner, @NonNull ImageView removeImg,
      @NonNull RelativeLayout removeRelativelayout) {
    this.rootView = rootView;
    this.absoluteLayoutClose = absoluteLayoutClose;
    this.relativeLayoutCloseInner = relativeLayoutCloseInner;
    this.removeImg = removeImg;
    this.removeRelativelayout = removeRelativelayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching to the parent happens after inflation rather than inside the inflate call, so root
    // is always the layout's own RelativeLayout.
    View root = inflater.inflate(R.layout.remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order (absoluteLayoutClose, relativeLayoutCloseInner, remove_img), and id
    // keeps the ID last tried. If only remove_img is absent, the first two lookups pass and the
    // exception names remove_img.
    missingId: {
      id = R.id.absoluteLayoutClose;
      AbsoluteLayout absoluteLayoutClose = ViewBindings.findChildViewById(rootView, id);
      if (absoluteLayoutClose == null) {
        break missingId;
      }

      id = R.id.relativeLayoutCloseInner;
      RelativeLayout relativeLayoutCloseInner = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCloseInner == null) {
        break missingId;
      }

      id = R.id.remove_img;
      ImageView removeImg = ViewBindings.findChildViewById(rootView, id);
      if (removeImg == null) {
        break missingId;
      }

      // removeRelativelayout is the root itself rather than a child, so it needs no lookup and can
      // never be missing; this field and rootView point to the same view.
      RelativeLayout removeRelativelayout = (RelativeLayout) rootView;

      return new RemoveBinding((RelativeLayout) rootView, absoluteLayoutClose,
          relativeLayoutCloseInner, removeImg, removeRelativelayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message shows a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
