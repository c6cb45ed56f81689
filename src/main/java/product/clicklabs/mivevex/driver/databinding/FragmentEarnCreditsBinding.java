/*
 * Wraps the fragment_earn_credits layout, whose root is a LinearLayout, for callers that need only
 * that root; inflate inflates it, attaches it if asked and hands it to bind.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import product.clicklabs.mivevex.driver.R;

public final class FragmentEarnCreditsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  private FragmentEarnCreditsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarnCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEarnCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_earn_credits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarnCreditsBinding bind(@NonNull View rootView) {
    // This explicit check is kept despite @NonNull, because the annotation does not stop a Java
    // caller from passing null; the exception message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llRoot is the root itself, cast rather than looked up as a child, so llRoot and getRoot
    // return the same object, and a root of another type throws ClassCastException.
    LinearLayout llRoot = (LinearLayout) rootView;

    return new FragmentEarnCreditsBinding((LinearLayout) rootView, llRoot);
  }
}
