/*
 * Inflates or wraps the payment layout and exposes its web view as a field; both inflate paths end
 * in bind, which refuses to build the object when the web view is absent.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

/**
 * View binding for fragment_mivevex_plan_payment; its one required child is webViewPayment under a
 * FrameLayout root.
 */
public final class FragmentMivevexPlanPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webViewPayment;

  private FragmentMivevexPlanPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull WebView webViewPayment) {
    this.rootView = rootView;
    this.webViewPayment = webViewPayment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMivevexPlanPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMivevexPlanPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root that bind casts; a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_mivevex_plan_payment, parent, false);
    // parent.addView needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMivevexPlanPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webViewPayment;
      WebView webViewPayment = ViewBindings.findChildViewById(rootView, id);
      if (webViewPayment == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new FragmentMivevexPlanPaymentBinding((FrameLayout) rootView, webViewPayment);
    }
    // With a single lookup, reaching this line means webViewPayment was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
