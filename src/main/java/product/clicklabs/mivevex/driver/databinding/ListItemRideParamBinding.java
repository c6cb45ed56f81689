/*
 * Wraps one inflated label-and-value row with a RelativeLayout root and two text views. inflate
 * builds the row from list_item_ride_param and passes it to bind. bind reuses the root as
 * relativeLayoutRideItem, looks up the two text ids and throws naming whichever is missing first.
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

public final class ListItemRideParamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout relativeLayoutRideItem;

  @NonNull
  public final TextView textViewInfoText;

  @NonNull
  public final TextView textViewInfoValue;

  private ListItemRideParamBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayoutRideItem, @NonNull TextView textViewInfoText,
      @NonNull TextView textViewInfoValue) {
    this.rootView = rootView;
    this.relativeLayoutRideItem = relativeLayoutRideItem;
    this.textViewInfoText = textViewInfoText;
    this.textViewInfoValue = textViewInfoValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRideParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRideParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only gives layout params here; attaching waits for the addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_ride_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRideParamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is not set yet, but nothing can break out before the first lookup; a root that is not a
      // RelativeLayout throws ClassCastException from this cast instead.
      RelativeLayout relativeLayoutRideItem = (RelativeLayout) rootView;

      id = R.id.textViewInfoText;
      TextView textViewInfoText = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoText == null) {
        break missingId;
      }

      // Example: if textViewInfoText is found and textViewInfoValue is not, the break leaves id at
      // R.id.textViewInfoValue, and the message ends in id/textViewInfoValue.
      id = R.id.textViewInfoValue;
      TextView textViewInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoValue == null) {
        break missingId;
      }

      return new ListItemRideParamBinding((RelativeLayout) rootView, relativeLayoutRideItem,
          textViewInfoText, textViewInfoValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
