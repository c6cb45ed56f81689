/*
 * Wraps the list_item_invoice_history row, a RelativeLayout, in a binding that exposes sixteen
 * looked-up descendants plus the root under the field relative. Both inflate overloads inflate the
 * layout and hand the tree to bind, which checks each required id in a fixed order and stops at
 * the first missing one. Callers then read and set the row's views through the public fields
 * without repeating id searches. Each field is final and stays tied to the one tree it was bound
 * from.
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
 * All fields are set once by the private constructor, so instances come only from inflate or bind,
 * and every field is non-null once an instance exists.
 */
public final class ListItemInvoiceHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout RideDetails;

  @NonNull
  public final RelativeLayout dateTimeRlFrom;

  @NonNull
  public final RelativeLayout dateTimeRlGenerated;

  @NonNull
  public final RelativeLayout dateTimeRlTo;

  @NonNull
  public final TextView dateTimeTextFrom;

  @NonNull
  public final TextView dateTimeTextGenerated;

  @NonNull
  public final TextView dateTimeTextTo;

  @NonNull
  public final TextView dateTimeValueFrom;

  @NonNull
  public final TextView dateTimeValueGenerated;

  @NonNull
  public final TextView dateTimeValueTo;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final RelativeLayout relativeLayoutStatus;

  @NonNull
  public final LinearLayout rideHistoryItem;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView textViewInvoiceFare;

  @NonNull
  public final TextView textViewInvoiceId;

  /**
   * This is the only field typed as CustomTextVeiw. The view with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomTextVeiw textViewStatusString;

  /**
   * Receives views that bind has already checked for null, and stores them without further checks.
   */
  private ListItemInvoiceHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout RideDetails, @NonNull RelativeLayout dateTimeRlFrom,
      @NonNull RelativeLayout dateTimeRlGenerated, @NonNull RelativeLayout dateTimeRlTo,
      @NonNull TextView dateTimeTextFrom, @NonNull TextView dateTimeTextGenerated,
      @NonNull TextView dateTimeTextTo, @NonNull TextView dateTimeValueFrom,
      @NonNull TextView dateTimeValueGenerated, @NonNull TextView dateTimeValueTo,
      @NonNull RelativeLayout relative, @NonNull RelativeLayout relativeLayoutStatus,
      @NonNull LinearLayout rideHistoryItem, @NonNull ImageView statusImage,
      @NonNull TextView textViewInvoiceFare, @NonNull TextView textViewInvoiceId,
      @NonNull CustomTextVeiw textViewStatusString) {
    this.rootView = rootView;
    this.RideDetails = RideDetails;
    this.dateTimeRlFrom = dateTimeRlFrom;
    this.dateTimeRlGenerated = dateTimeRlGenerated;
    this.dateTimeRlTo = dateTimeRlTo;
    this.dateTimeTextFrom = dateTimeTextFrom;
    this.dateTimeTextGenerated = dateTimeTextGenerated;
    this.dateTimeTextTo = dateTimeTextTo;
    this.dateTimeValueFrom = dateTimeValueFrom;
    this.dateTimeValueGenerated = dateTimeValueGenerated;
    this.dateTimeValueTo = dateTimeValueTo;
    this.relative = relative;
    this.relativeLayoutStatus = relativeLayoutStatus;
    this.rideHistoryItem = rideHistoryItem;
    this.statusImage = statusImage;
    this.textViewInvoiceFare = textViewInvoiceFare;
    this.textViewInvoiceId = textViewInvoiceId;
    this.textViewStatusString = textViewStatusString;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout attributes on the root that need a container's
    // LayoutParams are dropped. Use the three-argument form when the row goes into a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. parent only lets it build layout params, and
    // the addView below performs the attach, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_invoice_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so an exception for a missing id leaves the row already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static ListItemInvoiceHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.RideDetails;
      // findChildViewById searches below rootView and returns null when no view has the id, which
      // sends control to the error path after the block.
      LinearLayout RideDetails = ViewBindings.findChildViewById(rootView, id);
      if (RideDetails == null) {
        break missingId;
      }

      id = R.id.dateTimeRlFrom;
      RelativeLayout dateTimeRlFrom = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeRlFrom == null) {
        break missingId;
      }

      id = R.id.dateTimeRlGenerated;
      RelativeLayout dateTimeRlGenerated = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeRlGenerated == null) {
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

      id = R.id.dateTimeTextGenerated;
      TextView dateTimeTextGenerated = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTextGenerated == null) {
        break missingId;
      }

      id = R.id.dateTimeTextTo;
      TextView dateTimeTextTo = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTextTo == null) {
        break missingId;
      }

      id = R.id.dateTimeValueFrom;
      TextView dateTimeValueFrom = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeValueFrom == null) {
        break missingId;
      }

      id = R.id.dateTimeValueGenerated;
      TextView dateTimeValueGenerated = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeValueGenerated == null) {
        break missingId;
      }

      id = R.id.dateTimeValueTo;
      TextView dateTimeValueTo = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeValueTo == null) {
        break missingId;
      }

      // relative is not a lookup: it is rootView cast again, so relative and getRoot return the
      // same view, and id is not updated here.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.relativeLayoutStatus;
      RelativeLayout relativeLayoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutStatus == null) {
        break missingId;
      }

      id = R.id.rideHistoryItem;
      LinearLayout rideHistoryItem = ViewBindings.findChildViewById(rootView, id);
      if (rideHistoryItem == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.textViewInvoiceFare;
      TextView textViewInvoiceFare = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoiceFare == null) {
        break missingId;
      }

      id = R.id.textViewInvoiceId;
      TextView textViewInvoiceId = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoiceId == null) {
        break missingId;
      }

      id = R.id.textViewStatusString;
      // This is the last lookup. If it and all fifteen before it succeed, the block returns and
      // the error lines below are never reached.
      CustomTextVeiw textViewStatusString = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatusString == null) {
        break missingId;
      }

      return new ListItemInvoiceHistoryBinding((RelativeLayout) rootView, RideDetails,
          dateTimeRlFrom, dateTimeRlGenerated, dateTimeRlTo, dateTimeTextFrom, dateTimeTextGenerated,
          dateTimeTextTo, dateTimeValueFrom, dateTimeValueGenerated, dateTimeValueTo, relative,
          relativeLayoutStatus, rideHistoryItem, statusImage, textViewInvoiceFare, textViewInvoiceId,
          textViewStatusString);
    }
    // Runs only after a break, and id names the first missing view in lookup order. For example,
    // if dateTimeRlTo is absent, the message ends in id/dateTimeRlTo even when later views are
    // also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
