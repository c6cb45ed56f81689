/*
 * Wraps the list_item_program layout in an object exposing its ConstraintLayout root, an
 * ImageView, four TextViews and one plain View. The root appears in no field other than rootView,
 * so it is reachable only through getRoot(). inflate creates the views and passes the root to
 * bind, which performs six lookups in order. bind throws NullPointerException with the first
 * missing id's name, so a constructed binding has every field set.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ListItemProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProgramDetails;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvCompletedRides;

  @NonNull
  public final TextView tvDates;

  @NonNull
  public final TextView tvProgramName;

  /**
   * Typed as View, so whatever view class carries vwBottom in the layout is accepted without a
   * cast failure.
   */
  @NonNull
  public final View vwBottom;

  private ListItemProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProgramDetails, @NonNull TextView tvCompleted,
      @NonNull TextView tvCompletedRides, @NonNull TextView tvDates,
      @NonNull TextView tvProgramName, @NonNull View vwBottom) {
    this.rootView = rootView;
    this.ivProgramDetails = ivProgramDetails;
    this.tvCompleted = tvCompleted;
    this.tvCompletedRides = tvCompletedRides;
    this.tvDates = tvDates;
    this.tvProgramName = tvProgramName;
    this.vwBottom = vwBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so only the check below attaches, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProgramBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Searches run in the order below, with id reassigned first, so a break leaves id on the
      // missing view. With tvDates absent, tvProgramName and vwBottom are never searched.
      id = R.id.ivProgramDetails;
      ImageView ivProgramDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivProgramDetails == null) {
        break missingId;
      }

      id = R.id.tvCompleted;
      TextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tvCompletedRides;
      TextView tvCompletedRides = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedRides == null) {
        break missingId;
      }

      id = R.id.tvDates;
      TextView tvDates = ViewBindings.findChildViewById(rootView, id);
      if (tvDates == null) {
        break missingId;
      }

      id = R.id.tvProgramName;
      TextView tvProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramName == null) {
        break missingId;
      }

      id = R.id.vwBottom;
      View vwBottom = ViewBindings.findChildViewById(rootView, id);
      if (vwBottom == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups. A root that is not a ConstraintLayout
      // therefore passes every search and then throws ClassCastException.
      return new ListItemProgramBinding((ConstraintLayout) rootView, ivProgramDetails, tvCompleted,
          tvCompletedRides, tvDates, tvProgramName, vwBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
