/*
 * Binds the content_vehicle_details layout, a CardView root with eleven required children: five
 * text views, three images and three RelativeLayout containers. The inflate overloads create the
 * hierarchy and pass its root to bind. bind resolves the children one by one and either returns a
 * fully populated binding or throws, naming the first id not found. Fields are public and final,
 * so callers read them directly and cannot swap a view after binding.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ContentVehicleDetailsBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as CardView, so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout border;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView profileBack;

  @NonNull
  public final ImageView profileImg;

  @NonNull
  public final RelativeLayout profileRl;

  @NonNull
  public final RelativeLayout rlRemoveVehicle;

  @NonNull
  public final TextView tvVehicleDetails;

  @NonNull
  public final TextView tvVehicleName;

  @NonNull
  public final TextView tvVehicleRejectReason;

  @NonNull
  public final TextView tvVehicleStatus;

  @NonNull
  public final TextView tvVehicleType;

  /**
   * Private, so instances come only from bind after each view has been checked as non-null.
   */
  private ContentVehicleDetailsBinding(@NonNull CardView rootView, @NonNull RelativeLayout border,
      @NonNull ImageView ivDelete, @NonNull ImageView profileBack, @NonNull ImageView profileImg,
      @NonNull RelativeLayout profileRl, @NonNull RelativeLayout rlRemoveVehicle,
      @NonNull TextView tvVehicleDetails, @NonNull TextView tvVehicleName,
      @NonNull TextView tvVehicleRejectReason, @NonNull TextView tvVehicleStatus,
      @NonNull TextView tvVehicleType) {
    this.rootView = rootView;
    this.border = border;
    this.ivDelete = ivDelete;
    this.profileBack = profileBack;
    this.profileImg = profileImg;
    this.profileRl = profileRl;
    this.rlRemoveVehicle = rlRemoveVehicle;
    this.tvVehicleDetails = tvVehicleDetails;
    this.tvVehicleName = tvVehicleName;
    this.tvVehicleRejectReason = tvVehicleRejectReason;
    this.tvVehicleStatus = tvVehicleStatus;
    this.tvVehicleType = tvVehicleType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so that attaching is controlled only by the addView
    // below. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.content_vehicle_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentVehicleDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set, and the success path returns
    // from inside it. The lines after the block therefore run only for a missing view.
    missingId: {
      id = R.id.border;
      RelativeLayout border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.profileBack;
      ImageView profileBack = ViewBindings.findChildViewById(rootView, id);
      if (profileBack == null) {
        break missingId;
      }

      id = R.id.profileImg;
      ImageView profileImg = ViewBindings.findChildViewById(rootView, id);
      if (profileImg == null) {
        break missingId;
      }

      id = R.id.profileRl;
      RelativeLayout profileRl = ViewBindings.findChildViewById(rootView, id);
      if (profileRl == null) {
        break missingId;
      }

      id = R.id.rlRemoveVehicle;
      RelativeLayout rlRemoveVehicle = ViewBindings.findChildViewById(rootView, id);
      if (rlRemoveVehicle == null) {
        break missingId;
      }

      id = R.id.tvVehicleDetails;
      TextView tvVehicleDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleDetails == null) {
        break missingId;
      }

      id = R.id.tvVehicleName;
      TextView tvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleName == null) {
        break missingId;
      }

      // The lookup result is cast to the declared type at this assignment. If a view with this id
      // exists but is not a TextView, a ClassCastException is thrown rather than taking the
      // missing-view path.
      id = R.id.tvVehicleRejectReason;
      TextView tvVehicleRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleRejectReason == null) {
        break missingId;
      }

      id = R.id.tvVehicleStatus;
      TextView tvVehicleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleStatus == null) {
        break missingId;
      }

      id = R.id.tvVehicleType;
      TextView tvVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleType == null) {
        break missingId;
      }

      // The CardView cast follows all eleven checks, so a missing child is reported before a root
      // of the wrong type.
      return new ContentVehicleDetailsBinding((CardView) rootView, border, ivDelete, profileBack,
          profileImg, profileRl, rlRemoveVehicle, tvVehicleDetails, tvVehicleName,
          tvVehicleRejectReason, tvVehicleStatus, tvVehicleType);
    }
    // For example, a missing rlRemoveVehicle turns into a message ending in :id/rlRemoveVehicle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
