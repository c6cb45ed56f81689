/*
 * Binds the activity_driver_documents layout: a ConstraintLayout root holding a LinearLayout, an
 * included top bar and a button. bind searches for fragment, layout_top_bar and submitButton in
 * that order and stops at the first that is absent. The top bar's view is wrapped in its own
 * LayoutTopBarBinding, so callers reach its children through that nested object. inflate builds
 * the layout and passes its root to bind.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ActivityDriverDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fragment;

  /**
   * A nested binding, not a view; its root is the view found under R.id.layout_top_bar.
   */
  @NonNull
  public final LayoutTopBarBinding layoutTopBar;

  /**
   * Same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout relative;

  @NonNull
  public final Button submitButton;

  private ActivityDriverDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fragment, @NonNull LayoutTopBarBinding layoutTopBar,
      @NonNull ConstraintLayout relative, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.layoutTopBar = layoutTopBar;
    this.relative = relative;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root, which bind needs; the parent only
    // supplies layout params, and addView below requires it to be non-null.
    View root = inflater.inflate(R.layout.activity_driver_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverDocumentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment;
      LinearLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      // Searched for as a plain View because only the nested binding needs its concrete type.
      View layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before submitButton is searched
      // for.
      LayoutTopBarBinding binding_layoutTopBar = LayoutTopBarBinding.bind(layoutTopBar);

      // A root that is not a ConstraintLayout throws ClassCastException here, after the first two
      // searches and before the button's.
      ConstraintLayout relative = (ConstraintLayout) rootView;

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new ActivityDriverDocumentsBinding((ConstraintLayout) rootView, fragment,
          binding_layoutTopBar, relative, submitButton);
    }
    // id holds whichever of the three searched ids failed, for example R.id.submitButton when only
    // the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
