/*
 * Holds typed references to the views of the fragment_task layout. Its NestedScrollView root
 * contains a banner ViewPager with a TabLayout, three RecyclerView lists with title text views,
 * separator views, two Guidelines and four ConstraintLayout Groups. inflate creates the tree and
 * passes it to bind, which resolves all seventeen child ids in a fixed order and throws on the
 * first one absent. Only a full match yields an instance, and its fields stay fixed for the life
 * of the object.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import product.clicklabs.mivevex.driver.R;

public final class FragmentTaskBinding implements ViewBinding {
  /**
   * Set from the cast of the view given to bind, so it is the very object that inflate may add to
   * a parent.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Guidelines only anchor constraints and draw nothing, yet bind requires them like any other
   * view, so a layout without glEnd fails just as one without a list would.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  /**
   * ConstraintLayout applies a visibility set on a Group to the views that the layout lists as its
   * members, so the four group fields switch whole sections rather than single views.
   */
  @NonNull
  public final Group groupBranding;

  @NonNull
  public final Group groupCategory;

  @NonNull
  public final Group groupInviteAndEarn;

  @NonNull
  public final Group groupOffer;

  @NonNull
  public final RecyclerView rvBranding;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvInviteEarn;

  @NonNull
  public final TabLayout tlBanner;

  @NonNull
  public final AppCompatTextView tvBranding;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvInviteEarn;

  @NonNull
  public final View viewSeparatorBranding;

  @NonNull
  public final View viewSeparatorInviteEarn;

  @NonNull
  public final View viewSeparatorOffer;

  @NonNull
  public final ViewPager vpBanner;

  private FragmentTaskBinding(@NonNull NestedScrollView rootView, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull Group groupBranding, @NonNull Group groupCategory,
      @NonNull Group groupInviteAndEarn, @NonNull Group groupOffer,
      @NonNull RecyclerView rvBranding, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvInviteEarn, @NonNull TabLayout tlBanner,
      @NonNull AppCompatTextView tvBranding, @NonNull AppCompatTextView tvCategory,
      @NonNull AppCompatTextView tvInviteEarn, @NonNull View viewSeparatorBranding,
      @NonNull View viewSeparatorInviteEarn, @NonNull View viewSeparatorOffer,
      @NonNull ViewPager vpBanner) {
    this.rootView = rootView;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.groupBranding = groupBranding;
    this.groupCategory = groupCategory;
    this.groupInviteAndEarn = groupInviteAndEarn;
    this.groupOffer = groupOffer;
    this.rvBranding = rvBranding;
    this.rvCategory = rvCategory;
    this.rvInviteEarn = rvInviteEarn;
    this.tlBanner = tlBanner;
    this.tvBranding = tvBranding;
    this.tvCategory = tvCategory;
    this.tvInviteEarn = tvInviteEarn;
    this.viewSeparatorBranding = viewSeparatorBranding;
    this.viewSeparatorInviteEarn = viewSeparatorInviteEarn;
    this.viewSeparatorOffer = viewSeparatorOffer;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: with a null parent the inflater builds no LayoutParams for the
   * root, and the caller must place getRoot into a container itself.
   */
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps the result the same in both cases: bind
    // always receives the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent; with null this
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the field order, so if both glEnd and vpBanner are absent, the error names
   * glEnd, the first id checked.
   */
  @NonNull
  public static FragmentTaskBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in `id` for the error message.
    int id;
    missingId: {
      id = R.id.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.groupBranding;
      Group groupBranding = ViewBindings.findChildViewById(rootView, id);
      if (groupBranding == null) {
        break missingId;
      }

      id = R.id.groupCategory;
      Group groupCategory = ViewBindings.findChildViewById(rootView, id);
      if (groupCategory == null) {
        break missingId;
      }

      id = R.id.groupInviteAndEarn;
      Group groupInviteAndEarn = ViewBindings.findChildViewById(rootView, id);
      if (groupInviteAndEarn == null) {
        break missingId;
      }

      id = R.id.groupOffer;
      Group groupOffer = ViewBindings.findChildViewById(rootView, id);
      if (groupOffer == null) {
        break missingId;
      }

      id = R.id.rvBranding;
      RecyclerView rvBranding = ViewBindings.findChildViewById(rootView, id);
      if (rvBranding == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvInviteEarn;
      RecyclerView rvInviteEarn = ViewBindings.findChildViewById(rootView, id);
      if (rvInviteEarn == null) {
        break missingId;
      }

      id = R.id.tlBanner;
      TabLayout tlBanner = ViewBindings.findChildViewById(rootView, id);
      if (tlBanner == null) {
        break missingId;
      }

      id = R.id.tvBranding;
      AppCompatTextView tvBranding = ViewBindings.findChildViewById(rootView, id);
      if (tvBranding == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvInviteEarn;
      AppCompatTextView tvInviteEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteEarn == null) {
        break missingId;
      }

      id = R.id.viewSeparatorBranding;
      View viewSeparatorBranding = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorBranding == null) {
        break missingId;
      }

      id = R.id.viewSeparatorInviteEarn;
      View viewSeparatorInviteEarn = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorInviteEarn == null) {
        break missingId;
      }

      id = R.id.viewSeparatorOffer;
      View viewSeparatorOffer = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorOffer == null) {
        break missingId;
      }

      id = R.id.vpBanner;
      ViewPager vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the root is not a NestedScrollView, the type getRoot promises.
      return new FragmentTaskBinding((NestedScrollView) rootView, glEnd, glStart, groupBranding,
          groupCategory, groupInviteAndEarn, groupOffer, rvBranding, rvCategory, rvInviteEarn,
          tlBanner, tvBranding, tvCategory, tvInviteEarn, viewSeparatorBranding,
          viewSeparatorInviteEarn, viewSeparatorOffer, vpBanner);
    }
    // Maps the id kept from the failed step to its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
