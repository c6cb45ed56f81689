/*
 * Binds the layout_item_earning_per_day layout. It either inflates that layout or takes an
 * existing view tree, looks up the arrow image and two text views by ID, and keeps them as final
 * fields along with the root. Both inflate forms end in bind, which returns a holder with every
 * field set or throws, so no field is ever left null.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class LayoutItemEarningPerDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * This is the root view itself, not a child. bind casts rootView to fill it, so it has no
   * separate ID lookup and is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textViewDailyValue;

  @NonNull
  public final TextView textViewDayDateVal;

  private LayoutItemEarningPerDayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView textViewDailyValue,
      @NonNull TextView textViewDayDateVal) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.relativeLayout = relativeLayout;
    this.textViewDailyValue = textViewDailyValue;
    this.textViewDayDateVal = textViewDayDateVal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemEarningPerDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemEarningPerDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed, so the inflater can build layout params suited to it, but
    // attachToRoot is false. Attaching happens in the next step through addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_earning_per_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemEarningPerDayBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to that view's ID. When a lookup returns null, the break lands
    // after the block with id naming the first view not found. Lookups run in the order arrow,
    // textViewDailyValue, textViewDayDateVal, and later ones are skipped.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.textViewDailyValue;
      TextView textViewDailyValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewDailyValue == null) {
        break missingId;
      }

      id = R.id.textViewDayDateVal;
      TextView textViewDayDateVal = ViewBindings.findChildViewById(rootView, id);
      if (textViewDayDateVal == null) {
        break missingId;
      }

      return new LayoutItemEarningPerDayBinding((RelativeLayout) rootView, arrow, relativeLayout,
          textViewDailyValue, textViewDayDateVal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
