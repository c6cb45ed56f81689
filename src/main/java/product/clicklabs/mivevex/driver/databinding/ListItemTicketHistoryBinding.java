/*
 * Binds the list_item_ticket_history row, a LinearLayout holding a status image and eight text
 * views. inflate builds the tree and hands its root to bind. bind resolves every child by id in a
 * fixed order and stops at the first one that is absent, reporting it by resource name. Otherwise
 * it passes all of them to the private constructor. After that the instance only exposes the views
 * and keeps no other state.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ListItemTicketHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewStatus;

  /**
   * This is the same object as rootView, because bind assigns it by casting the root instead of
   * looking it up by id.
   */
  @NonNull
  public final LinearLayout linearLayoutTicketItem;

  @NonNull
  public final TextView textViewComplainId;

  @NonNull
  public final TextView textViewComplainIdText;

  @NonNull
  public final TextView textViewCreatedOn;

  @NonNull
  public final TextView textViewCreatedOnText;

  @NonNull
  public final TextView textViewIssueCategory;

  @NonNull
  public final TextView textViewManualAdj;

  @NonNull
  public final TextView textViewStatus;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up argument
   * for null.
   */
  private ListItemTicketHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewStatus, @NonNull LinearLayout linearLayoutTicketItem,
      @NonNull TextView textViewComplainId, @NonNull TextView textViewComplainIdText,
      @NonNull TextView textViewCreatedOn, @NonNull TextView textViewCreatedOnText,
      @NonNull TextView textViewIssueCategory, @NonNull TextView textViewManualAdj,
      @NonNull TextView textViewStatus) {
    this.rootView = rootView;
    this.imageViewStatus = imageViewStatus;
    this.linearLayoutTicketItem = linearLayoutTicketItem;
    this.textViewComplainId = textViewComplainId;
    this.textViewComplainIdText = textViewComplainIdText;
    this.textViewCreatedOn = textViewCreatedOn;
    this.textViewCreatedOnText = textViewCreatedOnText;
    this.textViewIssueCategory = textViewIssueCategory;
    this.textViewManualAdj = textViewManualAdj;
    this.textViewStatus = textViewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTicketHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout parameters from, and the row is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTicketHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView separately keeps the parent's layout
    // parameters on the row; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_ticket_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTicketHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and each one sets id first. If textViewCreatedOn is
    // absent, the block breaks with id equal to R.id.textViewCreatedOn, and the three views after
    // it are never checked.
    missingId: {
      id = R.id.imageViewStatus;
      ImageView imageViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStatus == null) {
        break missingId;
      }

      // No lookup or null check is made here: the root itself is the item layout, and the cast
      // throws ClassCastException if the inflated root is not a LinearLayout.
      LinearLayout linearLayoutTicketItem = (LinearLayout) rootView;

      id = R.id.textViewComplainId;
      TextView textViewComplainId = ViewBindings.findChildViewById(rootView, id);
      if (textViewComplainId == null) {
        break missingId;
      }

      id = R.id.textViewComplainIdText;
      TextView textViewComplainIdText = ViewBindings.findChildViewById(rootView, id);
      if (textViewComplainIdText == null) {
        break missingId;
      }

      id = R.id.textViewCreatedOn;
      TextView textViewCreatedOn = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreatedOn == null) {
        break missingId;
      }

      id = R.id.textViewCreatedOnText;
      TextView textViewCreatedOnText = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreatedOnText == null) {
        break missingId;
      }

      id = R.id.textViewIssueCategory;
      TextView textViewIssueCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewIssueCategory == null) {
        break missingId;
      }

      id = R.id.textViewManualAdj;
      TextView textViewManualAdj = ViewBindings.findChildViewById(rootView, id);
      if (textViewManualAdj == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      return new ListItemTicketHistoryBinding((LinearLayout) rootView, imageViewStatus,
          linearLayoutTicketItem, textViewComplainId, textViewComplainIdText, textViewCreatedOn,
          textViewCreatedOnText, textViewIssueCategory, textViewManualAdj, textViewStatus);
    }
    // getResourceName turns the numeric id into its resource name string, so the exception message
    // shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
