/*
 * Holds typed references to the views of the fragment_share_activity layout, so callers can reach
 * them without repeated lookups. inflate builds the layout and hands its root to bind. bind looks
 * up each required child by id, stops at the first one that is absent, and otherwise passes them
 * all to the private constructor. The object only stores these references; it keeps no other state
 * and never changes the views. Calling bind on a root that is already inflated gives the same
 * result as inflate.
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

/**
 * Callers usually inflate once, place getRoot() on screen, and then read the public fields to fill
 * in the label and value text views.
 */
public final class FragmentShareActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout instance as rootView, because bind casts the root itself instead
   * of searching for a child with this id.
   */
  @NonNull
  public final LinearLayout linearLayoutRoot;

  @NonNull
  public final TextView textViewDataEffective;

  @NonNull
  public final TextView textViewMoneyEarned;

  @NonNull
  public final TextView textViewMoneyEarnedValue;

  @NonNull
  public final TextView textViewNumberOfDownloads;

  @NonNull
  public final TextView textViewNumberOfDownloadsValue;

  @NonNull
  public final TextView textViewNumberOfFirstRides;

  @NonNull
  public final TextView textViewNumberOfFirstRidesValue;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
   * null here.
   */
  private FragmentShareActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutRoot, @NonNull TextView textViewDataEffective,
      @NonNull TextView textViewMoneyEarned, @NonNull TextView textViewMoneyEarnedValue,
      @NonNull TextView textViewNumberOfDownloads, @NonNull TextView textViewNumberOfDownloadsValue,
      @NonNull TextView textViewNumberOfFirstRides,
      @NonNull TextView textViewNumberOfFirstRidesValue) {
    this.rootView = rootView;
    this.linearLayoutRoot = linearLayoutRoot;
    this.textViewDataEffective = textViewDataEffective;
    this.textViewMoneyEarned = textViewMoneyEarned;
    this.textViewMoneyEarnedValue = textViewMoneyEarnedValue;
    this.textViewNumberOfDownloads = textViewNumberOfDownloads;
    this.textViewNumberOfDownloadsValue = textViewNumberOfDownloadsValue;
    this.textViewNumberOfFirstRides = textViewNumberOfFirstRides;
    this.textViewNumberOfFirstRidesValue = textViewNumberOfFirstRidesValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout attributes get no parent to build layout params
    // for, and nothing is attached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that the root's layout attributes become
    // layout params for that parent. Attaching is then done by addView, because inflating with
    // attach true would return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_share_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast throws ClassCastException if the root is not a LinearLayout; no id lookup is
      // made, because the bound view is the root itself.
      LinearLayout linearLayoutRoot = (LinearLayout) rootView;

      // id is set before each lookup so that, when a lookup returns null, the break leaves id
      // holding the resource that was not found.
      id = R.id.textViewDataEffective;
      // findChildViewById searches the views below rootView and returns null instead of throwing
      // when nothing carries the id.
      TextView textViewDataEffective = ViewBindings.findChildViewById(rootView, id);
      if (textViewDataEffective == null) {
        break missingId;
      }

      id = R.id.textViewMoneyEarned;
      TextView textViewMoneyEarned = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoneyEarned == null) {
        break missingId;
      }

      id = R.id.textViewMoneyEarnedValue;
      TextView textViewMoneyEarnedValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoneyEarnedValue == null) {
        break missingId;
      }

      id = R.id.textViewNumberOfDownloads;
      TextView textViewNumberOfDownloads = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumberOfDownloads == null) {
        break missingId;
      }

      id = R.id.textViewNumberOfDownloadsValue;
      TextView textViewNumberOfDownloadsValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumberOfDownloadsValue == null) {
        break missingId;
      }

      id = R.id.textViewNumberOfFirstRides;
      TextView textViewNumberOfFirstRides = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumberOfFirstRides == null) {
        break missingId;
      }

      id = R.id.textViewNumberOfFirstRidesValue;
      TextView textViewNumberOfFirstRidesValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumberOfFirstRidesValue == null) {
        break missingId;
      }

      return new FragmentShareActivityBinding((LinearLayout) rootView, linearLayoutRoot,
          textViewDataEffective, textViewMoneyEarned, textViewMoneyEarnedValue,
          textViewNumberOfDownloads, textViewNumberOfDownloadsValue, textViewNumberOfFirstRides,
          textViewNumberOfFirstRidesValue);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/name text, so the message names the first view missing in lookup order; later
    // views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
