/*
 * Binds the offline-request layout: a go-online button, two text views and a ConstraintLayout
 * Group, all looked up by ID under a ConstraintLayout root that is also exposed as
 * clOfflineRequest. inflate creates the view tree from the layout resource and passes it to bind.
 * bind resolves each child in order and returns a holder with every field set, or throws a
 * NullPointerException naming the first ID it could not find.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class LayoutOfflineRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnGoOnline;

  @NonNull
  public final ConstraintLayout clOfflineRequest;

  /**
   * A constraint Group stays in the view hierarchy, so it is found by ID like the other children.
   * It sets the visibility of the views it references as a unit.
   */
  @NonNull
  public final Group groupOfflineRequestCount;

  @NonNull
  public final AppCompatTextView tvOfflineMsg;

  @NonNull
  public final AppCompatTextView tvRideRequests;

  private LayoutOfflineRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnGoOnline, @NonNull ConstraintLayout clOfflineRequest,
      @NonNull Group groupOfflineRequestCount, @NonNull AppCompatTextView tvOfflineMsg,
      @NonNull AppCompatTextView tvRideRequests) {
    this.rootView = rootView;
    this.btnGoOnline = btnGoOnline;
    this.clOfflineRequest = clOfflineRequest;
    this.groupOfflineRequestCount = groupOfflineRequestCount;
    this.tvOfflineMsg = tvOfflineMsg;
    this.tvRideRequests = tvRideRequests;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfflineRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfflineRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent.
    // The addView below attaches the root only when asked to.
    View root = inflater.inflate(R.layout.layout_offline_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfflineRequestBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block. Each failed lookup breaks out with id still holding that lookup's
    // ID, which the code after the block turns into a resource name.
    missingId: {
      id = R.id.btnGoOnline;
      AppCompatButton btnGoOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnGoOnline == null) {
        break missingId;
      }

      ConstraintLayout clOfflineRequest = (ConstraintLayout) rootView;

      id = R.id.groupOfflineRequestCount;
      Group groupOfflineRequestCount = ViewBindings.findChildViewById(rootView, id);
      if (groupOfflineRequestCount == null) {
        break missingId;
      }

      id = R.id.tvOfflineMsg;
      AppCompatTextView tvOfflineMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineMsg == null) {
        break missingId;
      }

      id = R.id.tvRideRequests;
      AppCompatTextView tvRideRequests = ViewBindings.findChildViewById(rootView, id);
      if (tvRideRequests == null) {
        break missingId;
      }

      return new LayoutOfflineRequestBinding((ConstraintLayout) rootView, btnGoOnline,
          clOfflineRequest, groupOfflineRequestCount, tvOfflineMsg, tvRideRequests);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
