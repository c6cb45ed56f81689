/*
 * Provides typed access to the views of the frag_login layout inside a NestedScrollView root: an
 * EditText, a Button, a Spinner with a ProgressBar, image and text views, Guidelines, Spaces and
 * two plain background Views. inflate builds the tree and passes it to bind, which resolves twenty
 * views by ID in field order and takes the scroll view from the root itself. The first missing
 * view aborts with a NullPointerException naming it. Callers then use the public fields and
 * getRoot.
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
import android.widget.TextView;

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

public final class FragLoginBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * backgroundPhone.
   */
  @NonNull
  public final View backgroundLanguage;

  @NonNull
  public final View backgroundPhone;

  @NonNull
  public final Button btnGenerateOtp;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final EditText edtPhoneNo;

  /**
   * Guideline is a ConstraintLayout helper view; it is looked up like any other child, and a
   * missing one fails bind just the same.
   */
  @NonNull
  public final Guideline glLanguageEnd;

  @NonNull
  public final Guideline glLanguageStart;

  @NonNull
  public final Guideline glPhone;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView ivDropDown;

  @NonNull
  public final Spinner languageSpinner;

  @NonNull
  public final ProgressBar progressLanguage;

  /**
   * Same object as rootView: bind assigns it from the root rather than by ID, so it can never be
   * the view reported as missing.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space space;

  @NonNull
  public final Space spaceLanguage;

  @NonNull
  public final AppCompatTextView tvChooseLanguage;

  @NonNull
  public final AppCompatTextView tvCountryCode;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvLanguage;

  @NonNull
  public final AppCompatTextView tvLogoText;

  @NonNull
  public final TextView tvTermsAndPrivacyPolicy;

  /**
   * Private and reached only from bind after all twenty ID lookups succeeded, so every field set
   * here is non-null.
   */
  private FragLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull View backgroundLanguage, @NonNull View backgroundPhone,
      @NonNull Button btnGenerateOtp, @NonNull ConstraintLayout constraint,
      @NonNull EditText edtPhoneNo, @NonNull Guideline glLanguageEnd,
      @NonNull Guideline glLanguageStart, @NonNull Guideline glPhone,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView ivDropDown,
      @NonNull Spinner languageSpinner, @NonNull ProgressBar progressLanguage,
      @NonNull NestedScrollView scrollView, @NonNull Space space, @NonNull Space spaceLanguage,
      @NonNull AppCompatTextView tvChooseLanguage, @NonNull AppCompatTextView tvCountryCode,
      @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvLanguage,
      @NonNull AppCompatTextView tvLogoText, @NonNull TextView tvTermsAndPrivacyPolicy) {
    this.rootView = rootView;
    this.backgroundLanguage = backgroundLanguage;
    this.backgroundPhone = backgroundPhone;
    this.btnGenerateOtp = btnGenerateOtp;
    this.constraint = constraint;
    this.edtPhoneNo = edtPhoneNo;
    this.glLanguageEnd = glLanguageEnd;
    this.glLanguageStart = glLanguageStart;
    this.glPhone = glPhone;
    this.imageView = imageView;
    this.ivDropDown = ivDropDown;
    this.languageSpinner = languageSpinner;
    this.progressLanguage = progressLanguage;
    this.scrollView = scrollView;
    this.space = space;
    this.spaceLanguage = spaceLanguage;
    this.tvChooseLanguage = tvChooseLanguage;
    this.tvCountryCode = tvCountryCode;
    this.tvLabel = tvLabel;
    this.tvLanguage = tvLanguage;
    this.tvLogoText = tvLogoText;
    this.tvTermsAndPrivacyPolicy = tvTermsAndPrivacyPolicy;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout parameters; attaching happens separately, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and each one writes id before searching, so after a break id
    // identifies the first absent view. For example, if edtPhoneNo is missing, the four views
    // before it are found, the remaining fifteen lookups never run, and the message names
    // edtPhoneNo.
    missingId: {
      id = R.id.backgroundLanguage;
      View backgroundLanguage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLanguage == null) {
        break missingId;
      }

      id = R.id.backgroundPhone;
      View backgroundPhone = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPhone == null) {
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

      id = R.id.glLanguageEnd;
      Guideline glLanguageEnd = ViewBindings.findChildViewById(rootView, id);
      if (glLanguageEnd == null) {
        break missingId;
      }

      id = R.id.glLanguageStart;
      Guideline glLanguageStart = ViewBindings.findChildViewById(rootView, id);
      if (glLanguageStart == null) {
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

      id = R.id.ivDropDown;
      AppCompatImageView ivDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown == null) {
        break missingId;
      }

      // The ID constant is spelled language_spinner while the field is languageSpinner, so a
      // search for either name alone will not find both.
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

      // Cast from the root instead of searched for, because findChildViewById looks only among the
      // root's descendants; a root that is not a NestedScrollView throws ClassCastException here,
      // partway through the lookups.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.spaceLanguage;
      Space spaceLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spaceLanguage == null) {
        break missingId;
      }

      id = R.id.tvChooseLanguage;
      AppCompatTextView tvChooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseLanguage == null) {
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

      id = R.id.tvLogoText;
      AppCompatTextView tvLogoText = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoText == null) {
        break missingId;
      }

      // Final lookup: when it fails, the nineteen earlier views were all found and id still holds
      // this constant for the message.
      id = R.id.tvTermsAndPrivacyPolicy;
      TextView tvTermsAndPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndPrivacyPolicy == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as scrollView.
      return new FragLoginBinding((NestedScrollView) rootView, backgroundLanguage, backgroundPhone,
          btnGenerateOtp, constraint, edtPhoneNo, glLanguageEnd, glLanguageStart, glPhone,
          imageView, ivDropDown, languageSpinner, progressLanguage, scrollView, space,
          spaceLanguage, tvChooseLanguage, tvCountryCode, tvLabel, tvLanguage, tvLogoText,
          tvTermsAndPrivacyPolicy);
    }
    // getResourceName converts the saved int ID into a package:type/name string, for example one
    // ending in id/tvLabel when that view was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
