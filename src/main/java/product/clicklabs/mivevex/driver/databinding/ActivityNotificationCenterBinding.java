/*
 * Binds the notification center layout to typed view references. inflate builds the tree from
 * R.layout.activity_notification_center and hands it to bind, which looks up the tab strip and the
 * view pager by ID. bind returns a binding only when both are found, and otherwise throws an
 * exception naming the first missing ID. getRoot and the public root field refer to the same
 * LinearLayout.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.widgets.PagerSlidingTabStrip;

public final class ActivityNotificationCenterBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same object as the public root field, since bind passes the root view
   * for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final PagerSlidingTabStrip tabs;

  @NonNull
  public final ViewPager viewPager;

  private ActivityNotificationCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull PagerSlidingTabStrip tabs,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.root = root;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater use the parent's layout
    // params without adding the view. The add is done separately below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationCenterBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than with the missing-ID error.
    LinearLayout root = (LinearLayout) rootView;

    int id;
    // id is set before each lookup, so a break leaves it holding the ID that was not found. For
    // example, with tabs present and viewPager absent, the message ends with the resource name for
    // viewPager.
    missingId: {
      id = R.id.tabs;
      PagerSlidingTabStrip tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityNotificationCenterBinding((LinearLayout) rootView, root, tabs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
