/*
 * Binds twelve views of the dialog_autodetect layout to typed final fields, alongside the private
 * root. Callers either inflate the layout through inflate or pass an inflated root to bind; both
 * paths end in bind. bind checks eleven children by id, in declaration order, and throws at the
 * first absent one, naming it. The twelfth field, rv, is the root view itself rather than a
 * looked-up child, so the same object is reachable as rv and through getRoot().
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class DialogAutodetectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView automaticOtpFailed;

  @NonNull
  public final ImageView callView;

  @NonNull
  public final Button enterOtpButton;

  @NonNull
  public final TextView giveMissedCall;

  @NonNull
  public final ImageView imageViewYellowLoadingBar;

  @NonNull
  public final LinearLayout linearLayoutWaiting;

  @NonNull
  public final LinearLayout llMissedCall;

  @NonNull
  public final LinearLayout rl1;

  /**
   * Same object as rootView, exposed publicly.
   */
  @NonNull
  public final RelativeLayout rv;

  @NonNull
  public final TextView textViewCounter;

  @NonNull
  public final TextView textViewOr;

  @NonNull
  public final TextView textViewWaiting;

  private DialogAutodetectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView automaticOtpFailed, @NonNull ImageView callView,
      @NonNull Button enterOtpButton, @NonNull TextView giveMissedCall,
      @NonNull ImageView imageViewYellowLoadingBar, @NonNull LinearLayout linearLayoutWaiting,
      @NonNull LinearLayout llMissedCall, @NonNull LinearLayout rl1, @NonNull RelativeLayout rv,
      @NonNull TextView textViewCounter, @NonNull TextView textViewOr,
      @NonNull TextView textViewWaiting) {
    this.rootView = rootView;
    this.automaticOtpFailed = automaticOtpFailed;
    this.callView = callView;
    this.enterOtpButton = enterOtpButton;
    this.giveMissedCall = giveMissedCall;
    this.imageViewYellowLoadingBar = imageViewYellowLoadingBar;
    this.linearLayoutWaiting = linearLayoutWaiting;
    this.llMissedCall = llMissedCall;
    this.rl1 = rl1;
    this.rv = rv;
    this.textViewCounter = textViewCounter;
    this.textViewOr = textViewOr;
    this.textViewWaiting = textViewWaiting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutodetectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutodetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built. Attaching is done by hand below, so
    // the root, not the parent, reaches bind. A true attachToParent with a null parent fails with
    // NullPointerException at parent.addView.
    View root = inflater.inflate(R.layout.dialog_autodetect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutodetectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order. The first null breaks out with id still set to that view's id,
    // and later views are never searched.
    missingId: {
      id = R.id.automaticOtpFailed;
      TextView automaticOtpFailed = ViewBindings.findChildViewById(rootView, id);
      if (automaticOtpFailed == null) {
        break missingId;
      }

      id = R.id.callView;
      ImageView callView = ViewBindings.findChildViewById(rootView, id);
      if (callView == null) {
        break missingId;
      }

      id = R.id.enterOtpButton;
      Button enterOtpButton = ViewBindings.findChildViewById(rootView, id);
      if (enterOtpButton == null) {
        break missingId;
      }

      id = R.id.giveMissedCall;
      TextView giveMissedCall = ViewBindings.findChildViewById(rootView, id);
      if (giveMissedCall == null) {
        break missingId;
      }

      id = R.id.imageViewYellowLoadingBar;
      ImageView imageViewYellowLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewYellowLoadingBar == null) {
        break missingId;
      }

      id = R.id.linearLayoutWaiting;
      LinearLayout linearLayoutWaiting = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutWaiting == null) {
        break missingId;
      }

      id = R.id.llMissedCall;
      LinearLayout llMissedCall = ViewBindings.findChildViewById(rootView, id);
      if (llMissedCall == null) {
        break missingId;
      }

      id = R.id.rl1;
      LinearLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so it cannot be missing. A root that is not a
      // RelativeLayout throws ClassCastException here, before textViewCounter is searched.
      RelativeLayout rv = (RelativeLayout) rootView;

      id = R.id.textViewCounter;
      TextView textViewCounter = ViewBindings.findChildViewById(rootView, id);
      if (textViewCounter == null) {
        break missingId;
      }

      id = R.id.textViewOr;
      TextView textViewOr = ViewBindings.findChildViewById(rootView, id);
      if (textViewOr == null) {
        break missingId;
      }

      id = R.id.textViewWaiting;
      TextView textViewWaiting = ViewBindings.findChildViewById(rootView, id);
      if (textViewWaiting == null) {
        break missingId;
      }

      // All eleven lookups succeeded. The root is cast again for the private field, so it matches
      // rv.
      return new DialogAutodetectBinding((RelativeLayout) rootView, automaticOtpFailed, callView,
          enterOtpButton, giveMissedCall, imageViewYellowLoadingBar, linearLayoutWaiting,
          llMissedCall, rl1, rv, textViewCounter, textViewOr, textViewWaiting);
    }
    // Example: if the layout lacks enterOtpButton, automaticOtpFailed and callView are found
    // first. id is R.id.enterOtpButton at the break, and the exception message names that id's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
