/*
 * Holds typed references to the views of the list_feedback layout: a CardView root with two text
 * views and a nested RecyclerView. Callers can use either inflate method, which hands the new view
 * to bind, or they can pass an already inflated view straight to bind. bind looks up each required
 * child by id and throws with the resource name of the first one it cannot find, so a binding it
 * returns has all three fields non-null.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ListFeedbackBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final RecyclerView rvBadge;

  @NonNull
  public final TextView tvReview;

  /**
   * Private so that instances come only from bind, which has already checked every argument.
   */
  private ListFeedbackBinding(@NonNull CardView rootView, @NonNull TextView createdAt,
      @NonNull RecyclerView rvBadge, @NonNull TextView tvReview) {
    this.rootView = rootView;
    this.createdAt = createdAt;
    this.rvBadge = rvBadge;
    this.tvReview = tvReview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters; adding the
    // view happens separately below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.createdAt;
      TextView createdAt = ViewBindings.findChildViewById(rootView, id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.rvBadge;
      RecyclerView rvBadge = ViewBindings.findChildViewById(rootView, id);
      if (rvBadge == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      return new ListFeedbackBinding((CardView) rootView, createdAt, rvBadge, tvReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
