/*
 * Gives typed, non-null references to the views of the fragment_share_earn layout: the share
 * controls, the referral code texts, the image card and the scroll container. inflate creates the
 * layout and passes its root to bind. bind fetches each child by id in field order and fails fast
 * on the first one it cannot find. The binding holds no state beyond these references, so it stays
 * valid only as long as the inflated view tree is in use.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.utils.CustomTextVeiw;

/**
 * Code that uses this binding reads its fields after inflate or bind returns, for example to set
 * text on textViewReferralCodeValue or a click listener on buttonShare.
 */
public final class FragmentShareEarnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView rather than a Button, so only TextView behaviour is reachable through
   * this field without a cast.
   */
  @NonNull
  public final TextView buttonShare;

  @NonNull
  public final CardView cvReferralImage;

  @NonNull
  public final ImageView imageViewMivevexLogo;

  /**
   * Holds the same object as rootView; bind assigns it from the root cast, not from a search by
   * id.
   */
  @NonNull
  public final LinearLayout linearLayoutRoot;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout shareImgRl;

  @NonNull
  public final LinearLayout showReferralRLayout;

  /**
   * Typed as the project's CustomTextVeiw, so the view with this id in the layout must be that
   * class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomTextVeiw textViewReferralCodeDisplay;

  @NonNull
  public final TextView textViewReferralCodeValue;

  @NonNull
  public final TextView textViewShareReferral;

  @NonNull
  public final TextView tvMoreSharingOptions;

  @NonNull
  public final TextView tvReferralHeading;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found.
   */
  private FragmentShareEarnBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonShare,
      @NonNull CardView cvReferralImage, @NonNull ImageView imageViewMivevexLogo,
      @NonNull LinearLayout linearLayoutRoot, @NonNull ScrollView scrollView,
      @NonNull RelativeLayout shareImgRl, @NonNull LinearLayout showReferralRLayout,
      @NonNull CustomTextVeiw textViewReferralCodeDisplay,
      @NonNull TextView textViewReferralCodeValue, @NonNull TextView textViewShareReferral,
      @NonNull TextView tvMoreSharingOptions, @NonNull TextView tvReferralHeading) {
    this.rootView = rootView;
    this.buttonShare = buttonShare;
    this.cvReferralImage = cvReferralImage;
    this.imageViewMivevexLogo = imageViewMivevexLogo;
    this.linearLayoutRoot = linearLayoutRoot;
    this.scrollView = scrollView;
    this.shareImgRl = shareImgRl;
    this.showReferralRLayout = showReferralRLayout;
    this.textViewReferralCodeDisplay = textViewReferralCodeDisplay;
    this.textViewReferralCodeValue = textViewReferralCodeValue;
    this.textViewShareReferral = textViewShareReferral;
    this.tvMoreSharingOptions = tvMoreSharingOptions;
    this.tvReferralHeading = tvReferralHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareEarnBinding inflate(@NonNull LayoutInflater inflater) {
    // A shorthand for inflating without a parent. The root is left detached and its layout
    // attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned View is the layout root. When
    // attachToParent is true, the root is then added to parent explicitly, which keeps the layout
    // params made from parent.
    View root = inflater.inflate(R.layout.fragment_share_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareEarnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup jump to the single error path after it with
    // break, carrying the failing id in id.
    missingId: {
      id = R.id.buttonShare;
      TextView buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.cvReferralImage;
      // The generic return of findChildViewById is cast to CardView at this assignment, so a view
      // of another type under this id throws ClassCastException instead of returning null.
      CardView cvReferralImage = ViewBindings.findChildViewById(rootView, id);
      if (cvReferralImage == null) {
        break missingId;
      }

      id = R.id.imageViewMivevexLogo;
      ImageView imageViewMivevexLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMivevexLogo == null) {
        break missingId;
      }

      // No lookup and no null check are needed, because this is the root view itself; the cast
      // fails if the root is not a LinearLayout.
      LinearLayout linearLayoutRoot = (LinearLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shareImgRl;
      RelativeLayout shareImgRl = ViewBindings.findChildViewById(rootView, id);
      if (shareImgRl == null) {
        break missingId;
      }

      id = R.id.showReferralRLayout;
      LinearLayout showReferralRLayout = ViewBindings.findChildViewById(rootView, id);
      if (showReferralRLayout == null) {
        break missingId;
      }

      id = R.id.textViewReferralCodeDisplay;
      // Like every other lookup, a null result here sends control to the exception below; there is
      // no optional view in this layout.
      CustomTextVeiw textViewReferralCodeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (textViewReferralCodeDisplay == null) {
        break missingId;
      }

      id = R.id.textViewReferralCodeValue;
      TextView textViewReferralCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewReferralCodeValue == null) {
        break missingId;
      }

      id = R.id.textViewShareReferral;
      TextView textViewShareReferral = ViewBindings.findChildViewById(rootView, id);
      if (textViewShareReferral == null) {
        break missingId;
      }

      id = R.id.tvMoreSharingOptions;
      TextView tvMoreSharingOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSharingOptions == null) {
        break missingId;
      }

      id = R.id.tvReferralHeading;
      TextView tvReferralHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralHeading == null) {
        break missingId;
      }

      // rootView is cast a second time for the private field; both root fields end up referring to
      // the same LinearLayout.
      return new FragmentShareEarnBinding((LinearLayout) rootView, buttonShare, cvReferralImage,
          imageViewMivevexLogo, linearLayoutRoot, scrollView, shareImgRl, showReferralRLayout,
          textViewReferralCodeDisplay, textViewReferralCodeValue, textViewShareReferral,
          tvMoreSharingOptions, tvReferralHeading);
    }
    // Builds the error message from the resource name of the last id tried. For example, if
    // tvReferralHeading alone were absent, every earlier lookup would succeed and the message
    // would carry that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
