/*
 * Binds the list_item_delivery_address layout, a RelativeLayout row holding a destination image
 * and a LinearLayout with an address text view. Whether it is reached through inflate or called
 * directly, bind resolves the three children by id in order and treats the root as the relative
 * field. On success every field is non-null; otherwise it throws a NullPointerException carrying
 * the resource name of the first child not found.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ListItemDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView destination;

  @NonNull
  public final LinearLayout linearLayoutTo;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView textViewToValue;

  private ListItemDeliveryAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView destination, @NonNull LinearLayout linearLayoutTo,
      @NonNull RelativeLayout relative, @NonNull TextView textViewToValue) {
    this.rootView = rootView;
    this.destination = destination;
    this.linearLayoutTo = linearLayoutTo;
    this.relative = relative;
    this.textViewToValue = textViewToValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeliveryAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks straight to the error path and skips the lookups after it, so only
    // one missing id is reported even when several are absent.
    missingId: {
      id = R.id.destination;
      ImageView destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.linearLayoutTo;
      LinearLayout linearLayoutTo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTo == null) {
        break missingId;
      }

      // relative and the root passed to the constructor are the same view, cast to RelativeLayout.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.textViewToValue;
      TextView textViewToValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewToValue == null) {
        break missingId;
      }

      return new ListItemDeliveryAddressBinding((RelativeLayout) rootView, destination,
          linearLayoutTo, relative, textViewToValue);
    }
    // getResourceName maps the stored numeric id back to its declared name, and it can itself
    // throw Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
