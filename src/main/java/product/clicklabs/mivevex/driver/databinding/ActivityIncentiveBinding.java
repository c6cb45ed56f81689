/*
 * Gives typed access to the two required views of the activity_incentive layout, whose root is a
 * ConstraintLayout. inflate builds the tree without attaching it, adds it to a parent only on
 * request, and hands it to bind. bind looks up llProgramDetails and then rvPrograms, and throws a
 * NullPointerException naming the first id that is not found.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ActivityIncentiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llProgramDetails;

  @NonNull
  public final RecyclerView rvPrograms;

  private ActivityIncentiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llProgramDetails, @NonNull RecyclerView rvPrograms) {
    this.rootView = rootView;
    this.llProgramDetails = llProgramDetails;
    this.rvPrograms = rvPrograms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncentiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncentiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_incentive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncentiveBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.llProgramDetails;
      LinearLayout llProgramDetails = ViewBindings.findChildViewById(rootView, id);
      if (llProgramDetails == null) {
        break missingId;
      }

      id = R.id.rvPrograms;
      RecyclerView rvPrograms = ViewBindings.findChildViewById(rootView, id);
      if (rvPrograms == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only when both children exist.
      return new ActivityIncentiveBinding((ConstraintLayout) rootView, llProgramDetails, rvPrograms);
    }
    // Reached only through a break, so id is the failing lookup, for example R.id.rvPrograms when
    // the details layout exists but the list does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
