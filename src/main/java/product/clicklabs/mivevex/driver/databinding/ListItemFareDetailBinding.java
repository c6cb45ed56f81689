/*
 * Binds the list_item_fare_detail layout to a Guideline and two TextViews, with bind as the one
 * place where ids are resolved and checked. A missing id ends in a NullPointerException that names
 * it. Otherwise the three views and the root go to the private constructor.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ListItemFareDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed so callers can reach the guideline view; this class only finds it and never changes
   * it.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  private ListItemFareDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull TextView tvName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind receives the layout root rather than parent;
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.list_item_fare_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFareDetailBinding bind(@NonNull View rootView) {
    int id;
    // Unlike the vehicle binding, the root is not cast before the lookups, so a root of another
    // ViewGroup type passes every check and then throws ClassCastException at construction.
    missingId: {
      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ListItemFareDetailBinding((ConstraintLayout) rootView, guideLine, tvName, tvValue);
    }
    // Reached only when a lookup returned null; id then holds that lookup's id, for example
    // R.id.tvValue when the value view alone is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
