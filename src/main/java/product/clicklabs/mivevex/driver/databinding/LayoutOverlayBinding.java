/*
 * Binds the overlay layout: a customer image, a customer name, a distance text and a close icon,
 * all under a LinearLayout root. None of its fields is the root itself; all five come from ID
 * lookups, so getRoot is the only way to reach the outer LinearLayout. Both inflate forms lead
 * into bind, which returns a fully populated holder or throws.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class LayoutOverlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCloseOverlay;

  @NonNull
  public final AppCompatImageView ivCustomerImage;

  /**
   * findChildViewById searches the root's children and their descendants, not the root itself. So
   * llCustomerInfo must be a LinearLayoutCompat nested inside the root, not the root.
   */
  @NonNull
  public final LinearLayoutCompat llCustomerInfo;

  @NonNull
  public final AppCompatTextView tvCustomerName;

  /**
   * This is a plain TextView, whereas tvCustomerName is an AppCompatTextView. The lookup's generic
   * result is cast to the field's type, so a layout element of an incompatible class fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView tvDistance;

  private LayoutOverlayBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCloseOverlay, @NonNull AppCompatImageView ivCustomerImage,
      @NonNull LinearLayoutCompat llCustomerInfo, @NonNull AppCompatTextView tvCustomerName,
      @NonNull TextView tvDistance) {
    this.rootView = rootView;
    this.ivCloseOverlay = ivCloseOverlay;
    this.ivCustomerImage = ivCustomerImage;
    this.llCustomerInfo = llCustomerInfo;
    this.tvCustomerName = tvCustomerName;
    this.tvDistance = tvDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCloseOverlay;
      AppCompatImageView ivCloseOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseOverlay == null) {
        break missingId;
      }

      id = R.id.ivCustomerImage;
      AppCompatImageView ivCustomerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerImage == null) {
        break missingId;
      }

      id = R.id.llCustomerInfo;
      LinearLayoutCompat llCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerInfo == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      AppCompatTextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all five lookups succeed. A missing
      // child is therefore reported before a wrong root type would be.
      return new LayoutOverlayBinding((LinearLayout) rootView, ivCloseOverlay, ivCustomerImage,
          llCustomerInfo, tvCustomerName, tvDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
