/*
 * Binds the ride-issue fragment layout, whose root is a RelativeLayout. Inflate builds
 * R.layout.fragment_ride_issue and hands the root to bind, which looks up six required child views
 * by ID and passes them, with the root, to the private constructor. The relative field is not a
 * separate lookup but the root itself, so getRoot and relative return the same object. A missing
 * view makes bind throw instead of returning.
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

public final class FragmentRideIssueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonSubmitRequest;

  @NonNull
  public final EditText editTextMessage;

  @NonNull
  public final LinearLayout linearLayoutMain;

  /**
   * Holds the same object as rootView; bind fills it by casting the root rather than searching for
   * it.
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewRegistration;

  @NonNull
  public final TextView textViewScroll;

  private FragmentRideIssueBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonSubmitRequest, @NonNull EditText editTextMessage,
      @NonNull LinearLayout linearLayoutMain, @NonNull RelativeLayout relative,
      @NonNull ScrollView scrollView, @NonNull TextView textViewRegistration,
      @NonNull TextView textViewScroll) {
    this.rootView = rootView;
    this.buttonSubmitRequest = buttonSubmitRequest;
    this.editTextMessage = editTextMessage;
    this.linearLayoutMain = linearLayoutMain;
    this.relative = relative;
    this.scrollView = scrollView;
    this.textViewRegistration = textViewRegistration;
    this.textViewScroll = textViewScroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRideIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRideIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here; attaching is left to the next step, so
    // bind receives the root whether or not it gets attached.
    View root = inflater.inflate(R.layout.fragment_ride_issue, parent, false);
    // If attachToParent is true and the parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRideIssueBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so after a break the thrown message names the first missing
    // view in the order below.
    int id;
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

      // The relative field is the root itself, taken by cast, because findChildViewById searches
      // only the root's descendants. A root that is not a RelativeLayout throws ClassCastException
      // here, before the remaining lookups run.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // The first and fifth arguments are both the root, so rootView and relative end up as one
      // object.
      return new FragmentRideIssueBinding((RelativeLayout) rootView, buttonSubmitRequest,
          editTextMessage, linearLayoutMain, relative, scrollView, textViewRegistration,
          textViewScroll);
    }
    // getResourceName gives the ID's full name for the message; the exception reports that the
    // layout lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
