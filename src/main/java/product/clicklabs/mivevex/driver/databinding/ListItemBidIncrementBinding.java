/*
 * Wraps the list_item_bid_increment layout, whose root is itself a single TextView, so there are
 * no children to look up and bind only checks and casts the view it is given.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import product.clicklabs.mivevex.driver.R;

public final class ListItemBidIncrementBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvBidVal;

  private ListItemBidIncrementBinding(@NonNull TextView rootView, @NonNull TextView tvBidVal) {
    this.rootView = rootView;
    this.tvBidVal = tvBidVal;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBidIncrementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBidIncrementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is added to it on the next line,
    // and only when asked.
    View root = inflater.inflate(R.layout.list_item_bid_increment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBidIncrementBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the bid value view, so tvBidVal and the root field refer to the same TextView; a
    // root of any other type fails here with a ClassCastException.
    TextView tvBidVal = (TextView) rootView;

    return new ListItemBidIncrementBinding((TextView) rootView, tvBidVal);
  }
}
