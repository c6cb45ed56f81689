/*
 * Wraps the views of the layout_driver_initial layout so callers reach them through typed final
 * fields instead of repeated lookups. Both inflate overloads create the view tree and hand it to
 * bind, which finds each required child by id and passes them all to the private constructor.
 * Callers may also call bind directly on a tree that is already inflated. A binding is built only
 * when every required child exists; otherwise bind throws, so no field is ever null.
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

public final class LayoutDriverInitialBinding implements ViewBinding {
  /**
   * The top view of the tree, returned by getRoot. bind casts the passed root to RelativeLayout,
   * so the layout's top view must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bEditProfile;

  @NonNull
  public final Button bEditRateCard;

  @NonNull
  public final Button buttonUploadOnInitial;

  /**
   * This is the same object as rootView: bind assigns the root itself here rather than looking up
   * a child.
   */
  @NonNull
  public final RelativeLayout driverInitialLayout;

  @NonNull
  public final Button driverInitialMyLocationBtn;

  @NonNull
  public final ImageView ivRingtoneSelection;

  @NonNull
  public final TextView mivevexOffText;

  @NonNull
  public final LinearLayout linearLayoutMivevexOff;

  @NonNull
  public final TextView textViewDocDayText;

  @NonNull
  public final TextView textViewDocText;

  private LayoutDriverInitialBinding(@NonNull RelativeLayout rootView, @NonNull Button bEditProfile,
      @NonNull Button bEditRateCard, @NonNull Button buttonUploadOnInitial,
      @NonNull RelativeLayout driverInitialLayout, @NonNull Button driverInitialMyLocationBtn,
      @NonNull ImageView ivRingtoneSelection, @NonNull TextView mivevexOffText,
      @NonNull LinearLayout linearLayoutMivevexOff, @NonNull TextView textViewDocDayText,
      @NonNull TextView textViewDocText) {
    this.rootView = rootView;
    this.bEditProfile = bEditProfile;
    this.bEditRateCard = bEditRateCard;
    this.buttonUploadOnInitial = buttonUploadOnInitial;
    this.driverInitialLayout = driverInitialLayout;
    this.driverInitialMyLocationBtn = driverInitialMyLocationBtn;
    this.ivRingtoneSelection = ivRingtoneSelection;
    this.mivevexOffText = mivevexOffText;
    this.linearLayoutMivevexOff = linearLayoutMivevexOff;
    this.textViewDocDayText = textViewDocDayText;
    this.textViewDocText = textViewDocText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new root is not attached to any container.
   */
  @NonNull
  public static LayoutDriverInitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDriverInitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view. Attaching, if asked for, is done by addView next, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_driver_initial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDriverInitialBinding bind(@NonNull View rootView) {
    // On a missing child view, `id` holds its id for the error below.
    int id;
    // Each lookup sets id first, so a break leaves id on the first missing view, and later views
    // are not searched. For example, if bEditProfile exists but bEditRateCard does not, id stays
    // R.id.bEditRateCard.
    missingId: {
      id = R.id.bEditProfile;
      Button bEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (bEditProfile == null) {
        break missingId;
      }

      id = R.id.bEditRateCard;
      Button bEditRateCard = ViewBindings.findChildViewById(rootView, id);
      if (bEditRateCard == null) {
        break missingId;
      }

      id = R.id.buttonUploadOnInitial;
      Button buttonUploadOnInitial = ViewBindings.findChildViewById(rootView, id);
      if (buttonUploadOnInitial == null) {
        break missingId;
      }

      // There is no lookup here because the root is this view, so it cannot be missing. The cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout driverInitialLayout = (RelativeLayout) rootView;

      id = R.id.driverInitialMyLocationBtn;
      Button driverInitialMyLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (driverInitialMyLocationBtn == null) {
        break missingId;
      }

      id = R.id.ivRingtoneSelection;
      ImageView ivRingtoneSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivRingtoneSelection == null) {
        break missingId;
      }

      id = R.id.mivevexOffText;
      TextView mivevexOffText = ViewBindings.findChildViewById(rootView, id);
      if (mivevexOffText == null) {
        break missingId;
      }

      id = R.id.linearLayoutMivevexOff;
      LinearLayout linearLayoutMivevexOff = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMivevexOff == null) {
        break missingId;
      }

      id = R.id.textViewDocDayText;
      TextView textViewDocDayText = ViewBindings.findChildViewById(rootView, id);
      if (textViewDocDayText == null) {
        break missingId;
      }

      id = R.id.textViewDocText;
      TextView textViewDocText = ViewBindings.findChildViewById(rootView, id);
      if (textViewDocText == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new LayoutDriverInitialBinding((RelativeLayout) rootView, bEditProfile, bEditRateCard,
          buttonUploadOnInitial, driverInitialLayout, driverInitialMyLocationBtn,
          ivRingtoneSelection, mivevexOffText, linearLayoutMivevexOff, textViewDocDayText,
          textViewDocText);
    }
    // Turns the numeric id into its resource name, so the message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
