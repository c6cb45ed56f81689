/*
 * Holds typed references to the views of the activity_about layout, so callers reach them without
 * repeating id lookups. A caller gets an instance from either inflate overload, which inflates the
 * layout and passes the root to bind, or calls bind directly on a view that is already inflated.
 * bind resolves every required child id in a fixed order and stops at the first one that is
 * absent. A returned instance cannot change: every field is final and is set once by the private
 * constructor.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Root passed to bind. bind casts it to RelativeLayout without checking the type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDriverAgreement;

  @NonNull
  public final ImageView ivFAQ;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final ImageView ivRate;

  @NonNull
  public final ImageView ivTNC;

  @NonNull
  public final ImageView ivWho;

  /**
   * Same object as rootView, because bind fills it from the cast root rather than from a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final RelativeLayout relativeLayoutDriverAgreement;

  @NonNull
  public final RelativeLayout relativeLayoutFAQ;

  @NonNull
  public final RelativeLayout relativeLayoutLikeUs;

  @NonNull
  public final RelativeLayout relativeLayoutPrivacy;

  @NonNull
  public final RelativeLayout relativeLayoutRateUs;

  @NonNull
  public final RelativeLayout relativeLayoutTNC;

  @NonNull
  public final RelativeLayout relativeLayoutWho;

  @NonNull
  public final TextView textViewDriverAgreement;

  @NonNull
  public final TextView textViewFAQ;

  @NonNull
  public final TextView textViewLike;

  @NonNull
  public final TextView textViewPrivacy;

  @NonNull
  public final TextView textViewRateUs;

  @NonNull
  public final TextView textViewTNC;

  @NonNull
  public final TextView textViewWho;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private ActivityAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDriverAgreement, @NonNull ImageView ivFAQ, @NonNull ImageView ivLike,
      @NonNull ImageView ivPrivacy, @NonNull ImageView ivRate, @NonNull ImageView ivTNC,
      @NonNull ImageView ivWho, @NonNull RelativeLayout relative,
      @NonNull RelativeLayout relativeLayoutDriverAgreement,
      @NonNull RelativeLayout relativeLayoutFAQ, @NonNull RelativeLayout relativeLayoutLikeUs,
      @NonNull RelativeLayout relativeLayoutPrivacy, @NonNull RelativeLayout relativeLayoutRateUs,
      @NonNull RelativeLayout relativeLayoutTNC, @NonNull RelativeLayout relativeLayoutWho,
      @NonNull TextView textViewDriverAgreement, @NonNull TextView textViewFAQ,
      @NonNull TextView textViewLike, @NonNull TextView textViewPrivacy,
      @NonNull TextView textViewRateUs, @NonNull TextView textViewTNC,
      @NonNull TextView textViewWho) {
    this.rootView = rootView;
    this.ivDriverAgreement = ivDriverAgreement;
    this.ivFAQ = ivFAQ;
    this.ivLike = ivLike;
    this.ivPrivacy = ivPrivacy;
    this.ivRate = ivRate;
    this.ivTNC = ivTNC;
    this.ivWho = ivWho;
    this.relative = relative;
    this.relativeLayoutDriverAgreement = relativeLayoutDriverAgreement;
    this.relativeLayoutFAQ = relativeLayoutFAQ;
    this.relativeLayoutLikeUs = relativeLayoutLikeUs;
    this.relativeLayoutPrivacy = relativeLayoutPrivacy;
    this.relativeLayoutRateUs = relativeLayoutRateUs;
    this.relativeLayoutTNC = relativeLayoutTNC;
    this.relativeLayoutWho = relativeLayoutWho;
    this.textViewDriverAgreement = textViewDriverAgreement;
    this.textViewFAQ = textViewFAQ;
    this.textViewLike = textViewLike;
    this.textViewPrivacy = textViewPrivacy;
    this.textViewRateUs = textViewRateUs;
    this.textViewTNC = textViewTNC;
    this.textViewWho = textViewWho;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that bind received, so the root and the child fields always belong to
    // one view hierarchy.
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no layout params for the root; they are left to
    // whatever container adds the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params that match
    // the parent's type, while the attach itself is left to the explicit addView below. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the same lookups run whether or not the view was added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break out of the labeled block it still
    // names the view that was not found, and the error message below reports that view.
    int id;
    missingId: {
      // Each lookup searches below rootView, and the first null result breaks out, so no later id
      // is checked. For example, if ivDriverAgreement and ivFAQ exist but ivLike does not, id is
      // left at R.id.ivLike.
      id = R.id.ivDriverAgreement;
      ImageView ivDriverAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverAgreement == null) {
        break missingId;
      }

      id = R.id.ivFAQ;
      ImageView ivFAQ = ViewBindings.findChildViewById(rootView, id);
      if (ivFAQ == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivPrivacy;
      ImageView ivPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.ivRate;
      ImageView ivRate = ViewBindings.findChildViewById(rootView, id);
      if (ivRate == null) {
        break missingId;
      }

      id = R.id.ivTNC;
      ImageView ivTNC = ViewBindings.findChildViewById(rootView, id);
      if (ivTNC == null) {
        break missingId;
      }

      id = R.id.ivWho;
      ImageView ivWho = ViewBindings.findChildViewById(rootView, id);
      if (ivWho == null) {
        break missingId;
      }

      // The root itself fills the relative slot. This cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.relativeLayoutDriverAgreement;
      RelativeLayout relativeLayoutDriverAgreement = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutDriverAgreement == null) {
        break missingId;
      }

      id = R.id.relativeLayoutFAQ;
      RelativeLayout relativeLayoutFAQ = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutFAQ == null) {
        break missingId;
      }

      id = R.id.relativeLayoutLikeUs;
      RelativeLayout relativeLayoutLikeUs = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutLikeUs == null) {
        break missingId;
      }

      id = R.id.relativeLayoutPrivacy;
      RelativeLayout relativeLayoutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPrivacy == null) {
        break missingId;
      }

      id = R.id.relativeLayoutRateUs;
      RelativeLayout relativeLayoutRateUs = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutRateUs == null) {
        break missingId;
      }

      id = R.id.relativeLayoutTNC;
      RelativeLayout relativeLayoutTNC = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTNC == null) {
        break missingId;
      }

      id = R.id.relativeLayoutWho;
      RelativeLayout relativeLayoutWho = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutWho == null) {
        break missingId;
      }

      id = R.id.textViewDriverAgreement;
      TextView textViewDriverAgreement = ViewBindings.findChildViewById(rootView, id);
      if (textViewDriverAgreement == null) {
        break missingId;
      }

      id = R.id.textViewFAQ;
      TextView textViewFAQ = ViewBindings.findChildViewById(rootView, id);
      if (textViewFAQ == null) {
        break missingId;
      }

      id = R.id.textViewLike;
      TextView textViewLike = ViewBindings.findChildViewById(rootView, id);
      if (textViewLike == null) {
        break missingId;
      }

      id = R.id.textViewPrivacy;
      TextView textViewPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrivacy == null) {
        break missingId;
      }

      id = R.id.textViewRateUs;
      TextView textViewRateUs = ViewBindings.findChildViewById(rootView, id);
      if (textViewRateUs == null) {
        break missingId;
      }

      id = R.id.textViewTNC;
      TextView textViewTNC = ViewBindings.findChildViewById(rootView, id);
      if (textViewTNC == null) {
        break missingId;
      }

      id = R.id.textViewWho;
      TextView textViewWho = ViewBindings.findChildViewById(rootView, id);
      if (textViewWho == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument is non-null and matches its
      // NonNull annotation.
      return new ActivityAboutBinding((RelativeLayout) rootView, ivDriverAgreement, ivFAQ, ivLike,
          ivPrivacy, ivRate, ivTNC, ivWho, relative, relativeLayoutDriverAgreement, relativeLayoutFAQ,
          relativeLayoutLikeUs, relativeLayoutPrivacy, relativeLayoutRateUs, relativeLayoutTNC,
          relativeLayoutWho, textViewDriverAgreement, textViewFAQ, textViewLike, textViewPrivacy,
          textViewRateUs, textViewTNC, textViewWho);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
