/*
 * Binds list_item_documents and exposes a separator view, the root layout, an image RecyclerView
 * and two text views as final fields. inflate builds the view tree and passes it to bind. bind
 * looks up the four children by id in a fixed order and reuses the root as rideHistoryItem. The
 * first id not found stops binding with a NullPointerException that names it.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ListItemDocumentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class with this id is accepted by bind.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout rideHistoryItem;

  /**
   * Found by id only; this class sets no adapter or layout manager on it, so callers must set both
   * before it shows items.
   */
  @NonNull
  public final RecyclerView rvDocImages;

  @NonNull
  public final TextView tvDocNameAndDetails;

  @NonNull
  public final TextView tvDocStatus;

  private ListItemDocumentsBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull LinearLayout rideHistoryItem, @NonNull RecyclerView rvDocImages,
      @NonNull TextView tvDocNameAndDetails, @NonNull TextView tvDocStatus) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.rideHistoryItem = rideHistoryItem;
    this.rvDocImages = rvDocImages;
    this.tvDocNameAndDetails = tvDocNameAndDetails;
    this.tvDocStatus = tvDocStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches it only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDocumentsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id at the view that failed. If bottomLine
    // and rvDocImages are found but tvDocNameAndDetails is not, the message names
    // tvDocNameAndDetails.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // rideHistoryItem is the root itself, cast rather than looked up, so it is the same object
      // getRoot() returns; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout rideHistoryItem = (LinearLayout) rootView;

      id = R.id.rvDocImages;
      RecyclerView rvDocImages = ViewBindings.findChildViewById(rootView, id);
      if (rvDocImages == null) {
        break missingId;
      }

      id = R.id.tvDocNameAndDetails;
      TextView tvDocNameAndDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDocNameAndDetails == null) {
        break missingId;
      }

      id = R.id.tvDocStatus;
      TextView tvDocStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDocStatus == null) {
        break missingId;
      }

      return new ListItemDocumentsBinding((LinearLayout) rootView, bottomLine, rideHistoryItem,
          rvDocImages, tvDocNameAndDetails, tvDocStatus);
    }
    // Converts the stored int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
