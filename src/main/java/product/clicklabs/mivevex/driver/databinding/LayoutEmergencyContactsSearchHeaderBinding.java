/*
 * Binds the layout_emergency_contacts_search_header layout, exposing an AutoCompleteTextView, a
 * TextView and the root LinearLayout. Both inflate overloads end in bind. bind resolves the
 * children in a fixed order and either returns a filled holder or throws a NullPointerException
 * naming the first missing id.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class LayoutEmergencyContactsSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView editTextPhoneContacts;

  @NonNull
  public final LinearLayout linearLayoutRoot;

  @NonNull
  public final TextView textViewPhoneContacts;

  private LayoutEmergencyContactsSearchHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView editTextPhoneContacts,
      @NonNull LinearLayout linearLayoutRoot, @NonNull TextView textViewPhoneContacts) {
    this.rootView = rootView;
    this.editTextPhoneContacts = editTextPhoneContacts;
    this.linearLayoutRoot = linearLayoutRoot;
    this.textViewPhoneContacts = textViewPhoneContacts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmergencyContactsSearchHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmergencyContactsSearchHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root gets layout params from it but is
    // added only through addView. That call needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_emergency_contacts_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmergencyContactsSearchHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // Lookups run in order: if editTextPhoneContacts is missing, textViewPhoneContacts is never
    // searched, and the error names editTextPhoneContacts even when both views are absent.
    missingId: {
      id = R.id.editTextPhoneContacts;
      AutoCompleteTextView editTextPhoneContacts = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhoneContacts == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for. A root that is not a LinearLayout throws
      // ClassCastException here, after the first lookup has passed.
      LinearLayout linearLayoutRoot = (LinearLayout) rootView;

      id = R.id.textViewPhoneContacts;
      TextView textViewPhoneContacts = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneContacts == null) {
        break missingId;
      }

      return new LayoutEmergencyContactsSearchHeaderBinding((LinearLayout) rootView,
          editTextPhoneContacts, linearLayoutRoot, textViewPhoneContacts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
