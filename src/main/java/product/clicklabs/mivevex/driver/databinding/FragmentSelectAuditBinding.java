/*
 * Binds the views of the select-audit layout to typed final fields, so callers can read them
 * without their own findViewById calls and casts. There are two ways in. The two inflate overloads
 * build the layout's view tree and then hand its root to bind, or a caller can pass an existing
 * tree straight to bind. bind looks up every required id in a fixed order and then calls the
 * private constructor. If a view is missing, it throws a NullPointerException naming the first id
 * it could not find, so a returned instance always has every field filled.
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

public final class FragmentSelectAuditBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot; bind passes the same object here and
   * into linearLayoutRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewArrowNJA;

  @NonNull
  public final ImageView imageViewArrowNJB;

  @NonNull
  public final ImageView imageViewArrowSA;

  @NonNull
  public final RelativeLayout linearLayoutNJAutoAudit;

  @NonNull
  public final RelativeLayout linearLayoutNJAutoBranding;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout linearLayoutRoot;

  @NonNull
  public final RelativeLayout linearLayoutSelfAudit;

  @NonNull
  public final TextView textViewNJANumber;

  @NonNull
  public final TextView textViewNJAOffer;

  @NonNull
  public final TextView textViewNJAutoAudit;

  @NonNull
  public final TextView textViewNJAutoAuditStatus;

  @NonNull
  public final TextView textViewNJAutoBranding;

  @NonNull
  public final TextView textViewNJAutoBrandingStatus;

  @NonNull
  public final TextView textViewNJBNumber;

  @NonNull
  public final TextView textViewNJBOffer;

  @NonNull
  public final TextView textViewSelfAudit;

  @NonNull
  public final TextView textViewSelfAuditLast;

  @NonNull
  public final TextView textViewSelfAuditNext;

  @NonNull
  public final TextView textViewSelfAuditStatus;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null; the
   * constructor itself just copies references.
   */
  private FragmentSelectAuditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewArrowNJA, @NonNull ImageView imageViewArrowNJB,
      @NonNull ImageView imageViewArrowSA, @NonNull RelativeLayout linearLayoutNJAutoAudit,
      @NonNull RelativeLayout linearLayoutNJAutoBranding, @NonNull LinearLayout linearLayoutRoot,
      @NonNull RelativeLayout linearLayoutSelfAudit, @NonNull TextView textViewNJANumber,
      @NonNull TextView textViewNJAOffer, @NonNull TextView textViewNJAutoAudit,
      @NonNull TextView textViewNJAutoAuditStatus, @NonNull TextView textViewNJAutoBranding,
      @NonNull TextView textViewNJAutoBrandingStatus, @NonNull TextView textViewNJBNumber,
      @NonNull TextView textViewNJBOffer, @NonNull TextView textViewSelfAudit,
      @NonNull TextView textViewSelfAuditLast, @NonNull TextView textViewSelfAuditNext,
      @NonNull TextView textViewSelfAuditStatus) {
    this.rootView = rootView;
    this.imageViewArrowNJA = imageViewArrowNJA;
    this.imageViewArrowNJB = imageViewArrowNJB;
    this.imageViewArrowSA = imageViewArrowSA;
    this.linearLayoutNJAutoAudit = linearLayoutNJAutoAudit;
    this.linearLayoutNJAutoBranding = linearLayoutNJAutoBranding;
    this.linearLayoutRoot = linearLayoutRoot;
    this.linearLayoutSelfAudit = linearLayoutSelfAudit;
    this.textViewNJANumber = textViewNJANumber;
    this.textViewNJAOffer = textViewNJAOffer;
    this.textViewNJAutoAudit = textViewNJAutoAudit;
    this.textViewNJAutoAuditStatus = textViewNJAutoAuditStatus;
    this.textViewNJAutoBranding = textViewNJAutoBranding;
    this.textViewNJAutoBrandingStatus = textViewNJAutoBrandingStatus;
    this.textViewNJBNumber = textViewNJBNumber;
    this.textViewNJBOffer = textViewNJBOffer;
    this.textViewSelfAudit = textViewSelfAudit;
    this.textViewSelfAuditLast = textViewSelfAuditLast;
    this.textViewSelfAuditNext = textViewSelfAuditNext;
    this.textViewSelfAuditStatus = textViewSelfAuditStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns exactly the view that bind received, typed as LinearLayout because bind cast it
    // before construction.
    return rootView;
  }

  @NonNull
  public static FragmentSelectAuditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params suited to it, but attaching is
    // always false here and done by hand below; the view tree is complete before bind runs in both
    // cases.
    View root = inflater.inflate(R.layout.fragment_select_audit, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null or this call throws; the bound
      // root is the same view either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectAuditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the code after the block with id still holding
    // the id that failed, while full success returns from inside. Reaching the lines after the
    // block therefore always means a view is missing.
    missingId: {
      id = R.id.imageViewArrowNJA;
      // ViewBindings.findChildViewById returns null when no view under rootView carries the id;
      // its generic return type lets the result land in an ImageView without a cast.
      ImageView imageViewArrowNJA = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrowNJA == null) {
        break missingId;
      }

      id = R.id.imageViewArrowNJB;
      ImageView imageViewArrowNJB = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrowNJB == null) {
        break missingId;
      }

      id = R.id.imageViewArrowSA;
      ImageView imageViewArrowSA = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrowSA == null) {
        break missingId;
      }

      id = R.id.linearLayoutNJAutoAudit;
      RelativeLayout linearLayoutNJAutoAudit = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNJAutoAudit == null) {
        break missingId;
      }

      id = R.id.linearLayoutNJAutoBranding;
      RelativeLayout linearLayoutNJAutoBranding = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNJAutoBranding == null) {
        break missingId;
      }

      // The root is used as it is rather than searched, so id is not updated; if rootView is not a
      // LinearLayout this cast throws ClassCastException instead of the missing-view error.
      LinearLayout linearLayoutRoot = (LinearLayout) rootView;

      id = R.id.linearLayoutSelfAudit;
      RelativeLayout linearLayoutSelfAudit = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSelfAudit == null) {
        break missingId;
      }

      id = R.id.textViewNJANumber;
      TextView textViewNJANumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewNJANumber == null) {
        break missingId;
      }

      id = R.id.textViewNJAOffer;
      TextView textViewNJAOffer = ViewBindings.findChildViewById(rootView, id);
      if (textViewNJAOffer == null) {
        break missingId;
      }

      id = R.id.textViewNJAutoAudit;
      TextView textViewNJAutoAudit = ViewBindings.findChildViewById(rootView, id);
      if (textViewNJAutoAudit == null) {
        break missingId;
      }

      id = R.id.textViewNJAutoAuditStatus;
      TextView textViewNJAutoAuditStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewNJAutoAuditStatus == null) {
        break missingId;
      }

      id = R.id.textViewNJAutoBranding;
      TextView textViewNJAutoBranding = ViewBindings.findChildViewById(rootView, id);
      if (textViewNJAutoBranding == null) {
        break missingId;
      }

      id = R.id.textViewNJAutoBrandingStatus;
      TextView textViewNJAutoBrandingStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewNJAutoBrandingStatus == null) {
        break missingId;
      }

      id = R.id.textViewNJBNumber;
      TextView textViewNJBNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewNJBNumber == null) {
        break missingId;
      }

      id = R.id.textViewNJBOffer;
      TextView textViewNJBOffer = ViewBindings.findChildViewById(rootView, id);
      if (textViewNJBOffer == null) {
        break missingId;
      }

      id = R.id.textViewSelfAudit;
      TextView textViewSelfAudit = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelfAudit == null) {
        break missingId;
      }

      id = R.id.textViewSelfAuditLast;
      TextView textViewSelfAuditLast = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelfAuditLast == null) {
        break missingId;
      }

      id = R.id.textViewSelfAuditNext;
      TextView textViewSelfAuditNext = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelfAuditNext == null) {
        break missingId;
      }

      id = R.id.textViewSelfAuditStatus;
      TextView textViewSelfAuditStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelfAuditStatus == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so each @NonNull field is filled; the
      // root is cast again here for the rootView field.
      return new FragmentSelectAuditBinding((LinearLayout) rootView, imageViewArrowNJA,
          imageViewArrowNJB, imageViewArrowSA, linearLayoutNJAutoAudit, linearLayoutNJAutoBranding,
          linearLayoutRoot, linearLayoutSelfAudit, textViewNJANumber, textViewNJAOffer,
          textViewNJAutoAudit, textViewNJAutoAuditStatus, textViewNJAutoBranding,
          textViewNJAutoBrandingStatus, textViewNJBNumber, textViewNJBOffer, textViewSelfAudit,
          textViewSelfAuditLast, textViewSelfAuditNext, textViewSelfAuditStatus);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if the layout
    // lacks textViewNJBOffer, the lookups through textViewNJBNumber succeed, the break leaves id
    // set to R.id.textViewNJBOffer, and that name ends the message. Only the first missing id in
    // check order is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Views found before the failure are dropped; no partly filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
