/*
 * Binds the layout_emergency_contacts_header layout: the root LinearLayout plus one TextView found
 * by id. inflate creates the root without attaching it, adds it to the given parent if asked, and
 * then calls bind. bind throws a NullPointerException naming the id when the TextView is missing.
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

public final class LayoutEmergencyContactsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutRoot;

  @NonNull
  public final TextView textViewEmergencyContacts;

  private LayoutEmergencyContactsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutRoot, @NonNull TextView textViewEmergencyContacts) {
    this.rootView = rootView;
    this.linearLayoutRoot = linearLayoutRoot;
    this.textViewEmergencyContacts = textViewEmergencyContacts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmergencyContactsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmergencyContactsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, or addView below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_emergency_contacts_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmergencyContactsHeaderBinding bind(@NonNull View rootView) {
    // linearLayoutRoot and rootView are the same object. The cast runs before the TextView lookup
    // and throws ClassCastException unless the layout's root is a LinearLayout.
    LinearLayout linearLayoutRoot = (LinearLayout) rootView;

    int id;
    id = R.id.textViewEmergencyContacts;
    TextView textViewEmergencyContacts = ViewBindings.findChildViewById(rootView, id);
    // With only one required view, the check throws right here rather than breaking out of a
    // labeled block, and the message always names textViewEmergencyContacts.
    if (textViewEmergencyContacts == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutEmergencyContactsHeaderBinding((LinearLayout) rootView, linearLayoutRoot,
        textViewEmergencyContacts);
  }
}
