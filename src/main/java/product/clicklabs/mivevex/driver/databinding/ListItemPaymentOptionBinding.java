/*
 * Wraps the list_item_payment_option layout in an object exposing its ConstraintLayout root, an
 * ImageView, a RadioButton and a TextView. Both inflate overloads funnel into bind, which checks
 * the three required descendants in order. bind builds the object only when all exist and
 * otherwise throws NullPointerException with the first missing id's resource name.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ListItemPaymentOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate view: bind assigns the cast root both here and to rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivPaymentOptionIcon;

  @NonNull
  public final RadioButton rbPaymentOption;

  @NonNull
  public final TextView tvPaymentOption;

  private ListItemPaymentOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivPaymentOptionIcon,
      @NonNull RadioButton rbPaymentOption, @NonNull TextView tvPaymentOption) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivPaymentOptionIcon = ivPaymentOptionIcon;
    this.rbPaymentOption = rbPaymentOption;
    this.tvPaymentOption = tvPaymentOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPaymentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching is left to the check below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_payment_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any search, so a root of another class fails with
      // ClassCastException instead of the missing-view message.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivPaymentOptionIcon;
      ImageView ivPaymentOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentOptionIcon == null) {
        break missingId;
      }

      id = R.id.rbPaymentOption;
      // The generic lookup result is cast on assignment, so a view under this id that is not a
      // RadioButton throws ClassCastException here.
      RadioButton rbPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (rbPaymentOption == null) {
        break missingId;
      }

      id = R.id.tvPaymentOption;
      TextView tvPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentOption == null) {
        break missingId;
      }

      return new ListItemPaymentOptionBinding((ConstraintLayout) rootView, clRoot, ivPaymentOptionIcon,
          rbPaymentOption, tvPaymentOption);
    }
    // id still holds the last id searched, which is the one that was absent. For example, with
    // ivPaymentOptionIcon and rbPaymentOption present and tvPaymentOption missing, the message
    // names tvPaymentOption.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
