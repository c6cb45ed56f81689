/*
 * Binds the scheduled rides screen: inflate builds activity_scheduled_rides with a
 * ConstraintLayout root, and bind looks up its RecyclerView and its empty-state TextView, throwing
 * if either id is absent.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ActivityScheduledRidesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvScheduledRides;

  @NonNull
  public final TextView tvNoScheduledRides;

  private ActivityScheduledRidesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvScheduledRides, @NonNull TextView tvNoScheduledRides) {
    this.rootView = rootView;
    this.rvScheduledRides = rvScheduledRides;
    this.tvNoScheduledRides = tvNoScheduledRides;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduledRidesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches by hand, so the returned root is the inflated layout
   * and not the parent; attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityScheduledRidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scheduled_rides, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduledRidesBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that view's id, and the code after the
    // block turns that id into the error message.
    missingId: {
      id = R.id.rvScheduledRides;
      RecyclerView rvScheduledRides = ViewBindings.findChildViewById(rootView, id);
      if (rvScheduledRides == null) {
        break missingId;
      }

      id = R.id.tvNoScheduledRides;
      TextView tvNoScheduledRides = ViewBindings.findChildViewById(rootView, id);
      if (tvNoScheduledRides == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another class throws ClassCastException
      // here after both lookups have succeeded.
      return new ActivityScheduledRidesBinding((ConstraintLayout) rootView, rvScheduledRides,
          tvNoScheduledRides);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
