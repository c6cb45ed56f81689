/*
 * Binds the views of the activity_help layout to typed fields, so callers can reach them without
 * doing their own id lookups. Either inflate overload builds the view tree and hands it to bind,
 * which finds each required child, casts the root and builds the immutable holder. bind is public
 * and static, so it can also be called on a tree inflated elsewhere. A holder exists only when
 * every required child is present, and its fields never change after construction.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

/**
 * Holds one reference per view; rootView and relative point to the same RelativeLayout, which is
 * the top of the layout.
 */
public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnDisagree;

  @NonNull
  public final RelativeLayout helpExpandedRl;

  @NonNull
  public final WebView helpWebview;

  @NonNull
  public final LinearLayout layoutConfirmation;

  @NonNull
  public final ListView listViewHelp;

  @NonNull
  public final ProgressBar progressBarHelp;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView textViewInfoDisplay;

  private ActivityHelpBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnDisagree, @NonNull RelativeLayout helpExpandedRl,
      @NonNull WebView helpWebview, @NonNull LinearLayout layoutConfirmation,
      @NonNull ListView listViewHelp, @NonNull ProgressBar progressBarHelp,
      @NonNull RelativeLayout relative, @NonNull TextView textViewInfoDisplay) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.helpExpandedRl = helpExpandedRl;
    this.helpWebview = helpWebview;
    this.layoutConfirmation = layoutConfirmation;
    this.listViewHelp = listViewHelp;
    this.progressBarHelp = progressBarHelp;
    this.relative = relative;
    this.textViewInfoDisplay = textViewInfoDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below; passing parent here still lets the
    // inflater build layout parameters suited to that container.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    // A non-null parent is required when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Children are looked up in a fixed order and id holds the one being tried, so a tree missing
    // both btn_disagree and listViewHelp reports btn_disagree, the earlier one.
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      Button btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.helpExpandedRl;
      RelativeLayout helpExpandedRl = ViewBindings.findChildViewById(rootView, id);
      if (helpExpandedRl == null) {
        break missingId;
      }

      id = R.id.helpWebview;
      WebView helpWebview = ViewBindings.findChildViewById(rootView, id);
      if (helpWebview == null) {
        break missingId;
      }

      id = R.id.layout_confirmation;
      LinearLayout layoutConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmation == null) {
        break missingId;
      }

      id = R.id.listViewHelp;
      ListView listViewHelp = ViewBindings.findChildViewById(rootView, id);
      if (listViewHelp == null) {
        break missingId;
      }

      id = R.id.progressBarHelp;
      ProgressBar progressBarHelp = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHelp == null) {
        break missingId;
      }

      // The root is taken by casting rather than by id lookup; a root that is not a RelativeLayout
      // throws ClassCastException here, after the earlier children were found.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.textViewInfoDisplay;
      TextView textViewInfoDisplay = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoDisplay == null) {
        break missingId;
      }

      return new ActivityHelpBinding((RelativeLayout) rootView, btnAgree, btnDisagree,
          helpExpandedRl, helpWebview, layoutConfirmation, listViewHelp, progressBarHelp, relative,
          textViewInfoDisplay);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message ends with, for example, :id/textViewInfoDisplay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
