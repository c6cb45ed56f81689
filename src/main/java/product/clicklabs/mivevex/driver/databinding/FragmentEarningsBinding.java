/*
 * Binds the views of the inflated earnings layout to typed final fields, so callers reach each
 * view through a field instead of a repeated id lookup. The two inflate methods build the view
 * tree from R.layout.fragment_earnings and hand its root to bind. bind looks up every required id
 * under that root in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names the missing resource. Only when every lookup succeeds does it
 * call the private constructor, which stores each view once. The root must be a NestedScrollView;
 * it is kept both as rootView and as nsvRoot, which refer to the same object.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;

import product.clicklabs.mivevex.driver.R;

/**
 * Instances come only from bind, directly or through inflate. A returned binding therefore holds a
 * non-null view for every field, and no field can be changed afterwards.
 */
public final class FragmentEarningsBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. bind casts the root passed to it, so this is
   * the same object as nsvRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Looked up under R.id.CreditBalance_arrow; the field name is derived from that id, which
   * accounts for its leading capital.
   */
  @NonNull
  public final ImageView CreditBalanceArrow;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrowDeliveryEarnings;

  /**
   * Chart view from the MPAndroidChart library. The generic lookup casts to the declared type on
   * assignment, so a view of another class under R.id.chart would throw ClassCastException instead
   * of failing the null check.
   */
  @NonNull
  public final BarChart chart;

  @NonNull
  public final TextView dateTimeValue;

  /**
   * Declared as a plain View, so any view class under R.id.divider_below_ride_history_bar passes
   * the lookup.
   */
  @NonNull
  public final View dividerBelowRideHistoryBar;

  @NonNull
  public final ImageView imageViewCreditBalance;

  @NonNull
  public final ImageView imageViewNefy;

  @NonNull
  public final ImageView imageViewNext;

  @NonNull
  public final ImageView imageViewPrev;

  @NonNull
  public final ImageView imageViewRideHistory;

  @NonNull
  public final ImageView imageViewWalletBalance;

  @NonNull
  public final ImageView imageViewWalletBalanceCaptive;

  @NonNull
  public final LinearLayout layoutCaptivePlanDetails;

  @NonNull
  public final LinearLayout layoutRecycler;

  /**
   * Only located here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView listEarningsPerDay;

  @NonNull
  public final LinearLayout llGraphWithEarnings;

  @NonNull
  public final ImageView nefyArrow;

  /**
   * Not found by id: bind casts the root itself into this field, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final NestedScrollView nsvRoot;

  @NonNull
  public final RelativeLayout relativeLayoutChartData;

  @NonNull
  public final RelativeLayout relativeLayoutCreditBalance;

  @NonNull
  public final RelativeLayout relativeLayoutDeliveryEarnings;

  @NonNull
  public final RelativeLayout relativeLayoutNefy;

  @NonNull
  public final RelativeLayout relativeLayoutNext;

  @NonNull
  public final RelativeLayout relativeLayoutPayout;

  @NonNull
  public final RelativeLayout relativeLayoutPrev;

  @NonNull
  public final RelativeLayout relativeLayoutRideHistory;

  @NonNull
  public final RelativeLayout relativeLayoutWallet;

  @NonNull
  public final RelativeLayout relativeLayoutWalletCaptive;

  @NonNull
  public final RelativeLayout relativelayoutChart;

  @NonNull
  public final RelativeLayout relativelayoutRandom;

  @NonNull
  public final RelativeLayout rlAdjustedDistance;

  @NonNull
  public final RelativeLayout rlWeeks;

  @NonNull
  public final TextView textViewCreditBalance;

  @NonNull
  public final TextView textViewCreditBalanceAmount;

  @NonNull
  public final TextView textViewDeliveryEarnings;

  @NonNull
  public final TextView textViewDeliveryEarningsValue;

  @NonNull
  public final TextView textViewEstPayout;

  @NonNull
  public final TextView textViewInvPeriod;

  @NonNull
  public final TextView textViewNefy;

  @NonNull
  public final TextView textViewNefyAmount;

  @NonNull
  public final TextView textViewNoChartData;

  @NonNull
  public final TextView textViewPayOutValue;

  @NonNull
  public final TextView textViewRideHistory;

  @NonNull
  public final TextView textViewWalletBalance;

  @NonNull
  public final TextView textViewWalletBalanceAmount;

  @NonNull
  public final TextView textViewWalletBalanceAmountCaptive;

  @NonNull
  public final TextView textViewWalletBalanceCaptive;

  @NonNull
  public final TextView tvAdjustedDistanceLabel;

  @NonNull
  public final TextView tvAdjustedDistanceValue;

  @NonNull
  public final TextView tvAmountCollected;

  @NonNull
  public final TextView tvAmountCollectedLabel;

  @NonNull
  public final TextView tvDaysLeft;

  @NonNull
  public final TextView tvDaysLeftLabel;

  @NonNull
  public final TextView tvDistanceCaptive;

  @NonNull
  public final TextView tvDistanceCaptiveLabel;

  @NonNull
  public final TextView tvTargetDistance;

  @NonNull
  public final TextView tvTargetDistanceLabel;

  @NonNull
  public final ImageView walletArrow;

  @NonNull
  public final ImageView walletArrowCaptive;

  /**
   * Takes one argument per field, in field order, and bind passes them in that same order. Many
   * parameters share a type, such as the ImageViews and TextViews, so swapping two of them in a
   * call still compiles but binds the wrong views.
   */
  private FragmentEarningsBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView CreditBalanceArrow, @NonNull ImageView arrow,
      @NonNull ImageView arrowDeliveryEarnings, @NonNull BarChart chart,
      @NonNull TextView dateTimeValue, @NonNull View dividerBelowRideHistoryBar,
      @NonNull ImageView imageViewCreditBalance, @NonNull ImageView imageViewNefy,
      @NonNull ImageView imageViewNext, @NonNull ImageView imageViewPrev,
      @NonNull ImageView imageViewRideHistory, @NonNull ImageView imageViewWalletBalance,
      @NonNull ImageView imageViewWalletBalanceCaptive,
      @NonNull LinearLayout layoutCaptivePlanDetails, @NonNull LinearLayout layoutRecycler,
      @NonNull RecyclerView listEarningsPerDay, @NonNull LinearLayout llGraphWithEarnings,
      @NonNull ImageView nefyArrow, @NonNull NestedScrollView nsvRoot,
      @NonNull RelativeLayout relativeLayoutChartData,
      @NonNull RelativeLayout relativeLayoutCreditBalance,
      @NonNull RelativeLayout relativeLayoutDeliveryEarnings,
      @NonNull RelativeLayout relativeLayoutNefy, @NonNull RelativeLayout relativeLayoutNext,
      @NonNull RelativeLayout relativeLayoutPayout, @NonNull RelativeLayout relativeLayoutPrev,
      @NonNull RelativeLayout relativeLayoutRideHistory,
      @NonNull RelativeLayout relativeLayoutWallet,
      @NonNull RelativeLayout relativeLayoutWalletCaptive,
      @NonNull RelativeLayout relativelayoutChart, @NonNull RelativeLayout relativelayoutRandom,
      @NonNull RelativeLayout rlAdjustedDistance, @NonNull RelativeLayout rlWeeks,
      @NonNull TextView textViewCreditBalance, @NonNull TextView textViewCreditBalanceAmount,
      @NonNull TextView textViewDeliveryEarnings, @NonNull TextView textViewDeliveryEarningsValue,
      @NonNull TextView textViewEstPayout, @NonNull TextView textViewInvPeriod,
      @NonNull TextView textViewNefy, @NonNull TextView textViewNefyAmount,
      @NonNull TextView textViewNoChartData, @NonNull TextView textViewPayOutValue,
      @NonNull TextView textViewRideHistory, @NonNull TextView textViewWalletBalance,
      @NonNull TextView textViewWalletBalanceAmount,
      @NonNull TextView textViewWalletBalanceAmountCaptive,
      @NonNull TextView textViewWalletBalanceCaptive, @NonNull TextView tvAdjustedDistanceLabel,
      @NonNull TextView tvAdjustedDistanceValue, @NonNull TextView tvAmountCollected,
      @NonNull TextView tvAmountCollectedLabel, @NonNull TextView tvDaysLeft,
      @NonNull TextView tvDaysLeftLabel, @NonNull TextView tvDistanceCaptive,
      @NonNull TextView tvDistanceCaptiveLabel, @NonNull TextView tvTargetDistance,
      @NonNull TextView tvTargetDistanceLabel, @NonNull ImageView walletArrow,
      @NonNull ImageView walletArrowCaptive) {
    // Plain assignments with no null checks; the non-null guarantee comes from the checks in bind.
    this.rootView = rootView;
    this.CreditBalanceArrow = CreditBalanceArrow;
    this.arrow = arrow;
    this.arrowDeliveryEarnings = arrowDeliveryEarnings;
    this.chart = chart;
    this.dateTimeValue = dateTimeValue;
    this.dividerBelowRideHistoryBar = dividerBelowRideHistoryBar;
    this.imageViewCreditBalance = imageViewCreditBalance;
    this.imageViewNefy = imageViewNefy;
    this.imageViewNext = imageViewNext;
    this.imageViewPrev = imageViewPrev;
    this.imageViewRideHistory = imageViewRideHistory;
    this.imageViewWalletBalance = imageViewWalletBalance;
    this.imageViewWalletBalanceCaptive = imageViewWalletBalanceCaptive;
    this.layoutCaptivePlanDetails = layoutCaptivePlanDetails;
    this.layoutRecycler = layoutRecycler;
    this.listEarningsPerDay = listEarningsPerDay;
    this.llGraphWithEarnings = llGraphWithEarnings;
    this.nefyArrow = nefyArrow;
    this.nsvRoot = nsvRoot;
    this.relativeLayoutChartData = relativeLayoutChartData;
    this.relativeLayoutCreditBalance = relativeLayoutCreditBalance;
    this.relativeLayoutDeliveryEarnings = relativeLayoutDeliveryEarnings;
    this.relativeLayoutNefy = relativeLayoutNefy;
    this.relativeLayoutNext = relativeLayoutNext;
    this.relativeLayoutPayout = relativeLayoutPayout;
    this.relativeLayoutPrev = relativeLayoutPrev;
    this.relativeLayoutRideHistory = relativeLayoutRideHistory;
    this.relativeLayoutWallet = relativeLayoutWallet;
    this.relativeLayoutWalletCaptive = relativeLayoutWalletCaptive;
    this.relativelayoutChart = relativelayoutChart;
    this.relativelayoutRandom = relativelayoutRandom;
    this.rlAdjustedDistance = rlAdjustedDistance;
    this.rlWeeks = rlWeeks;
    this.textViewCreditBalance = textViewCreditBalance;
    this.textViewCreditBalanceAmount = textViewCreditBalanceAmount;
    this.textViewDeliveryEarnings = textViewDeliveryEarnings;
    this.textViewDeliveryEarningsValue = textViewDeliveryEarningsValue;
    this.textViewEstPayout = textViewEstPayout;
    this.textViewInvPeriod = textViewInvPeriod;
    this.textViewNefy = textViewNefy;
    this.textViewNefyAmount = textViewNefyAmount;
    this.textViewNoChartData = textViewNoChartData;
    this.textViewPayOutValue = textViewPayOutValue;
    this.textViewRideHistory = textViewRideHistory;
    this.textViewWalletBalance = textViewWalletBalance;
    this.textViewWalletBalanceAmount = textViewWalletBalanceAmount;
    this.textViewWalletBalanceAmountCaptive = textViewWalletBalanceAmountCaptive;
    this.textViewWalletBalanceCaptive = textViewWalletBalanceCaptive;
    this.tvAdjustedDistanceLabel = tvAdjustedDistanceLabel;
    this.tvAdjustedDistanceValue = tvAdjustedDistanceValue;
    this.tvAmountCollected = tvAmountCollected;
    this.tvAmountCollectedLabel = tvAmountCollectedLabel;
    this.tvDaysLeft = tvDaysLeft;
    this.tvDaysLeftLabel = tvDaysLeftLabel;
    this.tvDistanceCaptive = tvDistanceCaptive;
    this.tvDistanceCaptiveLabel = tvDistanceCaptiveLabel;
    this.tvTargetDistance = tvTargetDistance;
    this.tvTargetDistanceLabel = tvTargetDistanceLabel;
    this.walletArrow = walletArrow;
    this.walletArrowCaptive = walletArrowCaptive;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView root, which is also the object in nsvRoot.
    return rootView;
  }

  @NonNull
  public static FragmentEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's XML layout params are not resolved against
    // any container, and the returned tree has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent rather
    // than the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_earnings, parent, false);
    // Attaching is done by hand after inflating. If attachToParent is true but parent is null,
    // parent.addView throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every lookup and type check happens in bind, so inflate fails exactly as bind does when the
    // layout lacks a view.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one made by inflate, as long as its root is a
   * NestedScrollView holding every required id among its descendants.
   * ViewBindings.findChildViewById searches the children of the root, not the root itself.
   */
  @NonNull
  public static FragmentEarningsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Labeled block: any break missingId skips the return and lands on the throw after the block.
    // Normal completion happens only through the return at its end, once all lookups have
    // succeeded.
    missingId: {
      // Lookups run in this fixed order, so if several ids are missing, the error names the first
      // one in this sequence.
      id = R.id.CreditBalance_arrow;
      ImageView CreditBalanceArrow = ViewBindings.findChildViewById(rootView, id);
      if (CreditBalanceArrow == null) {
        break missingId;
      }

      // Example: if the tree has CreditBalance_arrow but no arrow, id now holds R.id.arrow, the
      // check breaks out, and the exception message ends with that resource's name in
      // package:id/arrow form.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrowDeliveryEarnings;
      ImageView arrowDeliveryEarnings = ViewBindings.findChildViewById(rootView, id);
      if (arrowDeliveryEarnings == null) {
        break missingId;
      }

      // A view with this id but of another class passes the null check and then throws
      // ClassCastException here, not the missing-id exception.
      id = R.id.chart;
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.dateTimeValue;
      TextView dateTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeValue == null) {
        break missingId;
      }

      // Typed as View, so this lookup can fail only when the id is absent.
      id = R.id.divider_below_ride_history_bar;
      View dividerBelowRideHistoryBar = ViewBindings.findChildViewById(rootView, id);
      if (dividerBelowRideHistoryBar == null) {
        break missingId;
      }

      id = R.id.imageViewCreditBalance;
      ImageView imageViewCreditBalance = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCreditBalance == null) {
        break missingId;
      }

      id = R.id.imageViewNefy;
      ImageView imageViewNefy = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNefy == null) {
        break missingId;
      }

      id = R.id.imageViewNext;
      ImageView imageViewNext = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNext == null) {
        break missingId;
      }

      id = R.id.imageViewPrev;
      ImageView imageViewPrev = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPrev == null) {
        break missingId;
      }

      id = R.id.imageViewRideHistory;
      ImageView imageViewRideHistory = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRideHistory == null) {
        break missingId;
      }

      id = R.id.imageViewWalletBalance;
      ImageView imageViewWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWalletBalance == null) {
        break missingId;
      }

      id = R.id.imageViewWalletBalanceCaptive;
      ImageView imageViewWalletBalanceCaptive = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWalletBalanceCaptive == null) {
        break missingId;
      }

      // From here on, the lookups target layout containers and the RecyclerView. Each one is still
      // found by id anywhere in the tree, not only among the root's direct children.
      id = R.id.layout_captive_plan_details;
      LinearLayout layoutCaptivePlanDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutCaptivePlanDetails == null) {
        break missingId;
      }

      id = R.id.layout_recycler;
      LinearLayout layoutRecycler = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecycler == null) {
        break missingId;
      }

      // Must be a RecyclerView or a subclass of it, or the assignment throws ClassCastException.
      id = R.id.list_earnings_per_day;
      RecyclerView listEarningsPerDay = ViewBindings.findChildViewById(rootView, id);
      if (listEarningsPerDay == null) {
        break missingId;
      }

      id = R.id.ll_graph_with_earnings;
      LinearLayout llGraphWithEarnings = ViewBindings.findChildViewById(rootView, id);
      if (llGraphWithEarnings == null) {
        break missingId;
      }

      id = R.id.nefy_arrow;
      ImageView nefyArrow = ViewBindings.findChildViewById(rootView, id);
      if (nefyArrow == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which looks only below it, so it is cast
      // directly. This cast runs only after the eighteen lookups above succeed. A root that is not
      // a NestedScrollView throws ClassCastException here, unless an earlier id was missing.
      NestedScrollView nsvRoot = (NestedScrollView) rootView;

      // The remaining lookups follow the same pattern: set id first, so a failure names the right
      // resource, then look up and break on null.
      id = R.id.relativeLayoutChartData;
      RelativeLayout relativeLayoutChartData = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutChartData == null) {
        break missingId;
      }

      id = R.id.relativeLayoutCreditBalance;
      RelativeLayout relativeLayoutCreditBalance = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCreditBalance == null) {
        break missingId;
      }

      id = R.id.relativeLayoutDeliveryEarnings;
      RelativeLayout relativeLayoutDeliveryEarnings = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutDeliveryEarnings == null) {
        break missingId;
      }

      id = R.id.relativeLayoutNefy;
      RelativeLayout relativeLayoutNefy = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutNefy == null) {
        break missingId;
      }

      id = R.id.relativeLayoutNext;
      RelativeLayout relativeLayoutNext = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutNext == null) {
        break missingId;
      }

      id = R.id.relativeLayoutPayout;
      RelativeLayout relativeLayoutPayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPayout == null) {
        break missingId;
      }

      id = R.id.relativeLayoutPrev;
      RelativeLayout relativeLayoutPrev = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPrev == null) {
        break missingId;
      }

      id = R.id.relativeLayoutRideHistory;
      RelativeLayout relativeLayoutRideHistory = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutRideHistory == null) {
        break missingId;
      }

      id = R.id.relativeLayoutWallet;
      RelativeLayout relativeLayoutWallet = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutWallet == null) {
        break missingId;
      }

      id = R.id.relativeLayoutWalletCaptive;
      RelativeLayout relativeLayoutWalletCaptive = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutWalletCaptive == null) {
        break missingId;
      }

      id = R.id.relativelayoutChart;
      RelativeLayout relativelayoutChart = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutChart == null) {
        break missingId;
      }

      id = R.id.relativelayoutRandom;
      RelativeLayout relativelayoutRandom = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutRandom == null) {
        break missingId;
      }

      id = R.id.rl_adjusted_distance;
      RelativeLayout rlAdjustedDistance = ViewBindings.findChildViewById(rootView, id);
      if (rlAdjustedDistance == null) {
        break missingId;
      }

      // Id spelled rlWeeks in the resource, unlike the rl_adjusted_distance style just above; the
      // field names follow the generated id names.
      id = R.id.rlWeeks;
      RelativeLayout rlWeeks = ViewBindings.findChildViewById(rootView, id);
      if (rlWeeks == null) {
        break missingId;
      }

      id = R.id.textViewCreditBalance;
      TextView textViewCreditBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreditBalance == null) {
        break missingId;
      }

      id = R.id.textViewCreditBalanceAmount;
      TextView textViewCreditBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreditBalanceAmount == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryEarnings;
      TextView textViewDeliveryEarnings = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryEarnings == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryEarningsValue;
      TextView textViewDeliveryEarningsValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryEarningsValue == null) {
        break missingId;
      }

      id = R.id.textViewEstPayout;
      TextView textViewEstPayout = ViewBindings.findChildViewById(rootView, id);
      if (textViewEstPayout == null) {
        break missingId;
      }

      id = R.id.textViewInvPeriod;
      TextView textViewInvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvPeriod == null) {
        break missingId;
      }

      id = R.id.textViewNefy;
      TextView textViewNefy = ViewBindings.findChildViewById(rootView, id);
      if (textViewNefy == null) {
        break missingId;
      }

      id = R.id.textViewNefyAmount;
      TextView textViewNefyAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewNefyAmount == null) {
        break missingId;
      }

      id = R.id.textViewNoChartData;
      TextView textViewNoChartData = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoChartData == null) {
        break missingId;
      }

      id = R.id.textViewPayOutValue;
      TextView textViewPayOutValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewPayOutValue == null) {
        break missingId;
      }

      id = R.id.textViewRideHistory;
      TextView textViewRideHistory = ViewBindings.findChildViewById(rootView, id);
      if (textViewRideHistory == null) {
        break missingId;
      }

      id = R.id.textViewWalletBalance;
      TextView textViewWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewWalletBalance == null) {
        break missingId;
      }

      id = R.id.textViewWalletBalanceAmount;
      TextView textViewWalletBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewWalletBalanceAmount == null) {
        break missingId;
      }

      id = R.id.textViewWalletBalanceAmountCaptive;
      TextView textViewWalletBalanceAmountCaptive = ViewBindings.findChildViewById(rootView, id);
      if (textViewWalletBalanceAmountCaptive == null) {
        break missingId;
      }

      id = R.id.textViewWalletBalanceCaptive;
      TextView textViewWalletBalanceCaptive = ViewBindings.findChildViewById(rootView, id);
      if (textViewWalletBalanceCaptive == null) {
        break missingId;
      }

      // Label and value views are looked up as separate ids, so each pair needs both entries
      // present in the layout.
      id = R.id.tvAdjustedDistanceLabel;
      TextView tvAdjustedDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustedDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tvAdjustedDistanceValue;
      TextView tvAdjustedDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustedDistanceValue == null) {
        break missingId;
      }

      id = R.id.tvAmountCollected;
      TextView tvAmountCollected = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountCollected == null) {
        break missingId;
      }

      id = R.id.tvAmountCollectedLabel;
      TextView tvAmountCollectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountCollectedLabel == null) {
        break missingId;
      }

      id = R.id.tvDaysLeft;
      TextView tvDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysLeft == null) {
        break missingId;
      }

      id = R.id.tvDaysLeftLabel;
      TextView tvDaysLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysLeftLabel == null) {
        break missingId;
      }

      id = R.id.tvDistanceCaptive;
      TextView tvDistanceCaptive = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceCaptive == null) {
        break missingId;
      }

      id = R.id.tvDistanceCaptiveLabel;
      TextView tvDistanceCaptiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceCaptiveLabel == null) {
        break missingId;
      }

      id = R.id.tvTargetDistance;
      TextView tvTargetDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetDistance == null) {
        break missingId;
      }

      id = R.id.tvTargetDistanceLabel;
      TextView tvTargetDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetDistanceLabel == null) {
        break missingId;
      }

      // The last two lookups use underscore ids; their field names drop the underscores.
      id = R.id.wallet_arrow;
      ImageView walletArrow = ViewBindings.findChildViewById(rootView, id);
      if (walletArrow == null) {
        break missingId;
      }

      id = R.id.wallet_arrow_captive;
      ImageView walletArrowCaptive = ViewBindings.findChildViewById(rootView, id);
      if (walletArrowCaptive == null) {
        break missingId;
      }

      // Reached only if every check passed, so every argument is non-null. rootView is cast again
      // here, giving the same object as nsvRoot.
      return new FragmentEarningsBinding((NestedScrollView) rootView, CreditBalanceArrow, arrow,
          arrowDeliveryEarnings, chart, dateTimeValue, dividerBelowRideHistoryBar,
          imageViewCreditBalance, imageViewNefy, imageViewNext, imageViewPrev, imageViewRideHistory,
          imageViewWalletBalance, imageViewWalletBalanceCaptive, layoutCaptivePlanDetails,
          layoutRecycler, listEarningsPerDay, llGraphWithEarnings, nefyArrow, nsvRoot,
          relativeLayoutChartData, relativeLayoutCreditBalance, relativeLayoutDeliveryEarnings,
          relativeLayoutNefy, relativeLayoutNext, relativeLayoutPayout, relativeLayoutPrev,
          relativeLayoutRideHistory, relativeLayoutWallet, relativeLayoutWalletCaptive,
          relativelayoutChart, relativelayoutRandom, rlAdjustedDistance, rlWeeks,
          textViewCreditBalance, textViewCreditBalanceAmount, textViewDeliveryEarnings,
          textViewDeliveryEarningsValue, textViewEstPayout, textViewInvPeriod, textViewNefy,
          textViewNefyAmount, textViewNoChartData, textViewPayOutValue, textViewRideHistory,
          textViewWalletBalance, textViewWalletBalanceAmount, textViewWalletBalanceAmountCaptive,
          textViewWalletBalanceCaptive, tvAdjustedDistanceLabel, tvAdjustedDistanceValue,
          tvAmountCollected, tvAmountCollectedLabel, tvDaysLeft, tvDaysLeftLabel,
          tvDistanceCaptive, tvDistanceCaptiveLabel, tvTargetDistance, tvTargetDistanceLabel,
          walletArrow, walletArrowCaptive);
    }
    // Reached only through a break. id still holds the constant set just before the failed lookup,
    // and getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, thrown at bind time rather than at a
    // later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
