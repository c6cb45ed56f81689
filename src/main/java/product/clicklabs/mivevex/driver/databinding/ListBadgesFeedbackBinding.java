/*
 * Binds the list_badges_feedback layout, exposing two image views and the summary_badge container
 * from a RelativeLayout root. inflate builds the view tree from the layout resource and passes it
 * to bind. bind looks up the three children in order and constructs only when all are present, so
 * a returned instance never has a null field.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ListBadgesFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView profileBack;

  @NonNull
  public final ImageView profileImg;

  /**
   * Filled from the id summary_badge, whose spelling differs from the field name.
   */
  @NonNull
  public final RelativeLayout summaryBadge;

  private ListBadgesFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView profileBack, @NonNull ImageView profileImg,
      @NonNull RelativeLayout summaryBadge) {
    this.rootView = rootView;
    this.profileBack = profileBack;
    this.profileImg = profileImg;
    this.summaryBadge = summaryBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBadgesFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBadgesFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout parameters only; the addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_badges_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBadgesFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checking order is profileBack, profileImg, summary_badge; if the last two are both absent,
    // the message names profileImg.
    missingId: {
      id = R.id.profileBack;
      ImageView profileBack = ViewBindings.findChildViewById(rootView, id);
      if (profileBack == null) {
        break missingId;
      }

      id = R.id.profileImg;
      ImageView profileImg = ViewBindings.findChildViewById(rootView, id);
      if (profileImg == null) {
        break missingId;
      }

      id = R.id.summary_badge;
      RelativeLayout summaryBadge = ViewBindings.findChildViewById(rootView, id);
      if (summaryBadge == null) {
        break missingId;
      }

      // The root cast happens only after the three lookups succeed, so a non-RelativeLayout root
      // throws ClassCastException at this point.
      return new ListBadgesFeedbackBinding((RelativeLayout) rootView, profileBack, profileImg,
          summaryBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
