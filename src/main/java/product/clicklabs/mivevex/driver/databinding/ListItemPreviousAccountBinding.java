/*
 * Wraps the list_item_previous_account layout in an object exposing its LinearLayout root, an
 * ImageView and three TextViews. inflate produces the view tree and hands its root to bind. bind
 * looks up the four required descendants in order and constructs the object only after every one
 * is found; a missing one throws NullPointerException naming its id.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ListItemPreviousAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewAccount;

  /**
   * Holds the root itself, the same object getRoot() returns, not a child found by id.
   */
  @NonNull
  public final LinearLayout relative;

  @NonNull
  public final TextView textViewAccountEmail;

  @NonNull
  public final TextView textViewAccountPhone;

  @NonNull
  public final TextView textViewLogin;

  private ListItemPreviousAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewAccount, @NonNull LinearLayout relative,
      @NonNull TextView textViewAccountEmail, @NonNull TextView textViewAccountPhone,
      @NonNull TextView textViewLogin) {
    this.rootView = rootView;
    this.imageViewAccount = imageViewAccount;
    this.relative = relative;
    this.textViewAccountEmail = textViewAccountEmail;
    this.textViewAccountPhone = textViewAccountPhone;
    this.textViewLogin = textViewLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPreviousAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPreviousAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. Attaching is done below, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_previous_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPreviousAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // imageViewAccount is checked before the root is cast, so its absence is reported even when
      // the root is not a LinearLayout. If it is present, such a root throws ClassCastException at
      // the cast below.
      id = R.id.imageViewAccount;
      ImageView imageViewAccount = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAccount == null) {
        break missingId;
      }

      LinearLayout relative = (LinearLayout) rootView;

      // Each lookup sets id first, so a break leaves id naming the absent view. With
      // textViewAccountEmail missing, the phone and login views are never checked.
      id = R.id.textViewAccountEmail;
      TextView textViewAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountEmail == null) {
        break missingId;
      }

      id = R.id.textViewAccountPhone;
      TextView textViewAccountPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountPhone == null) {
        break missingId;
      }

      id = R.id.textViewLogin;
      TextView textViewLogin = ViewBindings.findChildViewById(rootView, id);
      if (textViewLogin == null) {
        break missingId;
      }

      return new ListItemPreviousAccountBinding((LinearLayout) rootView, imageViewAccount,
          relative, textViewAccountEmail, textViewAccountPhone, textViewLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
