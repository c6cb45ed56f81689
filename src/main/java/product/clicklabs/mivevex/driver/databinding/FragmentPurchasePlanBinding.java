/*
 * Gives typed, non-null references to the views of the purchase-plan fragment layout, so callers
 * need no per-view lookups. Either inflate overload builds the layout from
 * R.layout.fragment_purchase_plan and passes the root to bind. Bind looks up each of the eighteen
 * required child views by ID and hands them, with the root, to the private constructor. If any
 * lookup comes back null, bind throws instead of returning a partial object, so every public field
 * of a returned binding holds a view. Instances keep no other state, and getRoot exposes the root
 * for the caller to display.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.utils.OtpCircularView;

public final class FragmentPurchasePlanBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached through getRoot; bind casts it to
   * ConstraintLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPurchasePlan;

  @NonNull
  public final ConstraintLayout clInner;

  /**
   * Typed as the app's own OtpCircularView, so the element with this ID in the layout must be that
   * class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final OtpCircularView cpbDaysLeft;

  @NonNull
  public final AppCompatEditText etReferralCode;

  /**
   * The four guidelines are bound as fields only because the layout gives them IDs; like every
   * other lookup, each must exist or bind throws.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glEndInner;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final Guideline glStartInner;

  @NonNull
  public final AppCompatImageView ivPlanImage;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView tvApplyCoupon;

  @NonNull
  public final AppCompatTextView tvDaysLeft;

  @NonNull
  public final AppCompatTextView tvPlanAmount;

  @NonNull
  public final AppCompatTextView tvPlanBenefits;

  @NonNull
  public final AppCompatTextView tvPlanInfo;

  @NonNull
  public final AppCompatTextView tvPlanLabel;

  @NonNull
  public final AppCompatTextView tvRemoveCoupon;

  @NonNull
  public final AppCompatTextView tvValidity;

  /**
   * Private so that instances come only from bind, after every view has been checked non-null; it
   * just stores the references in parameter order.
   */
  private FragmentPurchasePlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPurchasePlan, @NonNull ConstraintLayout clInner,
      @NonNull OtpCircularView cpbDaysLeft, @NonNull AppCompatEditText etReferralCode,
      @NonNull Guideline glEnd, @NonNull Guideline glEndInner, @NonNull Guideline glStart,
      @NonNull Guideline glStartInner, @NonNull AppCompatImageView ivPlanImage,
      @NonNull NestedScrollView nestedScrollView, @NonNull AppCompatTextView tvApplyCoupon,
      @NonNull AppCompatTextView tvDaysLeft, @NonNull AppCompatTextView tvPlanAmount,
      @NonNull AppCompatTextView tvPlanBenefits, @NonNull AppCompatTextView tvPlanInfo,
      @NonNull AppCompatTextView tvPlanLabel, @NonNull AppCompatTextView tvRemoveCoupon,
      @NonNull AppCompatTextView tvValidity) {
    this.rootView = rootView;
    this.btnPurchasePlan = btnPurchasePlan;
    this.clInner = clInner;
    this.cpbDaysLeft = cpbDaysLeft;
    this.etReferralCode = etReferralCode;
    this.glEnd = glEnd;
    this.glEndInner = glEndInner;
    this.glStart = glStart;
    this.glStartInner = glStartInner;
    this.ivPlanImage = ivPlanImage;
    this.nestedScrollView = nestedScrollView;
    this.tvApplyCoupon = tvApplyCoupon;
    this.tvDaysLeft = tvDaysLeft;
    this.tvPlanAmount = tvPlanAmount;
    this.tvPlanBenefits = tvPlanBenefits;
    this.tvPlanInfo = tvPlanInfo;
    this.tvPlanLabel = tvPlanLabel;
    this.tvRemoveCoupon = tvRemoveCoupon;
    this.tvValidity = tvValidity;
  }

  /**
   * Returns the same root object that bind received, on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchasePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchasePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the inflater can build layout parameters that suit it, but always with
    // attach false; attaching is done by hand below, so the view added is exactly the root that
    // bind receives.
    View root = inflater.inflate(R.layout.fragment_purchase_plan, parent, false);
    // If attachToParent is true, the caller must give a parent, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchasePlanBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a failure it names the first view that was
    // not found.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return and reaching the
    // throw below. Lookups run in field order, so if both tvPlanInfo and tvValidity are absent,
    // only tvPlanInfo is reported.
    missingId: {
      id = R.id.btnPurchasePlan;
      // findChildViewById searches the root's descendants, not the root itself, and takes its
      // return type from the variable, so no explicit cast is written.
      AppCompatButton btnPurchasePlan = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchasePlan == null) {
        break missingId;
      }

      id = R.id.clInner;
      ConstraintLayout clInner = ViewBindings.findChildViewById(rootView, id);
      if (clInner == null) {
        break missingId;
      }

      id = R.id.cpbDaysLeft;
      OtpCircularView cpbDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (cpbDaysLeft == null) {
        break missingId;
      }

      id = R.id.etReferralCode;
      AppCompatEditText etReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (etReferralCode == null) {
        break missingId;
      }

      id = R.id.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.glEndInner;
      Guideline glEndInner = ViewBindings.findChildViewById(rootView, id);
      if (glEndInner == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.glStartInner;
      Guideline glStartInner = ViewBindings.findChildViewById(rootView, id);
      if (glStartInner == null) {
        break missingId;
      }

      id = R.id.ivPlanImage;
      AppCompatImageView ivPlanImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanImage == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tvApplyCoupon;
      AppCompatTextView tvApplyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCoupon == null) {
        break missingId;
      }

      id = R.id.tvDaysLeft;
      AppCompatTextView tvDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysLeft == null) {
        break missingId;
      }

      id = R.id.tvPlanAmount;
      AppCompatTextView tvPlanAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanAmount == null) {
        break missingId;
      }

      id = R.id.tvPlanBenefits;
      AppCompatTextView tvPlanBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanBenefits == null) {
        break missingId;
      }

      id = R.id.tvPlanInfo;
      AppCompatTextView tvPlanInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanInfo == null) {
        break missingId;
      }

      id = R.id.tvPlanLabel;
      AppCompatTextView tvPlanLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanLabel == null) {
        break missingId;
      }

      id = R.id.tvRemoveCoupon;
      AppCompatTextView tvRemoveCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveCoupon == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      AppCompatTextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentPurchasePlanBinding((ConstraintLayout) rootView, btnPurchasePlan, clInner,
          cpbDaysLeft, etReferralCode, glEnd, glEndInner, glStart, glStartInner, ivPlanImage,
          nestedScrollView, tvApplyCoupon, tvDaysLeft, tvPlanAmount, tvPlanBenefits, tvPlanInfo,
          tvPlanLabel, tvRemoveCoupon, tvValidity);
    }
    // getResourceName turns the numeric ID into its full resource name (package, type and entry),
    // so the message says which view is missing instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here, at binding time, rather than later when a
    // null field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
