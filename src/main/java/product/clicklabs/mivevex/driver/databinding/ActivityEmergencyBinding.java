/*
 * Binds the emergency screen's layout, whose only bound view is its RelativeLayout root, exposed
 * both through getRoot and as relativeLayoutContainer.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import product.clicklabs.mivevex.driver.R;

public final class ActivityEmergencyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayoutContainer;

  private ActivityEmergencyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayoutContainer) {
    this.rootView = rootView;
    this.relativeLayoutContainer = relativeLayoutContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root, not parent, reaches bind; when requested, the view is
    // added to parent afterwards.
    View root = inflater.inflate(R.layout.activity_emergency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmergencyBinding bind(@NonNull View rootView) {
    // bind does no child lookups; it fails only when the view is null, with a NullPointerException
    // naming rootView, or when the root is not a RelativeLayout and the cast fails.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // relativeLayoutContainer is the root itself, so both fields refer to one object.
    RelativeLayout relativeLayoutContainer = (RelativeLayout) rootView;

    return new ActivityEmergencyBinding((RelativeLayout) rootView, relativeLayoutContainer);
  }
}
