/*
 * Binds the ride details screen: it inflates the activity_ride_details_new layout or takes a root
 * that is already inflated, looks up each required child view by id, and returns one object whose
 * public final fields point at those views. Both inflate overloads end in bind. bind either
 * returns a binding with every field filled or throws, so a caller never gets a binding with a
 * null field. getRoot returns the RelativeLayout that bind was given, and the same view is also
 * stored in relative. The field values are fixed once the private constructor runs, and nothing in
 * the class changes them afterward.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.utils.CustomTextVeiw;
import product.clicklabs.mivevex.driver.utils.NonScrollListView;

/**
 * Implements ViewBinding, so code that holds only that interface can still reach the root through
 * getRoot; each view is exposed as a public final field that is read directly.
 */
public final class ActivityRideDetailsNewBinding implements ViewBinding {
  /**
   * The root this binding was built from; getRoot returns it, and bind also stores the same object
   * in relative.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonGetSupport;

  @NonNull
  public final Button buttonReportIssue;

  @NonNull
  public final Button buttonSendInvoice;

  @NonNull
  public final TextView dateTimeValue;

  @NonNull
  public final CustomTextVeiw distanceValue;

  @NonNull
  public final CustomTextVeiw distanceValueText;

  @NonNull
  public final ImageView from;

  @NonNull
  public final ImageView imageViewSeprator;

  @NonNull
  public final ImageView imageViewVertical;

  @NonNull
  public final ImageView imageViewVertical1;

  @NonNull
  public final ImageView ivBelowRlIncome;

  @NonNull
  public final ImageView ivDivIncome;

  @NonNull
  public final LinearLayout linearLayoutFrom;

  @NonNull
  public final LinearLayout linearLayoutTo;

  @NonNull
  public final NonScrollListView listViewDeliveryAddresses;

  @NonNull
  public final RecyclerView recyclerViewRideInfo;

  /**
   * Same object as rootView: bind fills it by casting the root itself rather than by looking up an
   * id, so this field can never be the cause of a missing-view error.
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final RelativeLayout relativeLayoutCreateTicket;

  @NonNull
  public final RelativeLayout relativeLayoutMapLite;

  @NonNull
  public final RelativeLayout relativeWaitingTime;

  @NonNull
  public final CustomTextVeiw rideTimeValue;

  @NonNull
  public final CustomTextVeiw rideTimeValueText;

  @NonNull
  public final RelativeLayout rlBankDeposit;

  @NonNull
  public final RelativeLayout rlCashCollected;

  @NonNull
  public final RelativeLayout rlIncome;

  @NonNull
  public final TextView textViewAccountBalance;

  @NonNull
  public final TextView textViewAccountBalanceText;

  @NonNull
  public final TextView textViewActualFare;

  @NonNull
  public final TextView textViewActualFareText;

  @NonNull
  public final TextView textViewActualFareValue;

  @NonNull
  public final TextView textViewCustomerPaid;

  @NonNull
  public final TextView textViewCustomerPaidText;

  @NonNull
  public final TextView textViewEngID;

  @NonNull
  public final TextView textViewFromValue;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final TextView textViewTicketDate;

  @NonNull
  public final CustomTextVeiw waitTimeText;

  @NonNull
  public final CustomTextVeiw waitTimeValue;

  /**
   * Private, so instances come only from bind, which has already looked up every argument; the
   * constructor copies references and checks nothing. Many parameters share a type, so the call in
   * bind must keep this exact order: swapping two TextView arguments would still compile but would
   * wire each field to the other's view.
   */
  private ActivityRideDetailsNewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonGetSupport, @NonNull Button buttonReportIssue,
      @NonNull Button buttonSendInvoice, @NonNull TextView dateTimeValue,
      @NonNull CustomTextVeiw distanceValue, @NonNull CustomTextVeiw distanceValueText,
      @NonNull ImageView from, @NonNull ImageView imageViewSeprator,
      @NonNull ImageView imageViewVertical, @NonNull ImageView imageViewVertical1,
      @NonNull ImageView ivBelowRlIncome, @NonNull ImageView ivDivIncome,
      @NonNull LinearLayout linearLayoutFrom, @NonNull LinearLayout linearLayoutTo,
      @NonNull NonScrollListView listViewDeliveryAddresses, @NonNull RecyclerView recyclerViewRideInfo,
      @NonNull RelativeLayout relative, @NonNull RelativeLayout relativeContainer,
      @NonNull RelativeLayout relativeLayoutCreateTicket,
      @NonNull RelativeLayout relativeLayoutMapLite, @NonNull RelativeLayout relativeWaitingTime,
      @NonNull CustomTextVeiw rideTimeValue, @NonNull CustomTextVeiw rideTimeValueText,
      @NonNull RelativeLayout rlBankDeposit, @NonNull RelativeLayout rlCashCollected,
      @NonNull RelativeLayout rlIncome, @NonNull TextView textViewAccountBalance,
      @NonNull TextView textViewAccountBalanceText, @NonNull TextView textViewActualFare,
      @NonNull TextView textViewActualFareText, @NonNull TextView textViewActualFareValue,
      @NonNull TextView textViewCustomerPaid, @NonNull TextView textViewCustomerPaidText,
      @NonNull TextView textViewEngID, @NonNull TextView textViewFromValue,
      @NonNull TextView textViewStatus, @NonNull TextView textViewTicketDate,
      @NonNull CustomTextVeiw waitTimeText, @NonNull CustomTextVeiw waitTimeValue) {
    this.rootView = rootView;
    this.buttonGetSupport = buttonGetSupport;
    this.buttonReportIssue = buttonReportIssue;
    this.buttonSendInvoice = buttonSendInvoice;
    this.dateTimeValue = dateTimeValue;
    this.distanceValue = distanceValue;
    this.distanceValueText = distanceValueText;
    this.from = from;
    this.imageViewSeprator = imageViewSeprator;
    this.imageViewVertical = imageViewVertical;
    this.imageViewVertical1 = imageViewVertical1;
    this.ivBelowRlIncome = ivBelowRlIncome;
    this.ivDivIncome = ivDivIncome;
    this.linearLayoutFrom = linearLayoutFrom;
    this.linearLayoutTo = linearLayoutTo;
    this.listViewDeliveryAddresses = listViewDeliveryAddresses;
    this.recyclerViewRideInfo = recyclerViewRideInfo;
    this.relative = relative;
    this.relativeContainer = relativeContainer;
    this.relativeLayoutCreateTicket = relativeLayoutCreateTicket;
    this.relativeLayoutMapLite = relativeLayoutMapLite;
    this.relativeWaitingTime = relativeWaitingTime;
    this.rideTimeValue = rideTimeValue;
    this.rideTimeValueText = rideTimeValueText;
    this.rlBankDeposit = rlBankDeposit;
    this.rlCashCollected = rlCashCollected;
    this.rlIncome = rlIncome;
    this.textViewAccountBalance = textViewAccountBalance;
    this.textViewAccountBalanceText = textViewAccountBalanceText;
    this.textViewActualFare = textViewActualFare;
    this.textViewActualFareText = textViewActualFareText;
    this.textViewActualFareValue = textViewActualFareValue;
    this.textViewCustomerPaid = textViewCustomerPaid;
    this.textViewCustomerPaidText = textViewCustomerPaidText;
    this.textViewEngID = textViewEngID;
    this.textViewFromValue = textViewFromValue;
    this.textViewStatus = textViewStatus;
    this.textViewTicketDate = textViewTicketDate;
    this.waitTimeText = waitTimeText;
    this.waitTimeValue = waitTimeValue;
  }

  /**
   * Returns the stored root with no lookup, so every call yields the same RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the caller must place getRoot() into a window or
   * view itself. With no parent the inflater has no ViewGroup to build layout params from, so
   * layout_ attributes on the XML root are not applied.
   */
  @NonNull
  public static ActivityRideDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it to build layout params for the root even though
   * it never attaches there; attaching, if requested, is done below by addView.
   */
  @NonNull
  public static ActivityRideDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed because inflating with attach set to true would return the parent
    // rather than the inflated root, and bind needs the layout root to cast and search.
    View root = inflater.inflate(R.layout.activity_ride_details_new, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it directly
    // and a null parent throws NullPointerException.
    if (attachToParent) {
      // addView with no index appends the root after the parent's existing children.
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown while
    // the root is already in the parent.
    return bind(root);
  }

  /**
   * Looks up the required views one after another under rootView. Any lookup that returns null
   * breaks out of the labeled block missingId, and control falls through to the throw after the
   * block. The return inside the block runs only when every lookup has succeeded. Lookups stop at
   * the first failure, so later views are not searched.
   */
  @NonNull
  public static ActivityRideDetailsNewBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup; each break comes right after an assignment to it, so
    // after a break it names exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.buttonGetSupport;
      // findChildViewById searches below rootView and returns null when no view has the id. Its
      // result is cast to the declared type on assignment, so a view of another class under this
      // id throws ClassCastException rather than taking the break.
      Button buttonGetSupport = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetSupport == null) {
        break missingId;
      }

      id = R.id.buttonReportIssue;
      Button buttonReportIssue = ViewBindings.findChildViewById(rootView, id);
      if (buttonReportIssue == null) {
        break missingId;
      }

      id = R.id.buttonSendInvoice;
      Button buttonSendInvoice = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendInvoice == null) {
        break missingId;
      }

      id = R.id.dateTimeValue;
      TextView dateTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeValue == null) {
        break missingId;
      }

      id = R.id.distanceValue;
      CustomTextVeiw distanceValue = ViewBindings.findChildViewById(rootView, id);
      if (distanceValue == null) {
        break missingId;
      }

      id = R.id.distanceValueText;
      CustomTextVeiw distanceValueText = ViewBindings.findChildViewById(rootView, id);
      if (distanceValueText == null) {
        break missingId;
      }

      id = R.id.from;
      ImageView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.imageViewSeprator;
      ImageView imageViewSeprator = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSeprator == null) {
        break missingId;
      }

      id = R.id.imageViewVertical;
      ImageView imageViewVertical = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVertical == null) {
        break missingId;
      }

      id = R.id.imageViewVertical1;
      ImageView imageViewVertical1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVertical1 == null) {
        break missingId;
      }

      // The resource id is underscored while the field is camel case; the layout must contain this
      // id for bind to succeed, whatever the field is called.
      id = R.id.iv_below_rl_income;
      ImageView ivBelowRlIncome = ViewBindings.findChildViewById(rootView, id);
      if (ivBelowRlIncome == null) {
        break missingId;
      }

      id = R.id.ivDivIncome;
      ImageView ivDivIncome = ViewBindings.findChildViewById(rootView, id);
      if (ivDivIncome == null) {
        break missingId;
      }

      id = R.id.linearLayoutFrom;
      LinearLayout linearLayoutFrom = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFrom == null) {
        break missingId;
      }

      id = R.id.linearLayoutTo;
      LinearLayout linearLayoutTo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTo == null) {
        break missingId;
      }

      id = R.id.listViewDeliveryAddresses;
      NonScrollListView listViewDeliveryAddresses = ViewBindings.findChildViewById(rootView, id);
      if (listViewDeliveryAddresses == null) {
        break missingId;
      }

      id = R.id.recyclerViewRideInfo;
      RecyclerView recyclerViewRideInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRideInfo == null) {
        break missingId;
      }

      // No lookup for relative: it is the root cast to RelativeLayout, so it cannot be missing. A
      // root of another class throws ClassCastException here, after the lookups above have already
      // passed.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.relativeContainer;
      RelativeLayout relativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeContainer == null) {
        break missingId;
      }

      id = R.id.relativeLayoutCreateTicket;
      RelativeLayout relativeLayoutCreateTicket = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCreateTicket == null) {
        break missingId;
      }

      id = R.id.relativeLayoutMapLite;
      RelativeLayout relativeLayoutMapLite = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMapLite == null) {
        break missingId;
      }

      id = R.id.relativeWaitingTime;
      RelativeLayout relativeWaitingTime = ViewBindings.findChildViewById(rootView, id);
      if (relativeWaitingTime == null) {
        break missingId;
      }

      id = R.id.rideTimeValue;
      CustomTextVeiw rideTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (rideTimeValue == null) {
        break missingId;
      }

      id = R.id.rideTimeValueText;
      CustomTextVeiw rideTimeValueText = ViewBindings.findChildViewById(rootView, id);
      if (rideTimeValueText == null) {
        break missingId;
      }

      // Another underscored id; as with iv_below_rl_income, only the id has to exist in the
      // layout.
      id = R.id.rl_bank_deposit;
      RelativeLayout rlBankDeposit = ViewBindings.findChildViewById(rootView, id);
      if (rlBankDeposit == null) {
        break missingId;
      }

      id = R.id.rlCashCollected;
      RelativeLayout rlCashCollected = ViewBindings.findChildViewById(rootView, id);
      if (rlCashCollected == null) {
        break missingId;
      }

      id = R.id.rlIncome;
      RelativeLayout rlIncome = ViewBindings.findChildViewById(rootView, id);
      if (rlIncome == null) {
        break missingId;
      }

      id = R.id.textViewAccountBalance;
      TextView textViewAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountBalance == null) {
        break missingId;
      }

      id = R.id.textViewAccountBalanceText;
      TextView textViewAccountBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountBalanceText == null) {
        break missingId;
      }

      id = R.id.textViewActualFare;
      TextView textViewActualFare = ViewBindings.findChildViewById(rootView, id);
      if (textViewActualFare == null) {
        break missingId;
      }

      id = R.id.textViewActualFareText;
      TextView textViewActualFareText = ViewBindings.findChildViewById(rootView, id);
      if (textViewActualFareText == null) {
        break missingId;
      }

      id = R.id.textViewActualFareValue;
      TextView textViewActualFareValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewActualFareValue == null) {
        break missingId;
      }

      id = R.id.textViewCustomerPaid;
      TextView textViewCustomerPaid = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomerPaid == null) {
        break missingId;
      }

      id = R.id.textViewCustomerPaidText;
      TextView textViewCustomerPaidText = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomerPaidText == null) {
        break missingId;
      }

      id = R.id.textViewEngID;
      TextView textViewEngID = ViewBindings.findChildViewById(rootView, id);
      if (textViewEngID == null) {
        break missingId;
      }

      id = R.id.textViewFromValue;
      TextView textViewFromValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewFromValue == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.textViewTicketDate;
      TextView textViewTicketDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewTicketDate == null) {
        break missingId;
      }

      id = R.id.waitTimeText;
      CustomTextVeiw waitTimeText = ViewBindings.findChildViewById(rootView, id);
      if (waitTimeText == null) {
        break missingId;
      }

      // Last lookup; getting past this check means every required view was found.
      id = R.id.waitTimeValue;
      CustomTextVeiw waitTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (waitTimeValue == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter and is also passed as relative, so both
      // fields hold one object. The arguments must line up with the constructor's parameter order.
      return new ActivityRideDetailsNewBinding((RelativeLayout) rootView, buttonGetSupport,
          buttonReportIssue, buttonSendInvoice, dateTimeValue, distanceValue, distanceValueText,
          from, imageViewSeprator, imageViewVertical, imageViewVertical1, ivBelowRlIncome,
          ivDivIncome, linearLayoutFrom, linearLayoutTo, listViewDeliveryAddresses,
          recyclerViewRideInfo, relative, relativeContainer, relativeLayoutCreateTicket,
          relativeLayoutMapLite, relativeWaitingTime, rideTimeValue, rideTimeValueText,
          rlBankDeposit, rlCashCollected, rlIncome, textViewAccountBalance,
          textViewAccountBalanceText, textViewActualFare, textViewActualFareText,
          textViewActualFareValue, textViewCustomerPaid, textViewCustomerPaidText, textViewEngID,
          textViewFromValue, textViewStatus, textViewTicketDate, waitTimeText, waitTimeValue);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name
    // for the message; it throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so a caller catching failures from bind or
    // inflate must catch that type; only the first missing id is named, even if several are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
