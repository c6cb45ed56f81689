/*
 * Gives typed access to the views of a list item whose root is a ConstraintLayout holding a
 * CardView, four text views and a separator view. The inflate overloads inflate that layout and
 * pass the root to bind, which also accepts a view inflated elsewhere. bind casts the root first,
 * then looks up six children in order, throwing with the resource name of the first one missing.
 * The root is exposed both by getRoot and as clBrandingTask.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ItemViewBrandingHistoryBinding implements ViewBinding {
  /**
   * Same object as clBrandingTask, since bind casts the one root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBrandingTask;

  /**
   * A child CardView found by lookup, not the root.
   */
  @NonNull
  public final CardView cvStatus;

  @NonNull
  public final AppCompatTextView tvBrandingType;

  @NonNull
  public final AppCompatTextView tvOtherInfo;

  @NonNull
  public final AppCompatTextView tvTaskFor;

  @NonNull
  public final AppCompatTextView tvTaskStatus;

  @NonNull
  public final View viewSeparator;

  private ItemViewBrandingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBrandingTask, @NonNull CardView cvStatus,
      @NonNull AppCompatTextView tvBrandingType, @NonNull AppCompatTextView tvOtherInfo,
      @NonNull AppCompatTextView tvTaskFor, @NonNull AppCompatTextView tvTaskStatus,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.clBrandingTask = clBrandingTask;
    this.cvStatus = cvStatus;
    this.tvBrandingType = tvBrandingType;
    this.tvOtherInfo = tvOtherInfo;
    this.tvTaskFor = tvTaskFor;
    this.tvTaskStatus = tvTaskStatus;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBrandingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBrandingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching, if requested, is the explicit addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_branding_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBrandingHistoryBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-view check runs.
      ConstraintLayout clBrandingTask = (ConstraintLayout) rootView;

      id = R.id.cvStatus;
      CardView cvStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvStatus == null) {
        break missingId;
      }

      id = R.id.tvBrandingType;
      AppCompatTextView tvBrandingType = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandingType == null) {
        break missingId;
      }

      id = R.id.tvOtherInfo;
      AppCompatTextView tvOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherInfo == null) {
        break missingId;
      }

      id = R.id.tvTaskFor;
      AppCompatTextView tvTaskFor = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskFor == null) {
        break missingId;
      }

      id = R.id.tvTaskStatus;
      AppCompatTextView tvTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      // Typed as plain View, so only absence, not type, can fail this lookup.
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new ItemViewBrandingHistoryBinding((ConstraintLayout) rootView, clBrandingTask, cvStatus,
          tvBrandingType, tvOtherInfo, tvTaskFor, tvTaskStatus, viewSeparator);
    }
    // With cvStatus and tvTaskFor both absent, lookups stop at cvStatus and only its resource name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
