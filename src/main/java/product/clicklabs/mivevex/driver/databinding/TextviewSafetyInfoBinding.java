/*
 * Binds textview_safety_info, whose root is itself a TextView, so there are no children to find.
 * inflate creates the view and passes it to bind, which only checks for null, casts, and stores
 * the same view in both fields.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import product.clicklabs.mivevex.driver.R;

public final class TextviewSafetyInfoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private TextviewSafetyInfoBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextviewSafetyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextviewSafetyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the inflater returns the TextView itself; it
    // is added to parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.textview_safety_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextviewSafetyInfoBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would catch a null argument here, so this check reports
    // it early with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // textView is the root cast to TextView, so textView and rootView are one object; any other
    // root type throws ClassCastException.
    TextView textView = (TextView) rootView;

    return new TextviewSafetyInfoBinding((TextView) rootView, textView);
  }
}
