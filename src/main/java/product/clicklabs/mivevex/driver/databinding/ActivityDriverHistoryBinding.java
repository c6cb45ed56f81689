/*
 * Binds the activity_driver_history layout to typed fields. inflate builds the layout and passes
 * its root to bind, which searches the root for twenty-one child views in declaration order and
 * stops at the first that is absent. bind throws a NullPointerException that names that view's id.
 * The root itself is not searched for but cast, and that cast also fills the relative field. The
 * private constructor runs only after every search succeeds, so each public field of a returned
 * instance is set and non-null. Ids such as R.id.backBtn and R.id.topRl also appear in other
 * layouts; each search stays inside this root, so they do not clash.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import product.clicklabs.mivevex.driver.R;

public final class ActivityDriverHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to LinearLayout, so a layout with another root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView imageViewMissed;

  @NonNull
  public final ImageView imageViewRides;

  @NonNull
  public final ImageView imgView1;

  @NonNull
  public final ImageView imgView2;

  @NonNull
  public final LinearLayout linearLayoutHistoryTabs;

  /**
   * Same object as rootView: bind fills it by casting the root, so relative and getRoot() return
   * one view.
   */
  @NonNull
  public final LinearLayout relative;

  @NonNull
  public final RelativeLayout relativeLayoutMissed;

  @NonNull
  public final RelativeLayout relativeLayoutReferralMoney;

  @NonNull
  public final RelativeLayout relativeLayoutRides;

  @NonNull
  public final TextView textViewDailyText;

  @NonNull
  public final TextView textViewDailyValue;

  @NonNull
  public final TextView textViewMissed;

  @NonNull
  public final TextView textViewMonthlyText;

  @NonNull
  public final TextView textViewMonthlyValue;

  @NonNull
  public final TextView textViewReferralMoneyText;

  @NonNull
  public final TextView textViewReferralMoneyValue;

  @NonNull
  public final TextView textViewRides;

  /**
   * Typed LinearLayout here, while the destination-ride binding types its topRl as RelativeLayout.
   * Running this bind on that layout's root would throw ClassCastException at the assignment, or
   * break out earlier if a searched id were absent there.
   */
  @NonNull
  public final LinearLayout topRl;

  @NonNull
  public final RelativeLayout topRlDaily;

  @NonNull
  public final RelativeLayout topRlMonthly;

  /**
   * Declared with the ViewPager class from androidx.viewpager, so the view under this id must be
   * of that class or a subclass.
   */
  @NonNull
  public final ViewPager viewPagerDriverHistory;

  /**
   * Private so instances only come from bind; it stores the twenty-three references and does no
   * searching itself.
   */
  private ActivityDriverHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView imageViewMissed, @NonNull ImageView imageViewRides,
      @NonNull ImageView imgView1, @NonNull ImageView imgView2,
      @NonNull LinearLayout linearLayoutHistoryTabs, @NonNull LinearLayout relative,
      @NonNull RelativeLayout relativeLayoutMissed,
      @NonNull RelativeLayout relativeLayoutReferralMoney,
      @NonNull RelativeLayout relativeLayoutRides, @NonNull TextView textViewDailyText,
      @NonNull TextView textViewDailyValue, @NonNull TextView textViewMissed,
      @NonNull TextView textViewMonthlyText, @NonNull TextView textViewMonthlyValue,
      @NonNull TextView textViewReferralMoneyText, @NonNull TextView textViewReferralMoneyValue,
      @NonNull TextView textViewRides, @NonNull LinearLayout topRl,
      @NonNull RelativeLayout topRlDaily, @NonNull RelativeLayout topRlMonthly,
      @NonNull ViewPager viewPagerDriverHistory) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.imageViewMissed = imageViewMissed;
    this.imageViewRides = imageViewRides;
    this.imgView1 = imgView1;
    this.imgView2 = imgView2;
    this.linearLayoutHistoryTabs = linearLayoutHistoryTabs;
    this.relative = relative;
    this.relativeLayoutMissed = relativeLayoutMissed;
    this.relativeLayoutReferralMoney = relativeLayoutReferralMoney;
    this.relativeLayoutRides = relativeLayoutRides;
    this.textViewDailyText = textViewDailyText;
    this.textViewDailyValue = textViewDailyValue;
    this.textViewMissed = textViewMissed;
    this.textViewMonthlyText = textViewMonthlyText;
    this.textViewMonthlyValue = textViewMonthlyValue;
    this.textViewReferralMoneyText = textViewReferralMoneyText;
    this.textViewReferralMoneyValue = textViewReferralMoneyValue;
    this.textViewRides = textViewRides;
    this.topRl = topRl;
    this.topRlDaily = topRlDaily;
    this.topRlMonthly = topRlMonthly;
    this.viewPagerDriverHistory = viewPagerDriverHistory;
  }

  /**
   * Returns the root that was passed to bind, not any parent it was attached to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays unattached.
   */
  @NonNull
  public static ActivityDriverHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root rather than the parent; the
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_driver_history, parent, false);
    // addView is called on the parent here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed search breaks to the throw below; since the block ends in a return, breaking is
    // the only way to fall out of it.
    missingId: {
      // findChildViewById returns through a generic type, so a view of the wrong class under an id
      // throws ClassCastException at its assignment rather than taking the missing-view path.
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.imageViewMissed;
      ImageView imageViewMissed = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMissed == null) {
        break missingId;
      }

      id = R.id.imageViewRides;
      ImageView imageViewRides = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRides == null) {
        break missingId;
      }

      id = R.id.imgView1;
      ImageView imgView1 = ViewBindings.findChildViewById(rootView, id);
      if (imgView1 == null) {
        break missingId;
      }

      id = R.id.imgView2;
      ImageView imgView2 = ViewBindings.findChildViewById(rootView, id);
      if (imgView2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutHistoryTabs;
      LinearLayout linearLayoutHistoryTabs = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHistoryTabs == null) {
        break missingId;
      }

      // Sits between searches, so for a root that is not a LinearLayout the ClassCastException
      // comes after the first six searches succeed and before relativeLayoutMissed is searched
      // for.
      LinearLayout relative = (LinearLayout) rootView;

      id = R.id.relativeLayoutMissed;
      RelativeLayout relativeLayoutMissed = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMissed == null) {
        break missingId;
      }

      id = R.id.relativeLayoutReferralMoney;
      RelativeLayout relativeLayoutReferralMoney = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutReferralMoney == null) {
        break missingId;
      }

      id = R.id.relativeLayoutRides;
      RelativeLayout relativeLayoutRides = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutRides == null) {
        break missingId;
      }

      // Searches run strictly in this order: if only textViewDailyValue and topRlDaily were
      // absent, id would hold R.id.textViewDailyValue at the break, and topRlDaily would never be
      // searched, so only the first gap is reported.
      id = R.id.textViewDailyText;
      TextView textViewDailyText = ViewBindings.findChildViewById(rootView, id);
      if (textViewDailyText == null) {
        break missingId;
      }

      id = R.id.textViewDailyValue;
      TextView textViewDailyValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewDailyValue == null) {
        break missingId;
      }

      id = R.id.textViewMissed;
      TextView textViewMissed = ViewBindings.findChildViewById(rootView, id);
      if (textViewMissed == null) {
        break missingId;
      }

      id = R.id.textViewMonthlyText;
      TextView textViewMonthlyText = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonthlyText == null) {
        break missingId;
      }

      id = R.id.textViewMonthlyValue;
      TextView textViewMonthlyValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonthlyValue == null) {
        break missingId;
      }

      id = R.id.textViewReferralMoneyText;
      TextView textViewReferralMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (textViewReferralMoneyText == null) {
        break missingId;
      }

      id = R.id.textViewReferralMoneyValue;
      TextView textViewReferralMoneyValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewReferralMoneyValue == null) {
        break missingId;
      }

      id = R.id.textViewRides;
      TextView textViewRides = ViewBindings.findChildViewById(rootView, id);
      if (textViewRides == null) {
        break missingId;
      }

      id = R.id.topRl;
      LinearLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.topRlDaily;
      RelativeLayout topRlDaily = ViewBindings.findChildViewById(rootView, id);
      if (topRlDaily == null) {
        break missingId;
      }

      id = R.id.topRlMonthly;
      RelativeLayout topRlMonthly = ViewBindings.findChildViewById(rootView, id);
      if (topRlMonthly == null) {
        break missingId;
      }

      // Last search; once it passes, all twenty-one children have been found.
      id = R.id.viewPagerDriverHistory;
      ViewPager viewPagerDriverHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerDriverHistory == null) {
        break missingId;
      }

      // Reached only when every search returned non-null; the root is passed twice, once as
      // rootView and once as relative.
      return new ActivityDriverHistoryBinding((LinearLayout) rootView, backBtn, imageViewMissed,
          imageViewRides, imgView1, imgView2, linearLayoutHistoryTabs, relative,
          relativeLayoutMissed, relativeLayoutReferralMoney, relativeLayoutRides,
          textViewDailyText, textViewDailyValue, textViewMissed, textViewMonthlyText,
          textViewMonthlyValue, textViewReferralMoneyText, textViewReferralMoneyValue, textViewRides,
          topRl, topRlDaily, topRlMonthly, viewPagerDriverHistory);
    }
    // getResourceName turns the failing numeric id into its "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked and not caught here, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
