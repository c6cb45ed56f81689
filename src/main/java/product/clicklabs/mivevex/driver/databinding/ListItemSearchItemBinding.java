/*
 * Gives typed access to the views of one search item row: two image views, two text views and the
 * RelativeLayout root. inflate builds the layout and delegates to bind. bind looks up each child
 * by ID and stops with a NullPointerException naming the first one missing. The root is exposed
 * twice, through getRoot() and through the field relative.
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

public final class ListItemSearchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewSep;

  @NonNull
  public final ImageView imageViewType;

  /**
   * Same object as rootView; bind takes it from the root itself, not from an ID lookup.
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView textViewSearchAddress;

  @NonNull
  public final TextView textViewSearchName;

  private ListItemSearchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewSep, @NonNull ImageView imageViewType,
      @NonNull RelativeLayout relative, @NonNull TextView textViewSearchAddress,
      @NonNull TextView textViewSearchName) {
    this.rootView = rootView;
    this.imageViewSep = imageViewSep;
    this.imageViewType = imageViewType;
    this.relative = relative;
    this.textViewSearchAddress = textViewSearchAddress;
    this.textViewSearchName = textViewSearchName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the row, not parent. The parent, if
    // given, only shapes the layout parameters.
    View root = inflater.inflate(R.layout.list_item_search_item, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.imageViewSep;
      ImageView imageViewSep = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSep == null) {
        break missingId;
      }

      id = R.id.imageViewType;
      ImageView imageViewType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewType == null) {
        break missingId;
      }

      // No lookup and no null check here, so relative can never be the reported ID. A root that is
      // not a RelativeLayout throws ClassCastException at this cast, before the two text lookups
      // run.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.textViewSearchAddress;
      TextView textViewSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearchAddress == null) {
        break missingId;
      }

      id = R.id.textViewSearchName;
      TextView textViewSearchName = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearchName == null) {
        break missingId;
      }

      return new ListItemSearchItemBinding((RelativeLayout) rootView, imageViewSep, imageViewType,
          relative, textViewSearchAddress, textViewSearchName);
    }
    // Example: if only textViewSearchName is absent, id holds R.id.textViewSearchName and the
    // message ends with id/textViewSearchName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
