/*
 * Holds typed references to the views of the fragment_vehicle_model layout, a ScrollView form with
 * label and value pairs for make, model, color, doors, seat belts, year and vehicle number, plus a
 * title, a Group and a continue button. inflate builds the tree, and bind resolves each of the
 * seventeen child ids in order. It constructs an instance only when all are present and otherwise
 * throws, naming the first missing id. Only edtVehicleNumber and edtYear are typed as EditText;
 * the other edt fields are plain TextView, so only those two expose EditText methods such as
 * setSelection through this class.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class FragmentVehicleModelBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Looked up under the id btn_continue, not btnContinue, so an error for this view shows the
   * underscored name.
   */
  @NonNull
  public final Button btnContinue;

  /**
   * Typed as TextView despite the edt prefix; bind accepts any view with this id that is a
   * TextView or a subclass of it.
   */
  @NonNull
  public final TextView edtColor;

  @NonNull
  public final TextView edtDoor;

  @NonNull
  public final TextView edtMake;

  @NonNull
  public final TextView edtModel;

  @NonNull
  public final TextView edtSeatBelt;

  /**
   * Declared as EditText, so if the layout's view for this id is a plain TextView, the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final EditText edtVehicleNumber;

  @NonNull
  public final EditText edtYear;

  @NonNull
  public final TextView labelColor;

  @NonNull
  public final TextView labelDoor;

  @NonNull
  public final TextView labelMake;

  @NonNull
  public final TextView labelModel;

  @NonNull
  public final TextView labelSeatBelts;

  @NonNull
  public final TextView labelVehicleNumber;

  @NonNull
  public final TextView labelYear;

  @NonNull
  public final AppCompatTextView tvMakeModelTitle;

  /**
   * ConstraintLayout applies a visibility set on this Group to the views the layout lists as its
   * members.
   */
  @NonNull
  public final Group vehicleDetailsGroup;

  private FragmentVehicleModelBinding(@NonNull ScrollView rootView, @NonNull Button btnContinue,
      @NonNull TextView edtColor, @NonNull TextView edtDoor, @NonNull TextView edtMake,
      @NonNull TextView edtModel, @NonNull TextView edtSeatBelt,
      @NonNull EditText edtVehicleNumber, @NonNull EditText edtYear, @NonNull TextView labelColor,
      @NonNull TextView labelDoor, @NonNull TextView labelMake, @NonNull TextView labelModel,
      @NonNull TextView labelSeatBelts, @NonNull TextView labelVehicleNumber,
      @NonNull TextView labelYear, @NonNull AppCompatTextView tvMakeModelTitle,
      @NonNull Group vehicleDetailsGroup) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.edtColor = edtColor;
    this.edtDoor = edtDoor;
    this.edtMake = edtMake;
    this.edtModel = edtModel;
    this.edtSeatBelt = edtSeatBelt;
    this.edtVehicleNumber = edtVehicleNumber;
    this.edtYear = edtYear;
    this.labelColor = labelColor;
    this.labelDoor = labelDoor;
    this.labelMake = labelMake;
    this.labelModel = labelModel;
    this.labelSeatBelts = labelSeatBelts;
    this.labelVehicleNumber = labelVehicleNumber;
    this.labelYear = labelYear;
    this.tvMakeModelTitle = tvMakeModelTitle;
    this.vehicleDetailsGroup = vehicleDetailsGroup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent and no attach; the root gets no container LayoutParams, and
   * the caller adds getRoot to its container.
   */
  @NonNull
  public static FragmentVehicleModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the layout's own root even when attaching; the
    // inflater still uses parent to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_vehicle_model, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent; with null this
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order below, so with labelMake and labelYear both missing, the message names
   * labelMake; the root itself must also be a ScrollView for the final cast to pass.
   */
  @NonNull
  public static FragmentVehicleModelBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in `id` for the error message.
    int id;
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edtColor;
      TextView edtColor = ViewBindings.findChildViewById(rootView, id);
      if (edtColor == null) {
        break missingId;
      }

      id = R.id.edtDoor;
      TextView edtDoor = ViewBindings.findChildViewById(rootView, id);
      if (edtDoor == null) {
        break missingId;
      }

      id = R.id.edtMake;
      TextView edtMake = ViewBindings.findChildViewById(rootView, id);
      if (edtMake == null) {
        break missingId;
      }

      id = R.id.edtModel;
      TextView edtModel = ViewBindings.findChildViewById(rootView, id);
      if (edtModel == null) {
        break missingId;
      }

      id = R.id.edtSeatBelt;
      TextView edtSeatBelt = ViewBindings.findChildViewById(rootView, id);
      if (edtSeatBelt == null) {
        break missingId;
      }

      id = R.id.edtVehicleNumber;
      EditText edtVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtVehicleNumber == null) {
        break missingId;
      }

      id = R.id.edtYear;
      EditText edtYear = ViewBindings.findChildViewById(rootView, id);
      if (edtYear == null) {
        break missingId;
      }

      id = R.id.labelColor;
      TextView labelColor = ViewBindings.findChildViewById(rootView, id);
      if (labelColor == null) {
        break missingId;
      }

      id = R.id.labelDoor;
      TextView labelDoor = ViewBindings.findChildViewById(rootView, id);
      if (labelDoor == null) {
        break missingId;
      }

      id = R.id.labelMake;
      TextView labelMake = ViewBindings.findChildViewById(rootView, id);
      if (labelMake == null) {
        break missingId;
      }

      id = R.id.labelModel;
      TextView labelModel = ViewBindings.findChildViewById(rootView, id);
      if (labelModel == null) {
        break missingId;
      }

      id = R.id.labelSeatBelts;
      TextView labelSeatBelts = ViewBindings.findChildViewById(rootView, id);
      if (labelSeatBelts == null) {
        break missingId;
      }

      id = R.id.labelVehicleNumber;
      TextView labelVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelVehicleNumber == null) {
        break missingId;
      }

      id = R.id.labelYear;
      TextView labelYear = ViewBindings.findChildViewById(rootView, id);
      if (labelYear == null) {
        break missingId;
      }

      id = R.id.tvMakeModelTitle;
      AppCompatTextView tvMakeModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeModelTitle == null) {
        break missingId;
      }

      id = R.id.vehicleDetailsGroup;
      Group vehicleDetailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailsGroup == null) {
        break missingId;
      }

      // All seventeen lookups passed; the ScrollView cast is the last check and throws
      // ClassCastException for any other root type.
      return new FragmentVehicleModelBinding((ScrollView) rootView, btnContinue, edtColor, edtDoor,
          edtMake, edtModel, edtSeatBelt, edtVehicleNumber, edtYear, labelColor, labelDoor,
          labelMake, labelModel, labelSeatBelts, labelVehicleNumber, labelYear, tvMakeModelTitle,
          vehicleDetailsGroup);
    }
    // Resolves the int id kept from the failed step, for example R.id.btn_continue, into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
