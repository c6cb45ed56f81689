/*
 * Binds the list_item_contact layout, a RelativeLayout row with a contact image, an option image
 * and two text views. The inflate methods create the root view and pass it to bind. bind checks
 * the four children by id in a fixed order and reuses the root itself as the relative field. Any
 * missing child stops binding with an exception that names it, so callers never get a partly
 * filled binding.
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

public final class ListItemContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewContact;

  @NonNull
  public final ImageView imageViewOption;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView textViewContactName;

  @NonNull
  public final TextView textViewContactNumberType;

  private ListItemContactBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewContact, @NonNull ImageView imageViewOption,
      @NonNull RelativeLayout relative, @NonNull TextView textViewContactName,
      @NonNull TextView textViewContactNumberType) {
    this.rootView = rootView;
    this.imageViewContact = imageViewContact;
    this.imageViewOption = imageViewOption;
    this.relative = relative;
    this.textViewContactName = textViewContactName;
    this.textViewContactNumberType = textViewContactNumberType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root takes no layout parameters from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters at this step.
    View root = inflater.inflate(R.layout.list_item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order below, and the first null ends the block. For example, if only
    // textViewContactName is absent, both image lookups succeed and the exception names
    // textViewContactName.
    missingId: {
      id = R.id.imageViewContact;
      ImageView imageViewContact = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContact == null) {
        break missingId;
      }

      id = R.id.imageViewOption;
      ImageView imageViewOption = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOption == null) {
        break missingId;
      }

      // relative needs no lookup because it is the root view cast to RelativeLayout.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.textViewContactName;
      TextView textViewContactName = ViewBindings.findChildViewById(rootView, id);
      if (textViewContactName == null) {
        break missingId;
      }

      id = R.id.textViewContactNumberType;
      TextView textViewContactNumberType = ViewBindings.findChildViewById(rootView, id);
      if (textViewContactNumberType == null) {
        break missingId;
      }

      return new ListItemContactBinding((RelativeLayout) rootView, imageViewContact,
          imageViewOption, relative, textViewContactName, textViewContactNumberType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
