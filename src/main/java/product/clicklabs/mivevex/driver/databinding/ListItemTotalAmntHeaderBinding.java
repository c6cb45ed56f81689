/*
 * Binds the list_item_total_amnt_header row: a LinearLayout root with six text views covering date
 * and time, daily earning, an earnings label and value, invoice status and rides. inflate builds
 * the tree and passes its root to bind. bind resolves those six children by id in a fixed order
 * and treats the root itself as the linearLayout field. It either returns a complete holder or
 * throws, naming the first missing id. Because every field is final and set once, a holder always
 * refers to one row's views.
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

public final class ListItemTotalAmntHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTimeValue;

  /**
   * This is the root view itself, taken by cast in bind, and not a separate child.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textViewDailyEarning;

  @NonNull
  public final TextView textViewEarningsText;

  @NonNull
  public final TextView textViewEarningsValue;

  @NonNull
  public final TextView textViewInvoiceStatus;

  @NonNull
  public final TextView textViewRides;

  /**
   * Private; bind is the only caller, and it passes views it has already found and null-checked.
   */
  private ListItemTotalAmntHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateTimeValue, @NonNull LinearLayout linearLayout,
      @NonNull TextView textViewDailyEarning, @NonNull TextView textViewEarningsText,
      @NonNull TextView textViewEarningsValue, @NonNull TextView textViewInvoiceStatus,
      @NonNull TextView textViewRides) {
    this.rootView = rootView;
    this.dateTimeValue = dateTimeValue;
    this.linearLayout = linearLayout;
    this.textViewDailyEarning = textViewDailyEarning;
    this.textViewEarningsText = textViewEarningsText;
    this.textViewEarningsValue = textViewEarningsValue;
    this.textViewInvoiceStatus = textViewInvoiceStatus;
    this.textViewRides = textViewRides;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTotalAmntHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTotalAmntHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; the explicit addView performs the
    // attachment when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_total_amnt_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTotalAmntHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so breaking out reports exactly the first absent
    // view. For example, if textViewEarningsValue is missing, id is R.id.textViewEarningsValue,
    // and the last two lookups never run.
    missingId: {
      id = R.id.dateTimeValue;
      TextView dateTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeValue == null) {
        break missingId;
      }

      // The cast has no null check; a root that is not a LinearLayout throws ClassCastException,
      // not the missing-view exception.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.textViewDailyEarning;
      TextView textViewDailyEarning = ViewBindings.findChildViewById(rootView, id);
      if (textViewDailyEarning == null) {
        break missingId;
      }

      id = R.id.textViewEarningsText;
      TextView textViewEarningsText = ViewBindings.findChildViewById(rootView, id);
      if (textViewEarningsText == null) {
        break missingId;
      }

      id = R.id.textViewEarningsValue;
      TextView textViewEarningsValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewEarningsValue == null) {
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

      // rootView is cast again here and fills both rootView and linearLayout, so the two fields
      // refer to the same object.
      return new ListItemTotalAmntHeaderBinding((LinearLayout) rootView, dateTimeValue, linearLayout,
          textViewDailyEarning, textViewEarningsText, textViewEarningsValue, textViewInvoiceStatus,
          textViewRides);
    }
    // The numeric id becomes its resource name, so the message identifies the view a maintainer
    // must add back to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
