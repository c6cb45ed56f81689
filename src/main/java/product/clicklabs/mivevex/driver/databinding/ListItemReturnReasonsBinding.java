/*
 * Wraps one inflated return-reason row and gives typed access to its check icon, its option text
 * and its root layout. Both inflate methods build the row from list_item_return_reasons and pass
 * it to bind. bind looks up each child by id, reuses the root for the relative field and builds
 * the binding, or throws naming the first id it cannot find.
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

public final class ListItemReturnReasonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewReturnOptionCheck;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by a
   * child lookup.
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView textViewReturnOption;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ListItemReturnReasonsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewReturnOptionCheck, @NonNull RelativeLayout relative,
      @NonNull TextView textViewReturnOption) {
    this.rootView = rootView;
    this.imageViewReturnOptionCheck = imageViewReturnOptionCheck;
    this.relative = relative;
    this.textViewReturnOption = textViewReturnOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReturnReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReturnReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build the root's layout params; attaching
    // is left to addView below, so it happens only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.list_item_return_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReturnReasonsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out leaves the missing one for the message;
    // e.g. with the icon present but textViewReturnOption absent, the exception text ends in
    // id/textViewReturnOption.
    missingId: {
      id = R.id.imageViewReturnOptionCheck;
      ImageView imageViewReturnOptionCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReturnOptionCheck == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so a root that is not a RelativeLayout fails here with
      // ClassCastException rather than with the missing-id message.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.textViewReturnOption;
      TextView textViewReturnOption = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnOption == null) {
        break missingId;
      }

      return new ListItemReturnReasonsBinding((RelativeLayout) rootView,
          imageViewReturnOptionCheck, relative, textViewReturnOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
