/*
 * Wraps the list_item_program_header layout in an object exposing its ConstraintLayout root and
 * one TextView, tvProgramType. inflate builds the view and calls bind, which performs the single
 * required lookup and throws NullPointerException naming tvProgramType's id when it is absent.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ListItemProgramHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvProgramType;

  private ListItemProgramHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvProgramType) {
    this.rootView = rootView;
    this.tvProgramType = tvProgramType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProgramHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProgramHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. attachToParent true is handled by the addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_program_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProgramHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tvProgramType;
      TextView tvProgramType = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramType == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a ConstraintLayout
      // but has tvProgramType present throws ClassCastException here.
      return new ListItemProgramHeaderBinding((ConstraintLayout) rootView, tvProgramType);
    }
    // At this point id can only be tvProgramType's, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
