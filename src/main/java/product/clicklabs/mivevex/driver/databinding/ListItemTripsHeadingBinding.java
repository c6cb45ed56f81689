/*
 * Wraps the list_item_trips_heading layout, whose root is a LinearLayout, and exposes its two
 * TextViews as typed fields. inflate creates the layout and passes the new root to bind, and bind
 * can also be called on a view the caller already holds. bind looks up each child by ID and builds
 * an instance only when every child is found, so all public fields are non-null once an instance
 * exists.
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

public final class ListItemTripsHeadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewNoData;

  @NonNull
  public final TextView textViewTripsText;

  private ListItemTripsHeadingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewNoData, @NonNull TextView textViewTripsText) {
    this.rootView = rootView;
    this.textViewNoData = textViewNoData;
    this.textViewTripsText = textViewTripsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTripsHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTripsHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done separately below, so root
    // is the layout's own view and never the parent; passing attachToParent true with a null
    // parent throws a NullPointerException at parent.addView.
    View root = inflater.inflate(R.layout.list_item_trips_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTripsHeadingBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block to one shared error path. Because id
    // always holds the last ID tried, the message names the first missing child: if textViewNoData
    // is found but textViewTripsText is not, the exception names textViewTripsText.
    missingId: {
      id = R.id.textViewNoData;
      TextView textViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoData == null) {
        break missingId;
      }

      id = R.id.textViewTripsText;
      TextView textViewTripsText = ViewBindings.findChildViewById(rootView, id);
      if (textViewTripsText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ListItemTripsHeadingBinding((LinearLayout) rootView, textViewNoData,
          textViewTripsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
