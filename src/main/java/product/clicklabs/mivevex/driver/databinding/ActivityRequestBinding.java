/*
 * Binds the request screen's layout to typed fields. Its ConstraintLayout root holds a TabLayout
 * and a ViewPagerWithDimen. inflate builds the tree from activity_request and passes it to bind.
 * bind resolves both children by ID and, if either is absent, throws an exception naming the
 * missing ID.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.widgets.ViewPagerWithDimen;

public final class ActivityRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerRequestBidNew;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final ViewPagerWithDimen vpRequests;

  private ActivityRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerRequestBidNew, @NonNull TabLayout tabDots,
      @NonNull ViewPagerWithDimen vpRequests) {
    this.rootView = rootView;
    this.containerRequestBidNew = containerRequestBidNew;
    this.tabDots = tabDots;
    this.vpRequests = vpRequests;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root is returned instead of parent; attaching is done by
    // hand below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Comes from casting the root, not from a lookup, so it is the same object as rootView. id
      // is not yet assigned at this point, which is fine because no break can happen before the
      // next assignment.
      ConstraintLayout containerRequestBidNew = (ConstraintLayout) rootView;

      // Storing the ID before the lookup lets the code after the block report exactly which view
      // was missing.
      id = R.id.tabDots;
      TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      id = R.id.vpRequests;
      ViewPagerWithDimen vpRequests = ViewBindings.findChildViewById(rootView, id);
      if (vpRequests == null) {
        break missingId;
      }

      return new ActivityRequestBinding((ConstraintLayout) rootView, containerRequestBidNew, tabDots,
          vpRequests);
    }
    // Turns the stored numeric ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
