/*
 * Binds the item_view_available_plans layout: a CardView root holding a ConstraintLayout, three
 * images, a radio button, four text views and a plain separator view. bind looks up the nine
 * descendants in a fixed order and throws on the first missing id. The root needs no lookup and is
 * exposed through getRoot and as cvRoot.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ItemViewAvailablePlansBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Same object as rootView and getRoot, cast in bind instead of looked up.
   */
  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final AppCompatImageView ivPlanImageBottom;

  @NonNull
  public final AppCompatImageView ivPlanImageUpper;

  @NonNull
  public final AppCompatImageView ivViewPlan;

  @NonNull
  public final AppCompatRadioButton rbPlan;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvPlanAmount;

  @NonNull
  public final AppCompatTextView tvPlanDays;

  @NonNull
  public final AppCompatTextView tvPlanName;

  /**
   * Typed as plain View, so any class of view with this id satisfies bind.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * Positional arguments, several of one type, so bind must pass them in this order or fields end
   * up holding the wrong views.
   */
  private ItemViewAvailablePlansBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clRoot, @NonNull CardView cvRoot,
      @NonNull AppCompatImageView ivPlanImageBottom, @NonNull AppCompatImageView ivPlanImageUpper,
      @NonNull AppCompatImageView ivViewPlan, @NonNull AppCompatRadioButton rbPlan,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvPlanAmount,
      @NonNull AppCompatTextView tvPlanDays, @NonNull AppCompatTextView tvPlanName,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.cvRoot = cvRoot;
    this.ivPlanImageBottom = ivPlanImageBottom;
    this.ivPlanImageUpper = ivPlanImageUpper;
    this.ivViewPlan = ivViewPlan;
    this.rbPlan = rbPlan;
    this.tvDescription = tvDescription;
    this.tvPlanAmount = tvPlanAmount;
    this.tvPlanDays = tvPlanDays;
    this.tvPlanName = tvPlanName;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAvailablePlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAvailablePlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies LayoutParams and the call returns the
    // card itself for bind.
    View root = inflater.inflate(R.layout.item_view_available_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAvailablePlansBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Any null result breaks to the shared error path after the block; falling through to the
    // return means all nine lookups succeeded.
    missingId: {
      id = R.id.clRoot;
      // findChildViewById searches below rootView and returns null when nothing matches; a match
      // of another class throws ClassCastException on this assignment.
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      // The root cannot be found by a child search, so it is cast directly; a root that is not a
      // CardView throws ClassCastException here, after clRoot was found.
      CardView cvRoot = (CardView) rootView;

      id = R.id.ivPlanImageBottom;
      AppCompatImageView ivPlanImageBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanImageBottom == null) {
        break missingId;
      }

      id = R.id.ivPlanImageUpper;
      AppCompatImageView ivPlanImageUpper = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanImageUpper == null) {
        break missingId;
      }

      id = R.id.ivViewPlan;
      AppCompatImageView ivViewPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivViewPlan == null) {
        break missingId;
      }

      id = R.id.rbPlan;
      // Like every field here, the radio button must exist; bind gives no optional views.
      AppCompatRadioButton rbPlan = ViewBindings.findChildViewById(rootView, id);
      if (rbPlan == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPlanAmount;
      AppCompatTextView tvPlanAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanAmount == null) {
        break missingId;
      }

      id = R.id.tvPlanDays;
      AppCompatTextView tvPlanDays = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDays == null) {
        break missingId;
      }

      id = R.id.tvPlanName;
      AppCompatTextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root is cast to CardView a second time for the private rootView field; cvRoot and
      // rootView end up as the same object.
      return new ItemViewAvailablePlansBinding((CardView) rootView, clRoot, cvRoot,
          ivPlanImageBottom, ivPlanImageUpper, ivViewPlan, rbPlan, tvDescription, tvPlanAmount,
          tvPlanDays, tvPlanName, viewSeparator);
    }
    // id is the first id whose lookup returned null; for example, a layout without rbPlan produces
    // a message ending in id/rbPlan, and ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout missing any of these ids fails at the first bind rather than when a
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
