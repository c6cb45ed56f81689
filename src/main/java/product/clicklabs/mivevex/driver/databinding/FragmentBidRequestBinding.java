/*
 * Wraps the fragment_bid_request layout so callers reach its fifteen child views through typed
 * final fields instead of repeated lookups. Both inflate overloads inflate the layout and pass its
 * root to bind. bind finds each child by ID in a fixed order, then either builds the binding or
 * throws, naming the first ID it could not find. The layout root must be a LinearLayout, because
 * bind casts it to that type. The fields are final, so a binding stays tied to the one view tree
 * it was built from.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class FragmentBidRequestBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout; it is reachable only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAccept;

  @NonNull
  public final ImageView ivDotted;

  @NonNull
  public final ImageView ivPickup;

  @NonNull
  public final LinearLayout llDrop;

  @NonNull
  public final RelativeLayout llPickup;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final ProgressBar pbRequestTime;

  @NonNull
  public final RecyclerView rvBidValues;

  @NonNull
  public final TextView tvCommision;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDrop;

  @NonNull
  public final TextView tvOffer;

  @NonNull
  public final TextView tvPickup;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSkip;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null.
   */
  private FragmentBidRequestBinding(@NonNull LinearLayout rootView, @NonNull Button btAccept,
      @NonNull ImageView ivDotted, @NonNull ImageView ivPickup, @NonNull LinearLayout llDrop,
      @NonNull RelativeLayout llPickup, @NonNull LinearLayout llPrice,
      @NonNull ProgressBar pbRequestTime, @NonNull RecyclerView rvBidValues,
      @NonNull TextView tvCommision, @NonNull TextView tvDistance, @NonNull TextView tvDrop,
      @NonNull TextView tvOffer, @NonNull TextView tvPickup, @NonNull TextView tvPrice,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btAccept = btAccept;
    this.ivDotted = ivDotted;
    this.ivPickup = ivPickup;
    this.llDrop = llDrop;
    this.llPickup = llPickup;
    this.llPrice = llPrice;
    this.pbRequestTime = pbRequestTime;
    this.rvBidValues = rvBidValues;
    this.tvCommision = tvCommision;
    this.tvDistance = tvDistance;
    this.tvDrop = tvDrop;
    this.tvOffer = tvOffer;
    this.tvPickup = tvPickup;
    this.tvPrice = tvPrice;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not applied; use the
   * three-argument overload when a container is known.
   */
  @NonNull
  public static FragmentBidRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it.
   */
  @NonNull
  public static FragmentBidRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, so bind gets
    // the right view; parent is still passed so the root gets layout params suited to that
    // container.
    View root = inflater.inflate(R.layout.fragment_bid_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any of the fifteen IDs is absent under rootView. Throws
   * ClassCastException if rootView is not a LinearLayout, or if a found view is not of the type
   * its local variable declares.
   */
  @NonNull
  public static FragmentBidRequestBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported below.
    int id;
    // The labelled block lets each failed lookup skip the constructor call and fall through to the
    // error code, with id still set to the lookup that failed.
    missingId: {
      // id is set before each lookup so a break reports exactly that view. For example, if
      // btAccept and ivDotted are found but ivPickup is not, id holds R.id.ivPickup when control
      // leaves the block.
      id = R.id.btAccept;
      Button btAccept = ViewBindings.findChildViewById(rootView, id);
      if (btAccept == null) {
        break missingId;
      }

      id = R.id.ivDotted;
      ImageView ivDotted = ViewBindings.findChildViewById(rootView, id);
      if (ivDotted == null) {
        break missingId;
      }

      id = R.id.ivPickup;
      ImageView ivPickup = ViewBindings.findChildViewById(rootView, id);
      if (ivPickup == null) {
        break missingId;
      }

      id = R.id.llDrop;
      LinearLayout llDrop = ViewBindings.findChildViewById(rootView, id);
      if (llDrop == null) {
        break missingId;
      }

      id = R.id.llPickup;
      // Declared as RelativeLayout, so the view with this ID must be a RelativeLayout in the
      // layout, while llDrop and llPrice must be LinearLayouts.
      RelativeLayout llPickup = ViewBindings.findChildViewById(rootView, id);
      if (llPickup == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.pbRequestTime;
      ProgressBar pbRequestTime = ViewBindings.findChildViewById(rootView, id);
      if (pbRequestTime == null) {
        break missingId;
      }

      id = R.id.rvBidValues;
      RecyclerView rvBidValues = ViewBindings.findChildViewById(rootView, id);
      if (rvBidValues == null) {
        break missingId;
      }

      id = R.id.tvCommision;
      TextView tvCommision = ViewBindings.findChildViewById(rootView, id);
      if (tvCommision == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDrop;
      TextView tvDrop = ViewBindings.findChildViewById(rootView, id);
      if (tvDrop == null) {
        break missingId;
      }

      id = R.id.tvOffer;
      TextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      id = R.id.tvPickup;
      TextView tvPickup = ViewBindings.findChildViewById(rootView, id);
      if (tvPickup == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, so every constructor argument is
      // non-null.
      return new FragmentBidRequestBinding((LinearLayout) rootView, btAccept, ivDotted, ivPickup,
          llDrop, llPickup, llPrice, pbRequestTime, rvBidValues, tvCommision, tvDistance, tvDrop,
          tvOffer, tvPickup, tvPrice, tvSkip);
    }
    // getResourceName turns the numeric ID into its resource name for a readable message; it
    // throws Resources.NotFoundException instead if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
