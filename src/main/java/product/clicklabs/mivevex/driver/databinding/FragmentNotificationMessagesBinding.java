/*
 * Binds R.layout.fragment_notification_messages, a RecyclerView inside a SwipeRefreshLayout plus a
 * placeholder LinearLayout and label, to typed fields. inflate leads into bind, which checks four
 * child ids and then calls the private constructor, so every field of an instance is non-null. The
 * root LinearLayout is reachable through both getRoot and root.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class FragmentNotificationMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutNoNotifications;

  @NonNull
  public final RecyclerView myRequestRecycler;

  /**
   * The root view itself, cast in bind, not a child lookup; identical to rootView.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textViewNoNotifications;

  private FragmentNotificationMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutNoNotifications, @NonNull RecyclerView myRequestRecycler,
      @NonNull LinearLayout root, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textViewNoNotifications) {
    this.rootView = rootView;
    this.linearLayoutNoNotifications = linearLayoutNoNotifications;
    this.myRequestRecycler = myRequestRecycler;
    this.root = root;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewNoNotifications = textViewNoNotifications;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root for bind. parent must be
    // non-null if attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_notification_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationMessagesBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // id is updated before each lookup so that after a break it names the first missing view.
    missingId: {
      id = R.id.linearLayoutNoNotifications;
      LinearLayout linearLayoutNoNotifications = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNoNotifications == null) {
        break missingId;
      }

      // The layout id is my_request_recycler, while the field is myRequestRecycler; the same holds
      // for swipe_refresh_layout below.
      id = R.id.my_request_recycler;
      RecyclerView myRequestRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myRequestRecycler == null) {
        break missingId;
      }

      // Cast without a lookup; a non-LinearLayout root throws ClassCastException here, after the
      // first two lookups pass.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textViewNoNotifications;
      TextView textViewNoNotifications = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoNotifications == null) {
        break missingId;
      }

      return new FragmentNotificationMessagesBinding((LinearLayout) rootView,
          linearLayoutNoNotifications, myRequestRecycler, root, swipeRefreshLayout,
          textViewNoNotifications);
    }
    // Turns the failing id into a package:id/name string for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
