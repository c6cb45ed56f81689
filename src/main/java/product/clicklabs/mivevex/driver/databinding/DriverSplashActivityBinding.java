/*
 * Holds typed references to the views of the driver_splash_activity layout: a CoordinatorLayout
 * root with a FrameLayout container, an included toolbar, and a permission block made of a
 * LinearLayout, two texts and a button. inflate builds the tree, and bind resolves each view by ID
 * in field order. The first missing view stops bind with a NullPointerException that names it, and
 * callers then work through the public fields and getRoot.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class DriverSplashActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button bGrant;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout llGrantPermission;

  /**
   * Holds the binding of the included toolbar layout, not its root view; callers reach the
   * toolbar's views through this nested object.
   */
  @NonNull
  public final ActivityToolbarBinding toolBarLayout;

  @NonNull
  public final TextView tvGrantPermission;

  @NonNull
  public final TextView tvGrantPermissionMessage;

  /**
   * Called only from bind after every lookup succeeded, so each field is non-null.
   */
  private DriverSplashActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull Button bGrant,
      @NonNull FrameLayout container, @NonNull LinearLayout llGrantPermission,
      @NonNull ActivityToolbarBinding toolBarLayout, @NonNull TextView tvGrantPermission,
      @NonNull TextView tvGrantPermissionMessage) {
    this.rootView = rootView;
    this.bGrant = bGrant;
    this.container = container;
    this.llGrantPermission = llGrantPermission;
    this.toolBarLayout = toolBarLayout;
    this.tvGrantPermission = tvGrantPermission;
    this.tvGrantPermissionMessage = tvGrantPermissionMessage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverSplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverSplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only, so parent must be non-null when attachToParent is
    // true because addView does the attaching.
    View root = inflater.inflate(R.layout.driver_splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverSplashActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bGrant;
      Button bGrant = ViewBindings.findChildViewById(rootView, id);
      if (bGrant == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.llGrantPermission;
      LinearLayout llGrantPermission = ViewBindings.findChildViewById(rootView, id);
      if (llGrantPermission == null) {
        break missingId;
      }

      // The include is first found as a plain View so that a missing include is reported by ID in
      // the same way as the other views.
      id = R.id.toolBarLayout;
      View toolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayout == null) {
        break missingId;
      }
      // The included root is then handed to ActivityToolbarBinding.bind, which builds the nested
      // binding stored in toolBarLayout.
      ActivityToolbarBinding binding_toolBarLayout = ActivityToolbarBinding.bind(toolBarLayout);

      id = R.id.tvGrantPermission;
      TextView tvGrantPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvGrantPermission == null) {
        break missingId;
      }

      // Last lookup: if it fails, id still holds R.id.tvGrantPermissionMessage, so the message
      // names it even though every earlier view was found.
      id = R.id.tvGrantPermissionMessage;
      TextView tvGrantPermissionMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvGrantPermissionMessage == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a CoordinatorLayout.
      return new DriverSplashActivityBinding((CoordinatorLayout) rootView, bGrant, container,
          llGrantPermission, binding_toolBarLayout, tvGrantPermission, tvGrantPermissionMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
