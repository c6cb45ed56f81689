/*
 * Binds the layout_home_top_bar layout to twenty typed child fields plus the root: buttons, image
 * views, a progress bar, text views and nested containers, so a screen can read and update them
 * directly. Both inflate overloads end in bind. bind resolves nineteen children by id in a fixed
 * order and casts the root for the topRlOuter field; any missing child stops it with a
 * NullPointerException naming that child's id. The holder keeps no state beyond these final
 * references, and getRoot and topRlOuter return the same RelativeLayout.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class LayoutHomeTopBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button checkServerBtn;

  @NonNull
  public final ImageView imageViewNotification;

  @NonNull
  public final ImageView imageViewTitleBarDEI;

  @NonNull
  public final LinearLayout linearLayoutDEI;

  @NonNull
  public final Button menuBtn;

  @NonNull
  public final ProgressBar progressBarUSL;

  @NonNull
  public final RelativeLayout relativeLayoutBatteryLow;

  @NonNull
  public final RelativeLayout relativeLayoutRefreshUSL;

  @NonNull
  public final RelativeLayout relativeLayoutRefreshUSLBar;

  @NonNull
  public final RelativeLayout rlLowWalletBalance;

  @NonNull
  public final RelativeLayout rlNotificationCenter;

  @NonNull
  public final TextView textViewBatteryLow;

  @NonNull
  public final TextView textViewCancellationMessage;

  @NonNull
  public final TextView textViewNotificationValue;

  @NonNull
  public final TextView textViewRetryUSL;

  @NonNull
  public final TextView textViewTitleBarDEI;

  /**
   * This is a child container found by id, distinct from the root; topRlOuter below is the root.
   */
  @NonNull
  public final RelativeLayout topBar;

  /**
   * The same object as rootView and the value getRoot returns.
   */
  @NonNull
  public final RelativeLayout topRlOuter;

  @NonNull
  public final TextView tvLowWalletBalance;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, passing the views positionally. Swapping two arguments of the same type
   * would still compile but would wire each field to the wrong view.
   */
  private LayoutHomeTopBarBinding(@NonNull RelativeLayout rootView, @NonNull Button checkServerBtn,
      @NonNull ImageView imageViewNotification, @NonNull ImageView imageViewTitleBarDEI,
      @NonNull LinearLayout linearLayoutDEI, @NonNull Button menuBtn,
      @NonNull ProgressBar progressBarUSL, @NonNull RelativeLayout relativeLayoutBatteryLow,
      @NonNull RelativeLayout relativeLayoutRefreshUSL,
      @NonNull RelativeLayout relativeLayoutRefreshUSLBar,
      @NonNull RelativeLayout rlLowWalletBalance, @NonNull RelativeLayout rlNotificationCenter,
      @NonNull TextView textViewBatteryLow, @NonNull TextView textViewCancellationMessage,
      @NonNull TextView textViewNotificationValue, @NonNull TextView textViewRetryUSL,
      @NonNull TextView textViewTitleBarDEI, @NonNull RelativeLayout topBar,
      @NonNull RelativeLayout topRlOuter, @NonNull TextView tvLowWalletBalance,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkServerBtn = checkServerBtn;
    this.imageViewNotification = imageViewNotification;
    this.imageViewTitleBarDEI = imageViewTitleBarDEI;
    this.linearLayoutDEI = linearLayoutDEI;
    this.menuBtn = menuBtn;
    this.progressBarUSL = progressBarUSL;
    this.relativeLayoutBatteryLow = relativeLayoutBatteryLow;
    this.relativeLayoutRefreshUSL = relativeLayoutRefreshUSL;
    this.relativeLayoutRefreshUSLBar = relativeLayoutRefreshUSLBar;
    this.rlLowWalletBalance = rlLowWalletBalance;
    this.rlNotificationCenter = rlNotificationCenter;
    this.textViewBatteryLow = textViewBatteryLow;
    this.textViewCancellationMessage = textViewCancellationMessage;
    this.textViewNotificationValue = textViewNotificationValue;
    this.textViewRetryUSL = textViewRetryUSL;
    this.textViewTitleBarDEI = textViewTitleBarDEI;
    this.topBar = topBar;
    this.topRlOuter = topRlOuter;
    this.tvLowWalletBalance = tvLowWalletBalance;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the inflater uses parent only for
    // layout params and the one add happens below. A null parent with attachToParent true throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_home_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTopBarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // Every lookup shares this block: a null result breaks out to the throw after it, and reaching
    // the final return means all nineteen children were found.
    missingId: {
      id = R.id.checkServerBtn;
      Button checkServerBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkServerBtn == null) {
        break missingId;
      }

      id = R.id.imageViewNotification;
      ImageView imageViewNotification = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotification == null) {
        break missingId;
      }

      id = R.id.imageViewTitleBarDEI;
      ImageView imageViewTitleBarDEI = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTitleBarDEI == null) {
        break missingId;
      }

      // The resource id is linearLayout_DEI while the field is linearLayoutDEI, so renaming the id
      // in the layout means changing this reference too.
      id = R.id.linearLayout_DEI;
      LinearLayout linearLayoutDEI = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDEI == null) {
        break missingId;
      }

      id = R.id.menuBtn;
      Button menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.progressBarUSL;
      ProgressBar progressBarUSL = ViewBindings.findChildViewById(rootView, id);
      if (progressBarUSL == null) {
        break missingId;
      }

      id = R.id.relativeLayoutBatteryLow;
      RelativeLayout relativeLayoutBatteryLow = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutBatteryLow == null) {
        break missingId;
      }

      id = R.id.relativeLayoutRefreshUSL;
      RelativeLayout relativeLayoutRefreshUSL = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutRefreshUSL == null) {
        break missingId;
      }

      id = R.id.relativeLayoutRefreshUSLBar;
      RelativeLayout relativeLayoutRefreshUSLBar = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutRefreshUSLBar == null) {
        break missingId;
      }

      id = R.id.rlLowWalletBalance;
      RelativeLayout rlLowWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (rlLowWalletBalance == null) {
        break missingId;
      }

      id = R.id.rlNotificationCenter;
      RelativeLayout rlNotificationCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlNotificationCenter == null) {
        break missingId;
      }

      id = R.id.textViewBatteryLow;
      TextView textViewBatteryLow = ViewBindings.findChildViewById(rootView, id);
      if (textViewBatteryLow == null) {
        break missingId;
      }

      id = R.id.textViewCancellationMessage;
      TextView textViewCancellationMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancellationMessage == null) {
        break missingId;
      }

      id = R.id.textViewNotificationValue;
      TextView textViewNotificationValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotificationValue == null) {
        break missingId;
      }

      id = R.id.textViewRetryUSL;
      TextView textViewRetryUSL = ViewBindings.findChildViewById(rootView, id);
      if (textViewRetryUSL == null) {
        break missingId;
      }

      id = R.id.textViewTitleBarDEI;
      TextView textViewTitleBarDEI = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleBarDEI == null) {
        break missingId;
      }

      // topBar is searched among the root's descendants, so a view with this id only on the root
      // itself would not satisfy the check.
      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, between the topBar and tvLowWalletBalance steps.
      // A root that is not a RelativeLayout throws ClassCastException here, after seventeen
      // lookups have passed.
      RelativeLayout topRlOuter = (RelativeLayout) rootView;

      id = R.id.tvLowWalletBalance;
      TextView tvLowWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvLowWalletBalance == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. topRlOuter fills its own slot
      // even though it is the same object as the first argument.
      return new LayoutHomeTopBarBinding((RelativeLayout) rootView, checkServerBtn,
          imageViewNotification, imageViewTitleBarDEI, linearLayoutDEI, menuBtn, progressBarUSL,
          relativeLayoutBatteryLow, relativeLayoutRefreshUSL, relativeLayoutRefreshUSLBar,
          rlLowWalletBalance, rlNotificationCenter, textViewBatteryLow, textViewCancellationMessage,
          textViewNotificationValue, textViewRetryUSL, textViewTitleBarDEI, topBar, topRlOuter,
          tvLowWalletBalance, tvTitle);
    }
    // For example, if menuBtn is absent, the four lookups before it pass and id is left at
    // menuBtn's id. The message is then the missing-view text followed by that id's
    // package:type/entry name, and progressBarUSL and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
