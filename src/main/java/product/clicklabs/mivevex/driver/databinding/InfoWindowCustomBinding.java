/*
 * Holds typed references to the info_window_custom layout, which has a RelativeLayout background
 * and title and snippet TextViews inside a LinearLayout root. bind resolves those three children
 * by id and throws naming the first one absent. The relative field is not looked up but is the
 * root itself, so it and getRoot() return the same LinearLayout.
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

public final class InfoWindowCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bgLayout;

  /**
   * Same object as rootView, so a change made through either reference affects the one root view.
   */
  @NonNull
  public final LinearLayout relative;

  @NonNull
  public final TextView snippet;

  @NonNull
  public final TextView title;

  private InfoWindowCustomBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bgLayout, @NonNull LinearLayout relative, @NonNull TextView snippet,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.relative = relative;
    this.snippet = snippet;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoWindowCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view whose root layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoWindowCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true attachToParent with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.info_window_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoWindowCustomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bgLayout;
      RelativeLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      // No search and no change to id here, because the root itself is this view; a later failure
      // therefore reports snippet or title, never this entry.
      LinearLayout relative = (LinearLayout) rootView;

      id = R.id.snippet;
      TextView snippet = ViewBindings.findChildViewById(rootView, id);
      if (snippet == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed twice, as root and as relative, and both uses rely on the root being a
      // LinearLayout.
      return new InfoWindowCustomBinding((LinearLayout) rootView, bgLayout, relative, snippet,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
