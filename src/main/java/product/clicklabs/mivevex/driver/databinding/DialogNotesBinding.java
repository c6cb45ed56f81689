/*
 * Gives typed, final references to the views of the dialog_notes layout: an ImageView, a
 * LinearLayout and two TextViews, plus the root as relative. inflate creates the layout and passes
 * its root to bind. bind searches four ids in order and throws a NullPointerException naming the
 * first one that is absent.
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

public final class DialogNotesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearLayoutInner;

  /**
   * The root itself, filled by a cast in bind, so it and getRoot() are the same view.
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvNotesHeading;

  private DialogNotesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout linearLayoutInner, @NonNull RelativeLayout relative,
      @NonNull TextView tvNotes, @NonNull TextView tvNotesHeading) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.linearLayoutInner = linearLayoutInner;
    this.relative = relative;
    this.tvNotes = tvNotes;
    this.tvNotesHeading = tvNotesHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. When attachToParent is true, the root is added afterwards, which
   * needs a non-null parent.
   */
  @NonNull
  public static DialogNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotesBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linearLayoutInner;
      LinearLayout linearLayoutInner = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutInner == null) {
        break missingId;
      }

      // Casts the root after ivClose and linearLayoutInner were found. A root that is not a
      // RelativeLayout throws ClassCastException here, before tvNotes and tvNotesHeading are
      // searched.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.tvNotes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvNotesHeading;
      TextView tvNotesHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesHeading == null) {
        break missingId;
      }

      return new DialogNotesBinding((RelativeLayout) rootView, ivClose, linearLayoutInner, relative,
          tvNotes, tvNotesHeading);
    }
    // For example, with tvNotes absent, id holds R.id.tvNotes and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
