/*
 * Wraps the switch-slide layout so callers reach its RelativeLayout root and five child views
 * through typed fields instead of repeated lookups. Either inflate builds the view tree from the
 * layout resource and hands it to bind, or bind is called on a tree the caller already has. bind
 * fetches every required child and casts the root, and only then calls the private constructor. A
 * returned instance therefore has all fields set, and a missing child makes bind throw before any
 * object exists.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class LayoutSwitchSlideBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field rather than looking it up
   * by id.
   */
  public final RelativeLayout containerSwitch;

  public final LinearLayout rlOnOff;

  public final RelativeLayout switchContainer;

  public final TextView tvOfflineTop;

  public final TextView tvOnlineTop;

  public final RelativeLayout viewSlide;

  private LayoutSwitchSlideBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerSwitch, @NonNull LinearLayout rlOnOff,
      @NonNull RelativeLayout switchContainer, @NonNull TextView tvOfflineTop,
      @NonNull TextView tvOnlineTop, @NonNull RelativeLayout viewSlide) {
    this.rootView = rootView;
    this.containerSwitch = containerSwitch;
    this.rlOnOff = rlOnOff;
    this.switchContainer = switchContainer;
    this.tvOfflineTop = tvOfflineTop;
    this.tvOnlineTop = tvOnlineTop;
    this.viewSlide = viewSlide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitchSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach forced to false, so it only supplies layout parameters and
    // attaching happens below; passing true with a null parent therefore throws at addView.
    View root = inflater.inflate(R.layout.layout_switch_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchSlideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before its check, so after a break id still names the view that failed;
    // if both tvOfflineTop and viewSlide are absent, the message reports tvOfflineTop because it
    // is checked first.
    missingId: {
      // Throws ClassCastException if the root is not a RelativeLayout, before any child is looked
      // up.
      RelativeLayout containerSwitch = (RelativeLayout) rootView;

      id = R.id.rlOnOff;
      LinearLayout rlOnOff = ViewBindings.findChildViewById(rootView, id);
      if (rlOnOff == null) {
        break missingId;
      }

      id = R.id.switchContainer;
      RelativeLayout switchContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchContainer == null) {
        break missingId;
      }

      id = R.id.tvOfflineTop;
      TextView tvOfflineTop = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineTop == null) {
        break missingId;
      }

      id = R.id.tvOnlineTop;
      TextView tvOnlineTop = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineTop == null) {
        break missingId;
      }

      id = R.id.viewSlide;
      RelativeLayout viewSlide = ViewBindings.findChildViewById(rootView, id);
      if (viewSlide == null) {
        break missingId;
      }

      return new LayoutSwitchSlideBinding((RelativeLayout) rootView, containerSwitch, rlOnOff,
          switchContainer, tvOfflineTop, tvOnlineTop, viewSlide);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
