/*
 * Binds the activity_here_maps layout: a RelativeLayout root with a Button and a WebView beneath
 * it. bind looks up bAddPlace and then wv, casts the root, and throws naming the first of the two
 * that is missing.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ActivityHereMapsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bAddPlace;

  /**
   * Same object as rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final WebView wv;

  private ActivityHereMapsBinding(@NonNull RelativeLayout rootView, @NonNull Button bAddPlace,
      @NonNull RelativeLayout root, @NonNull WebView wv) {
    this.rootView = rootView;
    this.bAddPlace = bAddPlace;
    this.root = root;
    this.wv = wv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHereMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHereMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_here_maps, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHereMapsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.bAddPlace;
      Button bAddPlace = ViewBindings.findChildViewById(rootView, id);
      if (bAddPlace == null) {
        break missingId;
      }

      // The root is cast rather than found by id, so its own id is not checked; a root that is not
      // a RelativeLayout throws ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.wv;
      WebView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      return new ActivityHereMapsBinding((RelativeLayout) rootView, bAddPlace, root, wv);
    }
    // If both views are missing, id still holds R.id.bAddPlace, because the first failure breaks
    // out before wv is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
