/*
 * Binds the wallet screen layout to typed, non-null fields so callers reach its views without
 * repeated lookups. A caller either inflates the layout through one of the inflate overloads or
 * hands an already inflated root to bind, and both paths end in bind. bind looks up each required
 * view by resource id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. On success the private constructor stores every view once in a final field, and
 * getRoot returns the scroll view root. The top bar is exposed as its own nested binding rather
 * than as a raw view.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.widgets.PrefixedEditText;
import product.clicklabs.mivevex.driver.widgets.PrefixedTextView;

/**
 * Instances exist only through bind, because the constructor is private; every field is final, so
 * the view references never change once bound.
 */
public final class FragWalletBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object as the public rootLayout field,
   * since bind passes the cast root for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnAddCash;

  @NonNull
  public final AppCompatButton btnRechargeNow;

  @NonNull
  public final ConstraintLayout clBalanceDetails;

  @NonNull
  public final ConstraintLayout clCreditWallet;

  @NonNull
  public final ConstraintLayout clPaytm;

  @NonNull
  public final ConstraintLayout clRecharge;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout container;

  /**
   * Declared as plain View, so any widget type under this id satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View currentBalanceDividerEnd;

  @NonNull
  public final View currentBalanceDividerStart;

  @NonNull
  public final View dividerBelowAddCard;

  @NonNull
  public final View dividerBelowCurrentBalance;

  /**
   * Typed as the app's PrefixedEditText, so the layout must use that class or a subclass under
   * this id; any other widget throws ClassCastException in bind instead of the missing-view
   * exception.
   */
  @NonNull
  public final PrefixedEditText edtAmount;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility changes the visibility
   * of every view it references in the layout.
   */
  @NonNull
  public final Group groupPaytm;

  @NonNull
  public final AppCompatImageView ivCreditWallet;

  @NonNull
  public final AppCompatImageView ivPaytm;

  @NonNull
  public final AppCompatImageView ivPaytmNext;

  @NonNull
  public final AppCompatImageView ivWallet;

  @NonNull
  public final TextView labelAddCash;

  @NonNull
  public final TextView labelCardDetails;

  @NonNull
  public final TextView labelCurrentBalance;

  @NonNull
  public final TextView labelWalletDetails;

  @NonNull
  public final FrameLayout layoutAmount;

  @NonNull
  public final FrameLayout layoutQuickAmountOne;

  @NonNull
  public final FrameLayout layoutQuickAmountThree;

  @NonNull
  public final FrameLayout layoutQuickAmountTwo;

  /**
   * Not searched for by id: bind fills it with the root itself, so it and getRoot() return the
   * same instance.
   */
  @NonNull
  public final NestedScrollView rootLayout;

  /**
   * Holds a nested binding rather than a view; the top bar's own children are reached through this
   * object.
   */
  @NonNull
  public final LayoutTopBarNewBinding topBar;

  @NonNull
  public final TextView tvAddCard;

  @NonNull
  public final AppCompatTextView tvAlertMsg;

  @NonNull
  public final TextView tvCreditWallet;

  @NonNull
  public final TextView tvCreditWalletText;

  @NonNull
  public final TextView tvCreditWalletValue;

  @NonNull
  public final TextView tvCurrentBalance;

  @NonNull
  public final TextView tvIncrease;

  @NonNull
  public final TextView tvInfoCard;

  @NonNull
  public final TextView tvPaytmWallet;

  @NonNull
  public final TextView tvPaytmWalletValue;

  @NonNull
  public final PrefixedTextView tvQuickAmtOne;

  @NonNull
  public final PrefixedTextView tvQuickAmtThree;

  @NonNull
  public final PrefixedTextView tvQuickAmtTwo;

  @NonNull
  public final TextView tvWalletTransactions;

  @NonNull
  public final View vSepPaytmWallet;

  @NonNull
  public final View viewSeparatorCollectedAsCash;

  private FragWalletBinding(@NonNull NestedScrollView rootView, @NonNull Button btnAddCash,
      @NonNull AppCompatButton btnRechargeNow, @NonNull ConstraintLayout clBalanceDetails,
      @NonNull ConstraintLayout clCreditWallet, @NonNull ConstraintLayout clPaytm,
      @NonNull ConstraintLayout clRecharge, @NonNull ConstraintLayout constraintLayout,
      @NonNull FrameLayout container, @NonNull View currentBalanceDividerEnd,
      @NonNull View currentBalanceDividerStart, @NonNull View dividerBelowAddCard,
      @NonNull View dividerBelowCurrentBalance, @NonNull PrefixedEditText edtAmount,
      @NonNull Group groupPaytm, @NonNull AppCompatImageView ivCreditWallet,
      @NonNull AppCompatImageView ivPaytm, @NonNull AppCompatImageView ivPaytmNext,
      @NonNull AppCompatImageView ivWallet, @NonNull TextView labelAddCash,
      @NonNull TextView labelCardDetails, @NonNull TextView labelCurrentBalance,
      @NonNull TextView labelWalletDetails, @NonNull FrameLayout layoutAmount,
      @NonNull FrameLayout layoutQuickAmountOne, @NonNull FrameLayout layoutQuickAmountThree,
      @NonNull FrameLayout layoutQuickAmountTwo, @NonNull NestedScrollView rootLayout,
      @NonNull LayoutTopBarNewBinding topBar, @NonNull TextView tvAddCard,
      @NonNull AppCompatTextView tvAlertMsg, @NonNull TextView tvCreditWallet,
      @NonNull TextView tvCreditWalletText, @NonNull TextView tvCreditWalletValue,
      @NonNull TextView tvCurrentBalance, @NonNull TextView tvIncrease,
      @NonNull TextView tvInfoCard, @NonNull TextView tvPaytmWallet,
      @NonNull TextView tvPaytmWalletValue, @NonNull PrefixedTextView tvQuickAmtOne,
      @NonNull PrefixedTextView tvQuickAmtThree, @NonNull PrefixedTextView tvQuickAmtTwo,
      @NonNull TextView tvWalletTransactions, @NonNull View vSepPaytmWallet,
      @NonNull View viewSeparatorCollectedAsCash) {
    this.rootView = rootView;
    this.btnAddCash = btnAddCash;
    this.btnRechargeNow = btnRechargeNow;
    this.clBalanceDetails = clBalanceDetails;
    this.clCreditWallet = clCreditWallet;
    this.clPaytm = clPaytm;
    this.clRecharge = clRecharge;
    this.constraintLayout = constraintLayout;
    this.container = container;
    this.currentBalanceDividerEnd = currentBalanceDividerEnd;
    this.currentBalanceDividerStart = currentBalanceDividerStart;
    this.dividerBelowAddCard = dividerBelowAddCard;
    this.dividerBelowCurrentBalance = dividerBelowCurrentBalance;
    this.edtAmount = edtAmount;
    this.groupPaytm = groupPaytm;
    this.ivCreditWallet = ivCreditWallet;
    this.ivPaytm = ivPaytm;
    this.ivPaytmNext = ivPaytmNext;
    this.ivWallet = ivWallet;
    this.labelAddCash = labelAddCash;
    this.labelCardDetails = labelCardDetails;
    this.labelCurrentBalance = labelCurrentBalance;
    this.labelWalletDetails = labelWalletDetails;
    this.layoutAmount = layoutAmount;
    this.layoutQuickAmountOne = layoutQuickAmountOne;
    this.layoutQuickAmountThree = layoutQuickAmountThree;
    this.layoutQuickAmountTwo = layoutQuickAmountTwo;
    this.rootLayout = rootLayout;
    this.topBar = topBar;
    this.tvAddCard = tvAddCard;
    this.tvAlertMsg = tvAlertMsg;
    this.tvCreditWallet = tvCreditWallet;
    this.tvCreditWalletText = tvCreditWalletText;
    this.tvCreditWalletValue = tvCreditWalletValue;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvIncrease = tvIncrease;
    this.tvInfoCard = tvInfoCard;
    this.tvPaytmWallet = tvPaytmWallet;
    this.tvPaytmWalletValue = tvPaytmWalletValue;
    this.tvQuickAmtOne = tvQuickAmtOne;
    this.tvQuickAmtThree = tvQuickAmtThree;
    this.tvQuickAmtTwo = tvQuickAmtTwo;
    this.tvWalletTransactions = tvWalletTransactions;
    this.vSepPaytmWallet = vSepPaytmWallet;
    this.viewSeparatorCollectedAsCash = viewSeparatorCollectedAsCash;
  }

  /**
   * Returns the outermost view, typed more narrowly than the View the ViewBinding interface
   * requires.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not turned into layout params
   * until the caller adds the root to a container.
   */
  @NonNull
  public static FragWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to LayoutInflater.inflate only to build layout params, with attach forced
   * to false. Attaching happens afterwards with addView, so the returned root is always the
   * layout's own root and never the parent. A true attachToParent with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static FragWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws while the root is already added to the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any inflated root, whether it comes from inflate or from elsewhere. The first lookup
   * that returns null breaks out of the labeled block, and the code after the block turns the id
   * into an exception. A root that is not a NestedScrollView fails with a ClassCastException at
   * the casts rather than with that message.
   */
  @NonNull
  public static FragWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming exactly the missing
    // view. The order therefore decides which id is reported: if both btnAddCash and tvAlertMsg
    // are absent, only btnAddCash's id appears.
    missingId: {
      id = R.id.btnAddCash;
      // ViewBindings.findChildViewById searches the root's children and their subtrees but not the
      // root itself, and returns null instead of throwing when nothing matches.
      Button btnAddCash = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCash == null) {
        break missingId;
      }

      id = R.id.btnRechargeNow;
      AppCompatButton btnRechargeNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRechargeNow == null) {
        break missingId;
      }

      id = R.id.clBalanceDetails;
      ConstraintLayout clBalanceDetails = ViewBindings.findChildViewById(rootView, id);
      if (clBalanceDetails == null) {
        break missingId;
      }

      id = R.id.clCreditWallet;
      ConstraintLayout clCreditWallet = ViewBindings.findChildViewById(rootView, id);
      if (clCreditWallet == null) {
        break missingId;
      }

      id = R.id.clPaytm;
      ConstraintLayout clPaytm = ViewBindings.findChildViewById(rootView, id);
      if (clPaytm == null) {
        break missingId;
      }

      id = R.id.clRecharge;
      ConstraintLayout clRecharge = ViewBindings.findChildViewById(rootView, id);
      if (clRecharge == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.currentBalanceDividerEnd;
      View currentBalanceDividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (currentBalanceDividerEnd == null) {
        break missingId;
      }

      id = R.id.currentBalanceDividerStart;
      View currentBalanceDividerStart = ViewBindings.findChildViewById(rootView, id);
      if (currentBalanceDividerStart == null) {
        break missingId;
      }

      id = R.id.dividerBelowAddCard;
      View dividerBelowAddCard = ViewBindings.findChildViewById(rootView, id);
      if (dividerBelowAddCard == null) {
        break missingId;
      }

      id = R.id.dividerBelowCurrentBalance;
      View dividerBelowCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (dividerBelowCurrentBalance == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      PrefixedEditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.groupPaytm;
      Group groupPaytm = ViewBindings.findChildViewById(rootView, id);
      if (groupPaytm == null) {
        break missingId;
      }

      id = R.id.ivCreditWallet;
      AppCompatImageView ivCreditWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivCreditWallet == null) {
        break missingId;
      }

      id = R.id.ivPaytm;
      AppCompatImageView ivPaytm = ViewBindings.findChildViewById(rootView, id);
      if (ivPaytm == null) {
        break missingId;
      }

      id = R.id.ivPaytmNext;
      AppCompatImageView ivPaytmNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPaytmNext == null) {
        break missingId;
      }

      id = R.id.ivWallet;
      AppCompatImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.labelAddCash;
      TextView labelAddCash = ViewBindings.findChildViewById(rootView, id);
      if (labelAddCash == null) {
        break missingId;
      }

      id = R.id.labelCardDetails;
      TextView labelCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (labelCardDetails == null) {
        break missingId;
      }

      id = R.id.labelCurrentBalance;
      TextView labelCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (labelCurrentBalance == null) {
        break missingId;
      }

      id = R.id.labelWalletDetails;
      TextView labelWalletDetails = ViewBindings.findChildViewById(rootView, id);
      if (labelWalletDetails == null) {
        break missingId;
      }

      id = R.id.layoutAmount;
      FrameLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.layoutQuickAmountOne;
      FrameLayout layoutQuickAmountOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuickAmountOne == null) {
        break missingId;
      }

      id = R.id.layoutQuickAmountThree;
      FrameLayout layoutQuickAmountThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuickAmountThree == null) {
        break missingId;
      }

      id = R.id.layoutQuickAmountTwo;
      FrameLayout layoutQuickAmountTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuickAmountTwo == null) {
        break missingId;
      }

      // No lookup or null check is made here: the field takes the root itself, and a root of
      // another type throws ClassCastException on this cast.
      NestedScrollView rootLayout = (NestedScrollView) rootView;

      id = R.id.topBar;
      // The included top bar is found first as a plain View and is wrapped only after its null
      // check passes.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any exception thrown by LayoutTopBarNewBinding.bind
      // passes straight out of this method.
      LayoutTopBarNewBinding binding_topBar = LayoutTopBarNewBinding.bind(topBar);

      id = R.id.tvAddCard;
      TextView tvAddCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCard == null) {
        break missingId;
      }

      id = R.id.tvAlertMsg;
      AppCompatTextView tvAlertMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMsg == null) {
        break missingId;
      }

      id = R.id.tvCreditWallet;
      TextView tvCreditWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditWallet == null) {
        break missingId;
      }

      id = R.id.tvCreditWalletText;
      TextView tvCreditWalletText = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditWalletText == null) {
        break missingId;
      }

      id = R.id.tvCreditWalletValue;
      TextView tvCreditWalletValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditWalletValue == null) {
        break missingId;
      }

      id = R.id.tvCurrentBalance;
      TextView tvCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBalance == null) {
        break missingId;
      }

      id = R.id.tvIncrease;
      TextView tvIncrease = ViewBindings.findChildViewById(rootView, id);
      if (tvIncrease == null) {
        break missingId;
      }

      id = R.id.tvInfoCard;
      TextView tvInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoCard == null) {
        break missingId;
      }

      id = R.id.tvPaytmWallet;
      TextView tvPaytmWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvPaytmWallet == null) {
        break missingId;
      }

      id = R.id.tvPaytmWalletValue;
      TextView tvPaytmWalletValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaytmWalletValue == null) {
        break missingId;
      }

      id = R.id.tvQuickAmtOne;
      PrefixedTextView tvQuickAmtOne = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickAmtOne == null) {
        break missingId;
      }

      id = R.id.tvQuickAmtThree;
      PrefixedTextView tvQuickAmtThree = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickAmtThree == null) {
        break missingId;
      }

      id = R.id.tvQuickAmtTwo;
      PrefixedTextView tvQuickAmtTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickAmtTwo == null) {
        break missingId;
      }

      id = R.id.tvWalletTransactions;
      TextView tvWalletTransactions = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTransactions == null) {
        break missingId;
      }

      id = R.id.vSepPaytmWallet;
      View vSepPaytmWallet = ViewBindings.findChildViewById(rootView, id);
      if (vSepPaytmWallet == null) {
        break missingId;
      }

      // This is the last required view; control reaches the constructor only after every lookup
      // above has succeeded.
      id = R.id.viewSeparatorCollectedAsCash;
      View viewSeparatorCollectedAsCash = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorCollectedAsCash == null) {
        break missingId;
      }

      // The argument list must keep the constructor's parameter order exactly.
      return new FragWalletBinding((NestedScrollView) rootView, btnAddCash, btnRechargeNow,
          clBalanceDetails, clCreditWallet, clPaytm, clRecharge, constraintLayout, container,
          currentBalanceDividerEnd, currentBalanceDividerStart, dividerBelowAddCard,
          dividerBelowCurrentBalance, edtAmount, groupPaytm, ivCreditWallet, ivPaytm, ivPaytmNext,
          ivWallet, labelAddCash, labelCardDetails, labelCurrentBalance, labelWalletDetails,
          layoutAmount, layoutQuickAmountOne, layoutQuickAmountThree, layoutQuickAmountTwo,
          rootLayout, binding_topBar, tvAddCard, tvAlertMsg, tvCreditWallet, tvCreditWalletText,
          tvCreditWalletValue, tvCurrentBalance, tvIncrease, tvInfoCard, tvPaytmWallet,
          tvPaytmWalletValue, tvQuickAmtOne, tvQuickAmtThree, tvQuickAmtTwo, tvWalletTransactions,
          vSepPaytmWallet, viewSeparatorCollectedAsCash);
    }
    // Reached only through a break, with id still holding the missing view's id; getResourceName
    // turns that number into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
