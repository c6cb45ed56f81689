/*
 * Binds the dialog_subscription_expiry layout to typed fields: a DashedCircularProgress from the
 * app's own utils package, two ConstraintLayout Guidelines, a ConstraintLayout and three
 * AppCompatTextViews under a RelativeLayout root. inflate creates the view tree and passes it to
 * bind, which looks up every child by id in a fixed order. If all are found it returns a binding
 * whose fields are all non-null; otherwise it throws with the name of the first missing id.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.utils.dashedCircularView.DashedCircularProgress;

public final class DialogSubscriptionExpiryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DashedCircularProgress dcpExpiry;

  /**
   * glEnd and glStart are required like every other child: a layout without either guideline id
   * fails in bind, even though guidelines are not drawn.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final AppCompatTextView tvDaysLeft;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvRechargeNow;

  /**
   * Reached only from bind once all seven lookups have succeeded.
   */
  private DialogSubscriptionExpiryBinding(@NonNull RelativeLayout rootView,
      @NonNull DashedCircularProgress dcpExpiry, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull ConstraintLayout mainView,
      @NonNull AppCompatTextView tvDaysLeft, @NonNull AppCompatTextView tvHeading,
      @NonNull AppCompatTextView tvRechargeNow) {
    this.rootView = rootView;
    this.dcpExpiry = dcpExpiry;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.mainView = mainView;
    this.tvDaysLeft = tvDaysLeft;
    this.tvHeading = tvHeading;
    this.tvRechargeNow = tvRechargeNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscriptionExpiryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscriptionExpiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root; attaching happens
    // separately, and a true attachToParent with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_subscription_expiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscriptionExpiryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every required view is searched for in the same way, and the first null result breaks out of
    // the block with id still holding that view's id.
    missingId: {
      id = R.id.dcpExpiry;
      DashedCircularProgress dcpExpiry = ViewBindings.findChildViewById(rootView, id);
      if (dcpExpiry == null) {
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

      id = R.id.mainView;
      ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.tvDaysLeft;
      AppCompatTextView tvDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysLeft == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvRechargeNow;
      AppCompatTextView tvRechargeNow = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeNow == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup has passed, so a root that is not a
      // RelativeLayout throws ClassCastException only when all children were found.
      return new DialogSubscriptionExpiryBinding((RelativeLayout) rootView, dcpExpiry, glEnd,
          glStart, mainView, tvDaysLeft, tvHeading, tvRechargeNow);
    }
    // Example: if the layout lacks tvHeading, the dcpExpiry through tvDaysLeft lookups pass, the
    // break leaves id set to tvHeading's id, and getResourceName turns it into the full name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
