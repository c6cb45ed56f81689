/*
 * Binds the dialog_show_average_sallary layout, a RelativeLayout root with one button, a
 * LinearLayout and four TextViews, to public final fields. inflate builds the view tree and hands
 * it to bind; bind checks each required child in order and returns a fully populated instance or
 * throws with the name of the first missing id.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class DialogShowAverageSallaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout rl1;

  /**
   * Holds the root view itself rather than a child, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout rv;

  @NonNull
  public final TextView textHead;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textMessage2;

  @NonNull
  public final TextView textMessageEarnings;

  /**
   * Only bind calls this, and only after every lookup has returned non-null.
   */
  private DialogShowAverageSallaryBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
      @NonNull LinearLayout rl1, @NonNull RelativeLayout rv, @NonNull TextView textHead,
      @NonNull TextView textMessage, @NonNull TextView textMessage2,
      @NonNull TextView textMessageEarnings) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.rl1 = rl1;
    this.rv = rv;
    this.textHead = textHead;
    this.textMessage = textMessage;
    this.textMessage2 = textMessage2;
    this.textMessageEarnings = textMessageEarnings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowAverageSallaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowAverageSallaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because attaching is done separately
    // below so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_show_average_sallary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowAverageSallaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block works as a single failure exit: any null lookup breaks out with id still
    // set to the id that failed.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.rl1;
      LinearLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root of any other type throws
      // ClassCastException here and the remaining lookups never run.
      RelativeLayout rv = (RelativeLayout) rootView;

      id = R.id.textHead;
      TextView textHead = ViewBindings.findChildViewById(rootView, id);
      if (textHead == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textMessage2;
      TextView textMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (textMessage2 == null) {
        break missingId;
      }

      id = R.id.textMessageEarnings;
      TextView textMessageEarnings = ViewBindings.findChildViewById(rootView, id);
      if (textMessageEarnings == null) {
        break missingId;
      }

      return new DialogShowAverageSallaryBinding((RelativeLayout) rootView, btnOk, rl1, rv,
          textHead, textMessage, textMessage2, textMessageEarnings);
    }
    // Example: if both textMessage and textMessage2 are absent, the loop breaks at textMessage
    // first, so only that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
