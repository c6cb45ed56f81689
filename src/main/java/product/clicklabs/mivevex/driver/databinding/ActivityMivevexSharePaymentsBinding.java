/*
 * Gives typed access to the activity_mivevex_share_payments layout, which holds a list of shared
 * rides and a swipe-to-refresh container. inflate builds the tree without attaching it, adds it to
 * a parent only when asked, and passes it to bind. bind checks the list first, then casts the
 * root, then checks the swipe layout. The first absent id ends the lookups with a
 * NullPointerException naming it, and the binding is constructed only after every lookup succeeds.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

/**
 * Binds the views of the activity_mivevex_share_payments layout. The field named relative is the
 * root LinearLayout itself, so it and getRoot() refer to the same view.
 */
public final class ActivityMivevexSharePaymentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSharingRides;

  @NonNull
  public final LinearLayout relative;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutShareRides;

  private ActivityMivevexSharePaymentsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewSharingRides, @NonNull LinearLayout relative,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutShareRides) {
    this.rootView = rootView;
    this.recyclerViewSharingRides = recyclerViewSharingRides;
    this.relative = relative;
    this.swipeRefreshLayoutShareRides = swipeRefreshLayoutShareRides;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMivevexSharePaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters are not resolved and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMivevexSharePaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and then passed to
    // bind.
    View root = inflater.inflate(R.layout.activity_mivevex_share_payments, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMivevexSharePaymentsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerViewSharingRides;
      RecyclerView recyclerViewSharingRides = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSharingRides == null) {
        break missingId;
      }

      // This cast comes between the two lookups, so a root that is not a LinearLayout throws
      // ClassCastException after the list is found but before the swipe layout is checked.
      LinearLayout relative = (LinearLayout) rootView;

      id = R.id.swipeRefreshLayoutShareRides;
      SwipeRefreshLayout swipeRefreshLayoutShareRides = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutShareRides == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, so it is the same object stored
      // in relative.
      return new ActivityMivevexSharePaymentsBinding((LinearLayout) rootView,
          recyclerViewSharingRides, relative, swipeRefreshLayoutShareRides);
    }
    // id holds the lookup that failed, for example R.id.swipeRefreshLayoutShareRides when the list
    // exists but the refresh container does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
