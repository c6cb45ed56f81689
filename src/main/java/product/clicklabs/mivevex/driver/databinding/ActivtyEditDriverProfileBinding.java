/*
 * Gives the edit-driver-profile screen typed, non-null references to the views of
 * activty_edit_driver_profile, so callers need not call findViewById themselves. Control runs from
 * inflate to bind to the private constructor. inflate builds the tree and may attach it to a
 * parent. bind resolves each required id beneath the root and throws a NullPointerException at the
 * first id it cannot find. The constructor only stores what bind found. The root RelativeLayout is
 * shared by rootView and activityProfileScreen, and since every field is final, a binding stays
 * tied to the tree it was built from.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ActivtyEditDriverProfileBinding implements ViewBinding {
  /**
   * Backing value for getRoot; activityProfileScreen holds the same instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by id: bind takes it from the root itself, so this field and getRoot always return
   * one object.
   */
  @NonNull
  public final RelativeLayout activityProfileScreen;

  @NonNull
  public final Button bEditRateCard;

  @NonNull
  public final Button bUploadDocuments;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final Button btSaveServices;

  @NonNull
  public final Button buttonStripe;

  @NonNull
  public final LinearLayout cvBankLayout;

  @NonNull
  public final LinearLayout cvInfoLayout;

  @NonNull
  public final LinearLayout driverDetailsRL;

  @NonNull
  public final EditText editTextLastName;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final EditText editTextUserEmail;

  @NonNull
  public final EditText editTextUserName;

  @NonNull
  public final ImageView imageViewEdit;

  @NonNull
  public final ImageView imageViewEditPhone;

  /**
   * Typed as plain View, so the lookup accepts any widget class under this id; callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View ivDiv;

  @NonNull
  public final ImageView ivDivEmail;

  @NonNull
  public final ImageView ivFirstNameDiv;

  @NonNull
  public final ImageView ivLastNameDiv;

  @NonNull
  public final LinearLayout layoutBankDetails;

  @NonNull
  public final LinearLayout llServiceType;

  @NonNull
  public final AppCompatImageView profileBack;

  @NonNull
  public final AppCompatImageView profileBack2;

  @NonNull
  public final AppCompatImageView profileImg;

  /**
   * A RelativeLayout found by id somewhere below the root, unlike activityProfileScreen, which is
   * the root.
   */
  @NonNull
  public final RelativeLayout profileRl;

  /**
   * Stored as found; bind sets no adapter or layout manager on it, so whoever uses the list must
   * supply them before it can show items.
   */
  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView textViewBankLoc;

  @NonNull
  public final TextView textViewBankName;

  @NonNull
  public final TextView textViewIFSC;

  /**
   * Declared AppCompatTextView rather than TextView, so the view under R.id.title must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RelativeLayout topBarLayout;

  @NonNull
  public final TextView tvAccNo;

  @NonNull
  public final TextView tvAccNoText;

  @NonNull
  public final TextView tvAccountDetails;

  @NonNull
  public final TextView tvBankLocText;

  @NonNull
  public final TextView tvBankNameText;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvDriverEmail;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvIFSCText;

  @NonNull
  public final TextView tvLabelPersonalInfo;

  @NonNull
  public final TextView tvPersonalInfo;

  @NonNull
  public final TextView tvServices;

  /**
   * Private and called only from bind, after every lookup has succeeded; it copies references
   * without checking them and relies on bind for the non-null promise of the annotations.
   */
  private ActivtyEditDriverProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityProfileScreen, @NonNull Button bEditRateCard,
      @NonNull Button bUploadDocuments, @NonNull AppCompatImageView backBtn,
      @NonNull Button btSaveServices, @NonNull Button buttonStripe,
      @NonNull LinearLayout cvBankLayout, @NonNull LinearLayout cvInfoLayout,
      @NonNull LinearLayout driverDetailsRL, @NonNull EditText editTextLastName,
      @NonNull EditText editTextPhone, @NonNull EditText editTextUserEmail,
      @NonNull EditText editTextUserName, @NonNull ImageView imageViewEdit,
      @NonNull ImageView imageViewEditPhone, @NonNull View ivDiv, @NonNull ImageView ivDivEmail,
      @NonNull ImageView ivFirstNameDiv, @NonNull ImageView ivLastNameDiv,
      @NonNull LinearLayout layoutBankDetails, @NonNull LinearLayout llServiceType,
      @NonNull AppCompatImageView profileBack, @NonNull AppCompatImageView profileBack2,
      @NonNull AppCompatImageView profileImg, @NonNull RelativeLayout profileRl,
      @NonNull RecyclerView rvServices, @NonNull NestedScrollView scrollView, @NonNull TextView terms,
      @NonNull TextView textViewBankLoc, @NonNull TextView textViewBankName,
      @NonNull TextView textViewIFSC, @NonNull AppCompatTextView title,
      @NonNull RelativeLayout topBarLayout, @NonNull TextView tvAccNo,
      @NonNull TextView tvAccNoText, @NonNull TextView tvAccountDetails,
      @NonNull TextView tvBankLocText, @NonNull TextView tvBankNameText,
      @NonNull TextView tvCountryCode, @NonNull TextView tvDriverEmail,
      @NonNull TextView tvDriverName, @NonNull TextView tvIFSCText,
      @NonNull TextView tvLabelPersonalInfo, @NonNull TextView tvPersonalInfo,
      @NonNull TextView tvServices) {
    this.rootView = rootView;
    this.activityProfileScreen = activityProfileScreen;
    this.bEditRateCard = bEditRateCard;
    this.bUploadDocuments = bUploadDocuments;
    this.backBtn = backBtn;
    this.btSaveServices = btSaveServices;
    this.buttonStripe = buttonStripe;
    this.cvBankLayout = cvBankLayout;
    this.cvInfoLayout = cvInfoLayout;
    this.driverDetailsRL = driverDetailsRL;
    this.editTextLastName = editTextLastName;
    this.editTextPhone = editTextPhone;
    this.editTextUserEmail = editTextUserEmail;
    this.editTextUserName = editTextUserName;
    this.imageViewEdit = imageViewEdit;
    this.imageViewEditPhone = imageViewEditPhone;
    this.ivDiv = ivDiv;
    this.ivDivEmail = ivDivEmail;
    this.ivFirstNameDiv = ivFirstNameDiv;
    this.ivLastNameDiv = ivLastNameDiv;
    this.layoutBankDetails = layoutBankDetails;
    this.llServiceType = llServiceType;
    this.profileBack = profileBack;
    this.profileBack2 = profileBack2;
    this.profileImg = profileImg;
    this.profileRl = profileRl;
    this.rvServices = rvServices;
    this.scrollView = scrollView;
    this.terms = terms;
    this.textViewBankLoc = textViewBankLoc;
    this.textViewBankName = textViewBankName;
    this.textViewIFSC = textViewIFSC;
    this.title = title;
    this.topBarLayout = topBarLayout;
    this.tvAccNo = tvAccNo;
    this.tvAccNoText = tvAccNoText;
    this.tvAccountDetails = tvAccountDetails;
    this.tvBankLocText = tvBankLocText;
    this.tvBankNameText = tvBankNameText;
    this.tvCountryCode = tvCountryCode;
    this.tvDriverEmail = tvDriverEmail;
    this.tvDriverName = tvDriverName;
    this.tvIFSCText = tvIFSCText;
    this.tvLabelPersonalInfo = tvLabelPersonalInfo;
    this.tvPersonalInfo = tvPersonalInfo;
    this.tvServices = tvServices;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed in as the root, which callers hand to setContentView or
    // add to a container.
    return rootView;
  }

  @NonNull
  public static ActivtyEditDriverProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root's layout_
    // attributes are dropped until the caller places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtyEditDriverProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false gives the root the parent's layout params but
    // leaves adding to the step below; attachToParent true with a null parent makes addView throw
    // a NullPointerException.
    View root = inflater.inflate(R.layout.activty_edit_driver_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated tree whether or not it was attached, so attaching has no effect on
    // which views are found.
    return bind(root);
  }

  @NonNull
  public static ActivtyEditDriverProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, so a failed lookup breaks out of this labeled block
    // with id naming the absent view; the only way to return normally is the constructor call at
    // the end.
    missingId: {
      // Taken from the root by a cast before any lookup, so a root that is not a RelativeLayout
      // throws ClassCastException before any id is checked; findChildViewById would not find the
      // root anyway, since it searches only beneath it.
      RelativeLayout activityProfileScreen = (RelativeLayout) rootView;
      id = R.id.bEditRateCard;
      // findChildViewById casts to the variable's declared type, so a view with this id but
      // another class throws ClassCastException here, not the NullPointerException below.
      Button bEditRateCard = ViewBindings.findChildViewById(rootView, id);
      if (bEditRateCard == null) {
        break missingId;
      }

      id = R.id.bUploadDocuments;
      Button bUploadDocuments = ViewBindings.findChildViewById(rootView, id);
      if (bUploadDocuments == null) {
        break missingId;
      }

      id = R.id.backBtn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btSaveServices;
      Button btSaveServices = ViewBindings.findChildViewById(rootView, id);
      if (btSaveServices == null) {
        break missingId;
      }

      // The id is button_stripe while the field is buttonStripe, as with layout_bank_details and
      // top_bar_layout; renaming must keep the id spelling in R.id and the camel-case field
      // spelling in step.
      id = R.id.button_stripe;
      Button buttonStripe = ViewBindings.findChildViewById(rootView, id);
      if (buttonStripe == null) {
        break missingId;
      }

      id = R.id.cvBankLayout;
      LinearLayout cvBankLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvBankLayout == null) {
        break missingId;
      }

      id = R.id.cvInfoLayout;
      LinearLayout cvInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvInfoLayout == null) {
        break missingId;
      }

      id = R.id.driverDetailsRL;
      LinearLayout driverDetailsRL = ViewBindings.findChildViewById(rootView, id);
      if (driverDetailsRL == null) {
        break missingId;
      }

      id = R.id.editTextLastName;
      EditText editTextLastName = ViewBindings.findChildViewById(rootView, id);
      if (editTextLastName == null) {
        break missingId;
      }

      id = R.id.editTextPhone;
      EditText editTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.editTextUserEmail;
      EditText editTextUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextUserEmail == null) {
        break missingId;
      }

      id = R.id.editTextUserName;
      EditText editTextUserName = ViewBindings.findChildViewById(rootView, id);
      if (editTextUserName == null) {
        break missingId;
      }

      id = R.id.imageViewEdit;
      ImageView imageViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEdit == null) {
        break missingId;
      }

      id = R.id.imageViewEditPhone;
      ImageView imageViewEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEditPhone == null) {
        break missingId;
      }

      id = R.id.ivDiv;
      // Declared as View, so this lookup only checks that a view with the id exists, whatever its
      // class.
      View ivDiv = ViewBindings.findChildViewById(rootView, id);
      if (ivDiv == null) {
        break missingId;
      }

      id = R.id.ivDivEmail;
      ImageView ivDivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivDivEmail == null) {
        break missingId;
      }

      id = R.id.ivFirstNameDiv;
      ImageView ivFirstNameDiv = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstNameDiv == null) {
        break missingId;
      }

      id = R.id.ivLastNameDiv;
      ImageView ivLastNameDiv = ViewBindings.findChildViewById(rootView, id);
      if (ivLastNameDiv == null) {
        break missingId;
      }

      id = R.id.layout_bank_details;
      LinearLayout layoutBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankDetails == null) {
        break missingId;
      }

      id = R.id.llServiceType;
      LinearLayout llServiceType = ViewBindings.findChildViewById(rootView, id);
      if (llServiceType == null) {
        break missingId;
      }

      id = R.id.profileBack;
      AppCompatImageView profileBack = ViewBindings.findChildViewById(rootView, id);
      if (profileBack == null) {
        break missingId;
      }

      id = R.id.profileBack2;
      AppCompatImageView profileBack2 = ViewBindings.findChildViewById(rootView, id);
      if (profileBack2 == null) {
        break missingId;
      }

      id = R.id.profileImg;
      AppCompatImageView profileImg = ViewBindings.findChildViewById(rootView, id);
      if (profileImg == null) {
        break missingId;
      }

      id = R.id.profileRl;
      RelativeLayout profileRl = ViewBindings.findChildViewById(rootView, id);
      if (profileRl == null) {
        break missingId;
      }

      id = R.id.rvServices;
      RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // A NestedScrollView; other views may sit inside it, but findChildViewById searches the
      // whole tree beneath the root, so nesting depth does not change what is found.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.textViewBankLoc;
      TextView textViewBankLoc = ViewBindings.findChildViewById(rootView, id);
      if (textViewBankLoc == null) {
        break missingId;
      }

      id = R.id.textViewBankName;
      TextView textViewBankName = ViewBindings.findChildViewById(rootView, id);
      if (textViewBankName == null) {
        break missingId;
      }

      id = R.id.textViewIFSC;
      TextView textViewIFSC = ViewBindings.findChildViewById(rootView, id);
      if (textViewIFSC == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      RelativeLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.tvAccNo;
      TextView tvAccNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccNo == null) {
        break missingId;
      }

      id = R.id.tvAccNoText;
      TextView tvAccNoText = ViewBindings.findChildViewById(rootView, id);
      if (tvAccNoText == null) {
        break missingId;
      }

      id = R.id.tvAccountDetails;
      TextView tvAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDetails == null) {
        break missingId;
      }

      id = R.id.tvBankLocText;
      TextView tvBankLocText = ViewBindings.findChildViewById(rootView, id);
      if (tvBankLocText == null) {
        break missingId;
      }

      id = R.id.tvBankNameText;
      TextView tvBankNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNameText == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvDriverEmail;
      TextView tvDriverEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverEmail == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvIFSCText;
      TextView tvIFSCText = ViewBindings.findChildViewById(rootView, id);
      if (tvIFSCText == null) {
        break missingId;
      }

      id = R.id.tvLabelPersonalInfo;
      TextView tvLabelPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPersonalInfo == null) {
        break missingId;
      }

      id = R.id.tvPersonalInfo;
      TextView tvPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfo == null) {
        break missingId;
      }

      id = R.id.tvServices;
      // Final lookup; control reaches the constructor call only if this and every earlier one
      // succeeded.
      TextView tvServices = ViewBindings.findChildViewById(rootView, id);
      if (tvServices == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as activityProfileScreen; arguments must follow
      // the constructor's parameter order exactly, since many share a type and swapping two
      // TextViews would compile without error.
      return new ActivtyEditDriverProfileBinding((RelativeLayout) rootView, activityProfileScreen,
          bEditRateCard, bUploadDocuments, backBtn, btSaveServices, buttonStripe, cvBankLayout,
          cvInfoLayout, driverDetailsRL, editTextLastName, editTextPhone, editTextUserEmail,
          editTextUserName, imageViewEdit, imageViewEditPhone, ivDiv, ivDivEmail, ivFirstNameDiv,
          ivLastNameDiv, layoutBankDetails, llServiceType, profileBack, profileBack2, profileImg,
          profileRl, rvServices, scrollView, terms, textViewBankLoc, textViewBankName, textViewIFSC,
          title, topBarLayout, tvAccNo, tvAccNoText, tvAccountDetails, tvBankLocText, tvBankNameText,
          tvCountryCode, tvDriverEmail, tvDriverName, tvIFSCText, tvLabelPersonalInfo, tvPersonalInfo,
          tvServices);
    }
    // With editTextPhone absent, the checks through editTextLastName pass, id holds
    // R.id.editTextPhone, and the message ends with that id's full name, of the form
    // package:id/editTextPhone. Views after it are never searched, so a second absent view shows
    // up only after the first is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
