/*
 * Wraps the views of the layout_driver_initial_requests layout: a button, a RecyclerView and the
 * RelativeLayout root. The inflate overloads create the tree and pass it to bind. bind looks up
 * both required children by id and builds the binding only if both exist; otherwise it throws with
 * the missing view's resource name.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class LayoutDriverInitialRequestsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGoToMapView;

  /**
   * This is the same object as rootView; bind takes it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout driverInitialLayoutRequests;

  @NonNull
  public final RecyclerView rvOfflineRequests;

  private LayoutDriverInitialRequestsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGoToMapView, @NonNull RelativeLayout driverInitialLayoutRequests,
      @NonNull RecyclerView rvOfflineRequests) {
    this.rootView = rootView;
    this.btnGoToMapView = btnGoToMapView;
    this.driverInitialLayoutRequests = driverInitialLayoutRequests;
    this.rvOfflineRequests = rvOfflineRequests;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDriverInitialRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDriverInitialRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent can supply layout params. addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_driver_initial_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDriverInitialRequestsBinding bind(@NonNull View rootView) {
    // On a missing child view, `id` holds its id for the error below.
    int id;
    // id is set before each lookup, so a break leaves it on the first view not found. For example,
    // if btnGoToMapView is missing, rvOfflineRequests is never searched.
    missingId: {
      id = R.id.btnGoToMapView;
      Button btnGoToMapView = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToMapView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout driverInitialLayoutRequests = (RelativeLayout) rootView;

      id = R.id.rvOfflineRequests;
      RecyclerView rvOfflineRequests = ViewBindings.findChildViewById(rootView, id);
      if (rvOfflineRequests == null) {
        break missingId;
      }

      return new LayoutDriverInitialRequestsBinding((RelativeLayout) rootView, btnGoToMapView,
          driverInitialLayoutRequests, rvOfflineRequests);
    }
    // Resolves the id to its resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
