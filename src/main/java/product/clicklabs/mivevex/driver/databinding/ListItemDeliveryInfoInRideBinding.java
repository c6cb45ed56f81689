/*
 * Wraps one inflated list_item_delivery_info_in_ride view tree and keeps direct references to its
 * named views, so callers read fields instead of calling findViewById. Both inflate overloads
 * build the view tree and hand it to bind. bind can also be called on a tree inflated elsewhere.
 * It looks up each required child by id in a fixed order, stops at the first one absent with a
 * NullPointerException naming it, and otherwise builds the instance through the private
 * constructor. Every field is final and set once, so an instance stays tied to the views it was
 * built from.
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

public final class ListItemDeliveryInfoInRideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomLine;

  @NonNull
  public final ImageView imageViewFakeBottom;

  @NonNull
  public final ImageView imageViewHorizontalLineNew;

  @NonNull
  public final ImageView imageViewVerticalLine;

  @NonNull
  public final ImageView imageViewVerticalLine1;

  @NonNull
  public final LinearLayout relativeLayoutCard1;

  /**
   * Not looked up by id: bind fills it with the root view itself, so rootLinear and getRoot()
   * return the same object.
   */
  @NonNull
  public final RelativeLayout rootLinear;

  @NonNull
  public final TextView textViewCustomerDeliveryAddressValue;

  @NonNull
  public final TextView textViewCustomerNameValue;

  @NonNull
  public final View viewSep;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ListItemDeliveryInfoInRideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bottomLine, @NonNull ImageView imageViewFakeBottom,
      @NonNull ImageView imageViewHorizontalLineNew, @NonNull ImageView imageViewVerticalLine,
      @NonNull ImageView imageViewVerticalLine1, @NonNull LinearLayout relativeLayoutCard1,
      @NonNull RelativeLayout rootLinear,
      @NonNull TextView textViewCustomerDeliveryAddressValue,
      @NonNull TextView textViewCustomerNameValue, @NonNull View viewSep) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.imageViewFakeBottom = imageViewFakeBottom;
    this.imageViewHorizontalLineNew = imageViewHorizontalLineNew;
    this.imageViewVerticalLine = imageViewVerticalLine;
    this.imageViewVerticalLine1 = imageViewVerticalLine1;
    this.relativeLayoutCard1 = relativeLayoutCard1;
    this.rootLinear = rootLinear;
    this.textViewCustomerDeliveryAddressValue = textViewCustomerDeliveryAddressValue;
    this.textViewCustomerNameValue = textViewCustomerNameValue;
    this.viewSep = viewSep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDeliveryInfoInRideBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params against, so the
    // root's XML layout attributes are not applied; the returned view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDeliveryInfoInRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params of the parent's type;
    // attaching is done by the addView below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.list_item_delivery_info_in_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeliveryInfoInRideBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this labelled block
    // leaves id holding the first view that was not found. For example, if bottomLine is found but
    // imageViewFakeBottom is not, control reaches the throw with id equal to
    // R.id.imageViewFakeBottom.
    missingId: {
      id = R.id.bottomLine;
      // Returns null when no descendant has this id. The generic result is cast to the declared
      // type on assignment, so a view of another class gives a ClassCastException rather than
      // null.
      ImageView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.imageViewFakeBottom;
      ImageView imageViewFakeBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFakeBottom == null) {
        break missingId;
      }

      id = R.id.imageViewHorizontalLineNew;
      ImageView imageViewHorizontalLineNew = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHorizontalLineNew == null) {
        break missingId;
      }

      id = R.id.imageViewVerticalLine;
      ImageView imageViewVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVerticalLine == null) {
        break missingId;
      }

      id = R.id.imageViewVerticalLine1;
      ImageView imageViewVerticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVerticalLine1 == null) {
        break missingId;
      }

      id = R.id.relativeLayoutCard1;
      LinearLayout relativeLayoutCard1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCard1 == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself is cast, which throws ClassCastException
      // if the inflated root is not a RelativeLayout.
      RelativeLayout rootLinear = (RelativeLayout) rootView;

      id = R.id.textViewCustomerDeliveryAddressValue;
      TextView textViewCustomerDeliveryAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomerDeliveryAddressValue == null) {
        break missingId;
      }

      id = R.id.textViewCustomerNameValue;
      TextView textViewCustomerNameValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomerNameValue == null) {
        break missingId;
      }

      id = R.id.viewSep;
      View viewSep = ViewBindings.findChildViewById(rootView, id);
      if (viewSep == null) {
        break missingId;
      }

      return new ListItemDeliveryInfoInRideBinding((RelativeLayout) rootView, bottomLine,
          imageViewFakeBottom, imageViewHorizontalLineNew, imageViewVerticalLine,
          imageViewVerticalLine1, relativeLayoutCard1, rootLinear,
          textViewCustomerDeliveryAddressValue, textViewCustomerNameValue, viewSep);
    }
    // Turns the numeric id into its resource name, so the message names the missing view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
