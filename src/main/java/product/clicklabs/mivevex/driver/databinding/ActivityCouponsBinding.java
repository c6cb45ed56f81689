/*
 * Binds the coupons screen layout to typed view references. inflate builds the tree from
 * R.layout.activity_coupons without attaching it, adds it to the parent itself when asked, then
 * passes the root to bind. bind resolves nine children by ID and hands them, with the root, to the
 * private constructor. A binding is therefore either complete or never created: a missing child
 * makes bind throw a NullPointerException naming the absent resource, so callers can use every
 * public field without null checks.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ActivityCouponsBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etEnterCoupon;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  /**
   * A ConstraintLayout Group: setting its visibility also changes every view it references in the
   * layout.
   */
  @NonNull
  public final Group groupEnterCoupon;

  @NonNull
  public final RecyclerView rvCoupons;

  @NonNull
  public final AppCompatTextView tvApply;

  @NonNull
  public final AppCompatTextView tvAvailableCoupons;

  @NonNull
  public final AppCompatTextView tvNoCouponsAvailable;

  @NonNull
  public final View viewEnterCoupon;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityCouponsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etEnterCoupon, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull Group groupEnterCoupon,
      @NonNull RecyclerView rvCoupons, @NonNull AppCompatTextView tvApply,
      @NonNull AppCompatTextView tvAvailableCoupons,
      @NonNull AppCompatTextView tvNoCouponsAvailable, @NonNull View viewEnterCoupon) {
    this.rootView = rootView;
    this.etEnterCoupon = etEnterCoupon;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.groupEnterCoupon = groupEnterCoupon;
    this.rvCoupons = rvCoupons;
    this.tvApply = tvApply;
    this.tvAvailableCoupons = tvAvailableCoupons;
    this.tvNoCouponsAvailable = tvNoCouponsAvailable;
    this.viewEnterCoupon = viewEnterCoupon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent; the parent is still used to build the root's layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root was already added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCouponsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends the block
    // and its resource name is reported.
    int id;
    // On any failed lookup, control jumps past the return with id still set to the ID that failed;
    // for example, if tvApply is absent, id equals R.id.tvApply at the throw.
    missingId: {
      id = R.id.etEnterCoupon;
      AppCompatEditText etEnterCoupon = ViewBindings.findChildViewById(rootView, id);
      if (etEnterCoupon == null) {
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

      id = R.id.groupEnterCoupon;
      Group groupEnterCoupon = ViewBindings.findChildViewById(rootView, id);
      if (groupEnterCoupon == null) {
        break missingId;
      }

      id = R.id.rvCoupons;
      RecyclerView rvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupons == null) {
        break missingId;
      }

      id = R.id.tvApply;
      AppCompatTextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvAvailableCoupons;
      AppCompatTextView tvAvailableCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableCoupons == null) {
        break missingId;
      }

      id = R.id.tvNoCouponsAvailable;
      AppCompatTextView tvNoCouponsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCouponsAvailable == null) {
        break missingId;
      }

      id = R.id.viewEnterCoupon;
      View viewEnterCoupon = ViewBindings.findChildViewById(rootView, id);
      if (viewEnterCoupon == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new ActivityCouponsBinding((ConstraintLayout) rootView, etEnterCoupon, glEnd, glStart,
          groupEnterCoupon, rvCoupons, tvApply, tvAvailableCoupons, tvNoCouponsAvailable,
          viewEnterCoupon);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message; it
    // throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
