/*
 * Holds typed references to the views of the activity_home layout, whose root is a DrawerLayout.
 * The inflate methods build the view tree without letting the inflater attach it, add it to a
 * parent only on request, and pass it to bind. bind looks up each required child by id in a fixed
 * order and stops at the first id that is not found, throwing a NullPointerException that names
 * it. Only when every lookup succeeds is a single binding built, so callers never receive one with
 * a null field.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import product.clicklabs.mivevex.driver.R;

/**
 * Every field is final and set once in the constructor, and the constructor is reached only after
 * all lookups succeed, so each reference is non-null for the whole life of the binding.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout countNotification;

  @NonNull
  public final LinearLayout countWarning;

  @NonNull
  public final ImageView crossTour;

  /**
   * This field is not looked up by id: it is the root view itself, so it and getRoot() return the
   * same object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Button driverInformationBtn;

  @NonNull
  public final RecyclerView driverRideRequestsList;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final RelativeLayout relativeLayoutBanner;

  @NonNull
  public final RelativeLayout relativeLayoutContainer;

  @NonNull
  public final RelativeLayout relativeLayoutContainerEarnings;

  @NonNull
  public final RelativeLayout relativeLayoutLastRideEarning;

  @NonNull
  public final RecyclerView rvScheduleRideRequests;

  @NonNull
  public final RecyclerView rvTutorialBanner;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final TextView textViewDriverEarningOnScreen;

  @NonNull
  public final TextView textViewDriverEarningOnScreenDate;

  @NonNull
  public final TextView textViewDriverEarningOnScreenValue;

  @NonNull
  public final RelativeLayout tourLayout;

  @NonNull
  public final TextView tourTextView;

  @NonNull
  public final TextView tvTutorialBanner;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final ViewPager vpBidRequestPager;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout countNotification, @NonNull LinearLayout countWarning,
      @NonNull ImageView crossTour, @NonNull DrawerLayout drawerLayout,
      @NonNull Button driverInformationBtn, @NonNull RecyclerView driverRideRequestsList,
      @NonNull ImageView ivStatus, @NonNull LinearLayout main, @NonNull RelativeLayout mapLayout,
      @NonNull RelativeLayout relativeLayoutBanner, @NonNull RelativeLayout relativeLayoutContainer,
      @NonNull RelativeLayout relativeLayoutContainerEarnings,
      @NonNull RelativeLayout relativeLayoutLastRideEarning,
      @NonNull RecyclerView rvScheduleRideRequests, @NonNull RecyclerView rvTutorialBanner,
      @NonNull SlidingUpPanelLayout slidingLayout, @NonNull TextView textViewDriverEarningOnScreen,
      @NonNull TextView textViewDriverEarningOnScreenDate,
      @NonNull TextView textViewDriverEarningOnScreenValue, @NonNull RelativeLayout tourLayout,
      @NonNull TextView tourTextView, @NonNull TextView tvTutorialBanner,
      @NonNull TextView tvWarning, @NonNull ViewPager vpBidRequestPager) {
    this.rootView = rootView;
    this.countNotification = countNotification;
    this.countWarning = countWarning;
    this.crossTour = crossTour;
    this.drawerLayout = drawerLayout;
    this.driverInformationBtn = driverInformationBtn;
    this.driverRideRequestsList = driverRideRequestsList;
    this.ivStatus = ivStatus;
    this.main = main;
    this.mapLayout = mapLayout;
    this.relativeLayoutBanner = relativeLayoutBanner;
    this.relativeLayoutContainer = relativeLayoutContainer;
    this.relativeLayoutContainerEarnings = relativeLayoutContainerEarnings;
    this.relativeLayoutLastRideEarning = relativeLayoutLastRideEarning;
    this.rvScheduleRideRequests = rvScheduleRideRequests;
    this.rvTutorialBanner = rvTutorialBanner;
    this.slidingLayout = slidingLayout;
    this.textViewDriverEarningOnScreen = textViewDriverEarningOnScreen;
    this.textViewDriverEarningOnScreenDate = textViewDriverEarningOnScreenDate;
    this.textViewDriverEarningOnScreenValue = textViewDriverEarningOnScreenValue;
    this.tourLayout = tourLayout;
    this.tourTextView = tourTextView;
    this.tvTutorialBanner = tvTutorialBanner;
    this.tvWarning = tvWarning;
    this.vpBidRequestPager = vpBidRequestPager;
  }

  /**
   * The return type is narrowed from View to DrawerLayout, so callers can use drawer methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout parameters are not resolved against any
   * container and the view stays detached.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the inflated root rather than the
    // parent; parent only supplies layout parameters, and attaching is done by the separate
    // addView call.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of activity_home and must be a DrawerLayout. For example, if
   * cross_tour is absent, the countNotification and countWarning lookups succeed, id is then set
   * to R.id.cross_tour, the lookup returns null, and the exception names that id. Only the first
   * missing view is reported, so with two views absent, restoring one exposes the next.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break leaves this block and skips the return, so control falls through to the error path
    // with id still holding the id whose lookup failed.
    missingId: {
      id = R.id.countNotification;
      // findChildViewById searches under rootView; its generic return type is inferred from the
      // variable, so a view of the wrong class fails with ClassCastException here rather than
      // being reported as missing.
      LinearLayout countNotification = ViewBindings.findChildViewById(rootView, id);
      if (countNotification == null) {
        break missingId;
      }

      id = R.id.countWarning;
      LinearLayout countWarning = ViewBindings.findChildViewById(rootView, id);
      if (countWarning == null) {
        break missingId;
      }

      id = R.id.cross_tour;
      ImageView crossTour = ViewBindings.findChildViewById(rootView, id);
      if (crossTour == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so no null check is needed; a root of another type
      // throws ClassCastException here, but only after the first three lookups have succeeded.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.driverInformationBtn;
      Button driverInformationBtn = ViewBindings.findChildViewById(rootView, id);
      if (driverInformationBtn == null) {
        break missingId;
      }

      id = R.id.driverRideRequestsList;
      RecyclerView driverRideRequestsList = ViewBindings.findChildViewById(rootView, id);
      if (driverRideRequestsList == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      RelativeLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayoutBanner;
      RelativeLayout relativeLayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutBanner == null) {
        break missingId;
      }

      id = R.id.relativeLayoutContainer;
      RelativeLayout relativeLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutContainer == null) {
        break missingId;
      }

      id = R.id.relativeLayoutContainerEarnings;
      RelativeLayout relativeLayoutContainerEarnings = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutContainerEarnings == null) {
        break missingId;
      }

      id = R.id.relativeLayoutLastRideEarning;
      RelativeLayout relativeLayoutLastRideEarning = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutLastRideEarning == null) {
        break missingId;
      }

      id = R.id.rvScheduleRideRequests;
      RecyclerView rvScheduleRideRequests = ViewBindings.findChildViewById(rootView, id);
      if (rvScheduleRideRequests == null) {
        break missingId;
      }

      id = R.id.rvTutorialBanner;
      RecyclerView rvTutorialBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvTutorialBanner == null) {
        break missingId;
      }

      // The sliding panel comes from a third-party library, so the layout must declare this id on
      // a SlidingUpPanelLayout or the assignment fails with a ClassCastException.
      id = R.id.slidingLayout;
      SlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.textViewDriverEarningOnScreen;
      TextView textViewDriverEarningOnScreen = ViewBindings.findChildViewById(rootView, id);
      if (textViewDriverEarningOnScreen == null) {
        break missingId;
      }

      id = R.id.textViewDriverEarningOnScreenDate;
      TextView textViewDriverEarningOnScreenDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDriverEarningOnScreenDate == null) {
        break missingId;
      }

      id = R.id.textViewDriverEarningOnScreenValue;
      TextView textViewDriverEarningOnScreenValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewDriverEarningOnScreenValue == null) {
        break missingId;
      }

      id = R.id.tour_layout;
      RelativeLayout tourLayout = ViewBindings.findChildViewById(rootView, id);
      if (tourLayout == null) {
        break missingId;
      }

      id = R.id.tour_textView;
      TextView tourTextView = ViewBindings.findChildViewById(rootView, id);
      if (tourTextView == null) {
        break missingId;
      }

      id = R.id.tvTutorialBanner;
      TextView tvTutorialBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialBanner == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.vpBidRequestPager;
      ViewPager vpBidRequestPager = ViewBindings.findChildViewById(rootView, id);
      if (vpBidRequestPager == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; it is the same object passed as
      // drawerLayout, so both refer to one view.
      return new ActivityHomeBinding((DrawerLayout) rootView, countNotification, countWarning,
          crossTour, drawerLayout, driverInformationBtn, driverRideRequestsList, ivStatus, main,
          mapLayout, relativeLayoutBanner, relativeLayoutContainer, relativeLayoutContainerEarnings,
          relativeLayoutLastRideEarning, rvScheduleRideRequests, rvTutorialBanner, slidingLayout,
          textViewDriverEarningOnScreen, textViewDriverEarningOnScreenDate,
          textViewDriverEarningOnScreenValue, tourLayout, tourTextView, tvTutorialBanner, tvWarning,
          vpBidRequestPager);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no partly filled binding is ever returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
