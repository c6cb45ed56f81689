/*
 * Binds the list_item_total_amnt_captive_header row, a LinearLayout with four text views for date
 * and time, earnings distance, invoice status and rides. Callers either inflate the layout,
 * optionally attaching it to a parent, or pass an existing root to bind. bind finds the four
 * children by id in order and builds the holder. If one is missing, it throws with that id's
 * resource name, and no holder is created.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ListItemTotalAmntCaptiveHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTimeValue;

  /**
   * This is the same object as rootView; bind fills it by casting the root, so it never goes
   * through a null check.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textViewEarningsDistance;

  @NonNull
  public final TextView textViewInvoiceStatus;

  @NonNull
  public final TextView textViewRides;

  /**
   * This is only reached from bind, after every looked-up view has been confirmed non-null.
   */
  private ListItemTotalAmntCaptiveHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateTimeValue, @NonNull LinearLayout linearLayout,
      @NonNull TextView textViewEarningsDistance, @NonNull TextView textViewInvoiceStatus,
      @NonNull TextView textViewRides) {
    this.rootView = rootView;
    this.dateTimeValue = dateTimeValue;
    this.linearLayout = linearLayout;
    this.textViewEarningsDistance = textViewEarningsDistance;
    this.textViewInvoiceStatus = textViewInvoiceStatus;
    this.textViewRides = textViewRides;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTotalAmntCaptiveHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTotalAmntCaptiveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView separately keeps the parent's layout
    // parameters, while letting the caller choose whether the row joins the parent.
    View root = inflater.inflate(R.layout.list_item_total_amnt_captive_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTotalAmntCaptiveHeaderBinding bind(@NonNull View rootView) {
    int id;
    // If dateTimeValue is present but textViewEarningsDistance is not, id equals
    // R.id.textViewEarningsDistance when the block breaks, so the error names that view, and
    // textViewInvoiceStatus and textViewRides are not checked.
    missingId: {
      id = R.id.dateTimeValue;
      TextView dateTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeValue == null) {
        break missingId;
      }

      // The cast sits between lookups but leaves id untouched. A root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view exception.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.textViewEarningsDistance;
      TextView textViewEarningsDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewEarningsDistance == null) {
        break missingId;
      }

      id = R.id.textViewInvoiceStatus;
      TextView textViewInvoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoiceStatus == null) {
        break missingId;
      }

      id = R.id.textViewRides;
      TextView textViewRides = ViewBindings.findChildViewById(rootView, id);
      if (textViewRides == null) {
        break missingId;
      }

      return new ListItemTotalAmntCaptiveHeaderBinding((LinearLayout) rootView, dateTimeValue,
          linearLayout, textViewEarningsDistance, textViewInvoiceStatus, textViewRides);
    }
    // Reached only through a break, when id names the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
