/*
 * Gives typed access to the activity_chat layout: a chat message list, an options list, a text
 * input, a send icon and supporting views. inflate produces a root and forwards it to bind, which
 * looks up six views by id, reuses the root for the relative field, and builds the object only
 * when every lookup succeeds.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionSend;

  @NonNull
  public final EditText input;

  @NonNull
  public final RecyclerView recyclerViewChat;

  @NonNull
  public final RecyclerView recyclerViewChatOptions;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final ImageView shadowUp;

  private ActivityChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView actionSend,
      @NonNull EditText input, @NonNull RecyclerView recyclerViewChat,
      @NonNull RecyclerView recyclerViewChatOptions, @NonNull RelativeLayout relative,
      @NonNull RelativeLayout rlInput, @NonNull ImageView shadowUp) {
    this.rootView = rootView;
    this.actionSend = actionSend;
    this.input = input;
    this.recyclerViewChat = recyclerViewChat;
    this.recyclerViewChatOptions = recyclerViewChatOptions;
    this.relative = relative;
    this.rlInput = rlInput;
    this.shadowUp = shadowUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // parent must be non-null when attaching. The add happens after inflation so that bind gets
    // the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    missingId: {
      // The id is action_send while the field is actionSend; the lookup uses the id exactly as it
      // is named in the resources.
      id = R.id.action_send;
      ImageView actionSend = ViewBindings.findChildViewById(rootView, id);
      if (actionSend == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.recyclerViewChat;
      RecyclerView recyclerViewChat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChat == null) {
        break missingId;
      }

      id = R.id.recyclerViewChatOptions;
      RecyclerView recyclerViewChatOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChatOptions == null) {
        break missingId;
      }

      // The root also serves as the relative field, so relative and getRoot refer to the same
      // RelativeLayout. This step has no null check and cannot break.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.rlInput;
      RelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.shadowUp;
      ImageView shadowUp = ViewBindings.findChildViewById(rootView, id);
      if (shadowUp == null) {
        break missingId;
      }

      // Reached only after all six lookups found a view; the root cast requires the layout's root
      // to be a RelativeLayout.
      return new ActivityChatBinding((RelativeLayout) rootView, actionSend, input, recyclerViewChat,
          recyclerViewChatOptions, relative, rlInput, shadowUp);
    }
    // If, for example, shadowUp is missing, id is R.id.shadowUp here and its resource name
    // completes the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
