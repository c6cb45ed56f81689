/*
 * Binds the list_item_delivery_list_start layout and exposes its circle image, line image, root
 * layout and start label as final fields. inflate builds the view tree and passes it to bind. bind
 * finds the two images and the text view by id and reuses the root view as relativeLayoutStart.
 * Lookups run in a fixed order, and the first id not found ends binding with a
 * NullPointerException that carries that id's resource name.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ListItemDeliveryListStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewDeliverycircle;

  @NonNull
  public final ImageView imageViewDeliveryline1;

  @NonNull
  public final RelativeLayout relativeLayoutStart;

  @NonNull
  public final TextView textViewDeliveryStart;

  private ListItemDeliveryListStartBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewDeliverycircle, @NonNull ImageView imageViewDeliveryline1,
      @NonNull RelativeLayout relativeLayoutStart, @NonNull TextView textViewDeliveryStart) {
    this.rootView = rootView;
    this.imageViewDeliverycircle = imageViewDeliverycircle;
    this.imageViewDeliveryline1 = imageViewDeliveryline1;
    this.relativeLayoutStart = relativeLayoutStart;
    this.textViewDeliveryStart = textViewDeliveryStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDeliveryListStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root's XML layout params are left unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDeliveryListStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; when attachToParent is true the view is added
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.list_item_delivery_list_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeliveryListStartBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the view that failed. If
    // both images are found but textViewDeliveryStart is not, id holds R.id.textViewDeliveryStart
    // when the throw is built.
    missingId: {
      id = R.id.imageViewDeliverycircle;
      ImageView imageViewDeliverycircle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeliverycircle == null) {
        break missingId;
      }

      id = R.id.imageViewDeliveryline1;
      ImageView imageViewDeliveryline1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeliveryline1 == null) {
        break missingId;
      }

      // The root doubles as relativeLayoutStart and is cast rather than searched for, so it never
      // triggers the missing-id path; a root of another type throws ClassCastException instead.
      RelativeLayout relativeLayoutStart = (RelativeLayout) rootView;

      id = R.id.textViewDeliveryStart;
      TextView textViewDeliveryStart = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryStart == null) {
        break missingId;
      }

      return new ListItemDeliveryListStartBinding((RelativeLayout) rootView,
          imageViewDeliverycircle, imageViewDeliveryline1, relativeLayoutStart,
          textViewDeliveryStart);
    }
    // getResourceName converts the int id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
