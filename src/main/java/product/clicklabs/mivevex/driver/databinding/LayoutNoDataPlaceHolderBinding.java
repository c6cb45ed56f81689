/*
 * Wraps the layout_no_data_place_holder layout, whose only exposed view is its root LinearLayout,
 * so llNoData and getRoot return the same object. bind makes no child lookups; it only checks for
 * null and casts.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import product.clicklabs.mivevex.driver.R;

public final class LayoutNoDataPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoData;

  private LayoutNoDataPlaceHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoData) {
    this.rootView = rootView;
    this.llNoData = llNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_data_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataPlaceHolderBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView when a caller passes null
    // despite the NonNull annotation. A non-null view of another type fails at the cast below with
    // ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout llNoData = (LinearLayout) rootView;

    return new LayoutNoDataPlaceHolderBinding((LinearLayout) rootView, llNoData);
  }
}
