/*
 * Binds the item_view_invite_and_earn layout to typed fields, one ConstraintLayout root plus an
 * image and two text views. Inflation passes the new root to bind, which resolves the three
 * children by id. bind returns a binding only if all three children are found, and otherwise
 * throws a NullPointerException that names the missing resource.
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

public final class ItemViewInviteAndEarnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root ConstraintLayout itself, so it and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout clReferral;

  @NonNull
  public final AppCompatImageView ivBenefitType;

  @NonNull
  public final AppCompatTextView tvBenefitAmount;

  @NonNull
  public final AppCompatTextView tvBenefitType;

  /**
   * Private; reached only from bind once each child lookup has returned non-null.
   */
  private ItemViewInviteAndEarnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReferral, @NonNull AppCompatImageView ivBenefitType,
      @NonNull AppCompatTextView tvBenefitAmount, @NonNull AppCompatTextView tvBenefitType) {
    this.rootView = rootView;
    this.clReferral = clReferral;
    this.ivBenefitType = ivBenefitType;
    this.tvBenefitAmount = tvBenefitAmount;
    this.tvBenefitType = tvBenefitType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewInviteAndEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewInviteAndEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned rather than the parent. Any
    // attaching happens below through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_invite_and_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewInviteAndEarnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Casting the root does not touch id. A wrong root type raises ClassCastException before any
      // child lookup runs.
      ConstraintLayout clReferral = (ConstraintLayout) rootView;

      id = R.id.ivBenefitType;
      AppCompatImageView ivBenefitType = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitType == null) {
        break missingId;
      }

      id = R.id.tvBenefitAmount;
      AppCompatTextView tvBenefitAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitAmount == null) {
        break missingId;
      }

      id = R.id.tvBenefitType;
      AppCompatTextView tvBenefitType = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitType == null) {
        break missingId;
      }

      return new ItemViewInviteAndEarnBinding((ConstraintLayout) rootView, clReferral, ivBenefitType,
          tvBenefitAmount, tvBenefitType);
    }
    // Only the first null lookup is reported. For example, if tvBenefitAmount and tvBenefitType
    // are both absent, the message names tvBenefitAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
