/*
 * Maps the item_view_plans_options layout onto three typed child views under a ConstraintLayout
 * root, which is exposed only through getRoot. Both inflate overloads finish in bind. bind
 * resolves the children by id in order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ItemViewPlansOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlanToggle;

  @NonNull
  public final AppCompatTextView tvPlanOption;

  @NonNull
  public final View viewSeparator;

  /**
   * Private; only bind constructs instances, after all three lookups succeed.
   */
  private ItemViewPlansOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPlanToggle, @NonNull AppCompatTextView tvPlanOption,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.ivPlanToggle = ivPlanToggle;
    this.tvPlanOption = tvPlanOption;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPlansOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPlansOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the layout's root. A true attachToParent then
    // adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_view_plans_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPlansOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // ivPlanToggle is checked first, so an absent toggle is reported even if the other two views
      // are also absent.
      id = R.id.ivPlanToggle;
      AppCompatImageView ivPlanToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanToggle == null) {
        break missingId;
      }

      id = R.id.tvPlanOption;
      AppCompatTextView tvPlanOption = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanOption == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed. A root of another type with all
      // children present therefore fails with ClassCastException at this point.
      return new ItemViewPlansOptionsBinding((ConstraintLayout) rootView, ivPlanToggle,
          tvPlanOption, viewSeparator);
    }
    // Example: with no view for viewSeparator, id holds R.id.viewSeparator and the message ends in
    // its resource name, id/viewSeparator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
