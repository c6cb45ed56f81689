/*
 * Binds twelve views of the dialog_cancel_ride layout to typed final fields, including an option
 * list of the project's NonScrollListView type and a free-text option field with its check image.
 * Instances come only from bind, called either directly or through inflate. bind looks up every
 * field's view by id, in declaration order, and none of them is taken from the root. Any missing
 * view aborts with a NullPointerException naming it.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.utils.NonScrollListView;

public final class DialogCancelRideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton buttonCancelRide;

  @NonNull
  public final AppCompatEditText editTextOtherCancelOption;

  @NonNull
  public final AppCompatImageView imageViewOtherCancelOptionCheck;

  @NonNull
  public final LinearLayoutCompat linearLayoutMain;

  /**
   * Typed as the project's NonScrollListView, so the view with this id must be that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final NonScrollListView listViewCancelOptions;

  /**
   * A ConstraintLayout found by id among the root's descendants, distinct from the RelativeLayout
   * root.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final RelativeLayout relativeLayoutOtherCancelOptionInner;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView textViewOtherCancelOption;

  @NonNull
  public final AppCompatTextView tvCancelReason;

  @NonNull
  public final AppCompatTextView tvHeading;

  /**
   * Declared as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewSpace;

  /**
   * Private; bind is the only caller, and it passes only views already checked non-null.
   */
  private DialogCancelRideBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton buttonCancelRide,
      @NonNull AppCompatEditText editTextOtherCancelOption,
      @NonNull AppCompatImageView imageViewOtherCancelOptionCheck,
      @NonNull LinearLayoutCompat linearLayoutMain, @NonNull NonScrollListView listViewCancelOptions,
      @NonNull ConstraintLayout mainView,
      @NonNull RelativeLayout relativeLayoutOtherCancelOptionInner,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView textViewOtherCancelOption,
      @NonNull AppCompatTextView tvCancelReason, @NonNull AppCompatTextView tvHeading,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.buttonCancelRide = buttonCancelRide;
    this.editTextOtherCancelOption = editTextOtherCancelOption;
    this.imageViewOtherCancelOptionCheck = imageViewOtherCancelOptionCheck;
    this.linearLayoutMain = linearLayoutMain;
    this.listViewCancelOptions = listViewCancelOptions;
    this.mainView = mainView;
    this.relativeLayoutOtherCancelOptionInner = relativeLayoutOtherCancelOptionInner;
    this.scrollView = scrollView;
    this.textViewOtherCancelOption = textViewOtherCancelOption;
    this.tvCancelReason = tvCancelReason;
    this.tvHeading = tvHeading;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelRideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root for bind. The addView that
    // follows throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_cancel_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelRideBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id on the first missing view. Views
    // after it are not searched.
    missingId: {
      id = R.id.buttonCancelRide;
      AppCompatButton buttonCancelRide = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelRide == null) {
        break missingId;
      }

      id = R.id.editTextOtherCancelOption;
      AppCompatEditText editTextOtherCancelOption = ViewBindings.findChildViewById(rootView, id);
      if (editTextOtherCancelOption == null) {
        break missingId;
      }

      id = R.id.imageViewOtherCancelOptionCheck;
      AppCompatImageView imageViewOtherCancelOptionCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOtherCancelOptionCheck == null) {
        break missingId;
      }

      id = R.id.linearLayoutMain;
      LinearLayoutCompat linearLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMain == null) {
        break missingId;
      }

      id = R.id.listViewCancelOptions;
      // The result of findChildViewById is cast to the declared type on assignment. A view of
      // another class with this id therefore throws ClassCastException instead of reaching the
      // null check.
      NonScrollListView listViewCancelOptions = ViewBindings.findChildViewById(rootView, id);
      if (listViewCancelOptions == null) {
        break missingId;
      }

      id = R.id.mainView;
      ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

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
      AppCompatTextView textViewOtherCancelOption = ViewBindings.findChildViewById(rootView, id);
      if (textViewOtherCancelOption == null) {
        break missingId;
      }

      id = R.id.tvCancelReason;
      AppCompatTextView tvCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelReason == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // All twelve lookups succeeded. The root cast throws ClassCastException if the layout root
      // is not a RelativeLayout.
      return new DialogCancelRideBinding((RelativeLayout) rootView, buttonCancelRide,
          editTextOtherCancelOption, imageViewOtherCancelOptionCheck, linearLayoutMain,
          listViewCancelOptions, mainView, relativeLayoutOtherCancelOptionInner, scrollView,
          textViewOtherCancelOption, tvCancelReason, tvHeading, viewSpace);
    }
    // Example: with buttonCancelRide present but editTextOtherCancelOption absent, the break
    // leaves id at R.id.editTextOtherCancelOption, and the message is built from its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
