/*
 * Builds typed handles to the views of R.layout.fragment_mark_delivery, so callers use final
 * fields instead of repeated findViewById calls and casts. Both inflate overloads lead into bind,
 * which looks up each required child by id inside one labeled block and passes the results to the
 * private constructor. No instance exists unless every lookup succeeded. The root LinearLayout is
 * exposed both by getRoot and by the public field relative. Callers read the fields after inflate
 * or bind returns, and nothing is assigned later.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.utils.CustomButtonView;
import product.clicklabs.mivevex.driver.utils.CustomTextVeiw;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so all of
 * them are non-null for any instance.
 */
public final class FragmentMarkDeliveryBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; it is the same object as the relative
   * field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButtonView buttonCollected;

  @NonNull
  public final CustomButtonView buttonReturned;

  @NonNull
  public final ImageView imageViewHorizontal1;

  @NonNull
  public final ImageView imageViewHorizontal3;

  @NonNull
  public final LinearLayout linearLayoutCallCustomer;

  @NonNull
  public final LinearLayout linearLayoutDeliveryStatus;

  @NonNull
  public final LinearLayout linearLayoutGetDirections;

  /**
   * Not found by a child lookup: bind stores the root view itself here, so this is the same
   * LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout relative;

  @NonNull
  public final RelativeLayout relativeLayoutOperations;

  @NonNull
  public final RelativeLayout relativeLayoutTakeCash;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewCustomerAddress;

  @NonNull
  public final TextView textViewCustomerCall;

  @NonNull
  public final TextView textViewCustomerName;

  @NonNull
  public final TextView textViewGetDirections;

  @NonNull
  public final TextView textViewOrderId;

  /**
   * Typed as the project's CustomTextVeiw rather than TextView. A view of another class under this
   * id fails with ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final CustomTextVeiw textViewReturnReason;

  @NonNull
  public final TextView textViewReturnReasonValue;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final TextView textViewStatusValue;

  @NonNull
  public final TextView textViewTakeCash;

  /**
   * Does no checks of its own and only stores references. The non-null guarantee rests on bind
   * having checked each argument first.
   */
  private FragmentMarkDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButtonView buttonCollected, @NonNull CustomButtonView buttonReturned,
      @NonNull ImageView imageViewHorizontal1, @NonNull ImageView imageViewHorizontal3,
      @NonNull LinearLayout linearLayoutCallCustomer,
      @NonNull LinearLayout linearLayoutDeliveryStatus,
      @NonNull LinearLayout linearLayoutGetDirections, @NonNull LinearLayout relative,
      @NonNull RelativeLayout relativeLayoutOperations,
      @NonNull RelativeLayout relativeLayoutTakeCash, @NonNull TextView textViewAmount,
      @NonNull TextView textViewCustomerAddress, @NonNull TextView textViewCustomerCall,
      @NonNull TextView textViewCustomerName, @NonNull TextView textViewGetDirections,
      @NonNull TextView textViewOrderId, @NonNull CustomTextVeiw textViewReturnReason,
      @NonNull TextView textViewReturnReasonValue, @NonNull TextView textViewStatus,
      @NonNull TextView textViewStatusValue, @NonNull TextView textViewTakeCash) {
    this.rootView = rootView;
    this.buttonCollected = buttonCollected;
    this.buttonReturned = buttonReturned;
    this.imageViewHorizontal1 = imageViewHorizontal1;
    this.imageViewHorizontal3 = imageViewHorizontal3;
    this.linearLayoutCallCustomer = linearLayoutCallCustomer;
    this.linearLayoutDeliveryStatus = linearLayoutDeliveryStatus;
    this.linearLayoutGetDirections = linearLayoutGetDirections;
    this.relative = relative;
    this.relativeLayoutOperations = relativeLayoutOperations;
    this.relativeLayoutTakeCash = relativeLayoutTakeCash;
    this.textViewAmount = textViewAmount;
    this.textViewCustomerAddress = textViewCustomerAddress;
    this.textViewCustomerCall = textViewCustomerCall;
    this.textViewCustomerName = textViewCustomerName;
    this.textViewGetDirections = textViewGetDirections;
    this.textViewOrderId = textViewOrderId;
    this.textViewReturnReason = textViewReturnReason;
    this.textViewReturnReasonValue = textViewReturnReasonValue;
    this.textViewStatus = textViewStatus;
    this.textViewStatusValue = textViewStatusValue;
    this.textViewTakeCash = textViewTakeCash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarkDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout attributes that need a parent to resolve are
    // dropped, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarkDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // params for the root, and attaching by hand below means bind always receives the inflated
    // root rather than parent.
    View root = inflater.inflate(R.layout.fragment_mark_delivery, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Lookups run after any attach, so a missing view still throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMarkDeliveryBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so on a break id names the first missing view in field
    // order. The labeled block lets one throw site after it serve all twenty lookups instead of
    // nested ifs.
    missingId: {
      id = R.id.buttonCollected;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id, which triggers the break.
      CustomButtonView buttonCollected = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollected == null) {
        break missingId;
      }

      id = R.id.buttonReturned;
      CustomButtonView buttonReturned = ViewBindings.findChildViewById(rootView, id);
      if (buttonReturned == null) {
        break missingId;
      }

      id = R.id.imageViewHorizontal1;
      ImageView imageViewHorizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHorizontal1 == null) {
        break missingId;
      }

      id = R.id.imageViewHorizontal3;
      ImageView imageViewHorizontal3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHorizontal3 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCallCustomer;
      LinearLayout linearLayoutCallCustomer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCallCustomer == null) {
        break missingId;
      }

      id = R.id.linearLayoutDeliveryStatus;
      LinearLayout linearLayoutDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.linearLayoutGetDirections;
      LinearLayout linearLayoutGetDirections = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutGetDirections == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it needs no null check. A root that is not a
      // LinearLayout throws ClassCastException here, but only after the seven lookups above have
      // succeeded.
      LinearLayout relative = (LinearLayout) rootView;

      id = R.id.relativeLayoutOperations;
      RelativeLayout relativeLayoutOperations = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutOperations == null) {
        break missingId;
      }

      id = R.id.relativeLayoutTakeCash;
      RelativeLayout relativeLayoutTakeCash = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTakeCash == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewCustomerAddress;
      TextView textViewCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomerAddress == null) {
        break missingId;
      }

      id = R.id.textViewCustomerCall;
      TextView textViewCustomerCall = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomerCall == null) {
        break missingId;
      }

      id = R.id.textViewCustomerName;
      TextView textViewCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomerName == null) {
        break missingId;
      }

      id = R.id.textViewGetDirections;
      TextView textViewGetDirections = ViewBindings.findChildViewById(rootView, id);
      if (textViewGetDirections == null) {
        break missingId;
      }

      id = R.id.textViewOrderId;
      TextView textViewOrderId = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderId == null) {
        break missingId;
      }

      id = R.id.textViewReturnReason;
      CustomTextVeiw textViewReturnReason = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnReason == null) {
        break missingId;
      }

      id = R.id.textViewReturnReasonValue;
      TextView textViewReturnReasonValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnReasonValue == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.textViewStatusValue;
      TextView textViewStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatusValue == null) {
        break missingId;
      }

      id = R.id.textViewTakeCash;
      TextView textViewTakeCash = ViewBindings.findChildViewById(rootView, id);
      if (textViewTakeCash == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view. The root is cast a second time for the
      // rootView argument.
      return new FragmentMarkDeliveryBinding((LinearLayout) rootView, buttonCollected,
          buttonReturned, imageViewHorizontal1, imageViewHorizontal3, linearLayoutCallCustomer,
          linearLayoutDeliveryStatus, linearLayoutGetDirections, relative, relativeLayoutOperations,
          relativeLayoutTakeCash, textViewAmount, textViewCustomerAddress, textViewCustomerCall,
          textViewCustomerName, textViewGetDirections, textViewOrderId, textViewReturnReason,
          textViewReturnReasonValue, textViewStatus, textViewStatusValue, textViewTakeCash);
    }
    // Example: if buttonReturned is absent, id still holds R.id.buttonReturned. getResourceName
    // turns it into a name of the form package:id/buttonReturned, and the message ends with that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so a caller that handles a mismatched layout must
    // catch that type. A wrong root class shows up as ClassCastException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
