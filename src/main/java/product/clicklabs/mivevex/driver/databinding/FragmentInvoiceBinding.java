/*
 * Holds typed references to the views of the fragment_invoice layout, so invoice screens can reach
 * each row, label and value without their own id lookups. An instance comes from inflate, which
 * inflates R.layout.fragment_invoice and can attach it to a parent, or from bind, which takes a
 * root that is already inflated. bind looks up each required id under that root in a fixed order.
 * On the first id that is absent it throws a NullPointerException naming that id. Otherwise it
 * passes the found views to the private constructor, which stores each in a final field once.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.utils.CustomTextVeiw;

/**
 * Implements ViewBinding, so getRoot can be used wherever a binding's root view is expected. Each
 * instance only holds the view references that bind found, and they are never reassigned.
 */
public final class FragmentInvoiceBinding implements ViewBinding {
  /**
   * This is the layout's root. bind passes the same rootView object for this field and for
   * linearLayoutRoot, so the two always refer to one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * From/to pairs: each side has a RelativeLayout container, a label field and a value field. The
   * sides differ in the type of their label: dateTimeTextTo is a CustomTextVeiw, while
   * dateTimeTextFrom is a TextView.
   */
  @NonNull
  public final RelativeLayout dateTimeRlFrom;

  @NonNull
  public final RelativeLayout dateTimeRlTo;

  @NonNull
  public final TextView dateTimeTextFrom;

  @NonNull
  public final CustomTextVeiw dateTimeTextTo;

  @NonNull
  public final TextView dateTimeValueFrom;

  @NonNull
  public final TextView dateTimeValueTo;

  @NonNull
  public final ImageView imageViewNegetive5;

  @NonNull
  public final ImageView imageViewNegetive6;

  /**
   * This field is not found by id. bind assigns it from the cast root view, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout linearLayoutRoot;

  /**
   * Row containers. Most of them share a suffix with a pair of text fields below, for example
   * relativeLayoutReferral with textViewReferral and textViewReferralValue.
   * relativeLayoutUsingCstmr matches textViewPaidUsingCstmr by name, and relativeLayoutWeek has no
   * matching pair.
   */
  @NonNull
  public final RelativeLayout relativeLayoutCancelSubsidy;

  @NonNull
  public final RelativeLayout relativeLayoutMivevexCmsn;

  @NonNull
  public final RelativeLayout relativeLayoutManualAdj;

  @NonNull
  public final RelativeLayout relativeLayoutOutstandingAmnt;

  @NonNull
  public final RelativeLayout relativeLayoutPaidByCstmr;

  @NonNull
  public final RelativeLayout relativeLayoutPaidByMivevex;

  @NonNull
  public final RelativeLayout relativeLayoutPaytmCash;

  @NonNull
  public final RelativeLayout relativeLayoutPhoneDeduction;

  @NonNull
  public final RelativeLayout relativeLayoutReferral;

  @NonNull
  public final RelativeLayout relativeLayoutRideMoney;

  @NonNull
  public final RelativeLayout relativeLayoutTotalAmnt;

  @NonNull
  public final RelativeLayout relativeLayoutTotalMivevexAmnt;

  @NonNull
  public final RelativeLayout relativeLayoutUsingCstmr;

  @NonNull
  public final RelativeLayout relativeLayoutWeek;

  /**
   * Each text row is stored as two fields: one named X and one named XValue. Both views of the
   * pair are found by their own ids, not through their row container.
   */
  @NonNull
  public final TextView textViewCancelSubsidy;

  @NonNull
  public final TextView textViewCancelSubsidyValue;

  @NonNull
  public final TextView textViewCurrentInvoiceGeneratedOn;

  @NonNull
  public final TextView textViewCurrentInvoiceId;

  @NonNull
  public final TextView textViewCurrentInvoiceStatus;

  @NonNull
  public final TextView textViewMivevexCmsn;

  @NonNull
  public final TextView textViewMivevexCmsnValue;

  /**
   * Typed as RelativeLayout, not TextView, because bind reads this id as a RelativeLayout.
   * Changing the element type at this id in the layout means changing this field, the constructor
   * parameter and the lookup together.
   */
  @NonNull
  public final RelativeLayout textViewLastInvDate;

  @NonNull
  public final TextView textViewManualAdj;

  @NonNull
  public final TextView textViewManualAdjValue;

  @NonNull
  public final TextView textViewOutstandingAmnt;

  @NonNull
  public final TextView textViewOutstandingAmntValue;

  @NonNull
  public final TextView textViewPaidByCstmr;

  @NonNull
  public final TextView textViewPaidByCstmrValue;

  @NonNull
  public final TextView textViewPaidByMivevex;

  @NonNull
  public final TextView textViewPaidByMivevexValue;

  @NonNull
  public final TextView textViewPaidUsingCstmr;

  @NonNull
  public final TextView textViewPaidUsingCstmrValue;

  @NonNull
  public final TextView textViewPaytmCash;

  @NonNull
  public final TextView textViewPaytmCashValue;

  @NonNull
  public final TextView textViewPhoneDeduction;

  @NonNull
  public final TextView textViewPhoneDeductionValue;

  @NonNull
  public final TextView textViewReferral;

  @NonNull
  public final TextView textViewReferralValue;

  @NonNull
  public final TextView textViewRideMoney;

  @NonNull
  public final TextView textViewRideMoneyValue;

  /**
   * Unlike its paired textViewTotalAmntValue, which is a plain TextView, this field is a
   * CustomTextVeiw. textViewTotalMivevexAmnt and its value field follow the same split.
   */
  @NonNull
  public final CustomTextVeiw textViewTotalAmnt;

  @NonNull
  public final TextView textViewTotalAmntValue;

  @NonNull
  public final CustomTextVeiw textViewTotalMivevexAmnt;

  @NonNull
  public final TextView textViewTotalMivevexAmntValue;

  /**
   * Private, so bind is the only way to create an instance. Parameters arrive in field order.
   * Adding a view means extending the field list, this parameter list and the call in bind
   * together, with positions kept aligned. Many neighbouring parameters share a type, so a swap
   * would still compile and bind a view to the wrong field.
   */
  private FragmentInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout dateTimeRlFrom, @NonNull RelativeLayout dateTimeRlTo,
      @NonNull TextView dateTimeTextFrom, @NonNull CustomTextVeiw dateTimeTextTo,
      @NonNull TextView dateTimeValueFrom, @NonNull TextView dateTimeValueTo,
      @NonNull ImageView imageViewNegetive5, @NonNull ImageView imageViewNegetive6,
      @NonNull LinearLayout linearLayoutRoot,
      @NonNull RelativeLayout relativeLayoutCancelSubsidy,
      @NonNull RelativeLayout relativeLayoutMivevexCmsn,
      @NonNull RelativeLayout relativeLayoutManualAdj,
      @NonNull RelativeLayout relativeLayoutOutstandingAmnt,
      @NonNull RelativeLayout relativeLayoutPaidByCstmr,
      @NonNull RelativeLayout relativeLayoutPaidByMivevex,
      @NonNull RelativeLayout relativeLayoutPaytmCash,
      @NonNull RelativeLayout relativeLayoutPhoneDeduction,
      @NonNull RelativeLayout relativeLayoutReferral,
      @NonNull RelativeLayout relativeLayoutRideMoney,
      @NonNull RelativeLayout relativeLayoutTotalAmnt,
      @NonNull RelativeLayout relativeLayoutTotalMivevexAmnt,
      @NonNull RelativeLayout relativeLayoutUsingCstmr, @NonNull RelativeLayout relativeLayoutWeek,
      @NonNull TextView textViewCancelSubsidy, @NonNull TextView textViewCancelSubsidyValue,
      @NonNull TextView textViewCurrentInvoiceGeneratedOn,
      @NonNull TextView textViewCurrentInvoiceId, @NonNull TextView textViewCurrentInvoiceStatus,
      @NonNull TextView textViewMivevexCmsn, @NonNull TextView textViewMivevexCmsnValue,
      @NonNull RelativeLayout textViewLastInvDate, @NonNull TextView textViewManualAdj,
      @NonNull TextView textViewManualAdjValue, @NonNull TextView textViewOutstandingAmnt,
      @NonNull TextView textViewOutstandingAmntValue, @NonNull TextView textViewPaidByCstmr,
      @NonNull TextView textViewPaidByCstmrValue, @NonNull TextView textViewPaidByMivevex,
      @NonNull TextView textViewPaidByMivevexValue, @NonNull TextView textViewPaidUsingCstmr,
      @NonNull TextView textViewPaidUsingCstmrValue, @NonNull TextView textViewPaytmCash,
      @NonNull TextView textViewPaytmCashValue, @NonNull TextView textViewPhoneDeduction,
      @NonNull TextView textViewPhoneDeductionValue, @NonNull TextView textViewReferral,
      @NonNull TextView textViewReferralValue, @NonNull TextView textViewRideMoney,
      @NonNull TextView textViewRideMoneyValue, @NonNull CustomTextVeiw textViewTotalAmnt,
      @NonNull TextView textViewTotalAmntValue, @NonNull CustomTextVeiw textViewTotalMivevexAmnt,
      @NonNull TextView textViewTotalMivevexAmntValue) {
    // Plain assignment with no checks. The arguments are known to be non-null because bind calls
    // the constructor only after every lookup has succeeded.
    this.rootView = rootView;
    this.dateTimeRlFrom = dateTimeRlFrom;
    this.dateTimeRlTo = dateTimeRlTo;
    this.dateTimeTextFrom = dateTimeTextFrom;
    this.dateTimeTextTo = dateTimeTextTo;
    this.dateTimeValueFrom = dateTimeValueFrom;
    this.dateTimeValueTo = dateTimeValueTo;
    this.imageViewNegetive5 = imageViewNegetive5;
    this.imageViewNegetive6 = imageViewNegetive6;
    this.linearLayoutRoot = linearLayoutRoot;
    this.relativeLayoutCancelSubsidy = relativeLayoutCancelSubsidy;
    this.relativeLayoutMivevexCmsn = relativeLayoutMivevexCmsn;
    this.relativeLayoutManualAdj = relativeLayoutManualAdj;
    this.relativeLayoutOutstandingAmnt = relativeLayoutOutstandingAmnt;
    this.relativeLayoutPaidByCstmr = relativeLayoutPaidByCstmr;
    this.relativeLayoutPaidByMivevex = relativeLayoutPaidByMivevex;
    this.relativeLayoutPaytmCash = relativeLayoutPaytmCash;
    this.relativeLayoutPhoneDeduction = relativeLayoutPhoneDeduction;
    this.relativeLayoutReferral = relativeLayoutReferral;
    this.relativeLayoutRideMoney = relativeLayoutRideMoney;
    this.relativeLayoutTotalAmnt = relativeLayoutTotalAmnt;
    this.relativeLayoutTotalMivevexAmnt = relativeLayoutTotalMivevexAmnt;
    this.relativeLayoutUsingCstmr = relativeLayoutUsingCstmr;
    this.relativeLayoutWeek = relativeLayoutWeek;
    this.textViewCancelSubsidy = textViewCancelSubsidy;
    this.textViewCancelSubsidyValue = textViewCancelSubsidyValue;
    this.textViewCurrentInvoiceGeneratedOn = textViewCurrentInvoiceGeneratedOn;
    this.textViewCurrentInvoiceId = textViewCurrentInvoiceId;
    this.textViewCurrentInvoiceStatus = textViewCurrentInvoiceStatus;
    this.textViewMivevexCmsn = textViewMivevexCmsn;
    this.textViewMivevexCmsnValue = textViewMivevexCmsnValue;
    this.textViewLastInvDate = textViewLastInvDate;
    this.textViewManualAdj = textViewManualAdj;
    this.textViewManualAdjValue = textViewManualAdjValue;
    this.textViewOutstandingAmnt = textViewOutstandingAmnt;
    this.textViewOutstandingAmntValue = textViewOutstandingAmntValue;
    this.textViewPaidByCstmr = textViewPaidByCstmr;
    this.textViewPaidByCstmrValue = textViewPaidByCstmrValue;
    this.textViewPaidByMivevex = textViewPaidByMivevex;
    this.textViewPaidByMivevexValue = textViewPaidByMivevexValue;
    this.textViewPaidUsingCstmr = textViewPaidUsingCstmr;
    this.textViewPaidUsingCstmrValue = textViewPaidUsingCstmrValue;
    this.textViewPaytmCash = textViewPaytmCash;
    this.textViewPaytmCashValue = textViewPaytmCashValue;
    this.textViewPhoneDeduction = textViewPhoneDeduction;
    this.textViewPhoneDeductionValue = textViewPhoneDeductionValue;
    this.textViewReferral = textViewReferral;
    this.textViewReferralValue = textViewReferralValue;
    this.textViewRideMoney = textViewRideMoney;
    this.textViewRideMoneyValue = textViewRideMoneyValue;
    this.textViewTotalAmnt = textViewTotalAmnt;
    this.textViewTotalAmntValue = textViewTotalAmntValue;
    this.textViewTotalMivevexAmnt = textViewTotalMivevexAmnt;
    this.textViewTotalMivevexAmntValue = textViewTotalMivevexAmntValue;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false. With no parent, LayoutInflater does not apply the
    // root's layout parameters from the XML, and the view is left unattached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches it to parent when asked, then runs the full bind check on the
   * result. A layout missing a required id therefore fails here, during inflation, rather than
   * later when a field is used.
   */
  @NonNull
  public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With false, inflate returns the layout's own root rather
    // than parent, which bind needs. A non-null parent still supplies the LayoutParams type for
    // that root.
    View root = inflater.inflate(R.layout.fragment_invoice, parent, false);
    // When attachToParent is true, parent must be non-null. With a null parent, addView throws a
    // NullPointerException after the layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding. If bind then throws, the view stays added to parent.
    return bind(root);
  }

  /**
   * Works on a view that is already inflated. rootView must be the LinearLayout at the top of
   * fragment_invoice, and every required id must appear somewhere beneath it.
   */
  @NonNull
  public static FragmentInvoiceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the labelled block on the first missing view.
    int id;
    // id is set before every lookup. After a break it therefore still holds the id that failed,
    // which the code after this block turns into the error message. Setting id after the lookup
    // instead would report the previous id.
    missingId: {
      id = R.id.dateTimeRlFrom;
      // findChildViewById searches only the descendants of rootView, not rootView itself. It
      // returns null when no descendant has the id.
      RelativeLayout dateTimeRlFrom = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeRlFrom == null) {
        break missingId;
      }

      id = R.id.dateTimeRlTo;
      RelativeLayout dateTimeRlTo = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeRlTo == null) {
        break missingId;
      }

      id = R.id.dateTimeTextFrom;
      TextView dateTimeTextFrom = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTextFrom == null) {
        break missingId;
      }

      id = R.id.dateTimeTextTo;
      // CustomTextVeiw is required at this id, as with textViewTotalAmnt and
      // textViewTotalMivevexAmnt. A plain TextView declared in the layout under these ids fails the
      // assignment.
      CustomTextVeiw dateTimeTextTo = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTextTo == null) {
        break missingId;
      }

      id = R.id.dateTimeValueFrom;
      TextView dateTimeValueFrom = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeValueFrom == null) {
        break missingId;
      }

      id = R.id.dateTimeValueTo;
      TextView dateTimeValueTo = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeValueTo == null) {
        break missingId;
      }

      id = R.id.imageViewNegetive5;
      ImageView imageViewNegetive5 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNegetive5 == null) {
        break missingId;
      }

      // Example: if imageViewNegetive6 is missing from the layout, this check breaks out with id
      // still equal to R.id.imageViewNegetive6. The exception text then ends with that id's
      // resource name.
      id = R.id.imageViewNegetive6;
      ImageView imageViewNegetive6 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNegetive6 == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only below
      // rootView and could not find the root's own id. A root of any other type throws
      // ClassCastException here, before the remaining lookups run.
      LinearLayout linearLayoutRoot = (LinearLayout) rootView;

      // Lookups run in this fixed order. When several ids are absent, only the first one reached
      // is reported, so fixing a layout can take several runs to reveal each missing id.
      id = R.id.relativeLayoutCancelSubsidy;
      RelativeLayout relativeLayoutCancelSubsidy = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCancelSubsidy == null) {
        break missingId;
      }

      id = R.id.relativeLayoutMivevexCmsn;
      RelativeLayout relativeLayoutMivevexCmsn = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMivevexCmsn == null) {
        break missingId;
      }

      id = R.id.relativeLayoutManualAdj;
      RelativeLayout relativeLayoutManualAdj = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutManualAdj == null) {
        break missingId;
      }

      id = R.id.relativeLayoutOutstandingAmnt;
      RelativeLayout relativeLayoutOutstandingAmnt = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutOutstandingAmnt == null) {
        break missingId;
      }

      id = R.id.relativeLayoutPaidByCstmr;
      RelativeLayout relativeLayoutPaidByCstmr = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPaidByCstmr == null) {
        break missingId;
      }

      id = R.id.relativeLayoutPaidByMivevex;
      RelativeLayout relativeLayoutPaidByMivevex = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPaidByMivevex == null) {
        break missingId;
      }

      id = R.id.relativeLayoutPaytmCash;
      RelativeLayout relativeLayoutPaytmCash = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPaytmCash == null) {
        break missingId;
      }

      id = R.id.relativeLayoutPhoneDeduction;
      RelativeLayout relativeLayoutPhoneDeduction = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPhoneDeduction == null) {
        break missingId;
      }

      id = R.id.relativeLayoutReferral;
      RelativeLayout relativeLayoutReferral = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutReferral == null) {
        break missingId;
      }

      id = R.id.relativeLayoutRideMoney;
      RelativeLayout relativeLayoutRideMoney = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutRideMoney == null) {
        break missingId;
      }

      id = R.id.relativeLayoutTotalAmnt;
      RelativeLayout relativeLayoutTotalAmnt = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTotalAmnt == null) {
        break missingId;
      }

      id = R.id.relativeLayoutTotalMivevexAmnt;
      RelativeLayout relativeLayoutTotalMivevexAmnt = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTotalMivevexAmnt == null) {
        break missingId;
      }

      id = R.id.relativeLayoutUsingCstmr;
      RelativeLayout relativeLayoutUsingCstmr = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutUsingCstmr == null) {
        break missingId;
      }

      id = R.id.relativeLayoutWeek;
      RelativeLayout relativeLayoutWeek = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutWeek == null) {
        break missingId;
      }

      id = R.id.textViewCancelSubsidy;
      TextView textViewCancelSubsidy = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancelSubsidy == null) {
        break missingId;
      }

      id = R.id.textViewCancelSubsidyValue;
      TextView textViewCancelSubsidyValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancelSubsidyValue == null) {
        break missingId;
      }

      id = R.id.textViewCurrentInvoiceGeneratedOn;
      TextView textViewCurrentInvoiceGeneratedOn = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentInvoiceGeneratedOn == null) {
        break missingId;
      }

      id = R.id.textViewCurrentInvoiceId;
      TextView textViewCurrentInvoiceId = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentInvoiceId == null) {
        break missingId;
      }

      id = R.id.textViewCurrentInvoiceStatus;
      TextView textViewCurrentInvoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentInvoiceStatus == null) {
        break missingId;
      }

      id = R.id.textViewMivevexCmsn;
      TextView textViewMivevexCmsn = ViewBindings.findChildViewById(rootView, id);
      if (textViewMivevexCmsn == null) {
        break missingId;
      }

      id = R.id.textViewMivevexCmsnValue;
      TextView textViewMivevexCmsnValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewMivevexCmsnValue == null) {
        break missingId;
      }

      // If the layout declares a view at this id whose class is not a RelativeLayout, the
      // assignment throws ClassCastException. The null check never sees that view, so the
      // missing-id path is not taken.
      id = R.id.textViewLastInvDate;
      RelativeLayout textViewLastInvDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewLastInvDate == null) {
        break missingId;
      }

      id = R.id.textViewManualAdj;
      TextView textViewManualAdj = ViewBindings.findChildViewById(rootView, id);
      if (textViewManualAdj == null) {
        break missingId;
      }

      id = R.id.textViewManualAdjValue;
      TextView textViewManualAdjValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewManualAdjValue == null) {
        break missingId;
      }

      id = R.id.textViewOutstandingAmnt;
      TextView textViewOutstandingAmnt = ViewBindings.findChildViewById(rootView, id);
      if (textViewOutstandingAmnt == null) {
        break missingId;
      }

      id = R.id.textViewOutstandingAmntValue;
      TextView textViewOutstandingAmntValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewOutstandingAmntValue == null) {
        break missingId;
      }

      id = R.id.textViewPaidByCstmr;
      TextView textViewPaidByCstmr = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaidByCstmr == null) {
        break missingId;
      }

      id = R.id.textViewPaidByCstmrValue;
      TextView textViewPaidByCstmrValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaidByCstmrValue == null) {
        break missingId;
      }

      id = R.id.textViewPaidByMivevex;
      TextView textViewPaidByMivevex = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaidByMivevex == null) {
        break missingId;
      }

      id = R.id.textViewPaidByMivevexValue;
      TextView textViewPaidByMivevexValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaidByMivevexValue == null) {
        break missingId;
      }

      id = R.id.textViewPaidUsingCstmr;
      TextView textViewPaidUsingCstmr = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaidUsingCstmr == null) {
        break missingId;
      }

      id = R.id.textViewPaidUsingCstmrValue;
      TextView textViewPaidUsingCstmrValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaidUsingCstmrValue == null) {
        break missingId;
      }

      id = R.id.textViewPaytmCash;
      TextView textViewPaytmCash = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaytmCash == null) {
        break missingId;
      }

      id = R.id.textViewPaytmCashValue;
      TextView textViewPaytmCashValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaytmCashValue == null) {
        break missingId;
      }

      id = R.id.textViewPhoneDeduction;
      TextView textViewPhoneDeduction = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneDeduction == null) {
        break missingId;
      }

      id = R.id.textViewPhoneDeductionValue;
      TextView textViewPhoneDeductionValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneDeductionValue == null) {
        break missingId;
      }

      id = R.id.textViewReferral;
      TextView textViewReferral = ViewBindings.findChildViewById(rootView, id);
      if (textViewReferral == null) {
        break missingId;
      }

      id = R.id.textViewReferralValue;
      TextView textViewReferralValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewReferralValue == null) {
        break missingId;
      }

      id = R.id.textViewRideMoney;
      TextView textViewRideMoney = ViewBindings.findChildViewById(rootView, id);
      if (textViewRideMoney == null) {
        break missingId;
      }

      id = R.id.textViewRideMoneyValue;
      TextView textViewRideMoneyValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewRideMoneyValue == null) {
        break missingId;
      }

      id = R.id.textViewTotalAmnt;
      CustomTextVeiw textViewTotalAmnt = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalAmnt == null) {
        break missingId;
      }

      id = R.id.textViewTotalAmntValue;
      TextView textViewTotalAmntValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalAmntValue == null) {
        break missingId;
      }

      id = R.id.textViewTotalMivevexAmnt;
      CustomTextVeiw textViewTotalMivevexAmnt = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalMivevexAmnt == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return below means every id was found.
      id = R.id.textViewTotalMivevexAmntValue;
      TextView textViewTotalMivevexAmntValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalMivevexAmntValue == null) {
        break missingId;
      }

      // The return closes the labelled block. Control therefore falls past the block only after a
      // break, which always means a failed lookup.
      return new FragmentInvoiceBinding((LinearLayout) rootView, dateTimeRlFrom, dateTimeRlTo,
          dateTimeTextFrom, dateTimeTextTo, dateTimeValueFrom, dateTimeValueTo, imageViewNegetive5,
          imageViewNegetive6, linearLayoutRoot, relativeLayoutCancelSubsidy,
          relativeLayoutMivevexCmsn, relativeLayoutManualAdj, relativeLayoutOutstandingAmnt,
          relativeLayoutPaidByCstmr, relativeLayoutPaidByMivevex, relativeLayoutPaytmCash,
          relativeLayoutPhoneDeduction, relativeLayoutReferral, relativeLayoutRideMoney,
          relativeLayoutTotalAmnt, relativeLayoutTotalMivevexAmnt, relativeLayoutUsingCstmr,
          relativeLayoutWeek, textViewCancelSubsidy, textViewCancelSubsidyValue,
          textViewCurrentInvoiceGeneratedOn, textViewCurrentInvoiceId, textViewCurrentInvoiceStatus,
          textViewMivevexCmsn, textViewMivevexCmsnValue, textViewLastInvDate, textViewManualAdj,
          textViewManualAdjValue, textViewOutstandingAmnt, textViewOutstandingAmntValue,
          textViewPaidByCstmr, textViewPaidByCstmrValue, textViewPaidByMivevex,
          textViewPaidByMivevexValue, textViewPaidUsingCstmr, textViewPaidUsingCstmrValue,
          textViewPaytmCash, textViewPaytmCashValue, textViewPhoneDeduction,
          textViewPhoneDeductionValue, textViewReferral, textViewReferralValue, textViewRideMoney,
          textViewRideMoneyValue, textViewTotalAmnt, textViewTotalAmntValue, textViewTotalMivevexAmnt,
          textViewTotalMivevexAmntValue);
    }
    // Reached only through a break. getResourceName turns the failing int id into its full name,
    // of the form package:id/entryName, so the message names the layout id rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Neither bind nor inflate catches this exception, so it reaches whatever code asked for the
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
