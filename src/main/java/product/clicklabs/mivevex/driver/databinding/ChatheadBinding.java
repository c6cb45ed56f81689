/*
 * Binds the chathead layout, whose RelativeLayout root holds one required image, chathead_img.
 * inflate creates the hierarchy and defers to bind, which checks for the image and wraps the root,
 * so chatheadRelativelayout and getRoot() return the same view.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ChatheadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatheadImg;

  /**
   * Set from the root itself in bind, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout chatheadRelativelayout;

  private ChatheadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chatheadImg,
      @NonNull RelativeLayout chatheadRelativelayout) {
    this.rootView = rootView;
    this.chatheadImg = chatheadImg;
    this.chatheadRelativelayout = chatheadRelativelayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatheadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatheadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The addView below attaches on request and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chathead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatheadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chathead_img;
      ImageView chatheadImg = ViewBindings.findChildViewById(rootView, id);
      if (chatheadImg == null) {
        break missingId;
      }

      // Cast after the image check, so a missing chathead_img is reported before a wrong root type
      // would raise ClassCastException.
      RelativeLayout chatheadRelativelayout = (RelativeLayout) rootView;

      return new ChatheadBinding((RelativeLayout) rootView, chatheadImg, chatheadRelativelayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
