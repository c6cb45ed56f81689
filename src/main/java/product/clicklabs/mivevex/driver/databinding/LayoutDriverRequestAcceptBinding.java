/*
 * Holds typed references to the views of the layout_driver_request_accept layout, so callers can
 * reach the two CustomButtonViews, the two Buttons and the inner RelativeLayout without looking
 * them up themselves. Both inflate overloads end in bind. bind finds each required child by id, in
 * a fixed order, and either builds the holder or throws a NullPointerException naming the first id
 * it could not find. The driverRequestAcceptLayout field and the root are the same RelativeLayout,
 * which is cast rather than looked up.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.utils.CustomButtonView;

public final class LayoutDriverRequestAcceptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButtonView driverAcceptRideBtn;

  @NonNull
  public final CustomButtonView driverCancelRequestBtn;

  @NonNull
  public final Button driverRequestAcceptBackBtn;

  @NonNull
  public final RelativeLayout driverRequestAcceptLayout;

  @NonNull
  public final Button driverRequestAcceptMyLocationBtn;

  @NonNull
  public final RelativeLayout driverRideButton;

  /**
   * Private, so only bind can create an instance, and only after every lookup has succeeded; every
   * field is therefore non-null for the life of the object.
   */
  private LayoutDriverRequestAcceptBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtonView driverAcceptRideBtn,
      @NonNull CustomButtonView driverCancelRequestBtn,
      @NonNull Button driverRequestAcceptBackBtn,
      @NonNull RelativeLayout driverRequestAcceptLayout,
      @NonNull Button driverRequestAcceptMyLocationBtn, @NonNull RelativeLayout driverRideButton) {
    this.rootView = rootView;
    this.driverAcceptRideBtn = driverAcceptRideBtn;
    this.driverCancelRequestBtn = driverCancelRequestBtn;
    this.driverRequestAcceptBackBtn = driverRequestAcceptBackBtn;
    this.driverRequestAcceptLayout = driverRequestAcceptLayout;
    this.driverRequestAcceptMyLocationBtn = driverRequestAcceptMyLocationBtn;
    this.driverRideButton = driverRideButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDriverRequestAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDriverRequestAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater still builds layout params
    // for the root from it while the attaching is left to addView below. If attachToParent is true
    // and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_driver_request_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDriverRequestAcceptBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // A missing view breaks out of this block to the throw after it, so the return inside is
    // reached only when every lookup has found its view.
    missingId: {
      id = R.id.driverAcceptRideBtn;
      CustomButtonView driverAcceptRideBtn = ViewBindings.findChildViewById(rootView, id);
      if (driverAcceptRideBtn == null) {
        break missingId;
      }

      id = R.id.driverCancelRequestBtn;
      CustomButtonView driverCancelRequestBtn = ViewBindings.findChildViewById(rootView, id);
      if (driverCancelRequestBtn == null) {
        break missingId;
      }

      id = R.id.driverRequestAcceptBackBtn;
      Button driverRequestAcceptBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (driverRequestAcceptBackBtn == null) {
        break missingId;
      }

      // The root is not looked up, because findChildViewById searches only below the root. The
      // cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout driverRequestAcceptLayout = (RelativeLayout) rootView;

      id = R.id.driverRequestAcceptMyLocationBtn;
      Button driverRequestAcceptMyLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (driverRequestAcceptMyLocationBtn == null) {
        break missingId;
      }

      id = R.id.driverRideButton;
      RelativeLayout driverRideButton = ViewBindings.findChildViewById(rootView, id);
      if (driverRideButton == null) {
        break missingId;
      }

      return new LayoutDriverRequestAcceptBinding((RelativeLayout) rootView, driverAcceptRideBtn,
          driverCancelRequestBtn, driverRequestAcceptBackBtn, driverRequestAcceptLayout,
          driverRequestAcceptMyLocationBtn, driverRideButton);
    }
    // For example, if driverCancelRequestBtn is absent, id still holds that view's id at the
    // break, so the message gives its package:type/entry name. The lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
