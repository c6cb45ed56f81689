/*
 * Binds the views of the dialog_info_pager layout to typed fields: a close icon, a next icon, a
 * tab strip and a ViewPager inside an inner container under a RelativeLayout root. Callers use
 * either inflate method, which delegates to bind, or pass an existing root to bind. bind looks up
 * five children in order, aliases the root in between, and throws on the first child it cannot
 * find.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import product.clicklabs.mivevex.driver.R;

public final class DialogInfoPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final RelativeLayout linearLayoutInner;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final ViewPager viewPagerInfo;

  private DialogInfoPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewClose, @NonNull ImageView ivNext,
      @NonNull RelativeLayout linearLayoutInner, @NonNull RelativeLayout relative,
      @NonNull TabLayout tabDots, @NonNull ViewPager viewPagerInfo) {
    this.rootView = rootView;
    this.imageViewClose = imageViewClose;
    this.ivNext = ivNext;
    this.linearLayoutInner = linearLayoutInner;
    this.relative = relative;
    this.tabDots = tabDots;
    this.viewPagerInfo = viewPagerInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below, which throws on
    // a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_info_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.linearLayoutInner;
      RelativeLayout linearLayoutInner = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutInner == null) {
        break missingId;
      }

      // The root cannot be found with findChildViewById, which searches only descendants, so it is
      // cast here without recording an id.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.tabDots;
      TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      id = R.id.viewPagerInfo;
      ViewPager viewPagerInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerInfo == null) {
        break missingId;
      }

      // All five looked-up views are non-null here, and the root has already passed its cast.
      return new DialogInfoPagerBinding((RelativeLayout) rootView, imageViewClose, ivNext,
          linearLayoutInner, relative, tabDots, viewPagerInfo);
    }
    // id names the lookup that failed. If the pager is missing but the tabs are present, the
    // message names viewPagerInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
