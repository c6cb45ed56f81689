/*
 * Binds the list_item_delivery_list_end layout and exposes its circle image, line image, root
 * layout and stop label as final fields. inflate produces the view tree and delegates to bind.
 * bind resolves the two images and the text view by id, reuses the root as relativeLayoutEnd, and
 * builds the instance. The first id it cannot find ends binding with a NullPointerException that
 * names the id.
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

public final class ListItemDeliveryListEndBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewDeliverycircle2;

  @NonNull
  public final ImageView imageViewDeliveryline2;

  @NonNull
  public final RelativeLayout relativeLayoutEnd;

  @NonNull
  public final TextView textViewDeliveryStop;

  private ListItemDeliveryListEndBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewDeliverycircle2, @NonNull ImageView imageViewDeliveryline2,
      @NonNull RelativeLayout relativeLayoutEnd, @NonNull TextView textViewDeliveryStop) {
    this.rootView = rootView;
    this.imageViewDeliverycircle2 = imageViewDeliverycircle2;
    this.imageViewDeliveryline2 = imageViewDeliveryline2;
    this.relativeLayoutEnd = relativeLayoutEnd;
    this.textViewDeliveryStop = textViewDeliveryStop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDeliveryListEndBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied; the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDeliveryListEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, then added explicitly; parent must be
    // non-null in that case or addView throws.
    View root = inflater.inflate(R.layout.list_item_delivery_list_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeliveryListEndBinding bind(@NonNull View rootView) {
    int id;
    // id always carries the id of the lookup in progress, so a break reports exactly the view that
    // failed. A missing imageViewDeliveryline2, for instance, is what gets reported even though
    // imageViewDeliverycircle2 was found before it.
    missingId: {
      id = R.id.imageViewDeliverycircle2;
      ImageView imageViewDeliverycircle2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeliverycircle2 == null) {
        break missingId;
      }

      id = R.id.imageViewDeliveryline2;
      ImageView imageViewDeliveryline2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeliveryline2 == null) {
        break missingId;
      }

      // relativeLayoutEnd is the root view, not a child, so it needs no null check; the cast
      // throws ClassCastException if the root is some other type.
      RelativeLayout relativeLayoutEnd = (RelativeLayout) rootView;

      id = R.id.textViewDeliveryStop;
      TextView textViewDeliveryStop = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryStop == null) {
        break missingId;
      }

      return new ListItemDeliveryListEndBinding((RelativeLayout) rootView,
          imageViewDeliverycircle2, imageViewDeliveryline2, relativeLayoutEnd, textViewDeliveryStop);
    }
    // Reached only through a break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
