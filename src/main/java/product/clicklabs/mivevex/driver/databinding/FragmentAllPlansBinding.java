/*
 * Binds the views of the all-plans layout into typed final fields: a recharge button, two
 * guidelines, a RecyclerView, two text views and a WrapContentHeightViewPager. inflate inflates
 * without attaching, optionally adds the root to the parent, then calls bind. bind requires all
 * seven children, searching in a fixed order, and throws a NullPointerException naming the first
 * one absent. The root is cast to RelativeLayout when the instance is built.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.utils.WrapContentHeightViewPager;

public final class FragmentAllPlansBinding implements ViewBinding {
  /**
   * Returned by getRoot; no public field refers to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnRechargePlan;

  /**
   * Guidelines are views with IDs too, so both are required; a layout without either one fails in
   * bind.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final RecyclerView rvAvailablePlans;

  @NonNull
  public final AppCompatTextView tvBrowsePlans;

  @NonNull
  public final AppCompatTextView tvRechargeMsg;

  @NonNull
  public final WrapContentHeightViewPager vpBoughtPlan;

  private FragmentAllPlansBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnRechargePlan, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull RecyclerView rvAvailablePlans,
      @NonNull AppCompatTextView tvBrowsePlans, @NonNull AppCompatTextView tvRechargeMsg,
      @NonNull WrapContentHeightViewPager vpBoughtPlan) {
    this.rootView = rootView;
    this.btnRechargePlan = btnRechargePlan;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.rvAvailablePlans = rvAvailablePlans;
    this.tvBrowsePlans = tvBrowsePlans;
    this.tvRechargeMsg = tvRechargeMsg;
    this.vpBoughtPlan = vpBoughtPlan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; when it is true, the root is added
    // afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_all_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllPlansBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each search, a break carries the failing ID out of the block; if
    // rvAvailablePlans is missing, the three views before it were found, the three after are never
    // searched, and the message names rvAvailablePlans.
    missingId: {
      id = R.id.btnRechargePlan;
      AppCompatButton btnRechargePlan = ViewBindings.findChildViewById(rootView, id);
      if (btnRechargePlan == null) {
        break missingId;
      }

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

      id = R.id.rvAvailablePlans;
      RecyclerView rvAvailablePlans = ViewBindings.findChildViewById(rootView, id);
      if (rvAvailablePlans == null) {
        break missingId;
      }

      id = R.id.tvBrowsePlans;
      AppCompatTextView tvBrowsePlans = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowsePlans == null) {
        break missingId;
      }

      id = R.id.tvRechargeMsg;
      AppCompatTextView tvRechargeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeMsg == null) {
        break missingId;
      }

      id = R.id.vpBoughtPlan;
      WrapContentHeightViewPager vpBoughtPlan = ViewBindings.findChildViewById(rootView, id);
      if (vpBoughtPlan == null) {
        break missingId;
      }

      // Casting the root happens only once every child is found, so a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new FragmentAllPlansBinding((RelativeLayout) rootView, btnRechargePlan, glEnd, glStart,
          rvAvailablePlans, tvBrowsePlans, tvRechargeMsg, vpBoughtPlan);
    }
    // Only reached through a break, with id still set to the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
