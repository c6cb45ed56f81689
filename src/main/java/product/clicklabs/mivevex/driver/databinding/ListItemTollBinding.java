/*
 * Binds the list_item_toll row: a ConstraintLayout root holding a delete icon, toll name and value
 * texts, and a divider view. inflate creates the tree and passes its root to bind. bind checks
 * each required child by id and either builds the holder or throws, naming the first id that is
 * missing. The holder then gives typed access to those views for as long as the row exists.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ListItemTollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind obtains it by casting the root and not by an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvTollName;

  @NonNull
  public final TextView tvTollValue;

  /**
   * It is typed as a plain View, so only general View operations are available on it without a
   * cast.
   */
  @NonNull
  public final View vDiv;

  private ListItemTollBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivDelete, @NonNull TextView tvTollName,
      @NonNull TextView tvTollValue, @NonNull View vDiv) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivDelete = ivDelete;
    this.tvTollName = tvTollName;
    this.tvTollValue = tvTollValue;
    this.vDiv = vDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; the row is added to it by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.list_item_toll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before any id is checked, and never reaches the missing-view message.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvTollName;
      TextView tvTollName = ViewBindings.findChildViewById(rootView, id);
      if (tvTollName == null) {
        break missingId;
      }

      id = R.id.tvTollValue;
      TextView tvTollValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTollValue == null) {
        break missingId;
      }

      id = R.id.vDiv;
      View vDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDiv == null) {
        break missingId;
      }

      return new ListItemTollBinding((ConstraintLayout) rootView, clRoot, ivDelete, tvTollName,
          tvTollValue, vDiv);
    }
    // id still holds the last id tried, which is the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
