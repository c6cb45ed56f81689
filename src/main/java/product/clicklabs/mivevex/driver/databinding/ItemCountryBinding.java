/*
 * Binds the item_country layout, a RelativeLayout holding a checkbox, a flag image and a title
 * text. inflate creates the tree and passes its root to bind. bind resolves the three children by
 * id in order and throws on the first absent one before any binding object is built.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ItemCountryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final TextView countryTitle;

  /**
   * This is the same object as rootLayout: bind passes the root twice, once for getRoot and once
   * for this public field.
   */
  @NonNull
  public final RelativeLayout rootView;

  private ItemCountryBinding(@NonNull RelativeLayout rootLayout, @NonNull CheckBox checkbox,
      @NonNull ImageView countryFlag, @NonNull TextView countryTitle,
      @NonNull RelativeLayout rootView) {
    this.rootLayout = rootLayout;
    this.checkbox = checkbox;
    this.countryFlag = countryFlag;
    this.countryTitle = countryTitle;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached below, so the returned view
    // stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkbox;
      // findChildViewById searches the children of rootView; the assignment also casts, so a view
      // with this id of another type throws ClassCastException.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.country_flag;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.country_title;
      TextView countryTitle = ViewBindings.findChildViewById(rootView, id);
      if (countryTitle == null) {
        break missingId;
      }

      // The root needs no lookup; a rootView that is not a RelativeLayout fails with
      // ClassCastException here.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      return new ItemCountryBinding((RelativeLayout) rootView, checkbox, countryFlag, countryTitle,
          rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
