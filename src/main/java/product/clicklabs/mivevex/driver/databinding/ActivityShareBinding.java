/*
 * Binds the share screen: it inflates activity_share or takes a given root, then looks up a
 * container, a PagerSlidingTabStrip, a TextView and a ViewPager by id, throwing on the first one
 * that is missing. The root itself is stored twice, as rootView and as linearLayoutRoot, and both
 * are typed RelativeLayout.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.widgets.PagerSlidingTabStrip;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, with no id lookup.
   */
  @NonNull
  public final RelativeLayout linearLayoutRoot;

  @NonNull
  public final RelativeLayout relativeLayoutReferSingle;

  @NonNull
  public final PagerSlidingTabStrip tabs;

  @NonNull
  public final TextView textViewReferDriver;

  @NonNull
  public final ViewPager viewPager;

  private ActivityShareBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout linearLayoutRoot,
      @NonNull RelativeLayout relativeLayoutReferSingle, @NonNull PagerSlidingTabStrip tabs,
      @NonNull TextView textViewReferDriver, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.linearLayoutRoot = linearLayoutRoot;
    this.relativeLayoutReferSingle = relativeLayoutReferSingle;
    this.tabs = tabs;
    this.textViewReferDriver = textViewReferDriver;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is passed so that the inflater returns the layout root and not the parent; attaching, if
   * requested, happens afterwards through addView, which needs a non-null parent.
   */
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by a cast before any lookup, so a root of another class fails with
      // ClassCastException before id is ever set; that path never reaches the missing-id message.
      RelativeLayout linearLayoutRoot = (RelativeLayout) rootView;

      id = R.id.relativeLayoutReferSingle;
      RelativeLayout relativeLayoutReferSingle = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutReferSingle == null) {
        break missingId;
      }

      id = R.id.tabs;
      PagerSlidingTabStrip tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.textViewReferDriver;
      TextView textViewReferDriver = ViewBindings.findChildViewById(rootView, id);
      if (textViewReferDriver == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only if all four lookups found a view; tabs and viewPager are handed over as
      // separate fields, and nothing here connects them to each other.
      return new ActivityShareBinding((RelativeLayout) rootView, linearLayoutRoot,
          relativeLayoutReferSingle, tabs, textViewReferDriver, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
