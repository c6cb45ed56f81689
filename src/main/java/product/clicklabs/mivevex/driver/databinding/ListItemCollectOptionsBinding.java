/*
 * Binds the list_item_collect_options layout, a LinearLayout holding one required text view.
 * Inflation goes through bind, which either returns a binding whose amountCollected is non-null or
 * throws a NullPointerException naming the missing id.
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

public final class ListItemCollectOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountCollected;

  private ListItemCollectOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountCollected) {
    this.rootView = rootView;
    this.amountCollected = amountCollected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCollectOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCollectOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so callers that pass no parent must
    // pass false.
    View root = inflater.inflate(R.layout.list_item_collect_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCollectOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup, reaching the code after this block always means amountCollected was
    // absent.
    missingId: {
      id = R.id.amountCollected;
      TextView amountCollected = ViewBindings.findChildViewById(rootView, id);
      if (amountCollected == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the root of the layout is not a
      // LinearLayout.
      return new ListItemCollectOptionsBinding((LinearLayout) rootView, amountCollected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
