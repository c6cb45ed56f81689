/*
 * Binds the driver ticket details layout to typed fields, so callers reach its views without doing
 * their own lookups. A caller gets an instance from one of the inflate overloads, which inflate
 * R.layout.activity_driver_ticket_details and pass the result to bind, or calls bind directly on a
 * view that is already inflated. bind looks up each required child by id in a fixed order, stops
 * at the first one it cannot find and throws with that id's resource name. Only when every lookup
 * succeeds does bind build the instance through the private constructor, which holds final
 * references and no other state.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.utils.CustomTextVeiw;

/**
 * Holds one final reference per bound view plus the root; instances come only from bind, so every
 * field is non-null once an instance exists.
 */
public final class ActivityDriverTicketDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the passed view to LinearLayout,
   * so a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView driverCallIcon;

  @NonNull
  public final LinearLayout etLayout;

  @NonNull
  public final ImageView imageViewStatus;

  @NonNull
  public final LinearLayout linearLayoutComplain;

  @NonNull
  public final LinearLayout linearLayoutCreatedOn;

  @NonNull
  public final LinearLayout linearLayoutManualAdj;

  @NonNull
  public final LinearLayout linearLayoutRideType;

  @NonNull
  public final LinearLayout linearLayoutUpdatedOn;

  @NonNull
  public final LinearLayout mainLinear;

  /**
   * Same object as the root: bind fills it by casting rootView instead of searching for a child,
   * so it never refers to a separate view.
   */
  @NonNull
  public final LinearLayout relative;

  @NonNull
  public final RelativeLayout relativeLayoutCall1;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomTextVeiw textViewCall;

  @NonNull
  public final TextView textViewComplain;

  @NonNull
  public final TextView textViewComplainId;

  @NonNull
  public final TextView textViewComplainIdText;

  @NonNull
  public final TextView textViewComplainText;

  @NonNull
  public final TextView textViewCreatedOn;

  @NonNull
  public final TextView textViewCreatedOnText;

  @NonNull
  public final TextView textViewManualAdj;

  @NonNull
  public final TextView textViewManualAdjText;

  @NonNull
  public final TextView textViewRideType;

  @NonNull
  public final TextView textViewRideTypeText;

  @NonNull
  public final TextView textViewScroll;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final TextView textViewUpdatedOn;

  @NonNull
  public final TextView textViewUpdatedOnText;

  /**
   * Stores the views as given, without checks; bind is the only caller and has already rejected
   * null for every argument.
   */
  private ActivityDriverTicketDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView driverCallIcon, @NonNull LinearLayout etLayout,
      @NonNull ImageView imageViewStatus, @NonNull LinearLayout linearLayoutComplain,
      @NonNull LinearLayout linearLayoutCreatedOn, @NonNull LinearLayout linearLayoutManualAdj,
      @NonNull LinearLayout linearLayoutRideType, @NonNull LinearLayout linearLayoutUpdatedOn,
      @NonNull LinearLayout mainLinear, @NonNull LinearLayout relative,
      @NonNull RelativeLayout relativeLayoutCall1, @NonNull ScrollView scrollView,
      @NonNull CustomTextVeiw textViewCall, @NonNull TextView textViewComplain,
      @NonNull TextView textViewComplainId, @NonNull TextView textViewComplainIdText,
      @NonNull TextView textViewComplainText, @NonNull TextView textViewCreatedOn,
      @NonNull TextView textViewCreatedOnText, @NonNull TextView textViewManualAdj,
      @NonNull TextView textViewManualAdjText, @NonNull TextView textViewRideType,
      @NonNull TextView textViewRideTypeText, @NonNull TextView textViewScroll,
      @NonNull TextView textViewStatus, @NonNull TextView textViewUpdatedOn,
      @NonNull TextView textViewUpdatedOnText) {
    this.rootView = rootView;
    this.driverCallIcon = driverCallIcon;
    this.etLayout = etLayout;
    this.imageViewStatus = imageViewStatus;
    this.linearLayoutComplain = linearLayoutComplain;
    this.linearLayoutCreatedOn = linearLayoutCreatedOn;
    this.linearLayoutManualAdj = linearLayoutManualAdj;
    this.linearLayoutRideType = linearLayoutRideType;
    this.linearLayoutUpdatedOn = linearLayoutUpdatedOn;
    this.mainLinear = mainLinear;
    this.relative = relative;
    this.relativeLayoutCall1 = relativeLayoutCall1;
    this.scrollView = scrollView;
    this.textViewCall = textViewCall;
    this.textViewComplain = textViewComplain;
    this.textViewComplainId = textViewComplainId;
    this.textViewComplainIdText = textViewComplainIdText;
    this.textViewComplainText = textViewComplainText;
    this.textViewCreatedOn = textViewCreatedOn;
    this.textViewCreatedOnText = textViewCreatedOnText;
    this.textViewManualAdj = textViewManualAdj;
    this.textViewManualAdjText = textViewManualAdjText;
    this.textViewRideType = textViewRideType;
    this.textViewRideTypeText = textViewRideTypeText;
    this.textViewScroll = textViewScroll;
    this.textViewStatus = textViewStatus;
    this.textViewUpdatedOn = textViewUpdatedOn;
    this.textViewUpdatedOnText = textViewUpdatedOnText;
  }

  /**
   * Returns the top-level view of the layout, the one to attach to a window or parent; it is the
   * same object as relative.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params from the XML are not resolved against
   * any container, and the view stays detached.
   */
  @NonNull
  public static ActivityDriverTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly;
   * when false, parent only supplies layout params for the root.
   */
  @NonNull
  public static ActivityDriverTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false and adds the view separately afterwards, so the returned
    // view is the layout's own root rather than parent, which bind needs for its casts.
    View root = inflater.inflate(R.layout.activity_driver_ticket_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every child of a view inflated from this layout; the lookup order decides which id is
   * reported when several views are absent.
   */
  @NonNull
  public static ActivityDriverTicketDetailsBinding bind(@NonNull View rootView) {
    // Set just before each break, so when the code after the block runs it holds the id of the
    // first view that could not be found.
    int id;
    // Any break leaves this block and skips the return, falling through to the error path; a full
    // pass ends in the return, so the throw is reached only for a missing view.
    missingId: {
      // Fetched as a plain View and cast to ImageView only when the binding is built, as
      // imageViewStatus is, so a view of another type with this id passes the null check and then
      // fails with a ClassCastException.
      View driverCallIcon = ViewBindings.findChildViewById(rootView, R.id.driverCallIcon);
      if (driverCallIcon == null) {
        id = R.id.driverCallIcon;
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's descendants but not the root itself,
      // and it returns null when nothing has this id; the typed result comes from an unchecked
      // cast.
      LinearLayout etLayout = ViewBindings.findChildViewById(rootView, R.id.etLayout);
      if (etLayout == null) {
        id = R.id.etLayout;
        break missingId;
      }

      View imageViewStatus = ViewBindings.findChildViewById(rootView, R.id.imageViewStatus);
      if (imageViewStatus == null) {
        id = R.id.imageViewStatus;
        break missingId;
      }

      LinearLayout linearLayoutComplain = ViewBindings.findChildViewById(rootView, R.id.linearLayoutComplain);
      if (linearLayoutComplain == null) {
        id = R.id.linearLayoutComplain;
        break missingId;
      }

      LinearLayout linearLayoutCreatedOn = ViewBindings.findChildViewById(rootView, R.id.linearLayoutCreatedOn);
      if (linearLayoutCreatedOn == null) {
        id = R.id.linearLayoutCreatedOn;
        break missingId;
      }

      LinearLayout linearLayoutManualAdj = ViewBindings.findChildViewById(rootView, R.id.linearLayoutManualAdj);
      if (linearLayoutManualAdj == null) {
        id = R.id.linearLayoutManualAdj;
        break missingId;
      }

      LinearLayout linearLayoutRideType = ViewBindings.findChildViewById(rootView, R.id.linearLayoutRideType);
      if (linearLayoutRideType == null) {
        id = R.id.linearLayoutRideType;
        break missingId;
      }

      LinearLayout linearLayoutUpdatedOn = ViewBindings.findChildViewById(rootView, R.id.linearLayoutUpdatedOn);
      if (linearLayoutUpdatedOn == null) {
        id = R.id.linearLayoutUpdatedOn;
        break missingId;
      }

      LinearLayout mainLinear = ViewBindings.findChildViewById(rootView, R.id.mainLinear);
      if (mainLinear == null) {
        id = R.id.mainLinear;
        break missingId;
      }

      // Not looked up: this is the root cast to LinearLayout, which is why there is no null check,
      // since the lookup helper would never find the root itself.
      LinearLayout relative = (LinearLayout) rootView;

      RelativeLayout relativeLayoutCall1 = ViewBindings.findChildViewById(rootView, R.id.relativeLayoutCall1);
      if (relativeLayoutCall1 == null) {
        id = R.id.relativeLayoutCall1;
        break missingId;
      }

      ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
      if (scrollView == null) {
        id = R.id.scrollView;
        break missingId;
      }

      // Typed as the app's CustomTextVeiw, so the view with this id must be that class or a
      // subclass for the assignment to succeed.
      CustomTextVeiw textViewCall = ViewBindings.findChildViewById(rootView, R.id.textViewCall);
      if (textViewCall == null) {
        id = R.id.textViewCall;
        break missingId;
      }

      TextView textViewComplain = ViewBindings.findChildViewById(rootView, R.id.textViewComplain);
      if (textViewComplain == null) {
        id = R.id.textViewComplain;
        break missingId;
      }

      TextView textViewComplainId = ViewBindings.findChildViewById(rootView, R.id.textViewComplainId);
      if (textViewComplainId == null) {
        id = R.id.textViewComplainId;
        break missingId;
      }

      TextView textViewComplainIdText = ViewBindings.findChildViewById(rootView, R.id.textViewComplainIdText);
      if (textViewComplainIdText == null) {
        id = R.id.textViewComplainIdText;
        break missingId;
      }

      TextView textViewComplainText = ViewBindings.findChildViewById(rootView, R.id.textViewComplainText);
      if (textViewComplainText == null) {
        id = R.id.textViewComplainText;
        break missingId;
      }

      TextView textViewCreatedOn = ViewBindings.findChildViewById(rootView, R.id.textViewCreatedOn);
      if (textViewCreatedOn == null) {
        id = R.id.textViewCreatedOn;
        break missingId;
      }

      TextView textViewCreatedOnText = ViewBindings.findChildViewById(rootView, R.id.textViewCreatedOnText);
      if (textViewCreatedOnText == null) {
        id = R.id.textViewCreatedOnText;
        break missingId;
      }

      TextView textViewManualAdj = ViewBindings.findChildViewById(rootView, R.id.textViewManualAdj);
      if (textViewManualAdj == null) {
        id = R.id.textViewManualAdj;
        break missingId;
      }

      TextView textViewManualAdjText = ViewBindings.findChildViewById(rootView, R.id.textViewManualAdjText);
      if (textViewManualAdjText == null) {
        id = R.id.textViewManualAdjText;
        break missingId;
      }

      TextView textViewRideType = ViewBindings.findChildViewById(rootView, R.id.textViewRideType);
      if (textViewRideType == null) {
        id = R.id.textViewRideType;
        break missingId;
      }

      TextView textViewRideTypeText = ViewBindings.findChildViewById(rootView, R.id.textViewRideTypeText);
      if (textViewRideTypeText == null) {
        id = R.id.textViewRideTypeText;
        break missingId;
      }

      TextView textViewScroll = ViewBindings.findChildViewById(rootView, R.id.textViewScroll);
      if (textViewScroll == null) {
        id = R.id.textViewScroll;
        break missingId;
      }

      TextView textViewStatus = ViewBindings.findChildViewById(rootView, R.id.textViewStatus);
      if (textViewStatus == null) {
        id = R.id.textViewStatus;
        break missingId;
      }

      TextView textViewUpdatedOn = ViewBindings.findChildViewById(rootView, R.id.textViewUpdatedOn);
      if (textViewUpdatedOn == null) {
        id = R.id.textViewUpdatedOn;
        break missingId;
      }

      TextView textViewUpdatedOnText = ViewBindings.findChildViewById(rootView, R.id.textViewUpdatedOnText);
      if (textViewUpdatedOnText == null) {
        id = R.id.textViewUpdatedOnText;
        break missingId;
      }

      // Reached only when every lookup succeeded; the arguments must follow the constructor's
      // parameter order, because many neighbours share a type and a swap would still compile.
      return new ActivityDriverTicketDetailsBinding((LinearLayout) rootView,
          (ImageView) driverCallIcon, etLayout, (ImageView) imageViewStatus,
          linearLayoutComplain, linearLayoutCreatedOn, linearLayoutManualAdj, linearLayoutRideType,
          linearLayoutUpdatedOn, mainLinear, relative, relativeLayoutCall1, scrollView,
          textViewCall, textViewComplain, textViewComplainId, textViewComplainIdText,
          textViewComplainText, textViewCreatedOn, textViewCreatedOnText, textViewManualAdj,
          textViewManualAdjText, textViewRideType, textViewRideTypeText, textViewScroll,
          textViewStatus, textViewUpdatedOn, textViewUpdatedOnText);
    }
    // Turns the numeric id into its full resource name; for example, if every view through
    // textViewScroll is found but textViewStatus is not, id is R.id.textViewStatus and the message
    // ends with its name in package:id/textViewStatus form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying that name is thrown instead of returning null, so callers
    // never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
