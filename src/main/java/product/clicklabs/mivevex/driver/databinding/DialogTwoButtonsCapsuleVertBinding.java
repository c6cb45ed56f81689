/*
 * Gives typed access to the views of the dialog_two_buttons_capsule_vert layout: a message text
 * and negative and positive buttons under a LinearLayout root. Either inflate overload builds the
 * view tree and hands it to bind, which looks up each child by ID and fails at the first one
 * absent; getRoot returns the inflated root for the caller to show.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class DialogTwoButtonsCapsuleVertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton bNegative;

  @NonNull
  public final AppCompatButton bPositive;

  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * Private and called only from bind after all three lookups returned non-null, so the public
   * final fields are never null.
   */
  private DialogTwoButtonsCapsuleVertBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton bNegative, @NonNull AppCompatButton bPositive,
      @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.bNegative = bNegative;
    this.bPositive = bPositive;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoButtonsCapsuleVertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoButtonsCapsuleVertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent to supplying layout parameters only; attaching happens in the
    // next step, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_two_buttons_capsule_vert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoButtonsCapsuleVertBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view; for example, if bNegative is found but bPositive is not, the exception names
    // bPositive and tvMessage is never searched.
    missingId: {
      id = R.id.bNegative;
      AppCompatButton bNegative = ViewBindings.findChildViewById(rootView, id);
      if (bNegative == null) {
        break missingId;
      }

      id = R.id.bPositive;
      AppCompatButton bPositive = ViewBindings.findChildViewById(rootView, id);
      if (bPositive == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new DialogTwoButtonsCapsuleVertBinding((LinearLayout) rootView, bNegative, bPositive,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
