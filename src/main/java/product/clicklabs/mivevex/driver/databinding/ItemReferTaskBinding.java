/*
 * Holds typed references to the views of the item_refer_task layout: a CardView root, eight
 * ConstraintLayout groups, one guideline and seventeen text views. Callers get an instance from an
 * inflate overload, which inflates the layout and passes its root to bind, or they call bind on a
 * root they already have. bind looks up each required id under the root in a fixed order. It
 * either builds the binding with all references or throws on the first id it cannot find, so each
 * public field of a returned binding is non-null. The fields are final and set once, so a binding
 * stays tied to the one view tree it was built from.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

/**
 * Instances come only from bind, so holding one means all 26 child lookups and the root cast
 * succeeded.
 */
public final class ItemReferTaskBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A Group applies the visibility set on it to each view it references, so one call on these
   * fields shows or hides several views together.
   */
  @NonNull
  public final Group groupBenefitType;

  @NonNull
  public final Group groupCreditsProcessed;

  @NonNull
  public final Group groupMoneyProcessed;

  @NonNull
  public final Group groupName;

  @NonNull
  public final Group groupNo;

  @NonNull
  public final Group groupTotalCredits;

  @NonNull
  public final Group groupTotalMoney;

  @NonNull
  public final Group groupTotalTargets;

  /**
   * A Guideline takes part in ConstraintLayout positioning but draws nothing; it is still looked
   * up, so the layout must contain it.
   */
  @NonNull
  public final Guideline guideVertical;

  /**
   * Most text views come in pairs whose names differ only by a Value suffix. bind checks each one
   * separately, so removing either half of a pair from the layout makes bind throw.
   */
  @NonNull
  public final TextView tvBenefitName;

  @NonNull
  public final TextView tvBenefitType;

  @NonNull
  public final TextView tvCreditsProcessed;

  @NonNull
  public final TextView tvCreditsProcessedValue;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvDriverNameValue;

  @NonNull
  public final TextView tvDriverNo;

  @NonNull
  public final TextView tvDriverNoValue;

  @NonNull
  public final TextView tvMoneyProcessed;

  @NonNull
  public final TextView tvMoneyProcessedValue;

  @NonNull
  public final TextView tvStatus2;

  @NonNull
  public final TextView tvTotalCredits;

  @NonNull
  public final TextView tvTotalCreditsValue;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTotalMoneyValue;

  @NonNull
  public final TextView tvTotalTargets;

  @NonNull
  public final TextView tvTotalTargetsValue;

  /**
   * Arguments are positional, and most share the type TextView, so bind's call must list them in
   * exactly this order; a swapped pair would still compile but wire the wrong views to the fields.
   */
  private ItemReferTaskBinding(@NonNull CardView rootView, @NonNull Group groupBenefitType,
      @NonNull Group groupCreditsProcessed, @NonNull Group groupMoneyProcessed,
      @NonNull Group groupName, @NonNull Group groupNo, @NonNull Group groupTotalCredits,
      @NonNull Group groupTotalMoney, @NonNull Group groupTotalTargets,
      @NonNull Guideline guideVertical, @NonNull TextView tvBenefitName,
      @NonNull TextView tvBenefitType, @NonNull TextView tvCreditsProcessed,
      @NonNull TextView tvCreditsProcessedValue, @NonNull TextView tvDriverName,
      @NonNull TextView tvDriverNameValue, @NonNull TextView tvDriverNo,
      @NonNull TextView tvDriverNoValue, @NonNull TextView tvMoneyProcessed,
      @NonNull TextView tvMoneyProcessedValue, @NonNull TextView tvStatus2,
      @NonNull TextView tvTotalCredits, @NonNull TextView tvTotalCreditsValue,
      @NonNull TextView tvTotalMoney, @NonNull TextView tvTotalMoneyValue,
      @NonNull TextView tvTotalTargets, @NonNull TextView tvTotalTargetsValue) {
    this.rootView = rootView;
    this.groupBenefitType = groupBenefitType;
    this.groupCreditsProcessed = groupCreditsProcessed;
    this.groupMoneyProcessed = groupMoneyProcessed;
    this.groupName = groupName;
    this.groupNo = groupNo;
    this.groupTotalCredits = groupTotalCredits;
    this.groupTotalMoney = groupTotalMoney;
    this.groupTotalTargets = groupTotalTargets;
    this.guideVertical = guideVertical;
    this.tvBenefitName = tvBenefitName;
    this.tvBenefitType = tvBenefitType;
    this.tvCreditsProcessed = tvCreditsProcessed;
    this.tvCreditsProcessedValue = tvCreditsProcessedValue;
    this.tvDriverName = tvDriverName;
    this.tvDriverNameValue = tvDriverNameValue;
    this.tvDriverNo = tvDriverNo;
    this.tvDriverNoValue = tvDriverNoValue;
    this.tvMoneyProcessed = tvMoneyProcessed;
    this.tvMoneyProcessedValue = tvMoneyProcessedValue;
    this.tvStatus2 = tvStatus2;
    this.tvTotalCredits = tvTotalCredits;
    this.tvTotalCreditsValue = tvTotalCreditsValue;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalMoneyValue = tvTotalMoneyValue;
    this.tvTotalTargets = tvTotalTargets;
    this.tvTotalTargetsValue = tvTotalTargetsValue;
  }

  /**
   * This is the view to add to a hierarchy when inflate was called without attaching it.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from a parent and is not attached; the caller
   * must add it somewhere.
   */
  @NonNull
  public static ItemReferTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static ItemReferTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply LayoutParams for the root. The call
    // also returns the new root instead of the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.item_refer_task, parent, false);
    if (attachToParent) {
      // Attaching after inflation gives the same hierarchy as attaching during it, while keeping
      // the inflated root at hand for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source. It must be a CardView, or the cast in the return throws
   * ClassCastException, but only after all lookups have succeeded.
   */
  @NonNull
  public static ItemReferTaskBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this labelled block to the single error path below;
    // reaching the return inside it means no lookup came back null.
    missingId: {
      id = R.id.groupBenefitType;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // instead of throwing, which is why each result is tested. Its result is cast to the
      // variable's type, so a view with this id but another class throws ClassCastException here.
      Group groupBenefitType = ViewBindings.findChildViewById(rootView, id);
      if (groupBenefitType == null) {
        break missingId;
      }

      id = R.id.groupCreditsProcessed;
      Group groupCreditsProcessed = ViewBindings.findChildViewById(rootView, id);
      if (groupCreditsProcessed == null) {
        break missingId;
      }

      id = R.id.groupMoneyProcessed;
      Group groupMoneyProcessed = ViewBindings.findChildViewById(rootView, id);
      if (groupMoneyProcessed == null) {
        break missingId;
      }

      id = R.id.groupName;
      Group groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.groupNo;
      Group groupNo = ViewBindings.findChildViewById(rootView, id);
      if (groupNo == null) {
        break missingId;
      }

      id = R.id.groupTotalCredits;
      Group groupTotalCredits = ViewBindings.findChildViewById(rootView, id);
      if (groupTotalCredits == null) {
        break missingId;
      }

      id = R.id.groupTotalMoney;
      Group groupTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (groupTotalMoney == null) {
        break missingId;
      }

      id = R.id.groupTotalTargets;
      Group groupTotalTargets = ViewBindings.findChildViewById(rootView, id);
      if (groupTotalTargets == null) {
        break missingId;
      }

      // Checked like the visible views, so a layout without the guideline fails bind even though
      // nothing is drawn for it.
      id = R.id.guideVertical;
      Guideline guideVertical = ViewBindings.findChildViewById(rootView, id);
      if (guideVertical == null) {
        break missingId;
      }

      id = R.id.tvBenefitName;
      TextView tvBenefitName = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitName == null) {
        break missingId;
      }

      id = R.id.tvBenefitType;
      TextView tvBenefitType = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitType == null) {
        break missingId;
      }

      id = R.id.tvCreditsProcessed;
      TextView tvCreditsProcessed = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditsProcessed == null) {
        break missingId;
      }

      id = R.id.tvCreditsProcessedValue;
      TextView tvCreditsProcessedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditsProcessedValue == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvDriverNameValue;
      TextView tvDriverNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverNameValue == null) {
        break missingId;
      }

      id = R.id.tvDriverNo;
      TextView tvDriverNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverNo == null) {
        break missingId;
      }

      id = R.id.tvDriverNoValue;
      TextView tvDriverNoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverNoValue == null) {
        break missingId;
      }

      id = R.id.tvMoneyProcessed;
      TextView tvMoneyProcessed = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyProcessed == null) {
        break missingId;
      }

      id = R.id.tvMoneyProcessedValue;
      TextView tvMoneyProcessedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyProcessedValue == null) {
        break missingId;
      }

      id = R.id.tvStatus2;
      TextView tvStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus2 == null) {
        break missingId;
      }

      id = R.id.tvTotalCredits;
      TextView tvTotalCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCredits == null) {
        break missingId;
      }

      id = R.id.tvTotalCreditsValue;
      TextView tvTotalCreditsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCreditsValue == null) {
        break missingId;
      }

      id = R.id.tvTotalMoney;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tvTotalMoneyValue;
      TextView tvTotalMoneyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoneyValue == null) {
        break missingId;
      }

      id = R.id.tvTotalTargets;
      TextView tvTotalTargets = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTargets == null) {
        break missingId;
      }

      // Last lookup; once it passes, the code no longer uses id.
      id = R.id.tvTotalTargetsValue;
      TextView tvTotalTargetsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTargetsValue == null) {
        break missingId;
      }

      // rootView is cast rather than searched for, because findChildViewById would never return
      // the root itself.
      return new ItemReferTaskBinding((CardView) rootView, groupBenefitType, groupCreditsProcessed,
          groupMoneyProcessed, groupName, groupNo, groupTotalCredits, groupTotalMoney,
          groupTotalTargets, guideVertical, tvBenefitName, tvBenefitType, tvCreditsProcessed,
          tvCreditsProcessedValue, tvDriverName, tvDriverNameValue, tvDriverNo, tvDriverNoValue,
          tvMoneyProcessed, tvMoneyProcessedValue, tvStatus2, tvTotalCredits, tvTotalCreditsValue,
          tvTotalMoney, tvTotalMoneyValue, tvTotalTargets, tvTotalTargetsValue);
    }
    // Reached only through a break, so id holds the first id not found, and later ones are never
    // checked. getResourceName gives a package:type/entry name; for example, a missing tvStatus2
    // yields a message ending in id/tvStatus2. An id unknown to these resources makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so bind declares nothing, and a layout lacking one of these ids fails at
    // its first bind call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
