/*
 * Binds the activity_cancel_ride layout to typed fields, so callers reach its cancel button,
 * free-text option, options list and containers directly. inflate inflates the layout, optionally
 * attaches it to a parent and passes the root to bind; bind can also be called alone on an
 * existing tree. bind resolves eight views by id, takes one more field straight from the root, and
 * builds the object only if every lookup succeeded; otherwise it throws for the first missing id.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.utils.NonScrollListView;

public final class ActivityCancelRideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancelRide;

  @NonNull
  public final EditText editTextOtherCancelOption;

  @NonNull
  public final ImageView imageViewOtherCancelOptionCheck;

  @NonNull
  public final LinearLayout linearLayoutMain;

  @NonNull
  public final NonScrollListView listViewCancelOptions;

  /**
   * Not looked up by id: this is the root view itself, so relative and getRoot return the same
   * object.
   */
  @NonNull
  public final LinearLayout relative;

  @NonNull
  public final RelativeLayout relativeLayoutOtherCancelOptionInner;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewOtherCancelOption;

  private ActivityCancelRideBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancelRide, @NonNull EditText editTextOtherCancelOption,
      @NonNull ImageView imageViewOtherCancelOptionCheck,
      @NonNull LinearLayout linearLayoutMain, @NonNull NonScrollListView listViewCancelOptions,
      @NonNull LinearLayout relative,
      @NonNull RelativeLayout relativeLayoutOtherCancelOptionInner,
      @NonNull ScrollView scrollView, @NonNull TextView textViewOtherCancelOption) {
    this.rootView = rootView;
    this.buttonCancelRide = buttonCancelRide;
    this.editTextOtherCancelOption = editTextOtherCancelOption;
    this.imageViewOtherCancelOptionCheck = imageViewOtherCancelOptionCheck;
    this.linearLayoutMain = linearLayoutMain;
    this.listViewCancelOptions = listViewCancelOptions;
    this.relative = relative;
    this.relativeLayoutOtherCancelOptionInner = relativeLayoutOtherCancelOptionInner;
    this.scrollView = scrollView;
    this.textViewOtherCancelOption = textViewOtherCancelOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cancel_ride, parent, false);
    // A true attachToParent requires a non-null parent. The root is added only after inflation, so
    // bind receives the root and not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelRideBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    // A failed lookup breaks to the error path below, so the return inside this block runs only
    // when all eight lookups succeeded.
    missingId: {
      id = R.id.buttonCancelRide;
      Button buttonCancelRide = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelRide == null) {
        break missingId;
      }

      id = R.id.editTextOtherCancelOption;
      EditText editTextOtherCancelOption = ViewBindings.findChildViewById(rootView, id);
      if (editTextOtherCancelOption == null) {
        break missingId;
      }

      id = R.id.imageViewOtherCancelOptionCheck;
      ImageView imageViewOtherCancelOptionCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOtherCancelOptionCheck == null) {
        break missingId;
      }

      id = R.id.linearLayoutMain;
      LinearLayout linearLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMain == null) {
        break missingId;
      }

      id = R.id.listViewCancelOptions;
      // The lookup result is cast to NonScrollListView, so the view under this id must be that
      // class or a subclass, or a ClassCastException is thrown.
      NonScrollListView listViewCancelOptions = ViewBindings.findChildViewById(rootView, id);
      if (listViewCancelOptions == null) {
        break missingId;
      }

      // Taken from rootView with no lookup and no null check, so this step can never trigger the
      // break. The cast fails if the root is not a LinearLayout.
      LinearLayout relative = (LinearLayout) rootView;

      id = R.id.relativeLayoutOtherCancelOptionInner;
      RelativeLayout relativeLayoutOtherCancelOptionInner = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutOtherCancelOptionInner == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewOtherCancelOption;
      TextView textViewOtherCancelOption = ViewBindings.findChildViewById(rootView, id);
      if (textViewOtherCancelOption == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, and the arguments follow the
      // constructor's parameter order.
      return new ActivityCancelRideBinding((LinearLayout) rootView, buttonCancelRide,
          editTextOtherCancelOption, imageViewOtherCancelOptionCheck, linearLayoutMain,
          listViewCancelOptions, relative, relativeLayoutOtherCancelOptionInner, scrollView,
          textViewOtherCancelOption);
    }
    // Example: if textViewOtherCancelOption is absent, id equals R.id.textViewOtherCancelOption at
    // the break, and its resource name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
