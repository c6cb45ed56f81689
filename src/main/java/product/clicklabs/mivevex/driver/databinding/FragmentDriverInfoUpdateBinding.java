/*
 * Holds typed references to the 33 id-bearing views of the fragment_driver_info_update layout,
 * whose root is a NestedScrollView, so callers use fields instead of repeated lookups. Both
 * inflate overloads end in bind, and bind can also be called directly on a root that was inflated
 * elsewhere. bind looks the views up one by one in a fixed order. It either passes all of them to
 * the private constructor or throws a NullPointerException naming the first id it could not find.
 * Every field is final and assigned once, so an instance keeps the views it was built with for its
 * whole life.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

/**
 * Implements ViewBinding, whose contract is getRoot; instances come only from bind because the
 * constructor is private.
 */
public final class FragmentDriverInfoUpdateBinding implements ViewBinding {
  /**
   * The top view of the layout, kept apart from the child fields and returned by getRoot; bind
   * supplies it by casting the view it was given.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton bCancel;

  @NonNull
  public final AppCompatButton bContinue;

  /**
   * A ConstraintLayout Barrier, which takes its position from the views it references rather than
   * holding content of its own.
   */
  @NonNull
  public final Barrier barrierCityLabel;

  @NonNull
  public final AppCompatEditText editTextEmail;

  @NonNull
  public final AppCompatEditText editTextName;

  @NonNull
  public final EditText edtDob;

  @NonNull
  public final AppCompatEditText edtLastName;

  @NonNull
  public final AppCompatEditText edtPromo;

  @NonNull
  public final EditText edtVehicleNo;

  /**
   * This and the other Group fields are ConstraintLayout Groups, which set visibility on all of
   * their referenced views at once, so changing one Group shows or hides a whole set of views.
   */
  @NonNull
  public final Group fleetGroupView;

  @NonNull
  public final Group groupDetails;

  @NonNull
  public final Group groupView;

  @NonNull
  public final TextView labelVehicleNumber;

  @NonNull
  public final Group multipleVehicleEnabledGroup;

  @NonNull
  public final Spinner ownershipSpinner;

  @NonNull
  public final Group promoGroupView;

  /**
   * Shows nothing until a layout manager and an adapter are set on it, and nothing in this class
   * sets them.
   */
  @NonNull
  public final RecyclerView rvVehicleTypes;

  @NonNull
  public final Group selectCityGroup;

  @NonNull
  public final AppCompatSpinner spinnerGender;

  @NonNull
  public final AppCompatImageView tvArrow;

  @NonNull
  public final AppCompatTextView tvCities;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final AppCompatTextView tvEnterEmail;

  @NonNull
  public final AppCompatTextView tvEnterName;

  @NonNull
  public final AppCompatTextView tvFleetSelected;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvOwnerShip;

  @NonNull
  public final AppCompatTextView tvPromo;

  @NonNull
  public final AppCompatTextView tvRegistrationTitle;

  @NonNull
  public final AppCompatTextView tvSelectCity;

  @NonNull
  public final AppCompatTextView tvSelectFleet;

  @NonNull
  public final AppCompatTextView tvSelectVehicle;

  @NonNull
  public final AppCompatTextView tvTermsOfUse;

  /**
   * Private so that every instance comes through bind, which has already checked that each
   * argument is non-null; it only stores the references and does no lookups of its own.
   */
  private FragmentDriverInfoUpdateBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton bCancel, @NonNull AppCompatButton bContinue,
      @NonNull Barrier barrierCityLabel, @NonNull AppCompatEditText editTextEmail,
      @NonNull AppCompatEditText editTextName, @NonNull EditText edtDob,
      @NonNull AppCompatEditText edtLastName, @NonNull AppCompatEditText edtPromo,
      @NonNull EditText edtVehicleNo, @NonNull Group fleetGroupView, @NonNull Group groupDetails,
      @NonNull Group groupView, @NonNull TextView labelVehicleNumber,
      @NonNull Group multipleVehicleEnabledGroup, @NonNull Spinner ownershipSpinner,
      @NonNull Group promoGroupView, @NonNull RecyclerView rvVehicleTypes,
      @NonNull Group selectCityGroup, @NonNull AppCompatSpinner spinnerGender,
      @NonNull AppCompatImageView tvArrow, @NonNull AppCompatTextView tvCities,
      @NonNull TextView tvDob, @NonNull AppCompatTextView tvEnterEmail,
      @NonNull AppCompatTextView tvEnterName, @NonNull AppCompatTextView tvFleetSelected,
      @NonNull TextView tvGender, @NonNull TextView tvOwnerShip, @NonNull AppCompatTextView tvPromo,
      @NonNull AppCompatTextView tvRegistrationTitle, @NonNull AppCompatTextView tvSelectCity,
      @NonNull AppCompatTextView tvSelectFleet, @NonNull AppCompatTextView tvSelectVehicle,
      @NonNull AppCompatTextView tvTermsOfUse) {
    this.rootView = rootView;
    this.bCancel = bCancel;
    this.bContinue = bContinue;
    this.barrierCityLabel = barrierCityLabel;
    this.editTextEmail = editTextEmail;
    this.editTextName = editTextName;
    this.edtDob = edtDob;
    this.edtLastName = edtLastName;
    this.edtPromo = edtPromo;
    this.edtVehicleNo = edtVehicleNo;
    this.fleetGroupView = fleetGroupView;
    this.groupDetails = groupDetails;
    this.groupView = groupView;
    this.labelVehicleNumber = labelVehicleNumber;
    this.multipleVehicleEnabledGroup = multipleVehicleEnabledGroup;
    this.ownershipSpinner = ownershipSpinner;
    this.promoGroupView = promoGroupView;
    this.rvVehicleTypes = rvVehicleTypes;
    this.selectCityGroup = selectCityGroup;
    this.spinnerGender = spinnerGender;
    this.tvArrow = tvArrow;
    this.tvCities = tvCities;
    this.tvDob = tvDob;
    this.tvEnterEmail = tvEnterEmail;
    this.tvEnterName = tvEnterName;
    this.tvFleetSelected = tvFleetSelected;
    this.tvGender = tvGender;
    this.tvOwnerShip = tvOwnerShip;
    this.tvPromo = tvPromo;
    this.tvRegistrationTitle = tvRegistrationTitle;
    this.tvSelectCity = tvSelectCity;
    this.tvSelectFleet = tvSelectFleet;
    this.tvSelectVehicle = tvSelectVehicle;
    this.tvTermsOfUse = tvTermsOfUse;
  }

  /**
   * Returns the stored reference to the same root view bind received, so changes made through it
   * affect the view that is on screen.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container; use the
   * three-argument overload when the parent's params matter.
   */
  @NonNull
  public static FragmentDriverInfoUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static FragmentDriverInfoUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent, while the attaching itself is left to the next step.
    View root = inflater.inflate(R.layout.fragment_driver_info_update, parent, false);
    // If the inflater attached the root itself, it would return parent rather than the root, and
    // bind would then search from the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view tree whose root is a NestedScrollView; a missing id raises
   * NullPointerException, and a view of the wrong type raises ClassCastException.
   */
  @NonNull
  public static FragmentDriverInfoUpdateBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error message.
    int id;
    // The labeled block has two exits: the return at its end when every lookup succeeds, and a
    // break that skips to the error code after it while id still holds the id of the failed
    // lookup.
    missingId: {
      // Lookups run in the order of the constructor's parameters; when several views are absent,
      // only the first in this order is reported, so restoring one may reveal the next.
      id = R.id.bCancel;
      // findChildViewById searches the root's descendants for the id, and its generic result is
      // cast to the declared type here, so a view of another class with this id fails with
      // ClassCastException.
      AppCompatButton bCancel = ViewBindings.findChildViewById(rootView, id);
      if (bCancel == null) {
        break missingId;
      }

      id = R.id.bContinue;
      AppCompatButton bContinue = ViewBindings.findChildViewById(rootView, id);
      if (bContinue == null) {
        break missingId;
      }

      id = R.id.barrierCityLabel;
      Barrier barrierCityLabel = ViewBindings.findChildViewById(rootView, id);
      if (barrierCityLabel == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      AppCompatEditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextName;
      AppCompatEditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.edtDob;
      EditText edtDob = ViewBindings.findChildViewById(rootView, id);
      if (edtDob == null) {
        break missingId;
      }

      id = R.id.edtLastName;
      AppCompatEditText edtLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edtPromo;
      AppCompatEditText edtPromo = ViewBindings.findChildViewById(rootView, id);
      if (edtPromo == null) {
        break missingId;
      }

      id = R.id.edtVehicleNo;
      EditText edtVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (edtVehicleNo == null) {
        break missingId;
      }

      id = R.id.fleetGroupView;
      Group fleetGroupView = ViewBindings.findChildViewById(rootView, id);
      if (fleetGroupView == null) {
        break missingId;
      }

      id = R.id.groupDetails;
      Group groupDetails = ViewBindings.findChildViewById(rootView, id);
      if (groupDetails == null) {
        break missingId;
      }

      id = R.id.groupView;
      Group groupView = ViewBindings.findChildViewById(rootView, id);
      if (groupView == null) {
        break missingId;
      }

      id = R.id.labelVehicleNumber;
      TextView labelVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelVehicleNumber == null) {
        break missingId;
      }

      id = R.id.multipleVehicleEnabledGroup;
      Group multipleVehicleEnabledGroup = ViewBindings.findChildViewById(rootView, id);
      if (multipleVehicleEnabledGroup == null) {
        break missingId;
      }

      id = R.id.ownershipSpinner;
      Spinner ownershipSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ownershipSpinner == null) {
        break missingId;
      }

      id = R.id.promoGroupView;
      Group promoGroupView = ViewBindings.findChildViewById(rootView, id);
      if (promoGroupView == null) {
        break missingId;
      }

      id = R.id.rvVehicleTypes;
      RecyclerView rvVehicleTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvVehicleTypes == null) {
        break missingId;
      }

      id = R.id.selectCityGroup;
      Group selectCityGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectCityGroup == null) {
        break missingId;
      }

      id = R.id.spinnerGender;
      AppCompatSpinner spinnerGender = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGender == null) {
        break missingId;
      }

      id = R.id.tvArrow;
      AppCompatImageView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tvCities;
      AppCompatTextView tvCities = ViewBindings.findChildViewById(rootView, id);
      if (tvCities == null) {
        break missingId;
      }

      id = R.id.tvDob;
      TextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      id = R.id.tvEnterEmail;
      AppCompatTextView tvEnterEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterEmail == null) {
        break missingId;
      }

      id = R.id.tvEnterName;
      AppCompatTextView tvEnterName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterName == null) {
        break missingId;
      }

      id = R.id.tvFleetSelected;
      AppCompatTextView tvFleetSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvFleetSelected == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvOwnerShip;
      TextView tvOwnerShip = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerShip == null) {
        break missingId;
      }

      id = R.id.tvPromo;
      AppCompatTextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      id = R.id.tvRegistrationTitle;
      AppCompatTextView tvRegistrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectCity;
      AppCompatTextView tvSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCity == null) {
        break missingId;
      }

      id = R.id.tvSelectFleet;
      AppCompatTextView tvSelectFleet = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFleet == null) {
        break missingId;
      }

      id = R.id.tvSelectVehicle;
      AppCompatTextView tvSelectVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectVehicle == null) {
        break missingId;
      }

      id = R.id.tvTermsOfUse;
      AppCompatTextView tvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfUse == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned non-null views; the root is cast to
      // NestedScrollView, so binding a root of another type throws ClassCastException here.
      return new FragmentDriverInfoUpdateBinding((NestedScrollView) rootView, bCancel, bContinue,
          barrierCityLabel, editTextEmail, editTextName, edtDob, edtLastName, edtPromo, edtVehicleNo,
          fleetGroupView, groupDetails, groupView, labelVehicleNumber, multipleVehicleEnabledGroup,
          ownershipSpinner, promoGroupView, rvVehicleTypes, selectCityGroup, spinnerGender, tvArrow,
          tvCities, tvDob, tvEnterEmail, tvEnterName, tvFleetSelected, tvGender, tvOwnerShip,
          tvPromo, tvRegistrationTitle, tvSelectCity, tvSelectFleet, tvSelectVehicle, tvTermsOfUse);
    }
    // id still holds the value set just before the failing lookup; for example, if bCancel is
    // found but bContinue is not, id is R.id.bContinue and the message ends in a name of the form
    // package:id/bContinue.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any instance exists, so no binding with a null field is ever returned, and
    // callers see the failure at bind time rather than on the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
