/*
 * Binds the show more row, whose LinearLayout root holds a RelativeLayout and a text view. inflate
 * builds the layout and calls bind. bind checks the two children by ID and throws
 * NullPointerException naming the first one it cannot find.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ListItemShowMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, typed as LinearLayout; it and rootView refer to the same object.
   */
  @NonNull
  public final LinearLayout relative;

  @NonNull
  public final RelativeLayout relativeLayoutShowMore;

  @NonNull
  public final TextView textViewShowMore;

  private ListItemShowMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout relative, @NonNull RelativeLayout relativeLayoutShowMore,
      @NonNull TextView textViewShowMore) {
    this.rootView = rootView;
    this.relative = relative;
    this.relativeLayoutShowMore = relativeLayoutShowMore;
    this.textViewShowMore = textViewShowMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the row, not the parent, is what bind receives. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_show_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemShowMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before either child ID is checked.
      LinearLayout relative = (LinearLayout) rootView;

      id = R.id.relativeLayoutShowMore;
      RelativeLayout relativeLayoutShowMore = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutShowMore == null) {
        break missingId;
      }

      // Reached only if relativeLayoutShowMore was found. The lookup order decides which ID is
      // reported when both are missing.
      id = R.id.textViewShowMore;
      TextView textViewShowMore = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowMore == null) {
        break missingId;
      }

      return new ListItemShowMoreBinding((LinearLayout) rootView, relative, relativeLayoutShowMore,
          textViewShowMore);
    }
    // Example: if relativeLayoutShowMore is present but textViewShowMore is not, id holds
    // R.id.textViewShowMore and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
