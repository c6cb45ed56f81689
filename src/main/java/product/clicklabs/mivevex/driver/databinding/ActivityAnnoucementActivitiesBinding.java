/*
 * Holds typed references to the views of the activity_annoucement_activities layout, whose root is
 * a ConstraintLayout. Either inflate overload inflates the layout and hands the root to bind. bind
 * looks up six required children in a fixed order and throws on the first one that is absent, so
 * every field of a returned instance is non-null.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import product.clicklabs.mivevex.driver.R;

public final class ActivityAnnoucementActivitiesBinding implements ViewBinding {
  /**
   * Root passed to bind. bind casts it to ConstraintLayout without checking, so a layout with a
   * different root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityAnnoucementActivitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView backBtn, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView title, @NonNull RelativeLayout topRl,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backBtn = backBtn;
    this.tabLayout = tabLayout;
    this.title = title;
    this.topRl = topRl;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnoucementActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnoucementActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params of the parent's
    // type. The addView below does the actual attach and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_annoucement_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnoucementActivitiesBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it names the missing view. For example,
    // if tabLayout is absent after appBar and backBtn were found, id stays R.id.tabLayout and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topRl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views.
      return new ActivityAnnoucementActivitiesBinding((ConstraintLayout) rootView, appBar, backBtn,
          tabLayout, title, topRl, viewPager);
    }
    // The message uses the resource name of the failed id rather than its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
