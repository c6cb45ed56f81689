/*
 * Binds the views of the add-emergency-contacts layout into typed final fields, so callers reach
 * them without repeated lookups. inflate always inflates detached, optionally adds the root to the
 * parent itself, then hands the root to bind. bind finds each required child by ID in a fixed
 * order and builds the instance only when all are present. The root must be a RelativeLayout, and
 * the field relative refers to that same root object.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.utils.ProgressWheel;
import product.clicklabs.mivevex.driver.widgets.ContactsCompletionView;

public final class FragmentAddEmergencyContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContactsCompletionView editTextContacts;

  @NonNull
  public final ProgressWheel progressWheelLoadContacts;

  @NonNull
  public final RecyclerView recyclerViewContacts;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView textViewAdd;

  @NonNull
  public final TextView textViewAddContacts;

  @NonNull
  public final RelativeLayout topBar;

  private FragmentAddEmergencyContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull ContactsCompletionView editTextContacts,
      @NonNull ProgressWheel progressWheelLoadContacts,
      @NonNull RecyclerView recyclerViewContacts, @NonNull RelativeLayout relative,
      @NonNull TextView textViewAdd, @NonNull TextView textViewAddContacts,
      @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.editTextContacts = editTextContacts;
    this.progressWheelLoadContacts = progressWheelLoadContacts;
    this.recyclerViewContacts = recyclerViewContacts;
    this.relative = relative;
    this.textViewAdd = textViewAdd;
    this.textViewAddContacts = textViewAddContacts;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddEmergencyContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEmergencyContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches afterwards, so bind receives the
    // layout's own root rather than the parent; when attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_add_emergency_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddEmergencyContactsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so on a break id still holds the ID that failed; for
    // example, if textViewAdd is absent the block stops there, textViewAddContacts and topBar are
    // never searched, and the message names textViewAdd.
    missingId: {
      id = R.id.editTextContacts;
      ContactsCompletionView editTextContacts = ViewBindings.findChildViewById(rootView, id);
      if (editTextContacts == null) {
        break missingId;
      }

      id = R.id.progressWheelLoadContacts;
      ProgressWheel progressWheelLoadContacts = ViewBindings.findChildViewById(rootView, id);
      if (progressWheelLoadContacts == null) {
        break missingId;
      }

      id = R.id.recyclerViewContacts;
      RecyclerView recyclerViewContacts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContacts == null) {
        break missingId;
      }

      // No lookup here: relative is the root itself, cast to RelativeLayout, which throws
      // ClassCastException if the layout root has another type.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.textViewAdd;
      TextView textViewAdd = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdd == null) {
        break missingId;
      }

      id = R.id.textViewAddContacts;
      TextView textViewAddContacts = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddContacts == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentAddEmergencyContactsBinding((RelativeLayout) rootView, editTextContacts,
          progressWheelLoadContacts, recyclerViewContacts, relative, textViewAdd,
          textViewAddContacts, topBar);
    }
    // Reached only through a break, so id is the first missing view's ID in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
