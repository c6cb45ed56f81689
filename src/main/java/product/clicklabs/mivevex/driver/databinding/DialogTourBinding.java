/*
 * Binds the dialog_tour layout, a LinearLayout root containing an ImageView, a RelativeLayout and
 * a TextView, to public final fields. inflate passes the inflated root to bind, which resolves the
 * cross_tour, tour_layout and tour_textView ids in that order and throws on the first one missing.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class DialogTourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crossTour;

  @NonNull
  public final RelativeLayout tourLayout;

  @NonNull
  public final TextView tourTextView;

  /**
   * Only bind calls this, after all three lookups succeed.
   */
  private DialogTourBinding(@NonNull LinearLayout rootView, @NonNull ImageView crossTour,
      @NonNull RelativeLayout tourLayout, @NonNull TextView tourTextView) {
    this.rootView = rootView;
    this.crossTour = crossTour;
    this.tourLayout = tourLayout;
    this.tourTextView = tourTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTourBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned unattached, without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so inflate returns the root itself; true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.dialog_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTourBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The snake_case resource ids map onto camelCase fields, so the field names differ from the
      // ids shown in a failure message.
      id = R.id.cross_tour;
      ImageView crossTour = ViewBindings.findChildViewById(rootView, id);
      if (crossTour == null) {
        break missingId;
      }

      id = R.id.tour_layout;
      RelativeLayout tourLayout = ViewBindings.findChildViewById(rootView, id);
      if (tourLayout == null) {
        break missingId;
      }

      id = R.id.tour_textView;
      TextView tourTextView = ViewBindings.findChildViewById(rootView, id);
      if (tourTextView == null) {
        break missingId;
      }

      // The LinearLayout cast runs last; any other root type throws ClassCastException here.
      return new DialogTourBinding((LinearLayout) rootView, crossTour, tourLayout, tourTextView);
    }
    // Example: without tour_layout, id holds that id, so the message names tour_layout, not the
    // tourLayout field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
