/*
 * Wraps the list_item_language row, whose LinearLayout root is exposed both by getRoot and as
 * relative. inflate creates the tree and passes it to bind, which requires two descendants,
 * languageName then languagePrefRl. bind throws an exception naming the first one that is missing.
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

public final class ListItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView languageName;

  @NonNull
  public final RelativeLayout languagePrefRl;

  @NonNull
  public final LinearLayout relative;

  private ListItemLanguageBinding(@NonNull LinearLayout rootView, @NonNull TextView languageName,
      @NonNull RelativeLayout languagePrefRl, @NonNull LinearLayout relative) {
    this.rootView = rootView;
    this.languageName = languageName;
    this.languagePrefRl = languagePrefRl;
    this.relative = relative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here. The attach is the addView below, which throws if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.languageName;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      // Checked after languageName, so when both are missing the error names languageName.
      id = R.id.languagePrefRl;
      RelativeLayout languagePrefRl = ViewBindings.findChildViewById(rootView, id);
      if (languagePrefRl == null) {
        break missingId;
      }

      // Reuses the root rather than searching for it. A root other than a LinearLayout throws
      // ClassCastException here, even after both lookups have passed.
      LinearLayout relative = (LinearLayout) rootView;

      return new ListItemLanguageBinding((LinearLayout) rootView, languageName, languagePrefRl,
          relative);
    }
    // The id left from the failed lookup is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
