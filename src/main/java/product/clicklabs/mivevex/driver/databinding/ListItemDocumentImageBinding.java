/*
 * Binds list_item_document_image, exposing its two child images under a RelativeLayout root.
 * inflate builds the view tree and passes it to bind. bind resolves deleteImage1 and then
 * ivDocImage1 by id. The first one not found ends binding with a NullPointerException naming that
 * id, and the root is reached only through getRoot().
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ListItemDocumentImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteImage1;

  @NonNull
  public final ImageView ivDocImage1;

  private ListItemDocumentImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteImage1, @NonNull ImageView ivDocImage1) {
    this.rootView = rootView;
    this.deleteImage1 = deleteImage1;
    this.ivDocImage1 = ivDocImage1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDocumentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDocumentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the view is added afterwards, so parent
    // must be non-null.
    View root = inflater.inflate(R.layout.list_item_document_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDocumentImageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the missing one. If deleteImage1 is
    // present and ivDocImage1 is not, the message names ivDocImage1.
    missingId: {
      id = R.id.deleteImage1;
      ImageView deleteImage1 = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage1 == null) {
        break missingId;
      }

      id = R.id.ivDocImage1;
      ImageView ivDocImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDocImage1 == null) {
        break missingId;
      }

      // Both images are known non-null here. The root cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ListItemDocumentImageBinding((RelativeLayout) rootView, deleteImage1, ivDocImage1);
    }
    // Reached only by a break, so id names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
