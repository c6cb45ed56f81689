/*
 * Wraps the list_item_missed_rides layout in an object exposing its LinearLayout root, four
 * LinearLayout descendants and seven TextViews as final fields. inflate creates the view tree and
 * hands its root to bind, and bind can also be called on a root inflated elsewhere. bind searches
 * for the eleven required descendants in a fixed order and stops at the first one not found,
 * throwing NullPointerException with that id's resource name. An instance is therefore only ever
 * built with every field set.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ListItemMissedRidesBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind fills it with the same root view it casts into relative.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although it sits among the child fields, this is the root itself, not a descendant found by
   * id.
   */
  @NonNull
  public final LinearLayout relative;

  /**
   * Each of these four is found by id under the root. A view under that id that is not a
   * LinearLayout fails with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final LinearLayout relativeLayoutMissedRideCustomerDistance;

  @NonNull
  public final LinearLayout relativeLayoutMissedRideCustomerName;

  @NonNull
  public final LinearLayout relativeLayoutMissedRideFrom;

  @NonNull
  public final LinearLayout relativeLayoutMissedRideTime;

  @NonNull
  public final TextView textViewMissedRideCustomerDistance;

  @NonNull
  public final TextView textViewMissedRideCustomerDistanceValue;

  @NonNull
  public final TextView textViewMissedRideCustomerName;

  @NonNull
  public final TextView textViewMissedRideCustomerNameValue;

  @NonNull
  public final TextView textViewMissedRideFrom;

  @NonNull
  public final TextView textViewMissedRideFromValue;

  @NonNull
  public final TextView textViewMissedRideTime;

  /**
   * Private, so bind is the only way in, and bind calls this only after all eleven lookups
   * returned non-null.
   */
  private ListItemMissedRidesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout relative,
      @NonNull LinearLayout relativeLayoutMissedRideCustomerDistance,
      @NonNull LinearLayout relativeLayoutMissedRideCustomerName,
      @NonNull LinearLayout relativeLayoutMissedRideFrom,
      @NonNull LinearLayout relativeLayoutMissedRideTime,
      @NonNull TextView textViewMissedRideCustomerDistance,
      @NonNull TextView textViewMissedRideCustomerDistanceValue,
      @NonNull TextView textViewMissedRideCustomerName,
      @NonNull TextView textViewMissedRideCustomerNameValue,
      @NonNull TextView textViewMissedRideFrom,
      @NonNull TextView textViewMissedRideFromValue,
      @NonNull TextView textViewMissedRideTime) {
    this.rootView = rootView;
    this.relative = relative;
    this.relativeLayoutMissedRideCustomerDistance = relativeLayoutMissedRideCustomerDistance;
    this.relativeLayoutMissedRideCustomerName = relativeLayoutMissedRideCustomerName;
    this.relativeLayoutMissedRideFrom = relativeLayoutMissedRideFrom;
    this.relativeLayoutMissedRideTime = relativeLayoutMissedRideTime;
    this.textViewMissedRideCustomerDistance = textViewMissedRideCustomerDistance;
    this.textViewMissedRideCustomerDistanceValue = textViewMissedRideCustomerDistanceValue;
    this.textViewMissedRideCustomerName = textViewMissedRideCustomerName;
    this.textViewMissedRideCustomerNameValue = textViewMissedRideCustomerNameValue;
    this.textViewMissedRideFrom = textViewMissedRideFrom;
    this.textViewMissedRideFromValue = textViewMissedRideFromValue;
    this.textViewMissedRideTime = textViewMissedRideTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMissedRidesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMissedRidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater never attaches and the check below does it
    // instead. Calling with attachToParent true and a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.list_item_missed_rides, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMissedRidesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root becomes relative by a cast made before any search, so a root of another class
      // throws ClassCastException rather than the missing-view error.
      LinearLayout relative = (LinearLayout) rootView;

      // Lookups run in the order below, and id is reassigned before each one, so on a break it
      // still holds the id that came back null. If both relativeLayoutMissedRideFrom and
      // textViewMissedRideTime are absent, only the former is reported and the eight lookups after
      // it never run.
      id = R.id.relativeLayoutMissedRideCustomerDistance;
      LinearLayout relativeLayoutMissedRideCustomerDistance = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMissedRideCustomerDistance == null) {
        break missingId;
      }

      id = R.id.relativeLayoutMissedRideCustomerName;
      LinearLayout relativeLayoutMissedRideCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMissedRideCustomerName == null) {
        break missingId;
      }

      id = R.id.relativeLayoutMissedRideFrom;
      LinearLayout relativeLayoutMissedRideFrom = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMissedRideFrom == null) {
        break missingId;
      }

      id = R.id.relativeLayoutMissedRideTime;
      LinearLayout relativeLayoutMissedRideTime = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMissedRideTime == null) {
        break missingId;
      }

      id = R.id.textViewMissedRideCustomerDistance;
      TextView textViewMissedRideCustomerDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewMissedRideCustomerDistance == null) {
        break missingId;
      }

      id = R.id.textViewMissedRideCustomerDistanceValue;
      TextView textViewMissedRideCustomerDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewMissedRideCustomerDistanceValue == null) {
        break missingId;
      }

      id = R.id.textViewMissedRideCustomerName;
      TextView textViewMissedRideCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (textViewMissedRideCustomerName == null) {
        break missingId;
      }

      id = R.id.textViewMissedRideCustomerNameValue;
      TextView textViewMissedRideCustomerNameValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewMissedRideCustomerNameValue == null) {
        break missingId;
      }

      id = R.id.textViewMissedRideFrom;
      TextView textViewMissedRideFrom = ViewBindings.findChildViewById(rootView, id);
      if (textViewMissedRideFrom == null) {
        break missingId;
      }

      id = R.id.textViewMissedRideFromValue;
      TextView textViewMissedRideFromValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewMissedRideFromValue == null) {
        break missingId;
      }

      id = R.id.textViewMissedRideTime;
      TextView textViewMissedRideTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewMissedRideTime == null) {
        break missingId;
      }

      // rootView is cast once more for the constructor's first argument, so rootView and relative
      // end up as one object.
      return new ListItemMissedRidesBinding((LinearLayout) rootView, relative,
          relativeLayoutMissedRideCustomerDistance, relativeLayoutMissedRideCustomerName,
          relativeLayoutMissedRideFrom, relativeLayoutMissedRideTime,
          textViewMissedRideCustomerDistance, textViewMissedRideCustomerDistanceValue,
          textViewMissedRideCustomerName, textViewMissedRideCustomerNameValue,
          textViewMissedRideFrom, textViewMissedRideFromValue, textViewMissedRideTime);
    }
    // getResourceName converts the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
