/*
 * Gives typed access to the views of the fragment_emergency_mode_enabled layout, whose root is a
 * RelativeLayout. Both inflate methods pass the new root to bind, which looks up seven required
 * children in order and throws on the first one it cannot find. The root also serves as the
 * relative field.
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

/**
 * Every public field is set only through bind, so none of them is null on a constructed instance.
 */
public final class FragmentEmergencyModeEnabledBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCallEmergencyContact;

  @NonNull
  public final Button buttonCallPolice;

  @NonNull
  public final Button buttonDisableEmergencyMode;

  @NonNull
  public final LinearLayout linearLayoutDisableEmergencyMode;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView textViewEmergencyModeEnabledMessage;

  @NonNull
  public final TextView textViewEmergencyModeEnabledTitle;

  @NonNull
  public final TextView textViewOr;

  private FragmentEmergencyModeEnabledBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonCallEmergencyContact, @NonNull Button buttonCallPolice,
      @NonNull Button buttonDisableEmergencyMode,
      @NonNull LinearLayout linearLayoutDisableEmergencyMode, @NonNull RelativeLayout relative,
      @NonNull TextView textViewEmergencyModeEnabledMessage,
      @NonNull TextView textViewEmergencyModeEnabledTitle, @NonNull TextView textViewOr) {
    this.rootView = rootView;
    this.buttonCallEmergencyContact = buttonCallEmergencyContact;
    this.buttonCallPolice = buttonCallPolice;
    this.buttonDisableEmergencyMode = buttonDisableEmergencyMode;
    this.linearLayoutDisableEmergencyMode = linearLayoutDisableEmergencyMode;
    this.relative = relative;
    this.textViewEmergencyModeEnabledMessage = textViewEmergencyModeEnabledMessage;
    this.textViewEmergencyModeEnabledTitle = textViewEmergencyModeEnabledTitle;
    this.textViewOr = textViewOr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static FragmentEmergencyModeEnabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmergencyModeEnabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself; a non-null parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.fragment_emergency_mode_enabled, parent, false);
    // Needs a non-null parent; adding the view after inflation keeps root, not parent, as the
    // value passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmergencyModeEnabledBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves its ID in id and jumps past the return to the error code below the
    // block.
    missingId: {
      id = R.id.buttonCallEmergencyContact;
      Button buttonCallEmergencyContact = ViewBindings.findChildViewById(rootView, id);
      if (buttonCallEmergencyContact == null) {
        break missingId;
      }

      id = R.id.buttonCallPolice;
      Button buttonCallPolice = ViewBindings.findChildViewById(rootView, id);
      if (buttonCallPolice == null) {
        break missingId;
      }

      id = R.id.buttonDisableEmergencyMode;
      Button buttonDisableEmergencyMode = ViewBindings.findChildViewById(rootView, id);
      if (buttonDisableEmergencyMode == null) {
        break missingId;
      }

      id = R.id.linearLayoutDisableEmergencyMode;
      LinearLayout linearLayoutDisableEmergencyMode = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDisableEmergencyMode == null) {
        break missingId;
      }

      // Cast rather than looked up, since findChildViewById only searches below the root; a root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.textViewEmergencyModeEnabledMessage;
      TextView textViewEmergencyModeEnabledMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmergencyModeEnabledMessage == null) {
        break missingId;
      }

      id = R.id.textViewEmergencyModeEnabledTitle;
      TextView textViewEmergencyModeEnabledTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmergencyModeEnabledTitle == null) {
        break missingId;
      }

      // Checked last, so a message naming textViewOr means the six lookups before it all
      // succeeded.
      id = R.id.textViewOr;
      TextView textViewOr = ViewBindings.findChildViewById(rootView, id);
      if (textViewOr == null) {
        break missingId;
      }

      return new FragmentEmergencyModeEnabledBinding((RelativeLayout) rootView,
          buttonCallEmergencyContact, buttonCallPolice, buttonDisableEmergencyMode,
          linearLayoutDisableEmergencyMode, relative, textViewEmergencyModeEnabledMessage,
          textViewEmergencyModeEnabledTitle, textViewOr);
    }
    // Resolves the numeric ID to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception here means the inflated layout and this class no longer list the same required
    // IDs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
