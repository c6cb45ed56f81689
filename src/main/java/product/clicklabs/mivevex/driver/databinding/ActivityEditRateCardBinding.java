/*
 * Binds the rate card editing layout to typed fields: a save button, four fare EditTexts with
 * their matching TextViews and RelativeLayouts, an edit icon and a nested top bar binding. inflate
 * loads R.layout.activity_edit_rate_card and passes the root to bind. bind resolves each child by
 * id in field order, hands the top bar view to LayoutTopBarBinding.bind, and throws with the
 * resource name of the first missing id. The root must be a ConstraintLayout for the final cast to
 * succeed.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

/**
 * Every public field is final and set once by bind through the private constructor; topBarLayout
 * holds a binding object, not a view.
 */
public final class ActivityEditRateCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bSave;

  @NonNull
  public final EditText etBaseFare;

  @NonNull
  public final EditText etDistanceFare;

  @NonNull
  public final EditText etTimeFare;

  @NonNull
  public final EditText etWaitFare;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RelativeLayout rlBaseFare;

  @NonNull
  public final RelativeLayout rlDistanceFare;

  @NonNull
  public final RelativeLayout rlTimeFare;

  @NonNull
  public final RelativeLayout rlWaitFare;

  /**
   * Holds the nested binding built from the view with id top_bar_layout, not that view itself.
   */
  @NonNull
  public final LayoutTopBarBinding topBarLayout;

  @NonNull
  public final TextView tvBaseFare;

  @NonNull
  public final TextView tvDistanceFare;

  @NonNull
  public final TextView tvTimeFare;

  @NonNull
  public final TextView tvWaitFare;

  /**
   * Assigns each argument to its field without checks; bind supplies the arguments only after its
   * null checks.
   */
  private ActivityEditRateCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button bSave,
      @NonNull EditText etBaseFare, @NonNull EditText etDistanceFare, @NonNull EditText etTimeFare,
      @NonNull EditText etWaitFare, @NonNull ImageView ivEdit, @NonNull RelativeLayout rlBaseFare,
      @NonNull RelativeLayout rlDistanceFare, @NonNull RelativeLayout rlTimeFare,
      @NonNull RelativeLayout rlWaitFare, @NonNull LayoutTopBarBinding topBarLayout,
      @NonNull TextView tvBaseFare, @NonNull TextView tvDistanceFare, @NonNull TextView tvTimeFare,
      @NonNull TextView tvWaitFare) {
    this.rootView = rootView;
    this.bSave = bSave;
    this.etBaseFare = etBaseFare;
    this.etDistanceFare = etDistanceFare;
    this.etTimeFare = etTimeFare;
    this.etWaitFare = etWaitFare;
    this.ivEdit = ivEdit;
    this.rlBaseFare = rlBaseFare;
    this.rlDistanceFare = rlDistanceFare;
    this.rlTimeFare = rlTimeFare;
    this.rlWaitFare = rlWaitFare;
    this.topBarLayout = topBarLayout;
    this.tvBaseFare = tvBaseFare;
    this.tvDistanceFare = tvDistanceFare;
    this.tvTimeFare = tvTimeFare;
    this.tvWaitFare = tvWaitFare;
  }

  /**
   * Returns the ConstraintLayout root that bind received, the view to install as content or add to
   * a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: the root's XML layout params are not resolved against a container,
   * and nothing is attached.
   */
  @NonNull
  public static ActivityEditRateCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityEditRateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout root and not parent; when
    // requested, the view is attached by addView afterwards.
    View root = inflater.inflate(R.layout.activity_edit_rate_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in declaration order, so when both etBaseFare and tvWaitFare are absent the error
   * names etBaseFare.
   */
  @NonNull
  public static ActivityEditRateCardBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return and lands on the throw below, with id set to the view that was
    // not found.
    missingId: {
      Button bSave = ViewBindings.findChildViewById(rootView, R.id.bSave);
      if (bSave == null) {
        id = R.id.bSave;
        break missingId;
      }

      EditText etBaseFare = ViewBindings.findChildViewById(rootView, R.id.etBaseFare);
      if (etBaseFare == null) {
        id = R.id.etBaseFare;
        break missingId;
      }

      EditText etDistanceFare = ViewBindings.findChildViewById(rootView, R.id.etDistanceFare);
      if (etDistanceFare == null) {
        id = R.id.etDistanceFare;
        break missingId;
      }

      EditText etTimeFare = ViewBindings.findChildViewById(rootView, R.id.etTimeFare);
      if (etTimeFare == null) {
        id = R.id.etTimeFare;
        break missingId;
      }

      EditText etWaitFare = ViewBindings.findChildViewById(rootView, R.id.etWaitFare);
      if (etWaitFare == null) {
        id = R.id.etWaitFare;
        break missingId;
      }

      ImageView ivEdit = ViewBindings.findChildViewById(rootView, R.id.ivEdit);
      if (ivEdit == null) {
        id = R.id.ivEdit;
        break missingId;
      }

      RelativeLayout rlBaseFare = ViewBindings.findChildViewById(rootView, R.id.rlBaseFare);
      if (rlBaseFare == null) {
        id = R.id.rlBaseFare;
        break missingId;
      }

      RelativeLayout rlDistanceFare = ViewBindings.findChildViewById(rootView, R.id.rlDistanceFare);
      if (rlDistanceFare == null) {
        id = R.id.rlDistanceFare;
        break missingId;
      }

      RelativeLayout rlTimeFare = ViewBindings.findChildViewById(rootView, R.id.rlTimeFare);
      if (rlTimeFare == null) {
        id = R.id.rlTimeFare;
        break missingId;
      }

      RelativeLayout rlWaitFare = ViewBindings.findChildViewById(rootView, R.id.rlWaitFare);
      if (rlWaitFare == null) {
        id = R.id.rlWaitFare;
        break missingId;
      }

      // Looked up as a plain View and checked for null before it goes to the nested binding, so a
      // missing top bar is reported under top_bar_layout.
      View topBarLayout = ViewBindings.findChildViewById(rootView, R.id.top_bar_layout);
      if (topBarLayout == null) {
        id = R.id.top_bar_layout;
        break missingId;
      }
      // Bound right away, before the later TextView lookups, so any exception from
      // LayoutTopBarBinding.bind surfaces before those views are checked.
      LayoutTopBarBinding binding_topBarLayout = LayoutTopBarBinding.bind(topBarLayout);

      TextView tvBaseFare = ViewBindings.findChildViewById(rootView, R.id.tvBaseFare);
      if (tvBaseFare == null) {
        id = R.id.tvBaseFare;
        break missingId;
      }

      TextView tvDistanceFare = ViewBindings.findChildViewById(rootView, R.id.tvDistanceFare);
      if (tvDistanceFare == null) {
        id = R.id.tvDistanceFare;
        break missingId;
      }

      TextView tvTimeFare = ViewBindings.findChildViewById(rootView, R.id.tvTimeFare);
      if (tvTimeFare == null) {
        id = R.id.tvTimeFare;
        break missingId;
      }

      TextView tvWaitFare = ViewBindings.findChildViewById(rootView, R.id.tvWaitFare);
      if (tvWaitFare == null) {
        id = R.id.tvWaitFare;
        break missingId;
      }

      // Reached only after every lookup passed; the root is cast to ConstraintLayout here, and the
      // arguments must follow the constructor's order because the four EditTexts, four
      // RelativeLayouts and four TextViews are interchangeable by type.
      return new ActivityEditRateCardBinding((ConstraintLayout) rootView, bSave, etBaseFare,
          etDistanceFare, etTimeFare, etWaitFare, ivEdit, rlBaseFare, rlDistanceFare, rlTimeFare,
          rlWaitFare, binding_topBarLayout, tvBaseFare, tvDistanceFare, tvTimeFare, tvWaitFare);
    }
    // Converts the failing id to a name in package:id/entry form; for a missing top bar the
    // message ends with id/top_bar_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so no binding is ever returned with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
