/*
 * Binds the plans screen layout, whose ConstraintLayout root holds a RelativeLayout container and
 * a text view for when no plan is available. inflate builds the tree from R.layout.activity_plans
 * and hands the root to bind. bind finds both children by id and returns the binding only when
 * both exist.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ActivityPlansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final AppCompatTextView tvNoPlanAvailable;

  private ActivityPlansBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlContainer, @NonNull AppCompatTextView tvNoPlanAvailable) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.tvNoPlanAvailable = tvNoPlanAvailable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true it must be non-null, as
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlansBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // rlContainer is looked up first, so if both views were missing, only rlContainer would be
      // named in the error.
      id = R.id.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tvNoPlanAvailable;
      AppCompatTextView tvNoPlanAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPlanAvailable == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a layout with a different root type would throw
      // ClassCastException at this point.
      return new ActivityPlansBinding((ConstraintLayout) rootView, rlContainer, tvNoPlanAvailable);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
