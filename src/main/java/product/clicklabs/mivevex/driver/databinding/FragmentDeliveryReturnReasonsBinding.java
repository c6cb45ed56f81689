/*
 * Gives typed access to the return reasons layout: a submit button, a divider image, a heading
 * text and the RecyclerView that lists return options. inflate builds the tree from
 * R.layout.fragment_delivery_return_reasons and calls bind. bind resolves each child ID in order
 * and throws a NullPointerException naming the first one that is absent. The root must be a
 * LinearLayout, and it is exposed both through getRoot and as the relative field.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class FragmentDeliveryReturnReasonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final ImageView imageViewHorizontal3;

  @NonNull
  public final RecyclerView recyclerViewReturnOptions;

  /**
   * Despite its name, this is the LinearLayout root itself, filled in by bind through a cast and
   * identical to getRoot().
   */
  @NonNull
  public final LinearLayout relative;

  @NonNull
  public final TextView textViewReturnReasons;

  private FragmentDeliveryReturnReasonsBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSubmit, @NonNull ImageView imageViewHorizontal3,
      @NonNull RecyclerView recyclerViewReturnOptions, @NonNull LinearLayout relative,
      @NonNull TextView textViewReturnReasons) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.imageViewHorizontal3 = imageViewHorizontal3;
    this.recyclerViewReturnOptions = recyclerViewReturnOptions;
    this.relative = relative;
    this.textViewReturnReasons = textViewReturnReasons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryReturnReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view itself, so the root rather than the parent comes back and
   * can go to bind. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentDeliveryReturnReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delivery_return_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryReturnReasonsBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, the break leaves id set to the missing view's ID for the message built
    // after this block.
    missingId: {
      id = R.id.buttonSubmit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.imageViewHorizontal3;
      ImageView imageViewHorizontal3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHorizontal3 == null) {
        break missingId;
      }

      id = R.id.recyclerViewReturnOptions;
      RecyclerView recyclerViewReturnOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReturnOptions == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup; a root that is not a LinearLayout fails here with
      // ClassCastException instead of the missing-view error.
      LinearLayout relative = (LinearLayout) rootView;

      id = R.id.textViewReturnReasons;
      TextView textViewReturnReasons = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnReasons == null) {
        break missingId;
      }

      return new FragmentDeliveryReturnReasonsBinding((LinearLayout) rootView, buttonSubmit,
          imageViewHorizontal3, recyclerViewReturnOptions, relative, textViewReturnReasons);
    }
    // Only reached through a break; the resource name identifies which required view the layout
    // lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
