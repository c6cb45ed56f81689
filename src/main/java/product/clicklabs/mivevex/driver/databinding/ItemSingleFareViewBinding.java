/*
 * Binds the item_single_fare_view layout: a LinearLayout root holding a RelativeLayout and two
 * text views. bind looks up the three children in a fixed order and throws on the first missing
 * id. It exposes the root through getRoot and also as linearLayoutRoot, both the same object.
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

public final class ItemSingleFareViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leftTextView;

  @NonNull
  public final LinearLayout linearLayoutRoot;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView rightTextView;

  private ItemSingleFareViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView leftTextView, @NonNull LinearLayout linearLayoutRoot,
      @NonNull RelativeLayout mainLayout, @NonNull TextView rightTextView) {
    this.rootView = rootView;
    this.leftTextView = leftTextView;
    this.linearLayoutRoot = linearLayoutRoot;
    this.mainLayout = mainLayout;
    this.rightTextView = rightTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleFareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleFareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies LayoutParams and the call returns the
    // new root; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_single_fare_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleFareViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.left_text_view;
      TextView leftTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftTextView == null) {
        break missingId;
      }

      // linearLayoutRoot is the root itself, so it is cast, not searched; findChildViewById looks
      // only below rootView and would miss it. A root that is not a LinearLayout throws
      // ClassCastException here, after left_text_view was already found.
      LinearLayout linearLayoutRoot = (LinearLayout) rootView;

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.right_text_view;
      TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      return new ItemSingleFareViewBinding((LinearLayout) rootView, leftTextView, linearLayoutRoot,
          mainLayout, rightTextView);
    }
    // id holds the first of left_text_view, main_layout or right_text_view that was absent, so the
    // message names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
