/*
 * Wraps one inflated row of the newer ride-history layout, with a LinearLayout root, an arrow
 * image, three containers and five text views. inflate builds the row from
 * list_item_ride_history_new and passes it to bind. bind checks nine child ids in field order and
 * reuses the root as linearLayoutRideItem. It either returns a binding whose fields are all
 * non-null or throws naming the first id it could not find.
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

import product.clicklabs.mivevex.driver.R;

public final class ListItemRideHistoryNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewArrow;

  /**
   * Same object as rootView: bind casts the root into this field instead of searching for a child.
   */
  @NonNull
  public final LinearLayout linearLayoutRideItem;

  @NonNull
  public final RelativeLayout relativeBelow;

  /**
   * Typed LinearLayout, so bind requires the view with id relativeLeft to be a LinearLayout; any
   * other class fails the assignment with ClassCastException.
   */
  @NonNull
  public final LinearLayout relativeLeft;

  /**
   * Same rule as relativeLeft: the view with id relativeRight must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout relativeRight;

  @NonNull
  public final TextView textViewInfoDate;

  @NonNull
  public final TextView textViewInfoText;

  @NonNull
  public final TextView textViewInfoValue;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final TextView textViewType;

  /**
   * Private; only bind calls it, after all nine lookups have returned views.
   */
  private ListItemRideHistoryNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewArrow, @NonNull LinearLayout linearLayoutRideItem,
      @NonNull RelativeLayout relativeBelow, @NonNull LinearLayout relativeLeft,
      @NonNull LinearLayout relativeRight, @NonNull TextView textViewInfoDate,
      @NonNull TextView textViewInfoText, @NonNull TextView textViewInfoValue,
      @NonNull TextView textViewStatus, @NonNull TextView textViewType) {
    this.rootView = rootView;
    this.imageViewArrow = imageViewArrow;
    this.linearLayoutRideItem = linearLayoutRideItem;
    this.relativeBelow = relativeBelow;
    this.relativeLeft = relativeLeft;
    this.relativeRight = relativeRight;
    this.textViewInfoDate = textViewInfoDate;
    this.textViewInfoText = textViewInfoText;
    this.textViewInfoValue = textViewInfoValue;
    this.textViewStatus = textViewStatus;
    this.textViewType = textViewType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRideHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRideHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only supplies layout params, and addView
    // attaches the row when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_ride_history_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRideHistoryNewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block collects views until one lookup returns null; the break skips the
    // constructor, and id still names the view that failed.
    missingId: {
      id = R.id.imageViewArrow;
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      // Cast, not lookup: the root must be a LinearLayout, otherwise ClassCastException is thrown
      // before any missing-id check runs.
      LinearLayout linearLayoutRideItem = (LinearLayout) rootView;

      id = R.id.relativeBelow;
      // The only RelativeLayout child; a view of another class under relativeBelow fails this
      // assignment.
      RelativeLayout relativeBelow = ViewBindings.findChildViewById(rootView, id);
      if (relativeBelow == null) {
        break missingId;
      }

      id = R.id.relativeLeft;
      LinearLayout relativeLeft = ViewBindings.findChildViewById(rootView, id);
      if (relativeLeft == null) {
        break missingId;
      }

      id = R.id.relativeRight;
      LinearLayout relativeRight = ViewBindings.findChildViewById(rootView, id);
      if (relativeRight == null) {
        break missingId;
      }

      id = R.id.textViewInfoDate;
      TextView textViewInfoDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoDate == null) {
        break missingId;
      }

      id = R.id.textViewInfoText;
      TextView textViewInfoText = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoText == null) {
        break missingId;
      }

      id = R.id.textViewInfoValue;
      TextView textViewInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoValue == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.textViewType;
      TextView textViewType = ViewBindings.findChildViewById(rootView, id);
      if (textViewType == null) {
        break missingId;
      }

      return new ListItemRideHistoryNewBinding((LinearLayout) rootView, imageViewArrow,
          linearLayoutRideItem, relativeBelow, relativeLeft, relativeRight, textViewInfoDate,
          textViewInfoText, textViewInfoValue, textViewStatus, textViewType);
    }
    // Example: with imageViewArrow through textViewInfoValue present and textViewStatus absent, id
    // is R.id.textViewStatus and the thrown message ends in id/textViewStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
