/*
 * Holds typed references to the views of the chat_item layout: a RelativeLayout root with paired
 * Me and You sets of time text, message text, triangle image, icon image and container. Both
 * inflate overloads build the hierarchy and pass its root to bind. bind looks up each required
 * child by id in a fixed order and builds the binding only when all are present. The relative
 * field and getRoot() refer to the same root object.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ChatItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatTimeMe;

  @NonNull
  public final TextView chatTimeYou;

  @NonNull
  public final TextView chatTxtMe;

  @NonNull
  public final TextView chatTxtYou;

  @NonNull
  public final RelativeLayout layoutMe;

  @NonNull
  public final RelativeLayout layoutYou;

  /**
   * Not found by id: bind casts the root itself into this field.
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final ImageView triangleMe;

  @NonNull
  public final ImageView triangleYou;

  @NonNull
  public final ImageView usrIconMe;

  @NonNull
  public final ImageView usrIconYou;

  private ChatItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView chatTimeMe,
      @NonNull TextView chatTimeYou, @NonNull TextView chatTxtMe, @NonNull TextView chatTxtYou,
      @NonNull RelativeLayout layoutMe, @NonNull RelativeLayout layoutYou,
      @NonNull RelativeLayout relative, @NonNull ImageView triangleMe,
      @NonNull ImageView triangleYou, @NonNull ImageView usrIconMe,
      @NonNull ImageView usrIconYou) {
    this.rootView = rootView;
    this.chatTimeMe = chatTimeMe;
    this.chatTimeYou = chatTimeYou;
    this.chatTxtMe = chatTxtMe;
    this.chatTxtYou = chatTxtYou;
    this.layoutMe = layoutMe;
    this.layoutYou = layoutYou;
    this.relative = relative;
    this.triangleMe = triangleMe;
    this.triangleYou = triangleYou;
    this.usrIconMe = usrIconMe;
    this.usrIconYou = usrIconYou;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params. Attaching is done by the
    // addView below, only on request, and attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first absent view breaks out of this block with id still holding that view's id. On
    // success the return inside exits the method, so the throw below runs only on failure.
    missingId: {
      id = R.id.chat_time_me;
      TextView chatTimeMe = ViewBindings.findChildViewById(rootView, id);
      if (chatTimeMe == null) {
        break missingId;
      }

      id = R.id.chat_time_you;
      TextView chatTimeYou = ViewBindings.findChildViewById(rootView, id);
      if (chatTimeYou == null) {
        break missingId;
      }

      id = R.id.chat_txt_me;
      TextView chatTxtMe = ViewBindings.findChildViewById(rootView, id);
      if (chatTxtMe == null) {
        break missingId;
      }

      id = R.id.chat_txt_you;
      TextView chatTxtYou = ViewBindings.findChildViewById(rootView, id);
      if (chatTxtYou == null) {
        break missingId;
      }

      id = R.id.layout_me;
      RelativeLayout layoutMe = ViewBindings.findChildViewById(rootView, id);
      if (layoutMe == null) {
        break missingId;
      }

      id = R.id.layout_you;
      RelativeLayout layoutYou = ViewBindings.findChildViewById(rootView, id);
      if (layoutYou == null) {
        break missingId;
      }

      // This cast sits between the container lookups and the image lookups. A root that is not a
      // RelativeLayout therefore throws ClassCastException here, even if a later view is also
      // missing.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.triangle_me;
      ImageView triangleMe = ViewBindings.findChildViewById(rootView, id);
      if (triangleMe == null) {
        break missingId;
      }

      id = R.id.triangle_you;
      ImageView triangleYou = ViewBindings.findChildViewById(rootView, id);
      if (triangleYou == null) {
        break missingId;
      }

      id = R.id.usr_icon_me;
      ImageView usrIconMe = ViewBindings.findChildViewById(rootView, id);
      if (usrIconMe == null) {
        break missingId;
      }

      id = R.id.usr_icon_you;
      ImageView usrIconYou = ViewBindings.findChildViewById(rootView, id);
      if (usrIconYou == null) {
        break missingId;
      }

      return new ChatItemBinding((RelativeLayout) rootView, chatTimeMe, chatTimeYou, chatTxtMe,
          chatTxtYou, layoutMe, layoutYou, relative, triangleMe, triangleYou, usrIconMe, usrIconYou);
    }
    // getResourceName gives the package:id/entry form, so a missing triangle_you ends the message
    // with :id/triangle_you.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
