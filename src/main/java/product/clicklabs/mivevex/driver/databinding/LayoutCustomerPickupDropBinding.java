/*
 * Binds the layout_customer_pickup_drop layout to typed fields: three image views and two text
 * views under a RelativeLayout root, with the root exposed only through getRoot. Each inflate
 * overload ends in bind, which resolves the five children by id in a fixed order. bind returns a
 * binding only when all five are present and otherwise throws a NullPointerException naming the
 * first absent one.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class LayoutCustomerPickupDropBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivDottedLine;

  @NonNull
  public final AppCompatImageView ivDropAddress;

  @NonNull
  public final AppCompatImageView ivPickup;

  @NonNull
  public final TextView textViewCustomerDropAddress;

  @NonNull
  public final TextView textViewCustomerPickupAddress;

  /**
   * Private; bind constructs the only instances once every child has been found.
   */
  private LayoutCustomerPickupDropBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivDottedLine, @NonNull AppCompatImageView ivDropAddress,
      @NonNull AppCompatImageView ivPickup, @NonNull TextView textViewCustomerDropAddress,
      @NonNull TextView textViewCustomerPickupAddress) {
    this.rootView = rootView;
    this.ivDottedLine = ivDottedLine;
    this.ivDropAddress = ivDropAddress;
    this.ivPickup = ivPickup;
    this.textViewCustomerDropAddress = textViewCustomerDropAddress;
    this.textViewCustomerPickupAddress = textViewCustomerPickupAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerPickupDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerPickupDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes the parent for layout params but does not attach, so that bind receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.layout_customer_pickup_drop, parent, false);
    // A true flag with a null parent throws, because addView is then called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomerPickupDropBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order, and that order decides which id the exception reports when
      // several views are absent.
      id = R.id.ivDottedLine;
      AppCompatImageView ivDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDottedLine == null) {
        break missingId;
      }

      id = R.id.ivDropAddress;
      AppCompatImageView ivDropAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivDropAddress == null) {
        break missingId;
      }

      id = R.id.ivPickup;
      AppCompatImageView ivPickup = ViewBindings.findChildViewById(rootView, id);
      if (ivPickup == null) {
        break missingId;
      }

      id = R.id.textViewCustomerDropAddress;
      TextView textViewCustomerDropAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomerDropAddress == null) {
        break missingId;
      }

      id = R.id.textViewCustomerPickupAddress;
      TextView textViewCustomerPickupAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomerPickupAddress == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root that is not a RelativeLayout
      // therefore fails here with ClassCastException rather than a missing-view message.
      return new LayoutCustomerPickupDropBinding((RelativeLayout) rootView, ivDottedLine,
          ivDropAddress, ivPickup, textViewCustomerDropAddress, textViewCustomerPickupAddress);
    }
    // Example: with both address text views absent, id stops at R.id.textViewCustomerDropAddress
    // because it is checked first, so the message ends in id/textViewCustomerDropAddress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
