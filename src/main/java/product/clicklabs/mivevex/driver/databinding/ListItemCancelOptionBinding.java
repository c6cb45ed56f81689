/*
 * Binds the list_item_cancel_option layout, a RelativeLayout row with a check image and an option
 * label. The inflate methods inflate the layout and hand the root to bind. bind resolves the two
 * children by id in order and throws with the name of the first one not found. The relative field
 * is the root layout itself, not a looked-up child.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ListItemCancelOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewCancelOptionCheck;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView textViewCancelOption;

  private ListItemCancelOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewCancelOptionCheck, @NonNull RelativeLayout relative,
      @NonNull TextView textViewCancelOption) {
    this.rootView = rootView;
    this.imageViewCancelOptionCheck = imageViewCancelOptionCheck;
    this.relative = relative;
    this.textViewCancelOption = textViewCancelOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCancelOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCancelOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_cancel_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCancelOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the code after this block, so the return is reached only
    // when both lookups succeed; the root is cast between the two lookups.
    missingId: {
      id = R.id.imageViewCancelOptionCheck;
      AppCompatImageView imageViewCancelOptionCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCancelOptionCheck == null) {
        break missingId;
      }

      // relative needs no lookup because it is the root; this cast, like the one in the return,
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.textViewCancelOption;
      TextView textViewCancelOption = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancelOption == null) {
        break missingId;
      }

      return new ListItemCancelOptionBinding((RelativeLayout) rootView,
          imageViewCancelOptionCheck, relative, textViewCancelOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
