/*
 * Holds typed references to the info_window_offline_req layout, which has a RelativeLayout
 * background and title and snippet TextViews inside a LinearLayout root. inflate produces the tree
 * and bind resolves the three children by id, throwing with the first absent id. The relative
 * field is the root itself, taken without a lookup, so it and getRoot() return one object.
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

public final class InfoWindowOfflineReqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bgLayout;

  /**
   * Refers to the same LinearLayout as rootView, not to a separate child view.
   */
  @NonNull
  public final LinearLayout relative;

  @NonNull
  public final TextView snippet;

  @NonNull
  public final TextView title;

  private InfoWindowOfflineReqBinding(@NonNull LinearLayout rootView,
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
  public static InfoWindowOfflineReqBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the view comes back unattached and its root layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoWindowOfflineReqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; addView below does it, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.info_window_offline_req, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoWindowOfflineReqBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // bgLayout is checked first, so if it and title are both absent, the error names bgLayout.
      id = R.id.bgLayout;
      RelativeLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      // The root needs no lookup and leaves id unchanged, so this entry can never be the one
      // reported as missing.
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

      // The root is handed over both as root and as relative; both casts require a LinearLayout
      // root.
      return new InfoWindowOfflineReqBinding((LinearLayout) rootView, bgLayout, relative, snippet,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
