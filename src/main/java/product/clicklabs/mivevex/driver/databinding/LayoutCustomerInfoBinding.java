/*
 * Wraps the layout_customer_info layout in typed fields for its RelativeLayout root and four
 * descendants found by id. The inflate overloads inflate the layout and pass the root to bind.
 * bind checks the descendants in order, and the first one not found stops it with a
 * NullPointerException naming that id. The root also appears as relativeLayoutCustomerInfo, so
 * that field and getRoot are the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class LayoutCustomerInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView driverCallIcon;

  /**
   * A separate view found by id under the root, unlike relativeLayoutCustomerInfo, which is the
   * root itself.
   */
  @NonNull
  public final RelativeLayout relativeLayoutCall1;

  @NonNull
  public final RelativeLayout relativeLayoutCustomerInfo;

  @NonNull
  public final TextView textViewCustomerName1;

  @NonNull
  public final TextView textViewPickupFrm;

  /**
   * Private; reached only from bind after all four lookups return non-null.
   */
  private LayoutCustomerInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView driverCallIcon, @NonNull RelativeLayout relativeLayoutCall1,
      @NonNull RelativeLayout relativeLayoutCustomerInfo,
      @NonNull TextView textViewCustomerName1, @NonNull TextView textViewPickupFrm) {
    this.rootView = rootView;
    this.driverCallIcon = driverCallIcon;
    this.relativeLayoutCall1 = relativeLayoutCall1;
    this.relativeLayoutCustomerInfo = relativeLayoutCustomerInfo;
    this.textViewCustomerName1 = textViewCustomerName1;
    this.textViewPickupFrm = textViewPickupFrm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root. addView below attaches
    // it only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_customer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomerInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.driverCallIcon;
      ImageView driverCallIcon = ViewBindings.findChildViewById(rootView, id);
      if (driverCallIcon == null) {
        break missingId;
      }

      id = R.id.relativeLayoutCall1;
      RelativeLayout relativeLayoutCall1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCall1 == null) {
        break missingId;
      }

      // Cast rather than looked up, so id is unchanged. The next failure would still report a
      // child id, never the root's.
      RelativeLayout relativeLayoutCustomerInfo = (RelativeLayout) rootView;

      id = R.id.textViewCustomerName1;
      TextView textViewCustomerName1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomerName1 == null) {
        break missingId;
      }

      id = R.id.textViewPickupFrm;
      TextView textViewPickupFrm = ViewBindings.findChildViewById(rootView, id);
      if (textViewPickupFrm == null) {
        break missingId;
      }

      return new LayoutCustomerInfoBinding((RelativeLayout) rootView, driverCallIcon,
          relativeLayoutCall1, relativeLayoutCustomerInfo, textViewCustomerName1,
          textViewPickupFrm);
    }
    // Example: if textViewPickupFrm alone is absent, the message ends in id/textViewPickupFrm.
    // Views checked earlier were found, and no later views remain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
