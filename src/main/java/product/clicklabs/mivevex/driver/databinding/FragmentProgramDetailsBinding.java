/*
 * Binds the program details layout: a ConstraintLayout root with a RecyclerView for thresholds,
 * six text views and three plain views, each exposed as a non-null field. inflate builds the tree
 * unattached, optionally adds it to the parent, and passes it to bind, which looks up the ten
 * children in field order and throws NullPointerException naming the first missing id; the private
 * constructor runs only after all are found.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class FragmentProgramDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the layout root itself, not found by id, and no other field refers
   * to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvThresholds;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvCompletedRides;

  @NonNull
  public final TextView tvDates;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvProgramName;

  @NonNull
  public final TextView tvTodayDate;

  /**
   * Typed as plain View, as are vwDivider and vwThresholdHeader, so any view class in the layout
   * satisfies these fields; callers get no widget-specific methods.
   */
  @NonNull
  public final View vwBottom;

  @NonNull
  public final View vwDivider;

  @NonNull
  public final View vwThresholdHeader;

  /**
   * Private; only bind constructs instances, with every argument already checked for null.
   */
  private FragmentProgramDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvThresholds, @NonNull TextView tvCompleted,
      @NonNull TextView tvCompletedRides, @NonNull TextView tvDates, @NonNull TextView tvDescription,
      @NonNull TextView tvProgramName, @NonNull TextView tvTodayDate, @NonNull View vwBottom,
      @NonNull View vwDivider, @NonNull View vwThresholdHeader) {
    this.rootView = rootView;
    this.rvThresholds = rvThresholds;
    this.tvCompleted = tvCompleted;
    this.tvCompletedRides = tvCompletedRides;
    this.tvDates = tvDates;
    this.tvDescription = tvDescription;
    this.tvProgramName = tvProgramName;
    this.tvTodayDate = tvTodayDate;
    this.vwBottom = vwBottom;
    this.vwDivider = vwDivider;
    this.vwThresholdHeader = vwThresholdHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is left unattached and inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout root, which bind requires;
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_program_details, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so on break it still holds the id of the view that
    // failed; for example, a layout lacking tvDates breaks after rvThresholds, tvCompleted and
    // tvCompletedRides were found and reports tvDates.
    missingId: {
      id = R.id.rvThresholds;
      // The generic lookup casts to RecyclerView; a different view type at this id throws
      // ClassCastException rather than the missing-view error.
      RecyclerView rvThresholds = ViewBindings.findChildViewById(rootView, id);
      if (rvThresholds == null) {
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

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvProgramName;
      TextView tvProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramName == null) {
        break missingId;
      }

      id = R.id.tvTodayDate;
      TextView tvTodayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayDate == null) {
        break missingId;
      }

      id = R.id.vwBottom;
      // For View-typed fields the cast cannot fail, so only absence stops binding.
      View vwBottom = ViewBindings.findChildViewById(rootView, id);
      if (vwBottom == null) {
        break missingId;
      }

      id = R.id.vwDivider;
      View vwDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwDivider == null) {
        break missingId;
      }

      id = R.id.vwThresholdHeader;
      View vwThresholdHeader = ViewBindings.findChildViewById(rootView, id);
      if (vwThresholdHeader == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentProgramDetailsBinding((ConstraintLayout) rootView, rvThresholds,
          tvCompleted, tvCompletedRides, tvDates, tvDescription, tvProgramName, tvTodayDate,
          vwBottom, vwDivider, vwThresholdHeader);
    }
    // Converts the int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
