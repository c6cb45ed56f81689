/*
 * Wraps the activity_blank_for_dialog layout, whose only bound view is its LinearLayout root.
 * inflate passes the root to bind, which checks it for null and stores it twice, as rootView and
 * as relative. bind makes no child lookups, so it never reports a missing view.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import product.clicklabs.mivevex.driver.R;

public final class ActivityBlankForDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout relative;

  private ActivityBlankForDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout relative) {
    this.rootView = rootView;
    this.relative = relative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlankForDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlankForDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_blank_for_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlankForDialogBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would dereference a null rootView here, so this check is
    // what reports the null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // relative is the root itself, not a child. The cast throws ClassCastException if the root is
    // not a LinearLayout.
    LinearLayout relative = (LinearLayout) rootView;

    return new ActivityBlankForDialogBinding((LinearLayout) rootView, relative);
  }
}
