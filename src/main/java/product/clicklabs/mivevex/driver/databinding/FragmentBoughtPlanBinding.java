/*
 * Holds typed references to the twelve child views of the fragment_bought_plan layout, whose root
 * must be a ConstraintLayout. inflate builds the view tree and delegates to bind. bind looks up
 * each child by ID in declaration order and constructs the binding only after every lookup
 * succeeds. A failed lookup ends bind with an exception that names the resource that was missing.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.utils.OtpCircularView;

public final class FragmentBoughtPlanBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRechargePlan;

  @NonNull
  public final OtpCircularView cpbDaysLeft;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final RecyclerView rvPlanOptions;

  @NonNull
  public final AppCompatTextView tvDaysLeft;

  @NonNull
  public final AppCompatTextView tvLabelCurrentPlan;

  @NonNull
  public final AppCompatTextView tvOptionsLabel;

  @NonNull
  public final AppCompatTextView tvPlanAmount;

  @NonNull
  public final AppCompatTextView tvPlanInfo;

  @NonNull
  public final AppCompatTextView tvPlanType;

  @NonNull
  public final AppCompatTextView tvValidityDate;

  /**
   * Reachable only from bind, which passes a non-null view for each of the twelve fields.
   */
  private FragmentBoughtPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRechargePlan, @NonNull OtpCircularView cpbDaysLeft,
      @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull RecyclerView rvPlanOptions,
      @NonNull AppCompatTextView tvDaysLeft, @NonNull AppCompatTextView tvLabelCurrentPlan,
      @NonNull AppCompatTextView tvOptionsLabel, @NonNull AppCompatTextView tvPlanAmount,
      @NonNull AppCompatTextView tvPlanInfo, @NonNull AppCompatTextView tvPlanType,
      @NonNull AppCompatTextView tvValidityDate) {
    this.rootView = rootView;
    this.btnRechargePlan = btnRechargePlan;
    this.cpbDaysLeft = cpbDaysLeft;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.rvPlanOptions = rvPlanOptions;
    this.tvDaysLeft = tvDaysLeft;
    this.tvLabelCurrentPlan = tvLabelCurrentPlan;
    this.tvOptionsLabel = tvOptionsLabel;
    this.tvPlanAmount = tvPlanAmount;
    this.tvPlanInfo = tvPlanInfo;
    this.tvPlanType = tvPlanType;
    this.tvValidityDate = tvValidityDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root has no parent while inflating, so the layout params declared on it are dropped.
   */
  @NonNull
  public static FragmentBoughtPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView runs in that case.
   */
  @NonNull
  public static FragmentBoughtPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the ConstraintLayout itself; adding it to
    // parent afterwards keeps bind working on the layout root rather than the container.
    View root = inflater.inflate(R.layout.fragment_bought_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The result never holds a null field: any absent ID throws NullPointerException before
   * construction. A root that is not a ConstraintLayout fails the cast with ClassCastException.
   */
  @NonNull
  public static FragmentBoughtPlanBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported below.
    int id;
    // Any break leaves the block with id set to the ID whose lookup just returned null.
    missingId: {
      id = R.id.btnRechargePlan;
      AppCompatButton btnRechargePlan = ViewBindings.findChildViewById(rootView, id);
      if (btnRechargePlan == null) {
        break missingId;
      }

      // The view with this ID must be an OtpCircularView; a view of another type under this ID
      // makes the assignment throw ClassCastException.
      id = R.id.cpbDaysLeft;
      OtpCircularView cpbDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (cpbDaysLeft == null) {
        break missingId;
      }

      // Guidelines are found like any other child, so a layout without both glEnd and glStart
      // fails bind even though guidelines draw nothing.
      id = R.id.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.rvPlanOptions;
      RecyclerView rvPlanOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvPlanOptions == null) {
        break missingId;
      }

      id = R.id.tvDaysLeft;
      AppCompatTextView tvDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysLeft == null) {
        break missingId;
      }

      id = R.id.tvLabelCurrentPlan;
      AppCompatTextView tvLabelCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCurrentPlan == null) {
        break missingId;
      }

      id = R.id.tvOptionsLabel;
      AppCompatTextView tvOptionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionsLabel == null) {
        break missingId;
      }

      id = R.id.tvPlanAmount;
      AppCompatTextView tvPlanAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanAmount == null) {
        break missingId;
      }

      id = R.id.tvPlanInfo;
      AppCompatTextView tvPlanInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanInfo == null) {
        break missingId;
      }

      id = R.id.tvPlanType;
      AppCompatTextView tvPlanType = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanType == null) {
        break missingId;
      }

      id = R.id.tvValidityDate;
      AppCompatTextView tvValidityDate = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityDate == null) {
        break missingId;
      }

      // Only reached after all twelve lookups returned non-null views.
      return new FragmentBoughtPlanBinding((ConstraintLayout) rootView, btnRechargePlan,
          cpbDaysLeft, glEnd, glStart, rvPlanOptions, tvDaysLeft, tvLabelCurrentPlan, tvOptionsLabel,
          tvPlanAmount, tvPlanInfo, tvPlanType, tvValidityDate);
    }
    // id here is the last ID tried, so the message names the first view that was missing; for
    // example, if only tvValidityDate is absent, id is R.id.tvValidityDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
