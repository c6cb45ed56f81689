/*
 * Binds the list_item_driver_vehicle layout, whose root must be a ConstraintLayout, to four typed
 * child views plus the root. Both inflate methods route through bind, which finds each child by id
 * and either builds the binding or throws NullPointerException naming the first missing id.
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
import product.clicklabs.mivevex.driver.utils.ProgressWheel;

public final class ListItemDriverVehicleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, the same object getRoot returns; bind takes it from the cast root and does
   * not search for it by id.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivVehicle;

  @NonNull
  public final AppCompatImageView ivVehicleTick;

  /**
   * Filled from the view with id progress_bar; the field name differs from the id, so a layout
   * search for progressBar finds nothing.
   */
  @NonNull
  public final ProgressWheel progressBar;

  @NonNull
  public final AppCompatTextView tvName;

  private ListItemDriverVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivVehicle,
      @NonNull AppCompatImageView ivVehicleTick, @NonNull ProgressWheel progressBar,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivVehicle = ivVehicle;
    this.ivVehicleTick = ivVehicleTick;
    this.progressBar = progressBar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDriverVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDriverVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root. The parent, if given,
    // still supplies LayoutParams. With attachToParent true, a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.list_item_driver_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDriverVehicleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, so a root that is not a ConstraintLayout throws ClassCastException before any
      // id check.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivVehicle;
      // Passing id itself keeps the searched id and the reported id identical; on null, id still
      // holds this value when the throw runs.
      AppCompatImageView ivVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = R.id.ivVehicleTick;
      AppCompatImageView ivVehicleTick = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleTick == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressWheel progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ListItemDriverVehicleBinding((ConstraintLayout) rootView, clRoot, ivVehicle,
          ivVehicleTick, progressBar, tvName);
    }
    // The local String named missingId does not clash with the block label of the same name, since
    // Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
