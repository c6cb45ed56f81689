/*
 * Binds services_list_item, a RelativeLayout row with a service TextView and a bottom view.
 * inflate creates the row and hands it to bind, or bind is called directly on an existing row.
 * bind requires both children and throws a NullPointerException naming the first one that is
 * missing.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ServicesListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvService;

  /**
   * Typed as plain View, so the bottom child can be any view class as long as it carries the
   * vwBottom ID.
   */
  @NonNull
  public final View vwBottom;

  private ServicesListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvService,
      @NonNull View vwBottom) {
    this.rootView = rootView;
    this.tvService = tvService;
    this.vwBottom = vwBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.services_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesListItemBinding bind(@NonNull View rootView) {
    int id;
    // tvService is checked before vwBottom. If both are absent, only tvService is named, because
    // the block exits at the first failure.
    missingId: {
      id = R.id.tvService;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.vwBottom;
      View vwBottom = ViewBindings.findChildViewById(rootView, id);
      if (vwBottom == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a different root type throws ClassCastException even
      // when both children were found.
      return new ServicesListItemBinding((RelativeLayout) rootView, tvService, vwBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
