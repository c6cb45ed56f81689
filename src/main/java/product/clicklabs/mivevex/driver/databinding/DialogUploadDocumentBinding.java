/*
 * Binds the dialog_upload_document layout, a RelativeLayout root holding title, camera and gallery
 * text views, into one object with a field per view. inflate builds the tree and passes it to
 * bind, and bind checks the three text views in order, throwing with the name of the first one
 * absent.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class DialogUploadDocumentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind takes it from the root itself instead of searching the
   * children.
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvTitle;

  private DialogUploadDocumentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relative, @NonNull TextView tvCamera, @NonNull TextView tvGallery,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.relative = relative;
    this.tvCamera = tvCamera;
    this.tvGallery = tvGallery;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters at this point; addView below does the attaching, so a
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_upload_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadDocumentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast directly instead of searched for, because findChildViewById looks only
      // among the root's descendants; a root that is not a RelativeLayout throws
      // ClassCastException here before any lookup runs.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.tvCamera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvGallery;
      TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogUploadDocumentBinding((RelativeLayout) rootView, relative, tvCamera,
          tvGallery, tvTitle);
    }
    // getResourceName turns the int ID left by the failed step into a readable package:type/name
    // string, for example one ending in id/tvGallery when tvGallery was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
