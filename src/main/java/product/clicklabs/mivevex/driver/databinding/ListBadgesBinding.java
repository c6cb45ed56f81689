/*
 * Binds the list_badges row layout: a RelativeLayout root with a count text, two image views, two
 * RelativeLayout containers and a name text. inflate builds the tree from the layout resource and
 * hands it to bind. bind resolves six children in a fixed order and only then constructs, so every
 * field of a returned instance is non-null. summaryBadge is found under the id summary_badge, the
 * only id here whose spelling differs from its field name.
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

public final class ListBadgesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView badgeCount;

  @NonNull
  public final ImageView profileBack;

  @NonNull
  public final ImageView profileImg;

  @NonNull
  public final RelativeLayout rlBadgeCount;

  /**
   * Filled from the id summary_badge, not from an id spelled like the field.
   */
  @NonNull
  public final RelativeLayout summaryBadge;

  @NonNull
  public final TextView tvBadgeName;

  private ListBadgesBinding(@NonNull RelativeLayout rootView, @NonNull TextView badgeCount,
      @NonNull ImageView profileBack, @NonNull ImageView profileImg,
      @NonNull RelativeLayout rlBadgeCount, @NonNull RelativeLayout summaryBadge,
      @NonNull TextView tvBadgeName) {
    this.rootView = rootView;
    this.badgeCount = badgeCount;
    this.profileBack = profileBack;
    this.profileImg = profileImg;
    this.rlBadgeCount = rlBadgeCount;
    this.summaryBadge = summaryBadge;
    this.tvBadgeName = tvBadgeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation; attaching happens on the next
    // lines, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.list_badges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBadgesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order badgeCount, profileBack, profileImg, rlBadgeCount, summary_badge,
    // tvBadgeName; with both profileImg and tvBadgeName missing, the message reports profileImg.
    missingId: {
      id = R.id.badgeCount;
      TextView badgeCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeCount == null) {
        break missingId;
      }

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

      id = R.id.rlBadgeCount;
      RelativeLayout rlBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (rlBadgeCount == null) {
        break missingId;
      }

      // A layout that renames this underscored id makes bind throw with this name in the message.
      id = R.id.summary_badge;
      RelativeLayout summaryBadge = ViewBindings.findChildViewById(rootView, id);
      if (summaryBadge == null) {
        break missingId;
      }

      id = R.id.tvBadgeName;
      TextView tvBadgeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeName == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass, so a non-RelativeLayout root raises
      // ClassCastException here rather than earlier.
      return new ListBadgesBinding((RelativeLayout) rootView, badgeCount, profileBack, profileImg,
          rlBadgeCount, summaryBadge, tvBadgeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
