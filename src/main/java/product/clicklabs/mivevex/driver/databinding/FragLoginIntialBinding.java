/*
 * Wraps the login screen's inflated layout so callers reach its phone field, OTP button, language
 * spinner and related views through typed fields instead of repeated ID searches. Either inflate
 * overload builds the tree from the frag_login_intial layout and hands it to bind. bind resolves
 * all twelve child views by ID and only then calls the private constructor. If any lookup fails,
 * bind throws before an instance exists, so a constructed binding never holds a null view.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class FragLoginIntialBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same view passed to bind, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View background;

  @NonNull
  public final Button btnGenerateOtp;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final EditText edtPhoneNo;

  @NonNull
  public final Guideline glPhone;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final Spinner languageSpinner;

  @NonNull
  public final ProgressBar progressLanguage;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvCountryCode;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvLanguage;

  /**
   * Private, so instances come only from bind, after every child reference has been checked
   * against null.
   */
  private FragLoginIntialBinding(@NonNull NestedScrollView rootView, @NonNull View background,
      @NonNull Button btnGenerateOtp, @NonNull ConstraintLayout constraint,
      @NonNull EditText edtPhoneNo, @NonNull Guideline glPhone,
      @NonNull AppCompatImageView imageView, @NonNull Spinner languageSpinner,
      @NonNull ProgressBar progressLanguage, @NonNull Space space,
      @NonNull AppCompatTextView tvCountryCode, @NonNull AppCompatTextView tvLabel,
      @NonNull AppCompatTextView tvLanguage) {
    this.rootView = rootView;
    this.background = background;
    this.btnGenerateOtp = btnGenerateOtp;
    this.constraint = constraint;
    this.edtPhoneNo = edtPhoneNo;
    this.glPhone = glPhone;
    this.imageView = imageView;
    this.languageSpinner = languageSpinner;
    this.progressLanguage = progressLanguage;
    this.space = space;
    this.tvCountryCode = tvCountryCode;
    this.tvLabel = tvLabel;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLoginIntialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLoginIntialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater would return the parent
    // rather than the inflated root, and bind would then search the wrong view; the parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.frag_login_intial, parent, false);
    // Attaching requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLoginIntialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the ID being looked up, so a break leaves id naming the
    // first missing view; when several are missing, the order of the checks below decides which
    // one is reported.
    missingId: {
      id = R.id.background;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when nothing matches.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btnGenerateOtp;
      Button btnGenerateOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateOtp == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.edtPhoneNo;
      EditText edtPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNo == null) {
        break missingId;
      }

      id = R.id.glPhone;
      Guideline glPhone = ViewBindings.findChildViewById(rootView, id);
      if (glPhone == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.language_spinner;
      Spinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = R.id.progressLanguage;
      ProgressBar progressLanguage = ViewBindings.findChildViewById(rootView, id);
      if (progressLanguage == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      AppCompatTextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      AppCompatTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a NestedScrollView, such as a
      // view inflated from another layout.
      return new FragLoginIntialBinding((NestedScrollView) rootView, background, btnGenerateOtp,
          constraint, edtPhoneNo, glPhone, imageView, languageSpinner, progressLanguage, space,
          tvCountryCode, tvLabel, tvLanguage);
    }
    // Reached only through a break. Example: if edtPhoneNo is absent, id still holds
    // R.id.edtPhoneNo, getResourceName turns it into a package:id/edtPhoneNo style name, and the
    // message reads Missing required view with ID: followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
