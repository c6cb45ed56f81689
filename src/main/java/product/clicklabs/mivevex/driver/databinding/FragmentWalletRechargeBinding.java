/*
 * Holds typed references to the sixteen child views of the fragment_wallet_recharge layout under a
 * ConstraintLayout root. These are three amount buttons, an add-cash button, a PrefixedEditText
 * amount field, a Group, icons, separators and balance texts. Both inflate overloads end in bind,
 * which looks the children up in a fixed order. It builds the holder only when every one is
 * present and otherwise throws at the first absent id.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.widgets.PrefixedEditText;

public final class FragmentWalletRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatButton, narrower than the plain Button type of the amount buttons, so the
   * view at this id must be an AppCompatButton or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatButton bAddCash;

  @NonNull
  public final Button bAmount1;

  @NonNull
  public final Button bAmount2;

  @NonNull
  public final Button bAmount3;

  @NonNull
  public final ImageView backBtn;

  /**
   * Typed as the app's PrefixedEditText, so the layout must declare that class at this id, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PrefixedEditText etAmount;

  /**
   * A ConstraintLayout Group is a helper placed in the layout as a child with its own id, so it is
   * looked up like any other view.
   */
  @NonNull
  public final Group groupAddCash;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Kept as a plain View, so any view type at this id is accepted; the same holds for ivSepR and
   * vSepBalance.
   */
  @NonNull
  public final View ivSepL;

  @NonNull
  public final View ivSepR;

  @NonNull
  public final ImageView ivWalletIcon;

  @NonNull
  public final TextView tvAddCash;

  @NonNull
  public final TextView tvBalanceValue;

  @NonNull
  public final TextView tvCurrentBalance;

  @NonNull
  public final TextView tvRechargeWallet;

  @NonNull
  public final View vSepBalance;

  private FragmentWalletRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton bAddCash, @NonNull Button bAmount1, @NonNull Button bAmount2,
      @NonNull Button bAmount3, @NonNull ImageView backBtn, @NonNull PrefixedEditText etAmount,
      @NonNull Group groupAddCash, @NonNull ImageView ivEdit, @NonNull View ivSepL,
      @NonNull View ivSepR, @NonNull ImageView ivWalletIcon, @NonNull TextView tvAddCash,
      @NonNull TextView tvBalanceValue, @NonNull TextView tvCurrentBalance,
      @NonNull TextView tvRechargeWallet, @NonNull View vSepBalance) {
    this.rootView = rootView;
    this.bAddCash = bAddCash;
    this.bAmount1 = bAmount1;
    this.bAmount2 = bAmount2;
    this.bAmount3 = bAmount3;
    this.backBtn = backBtn;
    this.etAmount = etAmount;
    this.groupAddCash = groupAddCash;
    this.ivEdit = ivEdit;
    this.ivSepL = ivSepL;
    this.ivSepR = ivSepR;
    this.ivWalletIcon = ivWalletIcon;
    this.tvAddCash = tvAddCash;
    this.tvBalanceValue = tvBalanceValue;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvRechargeWallet = tvRechargeWallet;
    this.vSepBalance = vSepBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout parameters are not resolved against any container, and
    // the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching happens through addView, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wallet_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletRechargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first null, so only one id is ever
    // reported. For example, if bAmount2 and etAmount are both absent, the message names bAmount2
    // and etAmount is never searched.
    missingId: {
      id = R.id.bAddCash;
      AppCompatButton bAddCash = ViewBindings.findChildViewById(rootView, id);
      if (bAddCash == null) {
        break missingId;
      }

      id = R.id.bAmount1;
      Button bAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (bAmount1 == null) {
        break missingId;
      }

      id = R.id.bAmount2;
      Button bAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (bAmount2 == null) {
        break missingId;
      }

      id = R.id.bAmount3;
      Button bAmount3 = ViewBindings.findChildViewById(rootView, id);
      if (bAmount3 == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.etAmount;
      PrefixedEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.groupAddCash;
      Group groupAddCash = ViewBindings.findChildViewById(rootView, id);
      if (groupAddCash == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivSepL;
      View ivSepL = ViewBindings.findChildViewById(rootView, id);
      if (ivSepL == null) {
        break missingId;
      }

      id = R.id.ivSepR;
      View ivSepR = ViewBindings.findChildViewById(rootView, id);
      if (ivSepR == null) {
        break missingId;
      }

      id = R.id.ivWalletIcon;
      ImageView ivWalletIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletIcon == null) {
        break missingId;
      }

      id = R.id.tvAddCash;
      TextView tvAddCash = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCash == null) {
        break missingId;
      }

      id = R.id.tvBalanceValue;
      TextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      id = R.id.tvCurrentBalance;
      TextView tvCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBalance == null) {
        break missingId;
      }

      id = R.id.tvRechargeWallet;
      TextView tvRechargeWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeWallet == null) {
        break missingId;
      }

      id = R.id.vSepBalance;
      View vSepBalance = ViewBindings.findChildViewById(rootView, id);
      if (vSepBalance == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentWalletRechargeBinding((ConstraintLayout) rootView, bAddCash, bAmount1,
          bAmount2, bAmount3, backBtn, etAmount, groupAddCash, ivEdit, ivSepL, ivSepR, ivWalletIcon,
          tvAddCash, tvBalanceValue, tvCurrentBalance, tvRechargeWallet, vSepBalance);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message identifies
    // the view unambiguously.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
