/*
 * Binds one tasks row: a ConstraintLayout root with two image views, two text views and a plain
 * View. inflate builds the layout and passes it to bind. bind looks each child up by ID in order
 * and either builds the binding or throws NullPointerException naming the first one missing. The
 * fields are final and are set only once, by the private constructor.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ListItemTasksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSeparator;

  @NonNull
  public final AppCompatImageView ivTasksImage;

  @NonNull
  public final AppCompatTextView tvBrandingOffer;

  @NonNull
  public final AppCompatTextView tvValidTill;

  /**
   * Typed as plain View, so any view carrying this ID is accepted.
   */
  @NonNull
  public final View viewMain;

  private ListItemTasksBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSeparator, @NonNull AppCompatImageView ivTasksImage,
      @NonNull AppCompatTextView tvBrandingOffer, @NonNull AppCompatTextView tvValidTill,
      @NonNull View viewMain) {
    this.rootView = rootView;
    this.ivSeparator = ivSeparator;
    this.ivTasksImage = ivTasksImage;
    this.tvBrandingOffer = tvBrandingOffer;
    this.tvValidTill = tvValidTill;
    this.viewMain = viewMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the row, not parent. Attaching, if asked
    // for, is done below with addView.
    View root = inflater.inflate(R.layout.list_item_tasks, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTasksBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so a break leaves it holding the ID that failed. Later
    // lookups are skipped.
    missingId: {
      id = R.id.ivSeparator;
      AppCompatImageView ivSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ivSeparator == null) {
        break missingId;
      }

      id = R.id.ivTasksImage;
      AppCompatImageView ivTasksImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTasksImage == null) {
        break missingId;
      }

      id = R.id.tvBrandingOffer;
      AppCompatTextView tvBrandingOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandingOffer == null) {
        break missingId;
      }

      id = R.id.tvValidTill;
      AppCompatTextView tvValidTill = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTill == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the four views before it were found.
      id = R.id.viewMain;
      View viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after every
      // child lookup succeeded.
      return new ListItemTasksBinding((ConstraintLayout) rootView, ivSeparator, ivTasksImage,
          tvBrandingOffer, tvValidTill, viewMain);
    }
    // Example: if ivSeparator and ivTasksImage are found but tvBrandingOffer is not, id holds
    // R.id.tvBrandingOffer. The message then names tvBrandingOffer, and tvValidTill and viewMain
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
