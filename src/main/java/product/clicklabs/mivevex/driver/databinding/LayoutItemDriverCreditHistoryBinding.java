/*
 * Binds one row of the layout_item_driver_credit_history layout: the root RelativeLayout and four
 * TextViews. inflate builds the row, attaches it if asked, and then calls bind. bind fetches the
 * four TextViews in order and throws a NullPointerException naming the first id it cannot find.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class LayoutItemDriverCreditHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCreditHistoryDate;

  @NonNull
  public final TextView tvCreditHistoryDesc;

  @NonNull
  public final TextView tvCreditHistoryId;

  private LayoutItemDriverCreditHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvAmount,
      @NonNull TextView tvCreditHistoryDate, @NonNull TextView tvCreditHistoryDesc,
      @NonNull TextView tvCreditHistoryId) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.tvAmount = tvAmount;
    this.tvCreditHistoryDate = tvCreditHistoryDate;
    this.tvCreditHistoryDesc = tvCreditHistoryDesc;
    this.tvCreditHistoryId = tvCreditHistoryId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDriverCreditHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDriverCreditHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent with attachToParent false gives the root that parent's layout params without adding
    // it, for containers that add rows themselves. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_item_driver_credit_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDriverCreditHistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before a missing TextView could be reported. relativeLayout and getRoot
      // are the same object.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      // The ids use underscores, as in tv_amount, while the fields use camel case; each lookup
      // must use the id exactly as the layout declares it.
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_credit_history_date;
      TextView tvCreditHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditHistoryDate == null) {
        break missingId;
      }

      id = R.id.tv_credit_history_desc;
      TextView tvCreditHistoryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditHistoryDesc == null) {
        break missingId;
      }

      id = R.id.tv_credit_history_id;
      TextView tvCreditHistoryId = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditHistoryId == null) {
        break missingId;
      }

      return new LayoutItemDriverCreditHistoryBinding((RelativeLayout) rootView, relativeLayout,
          tvAmount, tvCreditHistoryDate, tvCreditHistoryDesc, tvCreditHistoryId);
    }
    // For example, if tv_credit_history_desc is absent, the amount and date lookups pass, id is
    // left at that view's id, and tv_credit_history_id is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
