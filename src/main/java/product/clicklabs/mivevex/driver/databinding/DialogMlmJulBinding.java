/*
 * Gives typed, final references to the views of the dialog_mlm_jul layout: a RelativeLayout root
 * whose tree holds a ConstraintLayout, three Guidelines, two AppCompatButtons, an
 * AppCompatImageView and three AppCompatTextViews. inflate creates the layout, optionally adds it
 * to a parent, and hands the root to bind. bind searches ten child ids in a fixed order and builds
 * an instance only if all are found; otherwise it throws a NullPointerException naming the first
 * absent id. The root is cast to RelativeLayout only when the instance is built.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class DialogMlmJulBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnRefer;

  /**
   * Guidelines are looked up and held like any other view, so removing one from the layout makes
   * bind fail.
   */
  @NonNull
  public final Guideline glBottomEnd;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final AppCompatImageView ivReinviteImage;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final AppCompatTextView tvCalloutFriends;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvReferralMsg;

  private DialogMlmJulBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnRefer, @NonNull Guideline glBottomEnd, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull AppCompatImageView ivReinviteImage,
      @NonNull ConstraintLayout mainView, @NonNull AppCompatTextView tvCalloutFriends,
      @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvReferralMsg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRefer = btnRefer;
    this.glBottomEnd = glBottomEnd;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.ivReinviteImage = ivReinviteImage;
    this.mainView = mainView;
    this.tvCalloutFriends = tvCalloutFriends;
    this.tvLabel = tvLabel;
    this.tvReferralMsg = tvReferralMsg;
  }

  /**
   * Returns the root passed to bind; unlike the other bindings here, this class keeps no second
   * field for the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMlmJulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when asked. attachToParent true
   * needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static DialogMlmJulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mlm_jul, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten ids are searched in a fixed order. If ivReinviteImage is the first absent one, glStart and
   * the ids before it were found, and the exception names ivReinviteImage.
   */
  @NonNull
  public static DialogMlmJulBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRefer;
      AppCompatButton btnRefer = ViewBindings.findChildViewById(rootView, id);
      if (btnRefer == null) {
        break missingId;
      }

      id = R.id.glBottomEnd;
      Guideline glBottomEnd = ViewBindings.findChildViewById(rootView, id);
      if (glBottomEnd == null) {
        break missingId;
      }

      id = R.id.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.ivReinviteImage;
      AppCompatImageView ivReinviteImage = ViewBindings.findChildViewById(rootView, id);
      if (ivReinviteImage == null) {
        break missingId;
      }

      id = R.id.mainView;
      ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.tvCalloutFriends;
      AppCompatTextView tvCalloutFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvCalloutFriends == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvReferralMsg;
      AppCompatTextView tvReferralMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralMsg == null) {
        break missingId;
      }

      // The only cast of the root happens here, after all ten lookups. A root that is not a
      // RelativeLayout throws ClassCastException at this point, but a missing child is still
      // reported first as a NullPointerException.
      return new DialogMlmJulBinding((RelativeLayout) rootView, btnCancel, btnRefer, glBottomEnd,
          glEnd, glStart, ivReinviteImage, mainView, tvCalloutFriends, tvLabel, tvReferralMsg);
    }
    // Reached only by a break, with id naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
