/*
 * Binds spinner_layout, whose LinearLayout root also serves as the field relative, and exposes the
 * city TextView inside it. inflate passes the new root to bind, and bind needs only the one child
 * lookup.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class SpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout relative;

  @NonNull
  public final TextView textViewCity;

  private SpinnerLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout relative,
      @NonNull TextView textViewCity) {
    this.rootView = rootView;
    this.relative = relative;
    this.textViewCity = textViewCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // relative is the root cast, not a child found by ID. Because this cast runs before the
      // lookup, a root that is not a LinearLayout throws ClassCastException before any missing-ID
      // check.
      LinearLayout relative = (LinearLayout) rootView;

      // textViewCity is the only required child, so id can only ever name this resource in the
      // error below.
      id = R.id.textViewCity;
      TextView textViewCity = ViewBindings.findChildViewById(rootView, id);
      if (textViewCity == null) {
        break missingId;
      }

      // rootView and relative are passed as the same object, so both fields refer to one
      // LinearLayout.
      return new SpinnerLayoutBinding((LinearLayout) rootView, relative, textViewCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
