/*
 * Binds the dialog_three_button_vertical layout, a LinearLayout root with three buttons and two
 * TextViews, to public final fields. inflate hands the inflated root to bind, which finds each
 * child by id and either returns a complete binding or throws with the first missing view's
 * resource name.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class DialogThreeButtonVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bNegative;

  @NonNull
  public final Button bNeutral;

  @NonNull
  public final Button bPositive;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes only values it has checked for null.
   */
  private DialogThreeButtonVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull Button bNegative, @NonNull Button bNeutral, @NonNull Button bPositive,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bNegative = bNegative;
    this.bNeutral = bNeutral;
    this.bPositive = bPositive;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThreeButtonVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root is returned unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThreeButtonVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout's root; attaching is done afterwards
    // only when asked, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.dialog_three_button_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThreeButtonVerticalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order is bNegative, bNeutral, bPositive, tvMessage, tvTitle; the first one not
    // found ends the block with id naming it.
    missingId: {
      id = R.id.bNegative;
      Button bNegative = ViewBindings.findChildViewById(rootView, id);
      if (bNegative == null) {
        break missingId;
      }

      id = R.id.bNeutral;
      Button bNeutral = ViewBindings.findChildViewById(rootView, id);
      if (bNeutral == null) {
        break missingId;
      }

      id = R.id.bPositive;
      Button bPositive = ViewBindings.findChildViewById(rootView, id);
      if (bPositive == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups pass; a root of another type throws
      // ClassCastException here.
      return new DialogThreeButtonVerticalBinding((LinearLayout) rootView, bNegative, bNeutral,
          bPositive, tvMessage, tvTitle);
    }
    // Example: a layout missing bNeutral and tvTitle fails at bNeutral, so only bNeutral's
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
