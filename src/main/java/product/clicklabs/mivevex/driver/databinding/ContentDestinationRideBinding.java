/*
 * Binds the content_destination_ride layout, a CardView root holding two text views, three images
 * and three containers. Inflation goes through the two inflate overloads into bind. bind looks up
 * all eight children by id in declaration order, stops at the first one absent and names it in a
 * NullPointerException. Here relative is a separate child found under R.id.relative, not the root
 * itself.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ContentDestinationRideBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewSep;

  @NonNull
  public final ImageView imageViewType;

  @NonNull
  public final ImageView ivDeleteAddress;

  @NonNull
  public final LinearLayout linearLayoutContent;

  @NonNull
  public final LinearLayout llDeleteAdd;

  /**
   * Found among the root's descendants, so it is a different view from getRoot().
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView textViewSearchAddress;

  @NonNull
  public final TextView textViewSearchName;

  private ContentDestinationRideBinding(@NonNull CardView rootView, @NonNull ImageView imageViewSep,
      @NonNull ImageView imageViewType, @NonNull ImageView ivDeleteAddress,
      @NonNull LinearLayout linearLayoutContent, @NonNull LinearLayout llDeleteAdd,
      @NonNull RelativeLayout relative, @NonNull TextView textViewSearchAddress,
      @NonNull TextView textViewSearchName) {
    this.rootView = rootView;
    this.imageViewSep = imageViewSep;
    this.imageViewType = imageViewType;
    this.ivDeleteAddress = ivDeleteAddress;
    this.linearLayoutContent = linearLayoutContent;
    this.llDeleteAdd = llDeleteAdd;
    this.relative = relative;
    this.textViewSearchAddress = textViewSearchAddress;
    this.textViewSearchName = textViewSearchName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDestinationRideBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unparented, unattached inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDestinationRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params. Attaching happens
    // below when asked, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.content_destination_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDestinationRideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookup order decides which id is reported when several views are absent. With both
    // ivDeleteAddress and textViewSearchName missing, id still holds ivDeleteAddress at the break,
    // so only that name appears in the message.
    missingId: {
      id = R.id.imageViewSep;
      ImageView imageViewSep = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSep == null) {
        break missingId;
      }

      id = R.id.imageViewType;
      ImageView imageViewType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewType == null) {
        break missingId;
      }

      id = R.id.ivDeleteAddress;
      ImageView ivDeleteAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAddress == null) {
        break missingId;
      }

      id = R.id.linearLayoutContent;
      LinearLayout linearLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContent == null) {
        break missingId;
      }

      id = R.id.llDeleteAdd;
      LinearLayout llDeleteAdd = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteAdd == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.textViewSearchAddress;
      TextView textViewSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearchAddress == null) {
        break missingId;
      }

      id = R.id.textViewSearchName;
      TextView textViewSearchName = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearchName == null) {
        break missingId;
      }

      // The CardView cast runs only after every lookup has succeeded, so a missing view is
      // reported before a wrong root type.
      return new ContentDestinationRideBinding((CardView) rootView, imageViewSep, imageViewType,
          ivDeleteAddress, linearLayoutContent, llDeleteAdd, relative, textViewSearchAddress,
          textViewSearchName);
    }
    // Resolves the recorded id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
