/*
 * Holds typed references to the views of the fragment_emergency_contacts layout, whose root is a
 * RelativeLayout. Both inflate overloads pass the inflated root to bind. bind looks up ten child
 * views in a fixed order and throws a NullPointerException naming the first id it cannot find;
 * otherwise it builds the instance through the private constructor. The field relative is the root
 * itself, so it is never looked up and can never be the missing view.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class FragmentEmergencyContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonAddContact;

  @NonNull
  public final LinearLayout linearLayoutContactsList;

  @NonNull
  public final LinearLayout linearLayoutMain;

  @NonNull
  public final LinearLayout linearLayoutNoContacts;

  @NonNull
  public final RecyclerView recyclerViewContacts;

  /**
   * Refers to the same object as rootView; bind assigns it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView textViewConfigureContacts;

  @NonNull
  public final TextView textViewContacts;

  @NonNull
  public final TextView textViewEdit;

  @NonNull
  public final TextView textViewInformYourFriends;

  /**
   * A RelativeLayout found by id inside the root, separate from the root field relative.
   */
  @NonNull
  public final RelativeLayout topBar;

  /**
   * Private, so instances come only from bind with every child already checked non-null; rootView
   * and relative receive the same view.
   */
  private FragmentEmergencyContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonAddContact, @NonNull LinearLayout linearLayoutContactsList,
      @NonNull LinearLayout linearLayoutMain, @NonNull LinearLayout linearLayoutNoContacts,
      @NonNull RecyclerView recyclerViewContacts, @NonNull RelativeLayout relative,
      @NonNull TextView textViewConfigureContacts, @NonNull TextView textViewContacts,
      @NonNull TextView textViewEdit, @NonNull TextView textViewInformYourFriends,
      @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.buttonAddContact = buttonAddContact;
    this.linearLayoutContactsList = linearLayoutContactsList;
    this.linearLayoutMain = linearLayoutMain;
    this.linearLayoutNoContacts = linearLayoutNoContacts;
    this.recyclerViewContacts = recyclerViewContacts;
    this.relative = relative;
    this.textViewConfigureContacts = textViewConfigureContacts;
    this.textViewContacts = textViewContacts;
    this.textViewEdit = textViewEdit;
    this.textViewInformYourFriends = textViewInformYourFriends;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmergencyContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it after
   * inflation.
   */
  @NonNull
  public static FragmentEmergencyContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the root itself rather than parent,
    // which gives bind the right view to search while still taking layout params from parent when
    // one is given.
    View root = inflater.inflate(R.layout.fragment_emergency_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a RelativeLayout root containing all ten required ids; a root of another type throws
   * ClassCastException when relative is cast.
   */
  @NonNull
  public static FragmentEmergencyContactsBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.buttonAddContact;
      Button buttonAddContact = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddContact == null) {
        break missingId;
      }

      id = R.id.linearLayoutContactsList;
      LinearLayout linearLayoutContactsList = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContactsList == null) {
        break missingId;
      }

      id = R.id.linearLayoutMain;
      LinearLayout linearLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMain == null) {
        break missingId;
      }

      id = R.id.linearLayoutNoContacts;
      LinearLayout linearLayoutNoContacts = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNoContacts == null) {
        break missingId;
      }

      id = R.id.recyclerViewContacts;
      RecyclerView recyclerViewContacts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContacts == null) {
        break missingId;
      }

      // Because this cast sits between lookups, a wrong root type fails with ClassCastException
      // here before the later ids are checked, even if one of those is also missing.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.textViewConfigureContacts;
      TextView textViewConfigureContacts = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfigureContacts == null) {
        break missingId;
      }

      id = R.id.textViewContacts;
      TextView textViewContacts = ViewBindings.findChildViewById(rootView, id);
      if (textViewContacts == null) {
        break missingId;
      }

      id = R.id.textViewEdit;
      TextView textViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (textViewEdit == null) {
        break missingId;
      }

      id = R.id.textViewInformYourFriends;
      TextView textViewInformYourFriends = ViewBindings.findChildViewById(rootView, id);
      if (textViewInformYourFriends == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root is passed twice, once as rootView and
      // once as relative.
      return new FragmentEmergencyContactsBinding((RelativeLayout) rootView, buttonAddContact,
          linearLayoutContactsList, linearLayoutMain, linearLayoutNoContacts, recyclerViewContacts,
          relative, textViewConfigureContacts, textViewContacts, textViewEdit,
          textViewInformYourFriends, topBar);
    }
    // id holds the id of the failed lookup; for example, if only textViewEdit is absent, the
    // lookups before it succeed and the message names id/textViewEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
