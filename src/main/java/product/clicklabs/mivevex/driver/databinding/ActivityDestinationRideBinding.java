/*
 * Binds the views of the activity_destination_ride layout to typed fields so callers reach them
 * without repeated lookups. An instance comes either from inflate, which builds the layout and
 * hands its root to bind, or from bind on a root that is already inflated. bind searches for
 * fifteen child views in a fixed order and gives up at the first one that is absent. The private
 * constructor runs only after every search succeeds, so every public field of a returned instance
 * is set and non-null.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ActivityDestinationRideBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; bind casts it to RelativeLayout, so
   * a layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout destRideEnabledView;

  @NonNull
  public final ImageView ivAddDestRide;

  /**
   * Declared as plain View, so bind accepts whatever view class the layout uses under this id.
   */
  @NonNull
  public final View ivDivRideEndTakeCash;

  @NonNull
  public final LinearLayout linearLayoutContent;

  @NonNull
  public final RelativeLayout llRideEndTotalFareTakeCash;

  @NonNull
  public final LinearLayout llSavedDest;

  @NonNull
  public final RelativeLayout relativeLayoutContainer;

  @NonNull
  public final RecyclerView rvSavedDest;

  @NonNull
  public final TextView textViewSearchAddress;

  @NonNull
  public final TextView textViewSearchName;

  /**
   * findChildViewById returns through a generic type, so if the view under an id has a different
   * class, the assignment in bind throws ClassCastException instead of taking the missing-view
   * path.
   */
  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final TextView tvSetDestRide;

  @NonNull
  public final TextView tvTimer;

  /**
   * Private so instances only come from bind, which has already found every view; it stores the
   * references and does no lookups itself.
   */
  private ActivityDestinationRideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull LinearLayout destRideEnabledView,
      @NonNull ImageView ivAddDestRide, @NonNull View ivDivRideEndTakeCash,
      @NonNull LinearLayout linearLayoutContent, @NonNull RelativeLayout llRideEndTotalFareTakeCash,
      @NonNull LinearLayout llSavedDest, @NonNull RelativeLayout relativeLayoutContainer,
      @NonNull RecyclerView rvSavedDest, @NonNull TextView textViewSearchAddress,
      @NonNull TextView textViewSearchName, @NonNull AppCompatTextView title,
      @NonNull RelativeLayout topRl, @NonNull TextView tvSetDestRide, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.destRideEnabledView = destRideEnabledView;
    this.ivAddDestRide = ivAddDestRide;
    this.ivDivRideEndTakeCash = ivDivRideEndTakeCash;
    this.linearLayoutContent = linearLayoutContent;
    this.llRideEndTotalFareTakeCash = llRideEndTotalFareTakeCash;
    this.llSavedDest = llSavedDest;
    this.relativeLayoutContainer = relativeLayoutContainer;
    this.rvSavedDest = rvSavedDest;
    this.textViewSearchAddress = textViewSearchAddress;
    this.textViewSearchName = textViewSearchName;
    this.title = title;
    this.topRl = topRl;
    this.tvSetDestRide = tvSetDestRide;
    this.tvTimer = tvTimer;
  }

  /**
   * Returns the root that was passed to bind, not any parent it was attached to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityDestinationRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDestinationRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs; with true
    // it would return the parent. The parent is still passed so the root receives layout params
    // made by that parent.
    View root = inflater.inflate(R.layout.activity_destination_ride, parent, false);
    // Attachment is done by hand here, so when attachToParent is true the parent must be non-null,
    // since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDestinationRideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed search breaks out of this labeled block to the error path below; the block ends
    // in a return, so leaving it any other way is impossible.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // Order matters: if backBtn is found but destRideEnabledView is not, id still holds
      // R.id.destRideEnabledView at the break, and the thirteen later views are never searched.
      id = R.id.destRideEnabledView;
      LinearLayout destRideEnabledView = ViewBindings.findChildViewById(rootView, id);
      if (destRideEnabledView == null) {
        break missingId;
      }

      id = R.id.ivAddDestRide;
      ImageView ivAddDestRide = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDestRide == null) {
        break missingId;
      }

      id = R.id.ivDivRideEndTakeCash;
      View ivDivRideEndTakeCash = ViewBindings.findChildViewById(rootView, id);
      if (ivDivRideEndTakeCash == null) {
        break missingId;
      }

      id = R.id.linearLayoutContent;
      LinearLayout linearLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContent == null) {
        break missingId;
      }

      id = R.id.llRideEndTotalFareTakeCash;
      RelativeLayout llRideEndTotalFareTakeCash = ViewBindings.findChildViewById(rootView, id);
      if (llRideEndTotalFareTakeCash == null) {
        break missingId;
      }

      id = R.id.llSavedDest;
      LinearLayout llSavedDest = ViewBindings.findChildViewById(rootView, id);
      if (llSavedDest == null) {
        break missingId;
      }

      id = R.id.relativeLayoutContainer;
      RelativeLayout relativeLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutContainer == null) {
        break missingId;
      }

      id = R.id.rvSavedDest;
      RecyclerView rvSavedDest = ViewBindings.findChildViewById(rootView, id);
      if (rvSavedDest == null) {
        break missingId;
      }

      id = R.id.textViewSearchAddress;
      TextView textViewSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearchAddress == null) {
        break missingId;
      }

      id = R.id.textViewSearchName;
      TextView textViewSearchName = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearchName == null) {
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

      id = R.id.tvSetDestRide;
      TextView tvSetDestRide = ViewBindings.findChildViewById(rootView, id);
      if (tvSetDestRide == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only when all fifteen searches returned non-null.
      return new ActivityDestinationRideBinding((RelativeLayout) rootView, backBtn,
          destRideEnabledView, ivAddDestRide, ivDivRideEndTakeCash, linearLayoutContent,
          llRideEndTotalFareTakeCash, llSavedDest, relativeLayoutContainer, rvSavedDest,
          textViewSearchAddress, textViewSearchName, title, topRl, tvSetDestRide, tvTimer);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked and not caught here, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
