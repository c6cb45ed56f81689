/*
 * Gives typed access to a dialog layout under a RelativeLayout root that holds OK and cancel
 * buttons, a free-text field, and three parallel Home, Work and Other rows. Each row has a
 * LinearLayout, an ImageView and a TextView. inflate loads dialog_destinstion_ride and passes the
 * root to bind. bind resolves eighteen children in a fixed order, stops with an exception at the
 * first absent one, and otherwise calls the private constructor. Every one of the nineteen public
 * fields is then non-null and final, and rv is the root.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class DialogDestinstionRideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etOther;

  @NonNull
  public final RelativeLayout innerRl;

  /**
   * The three ivRadio fields are separate ImageViews. Nothing in this class links them, so any
   * exclusive selection among Home, Work and Other has to be kept by the code using them.
   */
  @NonNull
  public final ImageView ivRadioHome;

  @NonNull
  public final ImageView ivRadioOther;

  @NonNull
  public final ImageView ivRadioWork;

  @NonNull
  public final ImageView ivloc;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llWork;

  @NonNull
  public final LinearLayout rl1;

  @NonNull
  public final RelativeLayout rv;

  @NonNull
  public final TextView textHead;

  @NonNull
  public final TextView textMessage;

  /**
   * Despite its name, title is a RelativeLayout container, not a TextView. Text for the header
   * goes through textHead.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvWork;

  /**
   * All twenty arguments are positional, and many neighbours share a type: three ImageViews, three
   * LinearLayouts, three TextViews at the end. Swapping tvHome and tvOther here or in bind's call
   * compiles silently but crosses the rows.
   */
  private DialogDestinstionRideBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull EditText etOther, @NonNull RelativeLayout innerRl,
      @NonNull ImageView ivRadioHome, @NonNull ImageView ivRadioOther,
      @NonNull ImageView ivRadioWork, @NonNull ImageView ivloc, @NonNull LinearLayout llHome,
      @NonNull LinearLayout llOther, @NonNull LinearLayout llWork, @NonNull LinearLayout rl1,
      @NonNull RelativeLayout rv, @NonNull TextView textHead, @NonNull TextView textMessage,
      @NonNull RelativeLayout title, @NonNull TextView tvHome, @NonNull TextView tvOther,
      @NonNull TextView tvWork) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etOther = etOther;
    this.innerRl = innerRl;
    this.ivRadioHome = ivRadioHome;
    this.ivRadioOther = ivRadioOther;
    this.ivRadioWork = ivRadioWork;
    this.ivloc = ivloc;
    this.llHome = llHome;
    this.llOther = llOther;
    this.llWork = llWork;
    this.rl1 = rl1;
    this.rv = rv;
    this.textHead = textHead;
    this.textMessage = textMessage;
    this.title = title;
    this.tvHome = tvHome;
    this.tvOther = tvOther;
    this.tvWork = tvWork;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDestinstionRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDestinstionRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root rather than the parent. A true
    // attachToParent then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_destinstion_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDestinstionRideBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.etOther;
      // Typed as EditText, so a plain TextView under etOther would throw ClassCastException at
      // this assignment instead of being reported as missing.
      EditText etOther = ViewBindings.findChildViewById(rootView, id);
      if (etOther == null) {
        break missingId;
      }

      id = R.id.innerRl;
      RelativeLayout innerRl = ViewBindings.findChildViewById(rootView, id);
      if (innerRl == null) {
        break missingId;
      }

      id = R.id.ivRadioHome;
      ImageView ivRadioHome = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioHome == null) {
        break missingId;
      }

      id = R.id.ivRadioOther;
      ImageView ivRadioOther = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioOther == null) {
        break missingId;
      }

      id = R.id.ivRadioWork;
      ImageView ivRadioWork = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioWork == null) {
        break missingId;
      }

      id = R.id.ivloc;
      ImageView ivloc = ViewBindings.findChildViewById(rootView, id);
      if (ivloc == null) {
        break missingId;
      }

      id = R.id.llHome;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.llOther;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.llWork;
      LinearLayout llWork = ViewBindings.findChildViewById(rootView, id);
      if (llWork == null) {
        break missingId;
      }

      id = R.id.rl1;
      LinearLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      // rv is the root cast to RelativeLayout, with no id and no null check. A different root type
      // throws here before textHead, textMessage, title or the tv lookups run.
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

      // The title lookup expects a RelativeLayout. A view of another type under this id fails with
      // ClassCastException rather than the missing-view error.
      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvWork;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      return new DialogDestinstionRideBinding((RelativeLayout) rootView, btnCancel, btnOk, etOther,
          innerRl, ivRadioHome, ivRadioOther, ivRadioWork, ivloc, llHome, llOther, llWork, rl1, rv,
          textHead, textMessage, title, tvHome, tvOther, tvWork);
    }
    // Only a break reaches this line, so id is the first absent view in lookup order. For example,
    // if llWork and tvWork are both missing, the lookups pass through llOther, llWork fails, and
    // the message names llWork.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
