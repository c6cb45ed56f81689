/*
 * Binds the place search layout, a RelativeLayout root holding a search bar with a text field and
 * icons, a scrolling result list with a progress wheel, a marker pin area and a submit button, and
 * exposes each as a typed non-null field. inflate creates the tree unattached, optionally adds it
 * to the parent, and hands it to bind. bind fetches the twenty listed children by id one after
 * another and stops at the first absent one, throwing NullPointerException with that id's resource
 * name; only when all are found does it call the private constructor.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.utils.NonScrollListView;
import product.clicklabs.mivevex.driver.utils.ProgressWheel;

public final class FragmentPlaceSearchListBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; linearLayoutRoot is a different view, a descendant found by
   * id, not this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ImageView imageViewPoweredByGoogleSearch;

  @NonNull
  public final ImageView imageViewSearchCross;

  @NonNull
  public final ImageView imageViewSearchGPSIcon;

  @NonNull
  public final ImageView imageViewShadow;

  @NonNull
  public final ImageView imageViewType;

  @NonNull
  public final ImageView ivLocationMarker;

  @NonNull
  public final ImageView ivPivot;

  @NonNull
  public final ImageView ivPivotCentre;

  @NonNull
  public final LinearLayout linearLayoutRoot;

  @NonNull
  public final LinearLayout linearLayoutScrollSearch;

  @NonNull
  public final NonScrollListView listViewSearch;

  @NonNull
  public final LinearLayout llSetLocationOnMap;

  @NonNull
  public final ProgressWheel progressBarSearch;

  @NonNull
  public final RelativeLayout relativeLayoutSearchBar;

  @NonNull
  public final RelativeLayout rlMarkerPin;

  @NonNull
  public final ScrollView scrollViewSearch;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView textViewScrollSearch;

  @NonNull
  public final AppCompatTextView tvTapOnPin;

  /**
   * Private; bind is the only caller and passes views already checked for null, in the same order
   * as the fields.
   */
  private FragmentPlaceSearchListBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editTextSearch, @NonNull ImageView imageViewPoweredByGoogleSearch,
      @NonNull ImageView imageViewSearchCross, @NonNull ImageView imageViewSearchGPSIcon,
      @NonNull ImageView imageViewShadow, @NonNull ImageView imageViewType,
      @NonNull ImageView ivLocationMarker, @NonNull ImageView ivPivot,
      @NonNull ImageView ivPivotCentre, @NonNull LinearLayout linearLayoutRoot,
      @NonNull LinearLayout linearLayoutScrollSearch, @NonNull NonScrollListView listViewSearch,
      @NonNull LinearLayout llSetLocationOnMap, @NonNull ProgressWheel progressBarSearch,
      @NonNull RelativeLayout relativeLayoutSearchBar, @NonNull RelativeLayout rlMarkerPin,
      @NonNull ScrollView scrollViewSearch, @NonNull Button submitButton,
      @NonNull TextView textViewScrollSearch, @NonNull AppCompatTextView tvTapOnPin) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.imageViewPoweredByGoogleSearch = imageViewPoweredByGoogleSearch;
    this.imageViewSearchCross = imageViewSearchCross;
    this.imageViewSearchGPSIcon = imageViewSearchGPSIcon;
    this.imageViewShadow = imageViewShadow;
    this.imageViewType = imageViewType;
    this.ivLocationMarker = ivLocationMarker;
    this.ivPivot = ivPivot;
    this.ivPivotCentre = ivPivotCentre;
    this.linearLayoutRoot = linearLayoutRoot;
    this.linearLayoutScrollSearch = linearLayoutScrollSearch;
    this.listViewSearch = listViewSearch;
    this.llSetLocationOnMap = llSetLocationOnMap;
    this.progressBarSearch = progressBarSearch;
    this.relativeLayoutSearchBar = relativeLayoutSearchBar;
    this.rlMarkerPin = rlMarkerPin;
    this.scrollViewSearch = scrollViewSearch;
    this.submitButton = submitButton;
    this.textViewScrollSearch = textViewScrollSearch;
    this.tvTapOnPin = tvTapOnPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaceSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaceSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root rather than the parent;
    // bind depends on receiving it.
    View root = inflater.inflate(R.layout.fragment_place_search_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, else NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaceSearchListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before looking it up, so after a break id still names the view that
    // was not found.
    missingId: {
      id = R.id.editTextSearch;
      // findChildViewById is generic, so the result is cast to the declared type; a view with this
      // id of another type throws ClassCastException instead of breaking out.
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.imageViewPoweredByGoogleSearch;
      ImageView imageViewPoweredByGoogleSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPoweredByGoogleSearch == null) {
        break missingId;
      }

      id = R.id.imageViewSearchCross;
      ImageView imageViewSearchCross = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearchCross == null) {
        break missingId;
      }

      id = R.id.imageViewSearchGPSIcon;
      ImageView imageViewSearchGPSIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearchGPSIcon == null) {
        break missingId;
      }

      id = R.id.imageViewShadow;
      ImageView imageViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShadow == null) {
        break missingId;
      }

      id = R.id.imageViewType;
      ImageView imageViewType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewType == null) {
        break missingId;
      }

      id = R.id.ivLocationMarker;
      ImageView ivLocationMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationMarker == null) {
        break missingId;
      }

      id = R.id.ivPivot;
      ImageView ivPivot = ViewBindings.findChildViewById(rootView, id);
      if (ivPivot == null) {
        break missingId;
      }

      id = R.id.ivPivotCentre;
      ImageView ivPivotCentre = ViewBindings.findChildViewById(rootView, id);
      if (ivPivotCentre == null) {
        break missingId;
      }

      id = R.id.linearLayoutRoot;
      LinearLayout linearLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRoot == null) {
        break missingId;
      }

      id = R.id.linearLayoutScrollSearch;
      LinearLayout linearLayoutScrollSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutScrollSearch == null) {
        break missingId;
      }

      id = R.id.listViewSearch;
      // NonScrollListView here and ProgressWheel below are the app's own view classes; the layout
      // must declare these exact types at these ids.
      NonScrollListView listViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (listViewSearch == null) {
        break missingId;
      }

      // The resource id is in snake case while the field uses camel case; renaming either side
      // must keep this lookup matched.
      id = R.id.ll_set_location_on_map;
      LinearLayout llSetLocationOnMap = ViewBindings.findChildViewById(rootView, id);
      if (llSetLocationOnMap == null) {
        break missingId;
      }

      id = R.id.progressBarSearch;
      ProgressWheel progressBarSearch = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSearch == null) {
        break missingId;
      }

      id = R.id.relativeLayoutSearchBar;
      RelativeLayout relativeLayoutSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSearchBar == null) {
        break missingId;
      }

      id = R.id.rlMarkerPin;
      RelativeLayout rlMarkerPin = ViewBindings.findChildViewById(rootView, id);
      if (rlMarkerPin == null) {
        break missingId;
      }

      id = R.id.scrollViewSearch;
      ScrollView scrollViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewSearch == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.textViewScrollSearch;
      TextView textViewScrollSearch = ViewBindings.findChildViewById(rootView, id);
      if (textViewScrollSearch == null) {
        break missingId;
      }

      id = R.id.tvTapOnPin;
      AppCompatTextView tvTapOnPin = ViewBindings.findChildViewById(rootView, id);
      if (tvTapOnPin == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even after all
      // lookups passed.
      return new FragmentPlaceSearchListBinding((RelativeLayout) rootView, editTextSearch,
          imageViewPoweredByGoogleSearch, imageViewSearchCross, imageViewSearchGPSIcon,
          imageViewShadow, imageViewType, ivLocationMarker, ivPivot, ivPivotCentre, linearLayoutRoot,
          linearLayoutScrollSearch, listViewSearch, llSetLocationOnMap, progressBarSearch,
          relativeLayoutSearchBar, rlMarkerPin, scrollViewSearch, submitButton, textViewScrollSearch,
          tvTapOnPin);
    }
    // getResourceName gives the package:type/name form, so the message identifies the layout id
    // even though id is an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
