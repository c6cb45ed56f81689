/*
 * Gives typed access to the views of the item_view_coupons layout, whose root is a
 * ConstraintLayout exposed both by getRoot and by clPromo. The inflate overloads inflate the
 * layout and hand the root to bind. bind checks ten children by id in a fixed order and constructs
 * the binding only when all of them are found. Otherwise it throws a NullPointerException carrying
 * the resource name of the first absent id.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ItemViewCouponsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root into this field rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout clPromo;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final AppCompatTextView tvApply;

  @NonNull
  public final AppCompatTextView tvCouponDescription;

  @NonNull
  public final AppCompatTextView tvCouponTitle;

  @NonNull
  public final AppCompatTextView tvNoOfUse;

  @NonNull
  public final AppCompatTextView tvTermConditions;

  @NonNull
  public final AppCompatTextView tvValidUntil;

  /**
   * Typed as plain View, so any view class carrying this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View viewApply;

  @NonNull
  public final View viewSeparator;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * clPromo.
   */
  private ItemViewCouponsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPromo, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull AppCompatTextView tvApply, @NonNull AppCompatTextView tvCouponDescription,
      @NonNull AppCompatTextView tvCouponTitle, @NonNull AppCompatTextView tvNoOfUse,
      @NonNull AppCompatTextView tvTermConditions, @NonNull AppCompatTextView tvValidUntil,
      @NonNull View viewApply, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.clPromo = clPromo;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.tvApply = tvApply;
    this.tvCouponDescription = tvCouponDescription;
    this.tvCouponTitle = tvCouponTitle;
    this.tvNoOfUse = tvNoOfUse;
    this.tvTermConditions = tvTermConditions;
    this.tvValidUntil = tvValidUntil;
    this.viewApply = viewApply;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the addView call below so
    // that bind gets the inflated root, not the parent.
    View root = inflater.inflate(R.layout.item_view_coupons, parent, false);
    // attachToParent true with a null parent throws, because addView is called on the null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCouponsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before id is first assigned. That is sound because id is read only after a
      // break, and every break follows an assignment.
      ConstraintLayout clPromo = (ConstraintLayout) rootView;

      // The order of these checks decides which id is reported. If both tvApply and tvNoOfUse are
      // absent, the exception names tvApply, since it is checked first.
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

      id = R.id.tvApply;
      AppCompatTextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvCouponDescription;
      AppCompatTextView tvCouponDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDescription == null) {
        break missingId;
      }

      id = R.id.tvCouponTitle;
      AppCompatTextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tvNoOfUse;
      AppCompatTextView tvNoOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfUse == null) {
        break missingId;
      }

      id = R.id.tvTermConditions;
      AppCompatTextView tvTermConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermConditions == null) {
        break missingId;
      }

      id = R.id.tvValidUntil;
      AppCompatTextView tvValidUntil = ViewBindings.findChildViewById(rootView, id);
      if (tvValidUntil == null) {
        break missingId;
      }

      id = R.id.viewApply;
      View viewApply = ViewBindings.findChildViewById(rootView, id);
      if (viewApply == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new ItemViewCouponsBinding((ConstraintLayout) rootView, clPromo, glEnd, glStart,
          tvApply, tvCouponDescription, tvCouponTitle, tvNoOfUse, tvTermConditions, tvValidUntil,
          viewApply, viewSeparator);
    }
    // getResourceName turns the int id into a package:id/name string. For example, an absent
    // viewSeparator yields a message ending in id/viewSeparator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
