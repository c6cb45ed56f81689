/*
 * Binds the views of the fragment_emergency_contacts_operations layout to typed fields so callers
 * need no lookups of their own. Both inflate methods end in bind, and bind can also take a root
 * that is already inflated. bind checks fifteen required children in a fixed order and builds the
 * object only when all are found, so every public field is non-null once an instance exists. The
 * root itself fills the sixteenth field.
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
import product.clicklabs.mivevex.driver.utils.ProgressWheel;

/**
 * Instances are immutable holders: every field is final and set once in the private constructor,
 * so a freshly inflated layout needs a new binding.
 */
public final class FragmentEmergencyContactsOperationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonAddContact;

  @NonNull
  public final Button buttonGrantPermission;

  @NonNull
  public final LinearLayout layoutContacts;

  @NonNull
  public final LinearLayout linearLayoutEmergencyContacts;

  @NonNull
  public final LinearLayout linearLayoutMain;

  @NonNull
  public final LinearLayout llPermission;

  @NonNull
  public final ProgressWheel progressWheelLoadContacts;

  @NonNull
  public final RecyclerView recyclerViewEmergencyContacts;

  @NonNull
  public final RecyclerView recyclerViewPhoneContacts;

  /**
   * Refers to the root view itself, not to a child, so it and getRoot() are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final RelativeLayout relativeLayoutOr;

  @NonNull
  public final TextView textPermission;

  @NonNull
  public final TextView textViewOr;

  @NonNull
  public final TextView textViewScroll;

  @NonNull
  public final TextView textViewSend;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Private so that bind is the only way to get an instance, which keeps the non-null guarantee of
   * the fields.
   */
  private FragmentEmergencyContactsOperationsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonAddContact, @NonNull Button buttonGrantPermission,
      @NonNull LinearLayout layoutContacts, @NonNull LinearLayout linearLayoutEmergencyContacts,
      @NonNull LinearLayout linearLayoutMain, @NonNull LinearLayout llPermission,
      @NonNull ProgressWheel progressWheelLoadContacts,
      @NonNull RecyclerView recyclerViewEmergencyContacts,
      @NonNull RecyclerView recyclerViewPhoneContacts, @NonNull RelativeLayout relative,
      @NonNull RelativeLayout relativeLayoutOr, @NonNull TextView textPermission,
      @NonNull TextView textViewOr, @NonNull TextView textViewScroll, @NonNull TextView textViewSend,
      @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.buttonAddContact = buttonAddContact;
    this.buttonGrantPermission = buttonGrantPermission;
    this.layoutContacts = layoutContacts;
    this.linearLayoutEmergencyContacts = linearLayoutEmergencyContacts;
    this.linearLayoutMain = linearLayoutMain;
    this.llPermission = llPermission;
    this.progressWheelLoadContacts = progressWheelLoadContacts;
    this.recyclerViewEmergencyContacts = recyclerViewEmergencyContacts;
    this.recyclerViewPhoneContacts = recyclerViewPhoneContacts;
    this.relative = relative;
    this.relativeLayoutOr = relativeLayoutOr;
    this.textPermission = textPermission;
    this.textViewOr = textViewOr;
    this.textViewScroll = textViewScroll;
    this.textViewSend = textViewSend;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentEmergencyContactsOperationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; a null parent with true makes
   * parent.addView throw.
   */
  @NonNull
  public static FragmentEmergencyContactsOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // bind needs to cast; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_emergency_contacts_operations, parent, false);
    // Attaching after inflation has the same effect as letting the inflater attach, while root
    // stays the returned view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view that is already inflated; that view must be a RelativeLayout or the casts
   * below throw ClassCastException.
   */
  @NonNull
  public static FragmentEmergencyContactsOperationsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and a failed lookup breaks out of this
    // labelled block, so the code after it knows which ID was missing; reaching the return inside
    // the block means every lookup succeeded.
    missingId: {
      // Lookups stop at the first failure: if both llPermission and topBar were absent, only
      // llPermission, the sixth check, is reported.
      id = R.id.buttonAddContact;
      Button buttonAddContact = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddContact == null) {
        break missingId;
      }

      id = R.id.buttonGrantPermission;
      Button buttonGrantPermission = ViewBindings.findChildViewById(rootView, id);
      if (buttonGrantPermission == null) {
        break missingId;
      }

      id = R.id.layoutContacts;
      LinearLayout layoutContacts = ViewBindings.findChildViewById(rootView, id);
      if (layoutContacts == null) {
        break missingId;
      }

      id = R.id.linearLayoutEmergencyContacts;
      LinearLayout linearLayoutEmergencyContacts = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEmergencyContacts == null) {
        break missingId;
      }

      id = R.id.linearLayoutMain;
      LinearLayout linearLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMain == null) {
        break missingId;
      }

      id = R.id.llPermission;
      LinearLayout llPermission = ViewBindings.findChildViewById(rootView, id);
      if (llPermission == null) {
        break missingId;
      }

      id = R.id.progressWheelLoadContacts;
      ProgressWheel progressWheelLoadContacts = ViewBindings.findChildViewById(rootView, id);
      if (progressWheelLoadContacts == null) {
        break missingId;
      }

      id = R.id.recyclerViewEmergencyContacts;
      RecyclerView recyclerViewEmergencyContacts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEmergencyContacts == null) {
        break missingId;
      }

      id = R.id.recyclerViewPhoneContacts;
      RecyclerView recyclerViewPhoneContacts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPhoneContacts == null) {
        break missingId;
      }

      // Taken by cast rather than looked up, because ViewBindings.findChildViewById searches the
      // root's children and not the root itself.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.relativeLayoutOr;
      RelativeLayout relativeLayoutOr = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutOr == null) {
        break missingId;
      }

      // The layout ID text_permission is held in the field textPermission; renaming either side
      // needs this line changed with it.
      id = R.id.text_permission;
      TextView textPermission = ViewBindings.findChildViewById(rootView, id);
      if (textPermission == null) {
        break missingId;
      }

      id = R.id.textViewOr;
      TextView textViewOr = ViewBindings.findChildViewById(rootView, id);
      if (textViewOr == null) {
        break missingId;
      }

      id = R.id.textViewScroll;
      TextView textViewScroll = ViewBindings.findChildViewById(rootView, id);
      if (textViewScroll == null) {
        break missingId;
      }

      id = R.id.textViewSend;
      TextView textViewSend = ViewBindings.findChildViewById(rootView, id);
      if (textViewSend == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view, so no argument here is null.
      return new FragmentEmergencyContactsOperationsBinding((RelativeLayout) rootView,
          buttonAddContact, buttonGrantPermission, layoutContacts, linearLayoutEmergencyContacts,
          linearLayoutMain, llPermission, progressWheelLoadContacts, recyclerViewEmergencyContacts,
          recyclerViewPhoneContacts, relative, relativeLayoutOr, textPermission, textViewOr,
          textViewScroll, textViewSend, topBar);
    }
    // getResourceName turns the int ID into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a layout that lost a required view fails at bind time
    // rather than at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
