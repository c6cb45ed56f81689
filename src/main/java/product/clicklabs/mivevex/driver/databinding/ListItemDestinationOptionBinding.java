/*
 * Binds the list_item_destination_option layout and exposes its check image, root layout and
 * option label. inflate builds the tree and passes it to bind. bind finds the image and the text
 * view by id and reuses the root as relative. The first of the two lookups that fails stops
 * binding with a NullPointerException naming the missing id.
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

public final class ListItemDestinationOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewDestinationOptionCheck;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView textViewDestinationOption;

  private ListItemDestinationOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewDestinationOptionCheck, @NonNull RelativeLayout relative,
      @NonNull TextView textViewDestinationOption) {
    this.rootView = rootView;
    this.imageViewDestinationOptionCheck = imageViewDestinationOptionCheck;
    this.relative = relative;
    this.textViewDestinationOption = textViewDestinationOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDestinationOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is detached and its root's XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDestinationOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params without attaching; addView
    // then attaches only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_destination_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDestinationOptionBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it at the missing view. If the check image
    // is found and the label is absent, the message names textViewDestinationOption.
    missingId: {
      id = R.id.imageViewDestinationOptionCheck;
      ImageView imageViewDestinationOptionCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDestinationOptionCheck == null) {
        break missingId;
      }

      // relative is the root view cast, not a child lookup; the cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.textViewDestinationOption;
      TextView textViewDestinationOption = ViewBindings.findChildViewById(rootView, id);
      if (textViewDestinationOption == null) {
        break missingId;
      }

      return new ListItemDestinationOptionBinding((RelativeLayout) rootView,
          imageViewDestinationOptionCheck, relative, textViewDestinationOption);
    }
    // Reached only by a break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
