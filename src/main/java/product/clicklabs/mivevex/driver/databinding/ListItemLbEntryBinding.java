/*
 * Wraps the list_item_lb_entry layout in an object whose final fields point at its RelativeLayout
 * root and three TextViews. Both inflate overloads end in bind. bind looks up each required child
 * by id and builds the object only when all are found, so a binding that exists never holds a null
 * view. A missing child instead raises NullPointerException naming the first absent id.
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

public final class ListItemLbEntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child: bind passes the root, cast to RelativeLayout, here as well, so relative and
   * getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewNoOfDownloads;

  @NonNull
  public final TextView textViewRank;

  private ListItemLbEntryBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout relative,
      @NonNull TextView textViewName, @NonNull TextView textViewNoOfDownloads,
      @NonNull TextView textViewRank) {
    this.rootView = rootView;
    this.relative = relative;
    this.textViewName = textViewName;
    this.textViewNoOfDownloads = textViewNoOfDownloads;
    this.textViewRank = textViewRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLbEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLbEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attaching happens by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_lb_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLbEntryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Casting the root first means a root that is not a RelativeLayout throws ClassCastException
      // before any child is searched.
      RelativeLayout relative = (RelativeLayout) rootView;

      // id is set before each search, so after a break it holds the absent one. With textViewName
      // found and textViewNoOfDownloads missing, the message names textViewNoOfDownloads and
      // textViewRank is never checked.
      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewNoOfDownloads;
      TextView textViewNoOfDownloads = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoOfDownloads == null) {
        break missingId;
      }

      id = R.id.textViewRank;
      TextView textViewRank = ViewBindings.findChildViewById(rootView, id);
      if (textViewRank == null) {
        break missingId;
      }

      return new ListItemLbEntryBinding((RelativeLayout) rootView, relative, textViewName,
          textViewNoOfDownloads, textViewRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
