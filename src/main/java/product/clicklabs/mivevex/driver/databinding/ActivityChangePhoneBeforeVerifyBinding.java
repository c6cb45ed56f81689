/*
 * Connects the activity_change_phone_before_verify layout to typed fields for its new-number
 * input, submit button, help text and the containers around them. Either inflate path produces a
 * root and passes it to bind, which resolves six views by id, reuses the root as the relative
 * field, and builds the object only when nothing is missing.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ActivityChangePhoneBeforeVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonChangePhoneNumber;

  @NonNull
  public final EditText editTextNewPhoneNumber;

  @NonNull
  public final LinearLayout mainLinear;

  @NonNull
  public final LinearLayout relative;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewChangePhoneNoHelp;

  @NonNull
  public final TextView textViewScroll;

  /**
   * Private, so instances come only from bind, after every argument has been found in the tree.
   */
  private ActivityChangePhoneBeforeVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonChangePhoneNumber, @NonNull EditText editTextNewPhoneNumber,
      @NonNull LinearLayout mainLinear, @NonNull LinearLayout relative,
      @NonNull ScrollView scrollView, @NonNull TextView textViewChangePhoneNoHelp,
      @NonNull TextView textViewScroll) {
    this.rootView = rootView;
    this.buttonChangePhoneNumber = buttonChangePhoneNumber;
    this.editTextNewPhoneNumber = editTextNewPhoneNumber;
    this.mainLinear = mainLinear;
    this.relative = relative;
    this.scrollView = scrollView;
    this.textViewChangePhoneNoHelp = textViewChangePhoneNoHelp;
    this.textViewScroll = textViewScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBeforeVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBeforeVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_phone_before_verify, parent, false);
    // A true attachToParent requires a non-null parent. Attaching is kept separate from inflation
    // so that bind receives the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBeforeVerifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    // Lookups run in field order, and the first null breaks out, so no later view is searched once
    // one is missing.
    missingId: {
      id = R.id.buttonChangePhoneNumber;
      Button buttonChangePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangePhoneNumber == null) {
        break missingId;
      }

      id = R.id.editTextNewPhoneNumber;
      EditText editTextNewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextNewPhoneNumber == null) {
        break missingId;
      }

      id = R.id.mainLinear;
      LinearLayout mainLinear = ViewBindings.findChildViewById(rootView, id);
      if (mainLinear == null) {
        break missingId;
      }

      // This is the root itself, not a child lookup, so it cannot fail the null check. The cast
      // requires the layout's root to be a LinearLayout.
      LinearLayout relative = (LinearLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewChangePhoneNoHelp;
      TextView textViewChangePhoneNoHelp = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangePhoneNoHelp == null) {
        break missingId;
      }

      id = R.id.textViewScroll;
      TextView textViewScroll = ViewBindings.findChildViewById(rootView, id);
      if (textViewScroll == null) {
        break missingId;
      }

      // Reached only when all six lookups are non-null, with the arguments in constructor order.
      return new ActivityChangePhoneBeforeVerifyBinding((LinearLayout) rootView,
          buttonChangePhoneNumber, editTextNewPhoneNumber, mainLinear, relative, scrollView,
          textViewChangePhoneNoHelp, textViewScroll);
    }
    // Example: a layout without textViewScroll leaves id at R.id.textViewScroll, and the exception
    // message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
