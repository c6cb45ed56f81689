/*
 * Binds the delivery task item layout: a LinearLayout root holding three CustomButtonView actions,
 * text views, image views, layouts, a RecyclerView and two plain View spacers, each exposed as a
 * public final field. The static inflate methods create the tree from the layout resource and pass
 * it to bind. bind resolves twenty-two children by id in a fixed order and casts the root. Only
 * when every lookup succeeds does the private constructor run, so a returned instance has no null
 * fields and its references never change afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.utils.CustomButtonView;

public final class LayoutTaskItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and the same object that linearLayoutDeliveryItem holds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButtonView buttonMarkDeliver;

  @NonNull
  public final CustomButtonView buttonMarkFailed;

  @NonNull
  public final CustomButtonView buttonMarkReturn;

  @NonNull
  public final ImageView imageViewDelNum;

  @NonNull
  public final ImageView imageViewSeprator;

  @NonNull
  public final LinearLayout linearLayoutDeliveryData;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot() refer to
   * one LinearLayout.
   */
  @NonNull
  public final LinearLayout linearLayoutDeliveryItem;

  @NonNull
  public final RelativeLayout linearLayoutDeliveryItemHeader;

  @NonNull
  public final LinearLayout linearLayoutProgress;

  @NonNull
  public final ImageView relativeLayoutCall;

  @NonNull
  public final RelativeLayout relativelayoutProgressInfo;

  /**
   * Only the widget is bound; nothing here sets an adapter or layout manager, so code using this
   * item has to supply them before the list can show content.
   */
  @NonNull
  public final RecyclerView rvPickupFeedImages;

  @NonNull
  public final TextView textViewCashCollected;

  @NonNull
  public final TextView textViewCustomerDeliveryAddress;

  @NonNull
  public final TextView textViewCustomerName;

  @NonNull
  public final TextView textViewDeliveryText;

  @NonNull
  public final TextView textViewListCount;

  @NonNull
  public final TextView textViewNotes;

  @NonNull
  public final TextView textViewReturnText;

  @NonNull
  public final TextView textViewUnLoading;

  @NonNull
  public final TextView tvOrderId;

  /**
   * Typed as plain View, so any view class under this id passes the lookup without a cast failure;
   * the same holds for vMargin2.
   */
  @NonNull
  public final View vMargin1;

  @NonNull
  public final View vMargin2;

  /**
   * Private so that instances come only from bind, after all lookups have passed; it stores the
   * references without checking them again.
   */
  private LayoutTaskItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButtonView buttonMarkDeliver, @NonNull CustomButtonView buttonMarkFailed,
      @NonNull CustomButtonView buttonMarkReturn, @NonNull ImageView imageViewDelNum,
      @NonNull ImageView imageViewSeprator, @NonNull LinearLayout linearLayoutDeliveryData,
      @NonNull LinearLayout linearLayoutDeliveryItem,
      @NonNull RelativeLayout linearLayoutDeliveryItemHeader,
      @NonNull LinearLayout linearLayoutProgress, @NonNull ImageView relativeLayoutCall,
      @NonNull RelativeLayout relativelayoutProgressInfo, @NonNull RecyclerView rvPickupFeedImages,
      @NonNull TextView textViewCashCollected, @NonNull TextView textViewCustomerDeliveryAddress,
      @NonNull TextView textViewCustomerName, @NonNull TextView textViewDeliveryText,
      @NonNull TextView textViewListCount, @NonNull TextView textViewNotes,
      @NonNull TextView textViewReturnText, @NonNull TextView textViewUnLoading,
      @NonNull TextView tvOrderId, @NonNull View vMargin1, @NonNull View vMargin2) {
    this.rootView = rootView;
    this.buttonMarkDeliver = buttonMarkDeliver;
    this.buttonMarkFailed = buttonMarkFailed;
    this.buttonMarkReturn = buttonMarkReturn;
    this.imageViewDelNum = imageViewDelNum;
    this.imageViewSeprator = imageViewSeprator;
    this.linearLayoutDeliveryData = linearLayoutDeliveryData;
    this.linearLayoutDeliveryItem = linearLayoutDeliveryItem;
    this.linearLayoutDeliveryItemHeader = linearLayoutDeliveryItemHeader;
    this.linearLayoutProgress = linearLayoutProgress;
    this.relativeLayoutCall = relativeLayoutCall;
    this.relativelayoutProgressInfo = relativelayoutProgressInfo;
    this.rvPickupFeedImages = rvPickupFeedImages;
    this.textViewCashCollected = textViewCashCollected;
    this.textViewCustomerDeliveryAddress = textViewCustomerDeliveryAddress;
    this.textViewCustomerName = textViewCustomerName;
    this.textViewDeliveryText = textViewDeliveryText;
    this.textViewListCount = textViewListCount;
    this.textViewNotes = textViewNotes;
    this.textViewReturnText = textViewReturnText;
    this.textViewUnLoading = textViewUnLoading;
    this.tvOrderId = tvOrderId;
    this.vMargin1 = vMargin1;
    this.vMargin2 = vMargin2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, the view a caller adds to its own hierarchy when it
    // inflated without attaching.
    return rootView;
  }

  @NonNull
  public static LayoutTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout parameters from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build layout parameters from it
    // without adding the view; attaching is done on the next lines, so attachToParent true with a
    // null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup stores its id in id before testing, so a break leaves id naming the first
    // missing view in checking order; if both textViewNotes and vMargin2 are absent, only
    // textViewNotes is reported.
    missingId: {
      id = R.id.buttonMarkDeliver;
      // findChildViewById is generic, so its result is cast to CustomButtonView on assignment; a
      // view of another class under this id throws ClassCastException here rather than yielding
      // null, and every later lookup behaves the same for its own type.
      CustomButtonView buttonMarkDeliver = ViewBindings.findChildViewById(rootView, id);
      if (buttonMarkDeliver == null) {
        break missingId;
      }

      id = R.id.buttonMarkFailed;
      CustomButtonView buttonMarkFailed = ViewBindings.findChildViewById(rootView, id);
      if (buttonMarkFailed == null) {
        break missingId;
      }

      id = R.id.buttonMarkReturn;
      CustomButtonView buttonMarkReturn = ViewBindings.findChildViewById(rootView, id);
      if (buttonMarkReturn == null) {
        break missingId;
      }

      id = R.id.imageViewDelNum;
      ImageView imageViewDelNum = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDelNum == null) {
        break missingId;
      }

      id = R.id.imageViewSeprator;
      ImageView imageViewSeprator = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSeprator == null) {
        break missingId;
      }

      id = R.id.linearLayoutDeliveryData;
      LinearLayout linearLayoutDeliveryData = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDeliveryData == null) {
        break missingId;
      }

      // Because this cast sits after the first six checks, a root that is not a LinearLayout is
      // reported as ClassCastException only when those six views exist; otherwise the missing-view
      // exception comes first.
      LinearLayout linearLayoutDeliveryItem = (LinearLayout) rootView;

      id = R.id.linearLayoutDeliveryItemHeader;
      RelativeLayout linearLayoutDeliveryItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDeliveryItemHeader == null) {
        break missingId;
      }

      id = R.id.linearLayoutProgress;
      LinearLayout linearLayoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutProgress == null) {
        break missingId;
      }

      id = R.id.relativeLayoutCall;
      ImageView relativeLayoutCall = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCall == null) {
        break missingId;
      }

      id = R.id.relativelayoutProgressInfo;
      RelativeLayout relativelayoutProgressInfo = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutProgressInfo == null) {
        break missingId;
      }

      id = R.id.rvPickupFeedImages;
      RecyclerView rvPickupFeedImages = ViewBindings.findChildViewById(rootView, id);
      if (rvPickupFeedImages == null) {
        break missingId;
      }

      id = R.id.textViewCashCollected;
      TextView textViewCashCollected = ViewBindings.findChildViewById(rootView, id);
      if (textViewCashCollected == null) {
        break missingId;
      }

      id = R.id.textViewCustomerDeliveryAddress;
      TextView textViewCustomerDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomerDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.textViewCustomerName;
      TextView textViewCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomerName == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryText;
      TextView textViewDeliveryText = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryText == null) {
        break missingId;
      }

      id = R.id.textViewListCount;
      TextView textViewListCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewListCount == null) {
        break missingId;
      }

      id = R.id.textViewNotes;
      TextView textViewNotes = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotes == null) {
        break missingId;
      }

      id = R.id.textViewReturnText;
      TextView textViewReturnText = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnText == null) {
        break missingId;
      }

      id = R.id.textViewUnLoading;
      TextView textViewUnLoading = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnLoading == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.vMargin1;
      View vMargin1 = ViewBindings.findChildViewById(rootView, id);
      if (vMargin1 == null) {
        break missingId;
      }

      id = R.id.vMargin2;
      View vMargin2 = ViewBindings.findChildViewById(rootView, id);
      if (vMargin2 == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null; the root is cast again for the
      // rootView argument. Argument order must match the constructor's parameters exactly, since
      // the nine TextView arguments could be swapped without any compile error.
      return new LayoutTaskItemBinding((LinearLayout) rootView, buttonMarkDeliver,
          buttonMarkFailed, buttonMarkReturn, imageViewDelNum, imageViewSeprator,
          linearLayoutDeliveryData, linearLayoutDeliveryItem, linearLayoutDeliveryItemHeader,
          linearLayoutProgress, relativeLayoutCall, relativelayoutProgressInfo, rvPickupFeedImages,
          textViewCashCollected, textViewCustomerDeliveryAddress, textViewCustomerName,
          textViewDeliveryText, textViewListCount, textViewNotes, textViewReturnText,
          textViewUnLoading, tvOrderId, vMargin1, vMargin2);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies the view
    // by its layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
