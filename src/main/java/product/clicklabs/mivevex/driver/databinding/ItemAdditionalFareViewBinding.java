/*
 * Holds typed references to the item_additional_fare_view layout, which has left and right
 * TextViews, an inner LinearLayout and a top line View under a LinearLayout root. bind resolves
 * those four children by id in order and throws, naming the first one not found. linearLayoutRoot
 * is not looked up but is the root itself, so it and getRoot() return the same object.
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

public final class ItemAdditionalFareViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leftTextView;

  /**
   * Same object as rootView, assigned in bind without a lookup.
   */
  @NonNull
  public final LinearLayout linearLayoutRoot;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView rightTextView;

  /**
   * Kept as a plain View, so whatever view type the layout uses at this id is accepted.
   */
  @NonNull
  public final View topLine;

  private ItemAdditionalFareViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView leftTextView, @NonNull LinearLayout linearLayoutRoot,
      @NonNull LinearLayout mainLayout, @NonNull TextView rightTextView, @NonNull View topLine) {
    this.rootView = rootView;
    this.leftTextView = leftTextView;
    this.linearLayoutRoot = linearLayoutRoot;
    this.mainLayout = mainLayout;
    this.rightTextView = rightTextView;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditionalFareViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalFareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below and not by the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_additional_fare_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditionalFareViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order is left_text_view, main_layout, right_text_view, top_line. For example, with
      // main_layout and top_line both absent, the error names main_layout.
      id = R.id.left_text_view;
      TextView leftTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftTextView == null) {
        break missingId;
      }

      // Taken straight from the root with no search and no change to id, so it can never be the
      // view reported as missing.
      LinearLayout linearLayoutRoot = (LinearLayout) rootView;

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.right_text_view;
      TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // rootView fills both the root and linearLayoutRoot slots; both casts require the layout
      // root to be a LinearLayout.
      return new ItemAdditionalFareViewBinding((LinearLayout) rootView, leftTextView,
          linearLayoutRoot, mainLayout, rightTextView, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
