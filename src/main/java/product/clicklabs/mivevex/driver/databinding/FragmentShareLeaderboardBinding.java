/*
 * Binds the views of the fragment_share_leaderboard layout: two buttons, a list, three container
 * layouts and five text views. inflate creates the tree and passes its root to bind. bind resolves
 * each id in turn and builds the binding only when all of them are present; otherwise it throws
 * naming the first absent id. Nothing here sets text, adapters or listeners; callers do that
 * through the public fields after binding.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

/**
 * A single instance belongs to one inflated tree; binding another tree requires a new call to
 * bind.
 */
public final class FragmentShareLeaderboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonGlobal;

  @NonNull
  public final Button buttonLocal;

  /**
   * Points to the same LinearLayout as rootView, taken from the root cast in bind rather than from
   * a search by id.
   */
  @NonNull
  public final LinearLayout linearLayoutRoot;

  /**
   * This RecyclerView is only looked up here; a layout manager and adapter must be set on it
   * elsewhere before it shows any rows.
   */
  @NonNull
  public final RecyclerView recyclerViewLb;

  @NonNull
  public final RelativeLayout relativeLayoutDailyWeekly;

  @NonNull
  public final RelativeLayout relativeLayoutListTitle;

  @NonNull
  public final RelativeLayout relativeLayoutLocalGlobal;

  @NonNull
  public final TextView textViewDaily;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewNoOfDownloads;

  @NonNull
  public final TextView textViewRank;

  @NonNull
  public final TextView textViewWeekly;

  /**
   * Reached only from bind, after all twelve lookups have produced non-null views.
   */
  private FragmentShareLeaderboardBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonGlobal, @NonNull Button buttonLocal,
      @NonNull LinearLayout linearLayoutRoot, @NonNull RecyclerView recyclerViewLb,
      @NonNull RelativeLayout relativeLayoutDailyWeekly,
      @NonNull RelativeLayout relativeLayoutListTitle,
      @NonNull RelativeLayout relativeLayoutLocalGlobal, @NonNull TextView textViewDaily,
      @NonNull TextView textViewName, @NonNull TextView textViewNoOfDownloads,
      @NonNull TextView textViewRank, @NonNull TextView textViewWeekly) {
    this.rootView = rootView;
    this.buttonGlobal = buttonGlobal;
    this.buttonLocal = buttonLocal;
    this.linearLayoutRoot = linearLayoutRoot;
    this.recyclerViewLb = recyclerViewLb;
    this.relativeLayoutDailyWeekly = relativeLayoutDailyWeekly;
    this.relativeLayoutListTitle = relativeLayoutListTitle;
    this.relativeLayoutLocalGlobal = relativeLayoutLocalGlobal;
    this.textViewDaily = textViewDaily;
    this.textViewName = textViewName;
    this.textViewNoOfDownloads = textViewNoOfDownloads;
    this.textViewRank = textViewRank;
    this.textViewWeekly = textViewWeekly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root unattached and without parent layout params; the caller adds getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false yields the layout's own root with params from
    // parent. The separate addView then attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_share_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareLeaderboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break out of this block skips the constructor and falls through to the exception, with
    // id holding the resource that failed.
    missingId: {
      id = R.id.buttonGlobal;
      // findChildViewById looks below rootView and returns null for an absent id. The generic
      // result is cast to Button here, so a view of another type throws ClassCastException.
      Button buttonGlobal = ViewBindings.findChildViewById(rootView, id);
      if (buttonGlobal == null) {
        break missingId;
      }

      id = R.id.buttonLocal;
      Button buttonLocal = ViewBindings.findChildViewById(rootView, id);
      if (buttonLocal == null) {
        break missingId;
      }

      // The root needs no lookup because it is itself the bound view; the cast throws
      // ClassCastException when the root is not a LinearLayout.
      LinearLayout linearLayoutRoot = (LinearLayout) rootView;

      id = R.id.recyclerViewLb;
      // Assigning id before the lookup is what lets the error path report this id if the list is
      // missing.
      RecyclerView recyclerViewLb = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLb == null) {
        break missingId;
      }

      id = R.id.relativeLayoutDailyWeekly;
      RelativeLayout relativeLayoutDailyWeekly = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutDailyWeekly == null) {
        break missingId;
      }

      id = R.id.relativeLayoutListTitle;
      RelativeLayout relativeLayoutListTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutListTitle == null) {
        break missingId;
      }

      id = R.id.relativeLayoutLocalGlobal;
      RelativeLayout relativeLayoutLocalGlobal = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutLocalGlobal == null) {
        break missingId;
      }

      id = R.id.textViewDaily;
      TextView textViewDaily = ViewBindings.findChildViewById(rootView, id);
      if (textViewDaily == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewNoOfDownloads;
      TextView textViewNoOfDownloads = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoOfDownloads == null) {
        break missingId;
      }

      id = R.id.textViewRank;
      TextView textViewRank = ViewBindings.findChildViewById(rootView, id);
      if (textViewRank == null) {
        break missingId;
      }

      // The last lookup; reaching the constructor means all eleven id searches succeeded.
      id = R.id.textViewWeekly;
      TextView textViewWeekly = ViewBindings.findChildViewById(rootView, id);
      if (textViewWeekly == null) {
        break missingId;
      }

      // The first argument fills the private root field and linearLayoutRoot fills the public one,
      // both holding the same view.
      return new FragmentShareLeaderboardBinding((LinearLayout) rootView, buttonGlobal, buttonLocal,
          linearLayoutRoot, recyclerViewLb, relativeLayoutDailyWeekly, relativeLayoutListTitle,
          relativeLayoutLocalGlobal, textViewDaily, textViewName, textViewNoOfDownloads,
          textViewRank, textViewWeekly);
    }
    // Converts the int id into its full resource name, so the exception identifies the view by
    // name. Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
