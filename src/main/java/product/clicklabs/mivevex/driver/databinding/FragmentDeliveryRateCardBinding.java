/*
 * Gives typed access to the views of the delivery rate card layout, so callers reach each fare
 * row, text and divider image without their own findViewById calls. Both inflate overloads build
 * the tree from R.layout.fragment_delivery_rate_card and pass the root to bind. bind looks up each
 * required child by ID in a fixed order and hands them all to the private constructor. The first
 * absent ID stops bind with a NullPointerException naming that ID, so a returned binding has every
 * field non-null. The root must be a RelativeLayout; it is kept both as the value getRoot returns
 * and as the public relative field.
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

/**
 * Every field is final and set once in the private constructor, so instances come only from bind,
 * either called directly or through inflate.
 */
public final class FragmentDeliveryRateCardBinding implements ViewBinding {
  /**
   * Root of the bound tree and the same object as relative; it is returned by getRoot and is what
   * a caller adds to or removes from a container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout basefareExtras;

  @NonNull
  public final ImageView imageViewHorizontal1;

  @NonNull
  public final ImageView imageViewHorizontal2;

  @NonNull
  public final ImageView imageViewHorizontal3;

  @NonNull
  public final ImageView imageViewHorizontal5;

  @NonNull
  public final ImageView imageViewHorizontal6;

  @NonNull
  public final ImageView imageViewHorizontal7;

  @NonNull
  public final ImageView imageViewHorizontal8;

  @NonNull
  public final ImageView imageViewHorizontal9;

  @NonNull
  public final LinearLayout linearLayoutRCard;

  @NonNull
  public final LinearLayout loadingFareExtras;

  @NonNull
  public final LinearLayout perDeliveryExtras;

  @NonNull
  public final LinearLayout perKmExtras;

  @NonNull
  public final LinearLayout pickupDistanceFareExtras;

  @NonNull
  public final LinearLayout pickupWaitTimeExtras;

  /**
   * Not a child lookup: bind fills this with the root view itself cast to RelativeLayout, so it is
   * identical to getRoot().
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final RelativeLayout relativeLayoutLoadingFare;

  @NonNull
  public final RelativeLayout relativeLayoutPickupDistanceFare;

  @NonNull
  public final RelativeLayout relativeLayoutPickupWaitTime;

  @NonNull
  public final RelativeLayout relativeLayoutRange;

  @NonNull
  public final RelativeLayout relativeLayoutUnLoadingFare;

  @NonNull
  public final RelativeLayout relativelayoutBaseFare;

  @NonNull
  public final RelativeLayout relativelayoutPerDelivery;

  @NonNull
  public final RelativeLayout relativelayoutReturnFare;

  @NonNull
  public final LinearLayout returnFareExtras;

  @NonNull
  public final TextView textViewBeforeRide;

  @NonNull
  public final TextView textViewLoadingFare;

  @NonNull
  public final TextView textViewNoRCard;

  @NonNull
  public final TextView textViewPerDelivery;

  @NonNull
  public final TextView textViewPerKm;

  @NonNull
  public final TextView textViewPickupDistanceFare;

  @NonNull
  public final TextView textViewPickupWaitTime;

  @NonNull
  public final TextView textViewReturnFare;

  @NonNull
  public final TextView textViewUnLoadingFare;

  @NonNull
  public final LinearLayout unLoadingFareExtras;

  /**
   * Only bind calls this, after every argument has passed its null check. Many parameters share a
   * type, so the argument order in bind must match this list position for position; a swap would
   * still compile but would bind the wrong views.
   */
  private FragmentDeliveryRateCardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout basefareExtras, @NonNull ImageView imageViewHorizontal1,
      @NonNull ImageView imageViewHorizontal2, @NonNull ImageView imageViewHorizontal3,
      @NonNull ImageView imageViewHorizontal5, @NonNull ImageView imageViewHorizontal6,
      @NonNull ImageView imageViewHorizontal7, @NonNull ImageView imageViewHorizontal8,
      @NonNull ImageView imageViewHorizontal9, @NonNull LinearLayout linearLayoutRCard,
      @NonNull LinearLayout loadingFareExtras, @NonNull LinearLayout perDeliveryExtras,
      @NonNull LinearLayout perKmExtras, @NonNull LinearLayout pickupDistanceFareExtras,
      @NonNull LinearLayout pickupWaitTimeExtras, @NonNull RelativeLayout relative,
      @NonNull RelativeLayout relativeLayoutLoadingFare,
      @NonNull RelativeLayout relativeLayoutPickupDistanceFare,
      @NonNull RelativeLayout relativeLayoutPickupWaitTime,
      @NonNull RelativeLayout relativeLayoutRange,
      @NonNull RelativeLayout relativeLayoutUnLoadingFare,
      @NonNull RelativeLayout relativelayoutBaseFare, @NonNull RelativeLayout relativelayoutPerDelivery,
      @NonNull RelativeLayout relativelayoutReturnFare, @NonNull LinearLayout returnFareExtras,
      @NonNull TextView textViewBeforeRide, @NonNull TextView textViewLoadingFare,
      @NonNull TextView textViewNoRCard, @NonNull TextView textViewPerDelivery,
      @NonNull TextView textViewPerKm, @NonNull TextView textViewPickupDistanceFare,
      @NonNull TextView textViewPickupWaitTime, @NonNull TextView textViewReturnFare,
      @NonNull TextView textViewUnLoadingFare, @NonNull LinearLayout unLoadingFareExtras) {
    this.rootView = rootView;
    this.basefareExtras = basefareExtras;
    this.imageViewHorizontal1 = imageViewHorizontal1;
    this.imageViewHorizontal2 = imageViewHorizontal2;
    this.imageViewHorizontal3 = imageViewHorizontal3;
    this.imageViewHorizontal5 = imageViewHorizontal5;
    this.imageViewHorizontal6 = imageViewHorizontal6;
    this.imageViewHorizontal7 = imageViewHorizontal7;
    this.imageViewHorizontal8 = imageViewHorizontal8;
    this.imageViewHorizontal9 = imageViewHorizontal9;
    this.linearLayoutRCard = linearLayoutRCard;
    this.loadingFareExtras = loadingFareExtras;
    this.perDeliveryExtras = perDeliveryExtras;
    this.perKmExtras = perKmExtras;
    this.pickupDistanceFareExtras = pickupDistanceFareExtras;
    this.pickupWaitTimeExtras = pickupWaitTimeExtras;
    this.relative = relative;
    this.relativeLayoutLoadingFare = relativeLayoutLoadingFare;
    this.relativeLayoutPickupDistanceFare = relativeLayoutPickupDistanceFare;
    this.relativeLayoutPickupWaitTime = relativeLayoutPickupWaitTime;
    this.relativeLayoutRange = relativeLayoutRange;
    this.relativeLayoutUnLoadingFare = relativeLayoutUnLoadingFare;
    this.relativelayoutBaseFare = relativelayoutBaseFare;
    this.relativelayoutPerDelivery = relativelayoutPerDelivery;
    this.relativelayoutReturnFare = relativelayoutReturnFare;
    this.returnFareExtras = returnFareExtras;
    this.textViewBeforeRide = textViewBeforeRide;
    this.textViewLoadingFare = textViewLoadingFare;
    this.textViewNoRCard = textViewNoRCard;
    this.textViewPerDelivery = textViewPerDelivery;
    this.textViewPerKm = textViewPerKm;
    this.textViewPickupDistanceFare = textViewPickupDistanceFare;
    this.textViewPickupWaitTime = textViewPickupWaitTime;
    this.textViewReturnFare = textViewReturnFare;
    this.textViewUnLoadingFare = textViewUnLoadingFare;
    this.unLoadingFareExtras = unLoadingFareExtras;
  }

  /**
   * Returns the root supplied to bind, typed as RelativeLayout rather than plain View so callers
   * can use it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into LayoutParams and
   * nothing is attached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentDeliveryRateCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate only so the root's layout attributes can become LayoutParams of
   * the right type. Attaching is never left to the inflater, so the call returns the root view
   * rather than the parent, and that root is what bind needs. Passing attachToParent true requires
   * a non-null parent, because addView is called on it.
   */
  @NonNull
  public static FragmentDeliveryRateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delivery_rate_card, parent, false);
    // The root is added to the parent before bind runs, so with attachToParent true it is already
    // in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, for example by a fragment's own inflater; it only
   * resolves IDs beneath rootView and adds no views.
   */
  @NonNull
  public static FragmentDeliveryRateCardBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. When a lookup fails, control leaves the labeled
    // block with id still set to that failing ID, and the code after the block uses it for the
    // error message.
    int id;
    // Each break jumps past the constructor call to the throw, so only the first missing view in
    // lookup order is reported. For example, if basefare_extras is found but imageViewHorizontal1
    // is not, id holds R.id.imageViewHorizontal1 and the message carries that ID's resource name.
    missingId: {
      id = R.id.basefare_extras;
      // findChildViewById searches the root's descendants, not the root itself. Its result is cast
      // to the declared type, so a view with this ID but a different class fails with a
      // ClassCastException rather than the missing-view exception.
      LinearLayout basefareExtras = ViewBindings.findChildViewById(rootView, id);
      if (basefareExtras == null) {
        break missingId;
      }

      id = R.id.imageViewHorizontal1;
      ImageView imageViewHorizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHorizontal1 == null) {
        break missingId;
      }

      id = R.id.imageViewHorizontal2;
      ImageView imageViewHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHorizontal2 == null) {
        break missingId;
      }

      id = R.id.imageViewHorizontal3;
      ImageView imageViewHorizontal3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHorizontal3 == null) {
        break missingId;
      }

      id = R.id.imageViewHorizontal5;
      ImageView imageViewHorizontal5 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHorizontal5 == null) {
        break missingId;
      }

      id = R.id.imageViewHorizontal6;
      ImageView imageViewHorizontal6 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHorizontal6 == null) {
        break missingId;
      }

      id = R.id.imageViewHorizontal7;
      ImageView imageViewHorizontal7 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHorizontal7 == null) {
        break missingId;
      }

      id = R.id.imageViewHorizontal8;
      ImageView imageViewHorizontal8 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHorizontal8 == null) {
        break missingId;
      }

      id = R.id.imageViewHorizontal9;
      ImageView imageViewHorizontal9 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHorizontal9 == null) {
        break missingId;
      }

      // Found or missing views are judged only by ID; a view that exists but is hidden still
      // counts as present.
      id = R.id.linearLayoutRCard;
      LinearLayout linearLayoutRCard = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRCard == null) {
        break missingId;
      }

      id = R.id.loadingFare_extras;
      LinearLayout loadingFareExtras = ViewBindings.findChildViewById(rootView, id);
      if (loadingFareExtras == null) {
        break missingId;
      }

      id = R.id.perDelivery_extras;
      LinearLayout perDeliveryExtras = ViewBindings.findChildViewById(rootView, id);
      if (perDeliveryExtras == null) {
        break missingId;
      }

      id = R.id.perKm_extras;
      LinearLayout perKmExtras = ViewBindings.findChildViewById(rootView, id);
      if (perKmExtras == null) {
        break missingId;
      }

      id = R.id.pickupDistanceFare_extras;
      LinearLayout pickupDistanceFareExtras = ViewBindings.findChildViewById(rootView, id);
      if (pickupDistanceFareExtras == null) {
        break missingId;
      }

      id = R.id.pickupWaitTime_extras;
      LinearLayout pickupWaitTimeExtras = ViewBindings.findChildViewById(rootView, id);
      if (pickupWaitTimeExtras == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so it gets no ID check. A root of another
      // type throws ClassCastException at this point, after the earlier lookups have already run.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.relativeLayoutLoadingFare;
      RelativeLayout relativeLayoutLoadingFare = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutLoadingFare == null) {
        break missingId;
      }

      id = R.id.relativeLayoutPickupDistanceFare;
      RelativeLayout relativeLayoutPickupDistanceFare = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPickupDistanceFare == null) {
        break missingId;
      }

      id = R.id.relativeLayoutPickupWaitTime;
      RelativeLayout relativeLayoutPickupWaitTime = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPickupWaitTime == null) {
        break missingId;
      }

      id = R.id.relativeLayoutRange;
      RelativeLayout relativeLayoutRange = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutRange == null) {
        break missingId;
      }

      id = R.id.relativeLayoutUnLoadingFare;
      RelativeLayout relativeLayoutUnLoadingFare = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutUnLoadingFare == null) {
        break missingId;
      }

      id = R.id.relativelayoutBaseFare;
      RelativeLayout relativelayoutBaseFare = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutBaseFare == null) {
        break missingId;
      }

      id = R.id.relativelayoutPerDelivery;
      RelativeLayout relativelayoutPerDelivery = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutPerDelivery == null) {
        break missingId;
      }

      id = R.id.relativelayoutReturnFare;
      RelativeLayout relativelayoutReturnFare = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutReturnFare == null) {
        break missingId;
      }

      id = R.id.returnFare_extras;
      LinearLayout returnFareExtras = ViewBindings.findChildViewById(rootView, id);
      if (returnFareExtras == null) {
        break missingId;
      }

      id = R.id.textViewBeforeRide;
      TextView textViewBeforeRide = ViewBindings.findChildViewById(rootView, id);
      if (textViewBeforeRide == null) {
        break missingId;
      }

      id = R.id.textViewLoadingFare;
      TextView textViewLoadingFare = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoadingFare == null) {
        break missingId;
      }

      id = R.id.textViewNoRCard;
      TextView textViewNoRCard = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoRCard == null) {
        break missingId;
      }

      id = R.id.textViewPerDelivery;
      TextView textViewPerDelivery = ViewBindings.findChildViewById(rootView, id);
      if (textViewPerDelivery == null) {
        break missingId;
      }

      id = R.id.textViewPerKm;
      TextView textViewPerKm = ViewBindings.findChildViewById(rootView, id);
      if (textViewPerKm == null) {
        break missingId;
      }

      id = R.id.textViewPickupDistanceFare;
      TextView textViewPickupDistanceFare = ViewBindings.findChildViewById(rootView, id);
      if (textViewPickupDistanceFare == null) {
        break missingId;
      }

      id = R.id.textViewPickupWaitTime;
      TextView textViewPickupWaitTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewPickupWaitTime == null) {
        break missingId;
      }

      id = R.id.textViewReturnFare;
      TextView textViewReturnFare = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnFare == null) {
        break missingId;
      }

      id = R.id.textViewUnLoadingFare;
      TextView textViewUnLoadingFare = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnLoadingFare == null) {
        break missingId;
      }

      // Last lookup; execution gets past it only if every required ID above resolved to a view.
      id = R.id.unLoadingFare_extras;
      LinearLayout unLoadingFareExtras = ViewBindings.findChildViewById(rootView, id);
      if (unLoadingFareExtras == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, giving the same object already held in
      // relative.
      return new FragmentDeliveryRateCardBinding((RelativeLayout) rootView, basefareExtras,
          imageViewHorizontal1, imageViewHorizontal2, imageViewHorizontal3, imageViewHorizontal5,
          imageViewHorizontal6, imageViewHorizontal7, imageViewHorizontal8, imageViewHorizontal9,
          linearLayoutRCard, loadingFareExtras, perDeliveryExtras, perKmExtras,
          pickupDistanceFareExtras, pickupWaitTimeExtras, relative, relativeLayoutLoadingFare,
          relativeLayoutPickupDistanceFare, relativeLayoutPickupWaitTime, relativeLayoutRange,
          relativeLayoutUnLoadingFare, relativelayoutBaseFare, relativelayoutPerDelivery,
          relativelayoutReturnFare, returnFareExtras, textViewBeforeRide, textViewLoadingFare,
          textViewNoRCard, textViewPerDelivery, textViewPerKm, textViewPickupDistanceFare,
          textViewPickupWaitTime, textViewReturnFare, textViewUnLoadingFare, unLoadingFareExtras);
    }
    // Reached only through a break, so id is the one view that was absent. getResourceName turns
    // it into the package:type/entry form that makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
