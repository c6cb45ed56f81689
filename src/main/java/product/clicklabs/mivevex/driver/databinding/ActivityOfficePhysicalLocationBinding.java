/*
 * Binds the office physical location screen to typed view references. inflate builds
 * R.layout.activity_office_physical_location, and bind looks up eight child views by ID in a fixed
 * order, returning a binding only when every lookup succeeds. Construction happens only on that
 * success path, so every public field can be read without null checks. The root field and getRoot
 * both refer to the ConstraintLayout passed to bind. A missing view surfaces as a
 * NullPointerException whose message carries the resource name of the first ID not found.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ActivityOfficePhysicalLocationBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same object as the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button btnShareLocation;

  @NonNull
  public final CardView imgLocation;

  @NonNull
  public final LinearLayout imgPhone;

  @NonNull
  public final TextView locationStr;

  @NonNull
  public final TextView orStr;

  /**
   * Not looked up by ID: bind fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RelativeLayout topRl;

  /**
   * Private, so instances come only from bind, which passes the root view twice, once for rootView
   * and once for root.
   */
  private ActivityOfficePhysicalLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull Button btnShareLocation, @NonNull CardView imgLocation,
      @NonNull LinearLayout imgPhone, @NonNull TextView locationStr, @NonNull TextView orStr,
      @NonNull ConstraintLayout root, @NonNull AppCompatTextView title,
      @NonNull RelativeLayout topRl) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnShareLocation = btnShareLocation;
    this.imgLocation = imgLocation;
    this.imgPhone = imgPhone;
    this.locationStr = locationStr;
    this.orStr = orStr;
    this.root = root;
    this.title = title;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfficePhysicalLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfficePhysicalLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. Adding to it happens in the next step,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_office_physical_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfficePhysicalLocationBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first miss, and id always holds the ID being
    // sought. For example, if backBtn through locationStr are found but orStr is absent, the break
    // leaves id equal to R.id.orStr and the message is built from it.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btnShareLocation;
      Button btnShareLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnShareLocation == null) {
        break missingId;
      }

      id = R.id.imgLocation;
      CardView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.imgPhone;
      LinearLayout imgPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.locationStr;
      TextView locationStr = ViewBindings.findChildViewById(rootView, id);
      if (locationStr == null) {
        break missingId;
      }

      id = R.id.orStr;
      TextView orStr = ViewBindings.findChildViewById(rootView, id);
      if (orStr == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root of another type fails with ClassCastException
      // only after backBtn through orStr were all found. If one of those views is missing, the
      // missing-ID error is thrown first.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topRl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      return new ActivityOfficePhysicalLocationBinding((ConstraintLayout) rootView, backBtn,
          btnShareLocation, imgLocation, imgPhone, locationStr, orStr, root, title, topRl);
    }
    // getResourceName turns the int ID into its readable resource name, so the message names the
    // view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
