/*
 * Binds list_item_driver_leaderboard and exposes the root layout and three text columns as final
 * fields. inflate builds the view tree and passes it to bind. bind reuses the root as relative and
 * then finds the three text views by id in order. The first text view not found ends binding with
 * a NullPointerException naming its id.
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

public final class ListItemDriverLeaderboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout relative;

  @NonNull
  public final TextView textViewDriverName;

  @NonNull
  public final TextView textViewRidesTaken;

  @NonNull
  public final TextView textViewSno;

  private ListItemDriverLeaderboardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout relative, @NonNull TextView textViewDriverName,
      @NonNull TextView textViewRidesTaken, @NonNull TextView textViewSno) {
    this.rootView = rootView;
    this.relative = relative;
    this.textViewDriverName = textViewDriverName;
    this.textViewRidesTaken = textViewRidesTaken;
    this.textViewSno = textViewSno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDriverLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is detached and its root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDriverLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching happens in addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_driver_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDriverLeaderboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any id is assigned, which compiles only because no break precedes
      // the first assignment. A failed cast throws ClassCastException directly instead of the
      // missing-id message, and relative ends up as the same object getRoot() returns.
      LinearLayout relative = (LinearLayout) rootView;

      id = R.id.textViewDriverName;
      TextView textViewDriverName = ViewBindings.findChildViewById(rootView, id);
      // A break leaves id equal to R.id.textViewDriverName, so the message names this view.
      if (textViewDriverName == null) {
        break missingId;
      }

      id = R.id.textViewRidesTaken;
      TextView textViewRidesTaken = ViewBindings.findChildViewById(rootView, id);
      if (textViewRidesTaken == null) {
        break missingId;
      }

      id = R.id.textViewSno;
      TextView textViewSno = ViewBindings.findChildViewById(rootView, id);
      if (textViewSno == null) {
        break missingId;
      }

      return new ListItemDriverLeaderboardBinding((LinearLayout) rootView, relative,
          textViewDriverName, textViewRidesTaken, textViewSno);
    }
    // Reached only through a break after id was set, so the name always matches a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
