/*
 * Gives typed access to the views of the list_item_help layout. Both inflate overloads build the
 * tree and pass it to bind, which looks up the one required child and throws if it is absent. bind
 * can also wrap a tree that was inflated elsewhere.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ListItemHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout relative;

  private ListItemHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull LinearLayout relative) {
    this.rootView = rootView;
    this.name = name;
    this.relative = relative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by addView below, so a
    // null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.list_item_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // relative is the root itself, not a child, so a root that is not a LinearLayout fails this
      // cast.
      LinearLayout relative = (LinearLayout) rootView;

      return new ListItemHelpBinding((LinearLayout) rootView, name, relative);
    }
    // id still holds the failed lookup, so the message ends in that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
