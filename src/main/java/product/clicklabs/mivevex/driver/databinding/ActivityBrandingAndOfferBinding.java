/*
 * Gives typed, named access to the views of the activity_branding_and_offer layout, so callers can
 * use fields instead of repeated findViewById calls. Control enters through an inflate method,
 * which inflates the layout and hands the new root to bind, or through bind directly for a view
 * tree that is already inflated. bind looks up twenty-six views by id in a fixed order and builds
 * the object only when every one is found; otherwise it throws, naming the first absent id. Every
 * field is final and set once in the private constructor, so the references never change after
 * construction.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import product.clicklabs.mivevex.driver.R;

/**
 * Fields map one-to-one to views in the layout, and each can be treated as non-null because bind
 * will not construct the object unless every lookup succeeded.
 */
public final class ActivityBrandingAndOfferBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayoutCompat so callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A ConstraintLayout found by id, and a separate view from rootView, which is a
   * LinearLayoutCompat.
   */
  @NonNull
  public final ConstraintLayout clBrandingMain;

  @NonNull
  public final ConstraintLayout clCreditBalance;

  /**
   * Guideline views draw nothing and serve only as constraint anchors inside a ConstraintLayout.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to every view it references,
   * so one call on a group changes all of its members together.
   */
  @NonNull
  public final Group groupBranding;

  @NonNull
  public final Group groupCategory;

  @NonNull
  public final Group groupCreditBalance;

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

  /**
   * tlBanner and vpBanner are bound separately, and nothing in this class links the tab strip to
   * the pager.
   */
  @NonNull
  public final TabLayout tlBanner;

  @NonNull
  public final AppCompatTextView tvBranding;

  @NonNull
  public final AppCompatTextView tvBrandingBalance;

  @NonNull
  public final AppCompatTextView tvBrandingCredit;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvCreditBalanceLabel;

  @NonNull
  public final AppCompatTextView tvInviteEarn;

  @NonNull
  public final AppCompatTextView tvReferralBalance;

  @NonNull
  public final AppCompatTextView tvReferralCredit;

  /**
   * The separator fields are typed as plain View, so only base View operations such as visibility
   * are available on them without a cast.
   */
  @NonNull
  public final View viewSeparatorBranding;

  @NonNull
  public final View viewSeparatorCategory;

  @NonNull
  public final View viewSeparatorInviteEarn;

  @NonNull
  public final View viewSeparatorOffer;

  @NonNull
  public final ViewPager vpBanner;

  /**
   * Private, so an instance can only come from inflate or bind, and both of those check every
   * argument against the view tree first.
   */
  private ActivityBrandingAndOfferBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clBrandingMain, @NonNull ConstraintLayout clCreditBalance,
      @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull Group groupBranding,
      @NonNull Group groupCategory, @NonNull Group groupCreditBalance,
      @NonNull Group groupInviteAndEarn, @NonNull Group groupOffer,
      @NonNull RecyclerView rvBranding, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvInviteEarn, @NonNull TabLayout tlBanner,
      @NonNull AppCompatTextView tvBranding, @NonNull AppCompatTextView tvBrandingBalance,
      @NonNull AppCompatTextView tvBrandingCredit, @NonNull AppCompatTextView tvCategory,
      @NonNull AppCompatTextView tvCreditBalanceLabel, @NonNull AppCompatTextView tvInviteEarn,
      @NonNull AppCompatTextView tvReferralBalance, @NonNull AppCompatTextView tvReferralCredit,
      @NonNull View viewSeparatorBranding, @NonNull View viewSeparatorCategory,
      @NonNull View viewSeparatorInviteEarn, @NonNull View viewSeparatorOffer,
      @NonNull ViewPager vpBanner) {
    // Plain assignments with no null checks here, because bind has already verified each
    // reference.
    this.rootView = rootView;
    this.clBrandingMain = clBrandingMain;
    this.clCreditBalance = clCreditBalance;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.groupBranding = groupBranding;
    this.groupCategory = groupCategory;
    this.groupCreditBalance = groupCreditBalance;
    this.groupInviteAndEarn = groupInviteAndEarn;
    this.groupOffer = groupOffer;
    this.rvBranding = rvBranding;
    this.rvCategory = rvCategory;
    this.rvInviteEarn = rvInviteEarn;
    this.tlBanner = tlBanner;
    this.tvBranding = tvBranding;
    this.tvBrandingBalance = tvBrandingBalance;
    this.tvBrandingCredit = tvBrandingCredit;
    this.tvCategory = tvCategory;
    this.tvCreditBalanceLabel = tvCreditBalanceLabel;
    this.tvInviteEarn = tvInviteEarn;
    this.tvReferralBalance = tvReferralBalance;
    this.tvReferralCredit = tvReferralCredit;
    this.viewSeparatorBranding = viewSeparatorBranding;
    this.viewSeparatorCategory = viewSeparatorCategory;
    this.viewSeparatorInviteEarn = viewSeparatorInviteEarn;
    this.viewSeparatorOffer = viewSeparatorOffer;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no container supplies layout params for the
   * returned root.
   */
  @NonNull
  public static ActivityBrandingAndOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the new root is passed to its
   * addView.
   */
  @NonNull
  public static ActivityBrandingAndOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from parent
    // while still returning the inflated root instead of parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_branding_and_offer, parent, false);
    // Attaching happens here, after inflation, so the root is added to parent exactly once and
    // only when the caller asks for it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree inflated from activity_branding_and_offer, but rootView itself must be a
   * LinearLayoutCompat, because the constructor call casts it and any other root type fails with
   * ClassCastException.
   */
  @NonNull
  public static ActivityBrandingAndOfferBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    // This is a labelled block: a failed lookup breaks out to the code after it, skipping all
    // later lookups and the constructor, so only a complete run reaches the return inside.
    missingId: {
      id = R.id.clBrandingMain;
      // The generic lookup result is cast to the declared type, so a view of another class under
      // this id fails with ClassCastException before the null check runs.
      ConstraintLayout clBrandingMain = ViewBindings.findChildViewById(rootView, id);
      if (clBrandingMain == null) {
        break missingId;
      }

      id = R.id.clCreditBalance;
      ConstraintLayout clCreditBalance = ViewBindings.findChildViewById(rootView, id);
      if (clCreditBalance == null) {
        break missingId;
      }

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

      id = R.id.groupCreditBalance;
      Group groupCreditBalance = ViewBindings.findChildViewById(rootView, id);
      if (groupCreditBalance == null) {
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

      // Example: if the layout lacks tvBranding, id holds R.id.tvBranding when the break fires, so
      // the message names tvBranding even if later views such as vpBanner are also absent.
      id = R.id.tvBranding;
      AppCompatTextView tvBranding = ViewBindings.findChildViewById(rootView, id);
      if (tvBranding == null) {
        break missingId;
      }

      id = R.id.tvBrandingBalance;
      AppCompatTextView tvBrandingBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandingBalance == null) {
        break missingId;
      }

      id = R.id.tvBrandingCredit;
      AppCompatTextView tvBrandingCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandingCredit == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCreditBalanceLabel;
      AppCompatTextView tvCreditBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tvInviteEarn;
      AppCompatTextView tvInviteEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteEarn == null) {
        break missingId;
      }

      id = R.id.tvReferralBalance;
      AppCompatTextView tvReferralBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralBalance == null) {
        break missingId;
      }

      id = R.id.tvReferralCredit;
      AppCompatTextView tvReferralCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralCredit == null) {
        break missingId;
      }

      id = R.id.viewSeparatorBranding;
      View viewSeparatorBranding = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorBranding == null) {
        break missingId;
      }

      id = R.id.viewSeparatorCategory;
      View viewSeparatorCategory = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorCategory == null) {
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

      // Reached only when all twenty-six lookups returned non-null. The arguments follow the
      // constructor's parameter order and must stay in step with it when a view is added or
      // removed.
      return new ActivityBrandingAndOfferBinding((LinearLayoutCompat) rootView, clBrandingMain,
          clCreditBalance, glEnd, glStart, groupBranding, groupCategory, groupCreditBalance,
          groupInviteAndEarn, groupOffer, rvBranding, rvCategory, rvInviteEarn, tlBanner,
          tvBranding, tvBrandingBalance, tvBrandingCredit, tvCategory, tvCreditBalanceLabel,
          tvInviteEarn, tvReferralBalance, tvReferralCredit, viewSeparatorBranding,
          viewSeparatorCategory, viewSeparatorInviteEarn, viewSeparatorOffer, vpBanner);
    }
    // After a break, id still holds the id of the lookup that failed; getResourceName turns that
    // int into its readable resource name, and it throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so code that handles a missing view must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
