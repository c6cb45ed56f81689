/*
 * Binds the list_item_chat_suggestion layout, a LinearLayout row holding one text view. bind finds
 * that text view by id and reuses the root as the relative field, so getRoot and relative return
 * the same object. Both inflate methods go through bind.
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

public final class ListItemChatSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout relative;

  private ListItemChatSuggestionBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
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
  public static ListItemChatSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent size the row without adding it; the
    // row is added below only when asked.
    View root = inflater.inflate(R.layout.list_item_chat_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatSuggestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // relative is just the root cast to LinearLayout, so the name lookup is the only step that
      // can fail.
      LinearLayout relative = (LinearLayout) rootView;

      return new ListItemChatSuggestionBinding((LinearLayout) rootView, name, relative);
    }
    // Reached only when the name lookup returned null; getResourceName turns the numeric id into
    // its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
