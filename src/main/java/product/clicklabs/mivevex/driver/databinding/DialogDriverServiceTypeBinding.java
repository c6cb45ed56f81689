/*
 * Binds the views of the dialog_driver_service_type layout to typed fields so callers can reach
 * them without repeated lookups. Both inflate methods end in bind, and bind can also be called
 * directly on a root that is already inflated. bind looks up each required child in a fixed order
 * and throws on the first one it cannot find. Otherwise it builds one instance whose final fields
 * all come from that single view tree.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class DialogDriverServiceTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgContent;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clServiceType;

  @NonNull
  public final Space crossCenterEnd;

  @NonNull
  public final Space crossCenterStart;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final ImageView ivDismissRef;

  @NonNull
  public final RecyclerView rvVehicleTypesSet;

  @NonNull
  public final TextView tvTitle;

  private DialogDriverServiceTypeBinding(@NonNull ConstraintLayout rootView, @NonNull View bgContent,
      @NonNull Button btnSave, @NonNull ConstraintLayout clServiceType,
      @NonNull Space crossCenterEnd, @NonNull Space crossCenterStart, @NonNull ImageView ivDismiss,
      @NonNull ImageView ivDismissRef, @NonNull RecyclerView rvVehicleTypesSet,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgContent = bgContent;
    this.btnSave = btnSave;
    this.clServiceType = clServiceType;
    this.crossCenterEnd = crossCenterEnd;
    this.crossCenterStart = crossCenterStart;
    this.ivDismiss = ivDismiss;
    this.ivDismissRef = ivDismissRef;
    this.rvVehicleTypesSet = rvVehicleTypesSet;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDriverServiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDriverServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attaching is left
    // to the explicit addView below. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_driver_service_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDriverServiceTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bgContent;
      View bgContent = ViewBindings.findChildViewById(rootView, id);
      if (bgContent == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById searches only below the
      // given view and would not match the root's own id. This step cannot break out of the block.
      ConstraintLayout clServiceType = (ConstraintLayout) rootView;

      id = R.id.crossCenterEnd;
      Space crossCenterEnd = ViewBindings.findChildViewById(rootView, id);
      if (crossCenterEnd == null) {
        break missingId;
      }

      id = R.id.crossCenterStart;
      Space crossCenterStart = ViewBindings.findChildViewById(rootView, id);
      if (crossCenterStart == null) {
        break missingId;
      }

      id = R.id.ivDismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.ivDismissRef;
      ImageView ivDismissRef = ViewBindings.findChildViewById(rootView, id);
      if (ivDismissRef == null) {
        break missingId;
      }

      id = R.id.rvVehicleTypesSet;
      RecyclerView rvVehicleTypesSet = ViewBindings.findChildViewById(rootView, id);
      if (rvVehicleTypesSet == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogDriverServiceTypeBinding((ConstraintLayout) rootView, bgContent, btnSave,
          clServiceType, crossCenterEnd, crossCenterStart, ivDismiss, ivDismissRef,
          rvVehicleTypesSet, tvTitle);
    }
    // Reached only through a break, while id still holds the lookup that failed. For example, if
    // bgContent is found but btnSave is not, the message names btnSave and the later views are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
