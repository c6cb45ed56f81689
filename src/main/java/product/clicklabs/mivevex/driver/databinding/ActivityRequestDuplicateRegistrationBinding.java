/*
 * Binds the layout of the duplicate-registration request screen to typed fields. Its
 * RelativeLayout root contains a button, a message EditText, a ScrollView and a set of label and
 * value TextViews. inflate builds the tree from activity_request_duplicate_registration and passes
 * it to bind. bind resolves every child by ID and builds the binding in a single constructor call.
 * If any view is absent, no binding is created and an exception names the first missing ID.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

/**
 * Instances only come from bind, because the constructor is private, and all fields are final, so
 * the references stay fixed for the binding's lifetime.
 */
public final class ActivityRequestDuplicateRegistrationBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. bind casts it to RelativeLayout, so a layout
   * with a different root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonSubmitRequest;

  @NonNull
  public final EditText editTextMessage;

  @NonNull
  public final LinearLayout linearLayoutMain;

  /**
   * Same object as rootView, taken from the root cast in bind rather than from an ID lookup.
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewRegisterEmail;

  @NonNull
  public final TextView textViewRegisterEmailValue;

  @NonNull
  public final TextView textViewRegisterHelp;

  @NonNull
  public final TextView textViewRegisterName;

  @NonNull
  public final TextView textViewRegisterNameValue;

  @NonNull
  public final TextView textViewRegisterPhone;

  @NonNull
  public final TextView textViewRegisterPhoneValue;

  @NonNull
  public final TextView textViewRegistration;

  @NonNull
  public final TextView textViewScroll;

  /**
   * Only bind calls this, with every argument already checked as non-null. Many parameters are
   * TextViews, so the argument order here and in bind must match exactly: a swapped pair would
   * compile and bind the wrong labels.
   */
  private ActivityRequestDuplicateRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonSubmitRequest, @NonNull EditText editTextMessage,
      @NonNull LinearLayout linearLayoutMain, @NonNull RelativeLayout relative,
      @NonNull ScrollView scrollView, @NonNull TextView textViewRegisterEmail,
      @NonNull TextView textViewRegisterEmailValue, @NonNull TextView textViewRegisterHelp,
      @NonNull TextView textViewRegisterName, @NonNull TextView textViewRegisterNameValue,
      @NonNull TextView textViewRegisterPhone, @NonNull TextView textViewRegisterPhoneValue,
      @NonNull TextView textViewRegistration, @NonNull TextView textViewScroll) {
    this.rootView = rootView;
    this.buttonSubmitRequest = buttonSubmitRequest;
    this.editTextMessage = editTextMessage;
    this.linearLayoutMain = linearLayoutMain;
    this.relative = relative;
    this.scrollView = scrollView;
    this.textViewRegisterEmail = textViewRegisterEmail;
    this.textViewRegisterEmailValue = textViewRegisterEmailValue;
    this.textViewRegisterHelp = textViewRegisterHelp;
    this.textViewRegisterName = textViewRegisterName;
    this.textViewRegisterNameValue = textViewRegisterNameValue;
    this.textViewRegisterPhone = textViewRegisterPhone;
    this.textViewRegisterPhoneValue = textViewRegisterPhoneValue;
    this.textViewRegistration = textViewRegistration;
    this.textViewScroll = textViewScroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the interface's View return type to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityRequestDuplicateRegistrationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root is not attached, and no container is available to
    // resolve its layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestDuplicateRegistrationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new root rather than parent, while a non-null
    // parent still provides layout parameters for it.
    View root = inflater.inflate(R.layout.activity_request_duplicate_registration, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestDuplicateRegistrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so on a break it holds the ID that failed, and lookups
    // stop at the first missing view. Example: if only textViewScroll is absent, every earlier
    // lookup succeeds, id ends as R.id.textViewScroll, and the exception names that entry.
    missingId: {
      id = R.id.buttonSubmitRequest;
      Button buttonSubmitRequest = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmitRequest == null) {
        break missingId;
      }

      id = R.id.editTextMessage;
      EditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.linearLayoutMain;
      LinearLayout linearLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMain == null) {
        break missingId;
      }

      // No lookup or null check is needed: the non-null root fills this field directly.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewRegisterEmail;
      TextView textViewRegisterEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewRegisterEmail == null) {
        break missingId;
      }

      id = R.id.textViewRegisterEmailValue;
      TextView textViewRegisterEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewRegisterEmailValue == null) {
        break missingId;
      }

      id = R.id.textViewRegisterHelp;
      TextView textViewRegisterHelp = ViewBindings.findChildViewById(rootView, id);
      if (textViewRegisterHelp == null) {
        break missingId;
      }

      id = R.id.textViewRegisterName;
      TextView textViewRegisterName = ViewBindings.findChildViewById(rootView, id);
      if (textViewRegisterName == null) {
        break missingId;
      }

      id = R.id.textViewRegisterNameValue;
      TextView textViewRegisterNameValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewRegisterNameValue == null) {
        break missingId;
      }

      id = R.id.textViewRegisterPhone;
      TextView textViewRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewRegisterPhone == null) {
        break missingId;
      }

      id = R.id.textViewRegisterPhoneValue;
      TextView textViewRegisterPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewRegisterPhoneValue == null) {
        break missingId;
      }

      id = R.id.textViewRegistration;
      TextView textViewRegistration = ViewBindings.findChildViewById(rootView, id);
      if (textViewRegistration == null) {
        break missingId;
      }

      id = R.id.textViewScroll;
      TextView textViewScroll = ViewBindings.findChildViewById(rootView, id);
      if (textViewScroll == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no constructor argument is null.
      return new ActivityRequestDuplicateRegistrationBinding((RelativeLayout) rootView,
          buttonSubmitRequest, editTextMessage, linearLayoutMain, relative, scrollView,
          textViewRegisterEmail, textViewRegisterEmailValue, textViewRegisterHelp,
          textViewRegisterName, textViewRegisterNameValue, textViewRegisterPhone,
          textViewRegisterPhoneValue, textViewRegistration, textViewScroll);
    }
    // getResourceName gives the full package:type/entry name for the failing ID, and the exception
    // keeps bind from ever returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
