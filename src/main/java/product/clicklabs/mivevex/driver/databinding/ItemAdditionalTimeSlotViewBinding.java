/*
 * Holds typed references to the views of the item_additional_time_slot_view layout, whose root is
 * a LinearLayout. Both inflate overloads build the view tree and hand its root to bind. bind looks
 * up each required child by id and fails fast on the first one that is absent. Callers then read
 * the public fields, or getRoot for the whole tree.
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

public final class ItemAdditionalTimeSlotViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leftTextView;

  @NonNull
  public final LinearLayout linearLayoutRoot;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final View topLine;

  private ItemAdditionalTimeSlotViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView leftTextView, @NonNull LinearLayout linearLayoutRoot,
      @NonNull LinearLayout mainLayout, @NonNull View topLine) {
    this.rootView = rootView;
    this.leftTextView = leftTextView;
    this.linearLayoutRoot = linearLayoutRoot;
    this.mainLayout = mainLayout;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditionalTimeSlotViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalTimeSlotViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout's own root, which
    // is what bind needs; passing parent still lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.item_additional_time_slot_view, parent, false);
    // Attaching is done by hand after inflation, so a true flag with a null parent fails here with
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditionalTimeSlotViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.left_text_view;
      TextView leftTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftTextView == null) {
        break missingId;
      }

      // The root itself fills linearLayoutRoot rather than a child lookup, so passing a view that
      // is not a LinearLayout throws ClassCastException here.
      LinearLayout linearLayoutRoot = (LinearLayout) rootView;

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new ItemAdditionalTimeSlotViewBinding((LinearLayout) rootView, leftTextView,
          linearLayoutRoot, mainLayout, topLine);
    }
    // This is reached only by a break; id then holds the first missing id, which is turned into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
