/*
 * Binds the referrals fragment layout. Either inflate overload builds R.layout.fragment_referals
 * and passes the root to bind, which looks up six required child views by ID and gives them, with
 * the root, to the private constructor. A failed lookup makes bind throw, so a returned binding
 * never holds a null field.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class FragmentReferalsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing of its own, yet it is looked up like any other view
   * here and must exist, or bind throws.
   */
  @NonNull
  public final Group groupMain;

  @NonNull
  public final LinearLayout llTasksState;

  @NonNull
  public final RecyclerView rvReferralTasks;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * The two task counters are typed as plain TextView, unlike tvNoData, so the layout may declare
   * them as any TextView subclass.
   */
  @NonNull
  public final TextView tvTaskCompleted;

  @NonNull
  public final TextView tvTaskPending;

  private FragmentReferalsBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupMain,
      @NonNull LinearLayout llTasksState, @NonNull RecyclerView rvReferralTasks,
      @NonNull AppCompatTextView tvNoData, @NonNull TextView tvTaskCompleted,
      @NonNull TextView tvTaskPending) {
    this.rootView = rootView;
    this.groupMain = groupMain;
    this.llTasksState = llTasksState;
    this.rvReferralTasks = rvReferralTasks;
    this.tvNoData = tvNoData;
    this.tvTaskCompleted = tvTaskCompleted;
    this.tvTaskPending = tvTaskPending;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given; the parent only shapes the root's
    // layout parameters, and the next step does the attaching.
    View root = inflater.inflate(R.layout.fragment_referals, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferalsBinding bind(@NonNull View rootView) {
    // Carries the current lookup's ID out of the labeled block, so the exception names the first
    // of the six views, in field order, that was missing.
    int id;
    missingId: {
      id = R.id.groupMain;
      Group groupMain = ViewBindings.findChildViewById(rootView, id);
      if (groupMain == null) {
        break missingId;
      }

      id = R.id.llTasksState;
      LinearLayout llTasksState = ViewBindings.findChildViewById(rootView, id);
      if (llTasksState == null) {
        break missingId;
      }

      id = R.id.rvReferralTasks;
      RecyclerView rvReferralTasks = ViewBindings.findChildViewById(rootView, id);
      if (rvReferralTasks == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvTaskCompleted;
      TextView tvTaskCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCompleted == null) {
        break missingId;
      }

      id = R.id.tvTaskPending;
      TextView tvTaskPending = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskPending == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and it must be a ConstraintLayout or a
      // ClassCastException is thrown.
      return new FragmentReferalsBinding((ConstraintLayout) rootView, groupMain, llTasksState,
          rvReferralTasks, tvNoData, tvTaskCompleted, tvTaskPending);
    }
    // Converts the ID to its resource name, so the error says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
