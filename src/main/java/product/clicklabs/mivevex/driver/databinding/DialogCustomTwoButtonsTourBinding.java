/*
 * Gives typed access to the views of a two-button dialog layout that also holds a tour overlay, a
 * toll value and an extra toll button, with a RelativeLayout root. The inflate overloads inflate
 * dialog_custom_two_buttons_tour and hand the root to bind. bind looks up twelve children in a
 * fixed order and stops with an exception at the first absent one. Only when all are found does
 * the private constructor run, so each of the thirteen public fields is non-null and rv is the
 * object that getRoot returns.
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
import product.clicklabs.mivevex.driver.utils.CustomButtonView;

public final class DialogCustomTwoButtonsTourBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButtonView btnCancel;

  @NonNull
  public final CustomButtonView btnEnterToll;

  @NonNull
  public final CustomButtonView btnOk;

  @NonNull
  public final ImageView crossTour;

  @NonNull
  public final RelativeLayout innerRl;

  @NonNull
  public final LinearLayout rl1;

  @NonNull
  public final RelativeLayout rv;

  @NonNull
  public final TextView textHead;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final RelativeLayout tourLayout;

  @NonNull
  public final TextView tourTextView;

  @NonNull
  public final TextView tvTollValue;

  @NonNull
  public final View viewSeparatorButtons;

  /**
   * Arguments are positional, and several neighbours share a type (three CustomButtonViews, three
   * TextViews at the end). Reordering them here or in bind's call still compiles but wires fields
   * to the wrong views.
   */
  private DialogCustomTwoButtonsTourBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtonView btnCancel, @NonNull CustomButtonView btnEnterToll,
      @NonNull CustomButtonView btnOk, @NonNull ImageView crossTour,
      @NonNull RelativeLayout innerRl, @NonNull LinearLayout rl1, @NonNull RelativeLayout rv,
      @NonNull TextView textHead, @NonNull TextView textMessage,
      @NonNull RelativeLayout tourLayout, @NonNull TextView tourTextView,
      @NonNull TextView tvTollValue, @NonNull View viewSeparatorButtons) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEnterToll = btnEnterToll;
    this.btnOk = btnOk;
    this.crossTour = crossTour;
    this.innerRl = innerRl;
    this.rl1 = rl1;
    this.rv = rv;
    this.textHead = textHead;
    this.textMessage = textMessage;
    this.tourLayout = tourLayout;
    this.tourTextView = tourTextView;
    this.tvTollValue = tvTollValue;
    this.viewSeparatorButtons = viewSeparatorButtons;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomTwoButtonsTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomTwoButtonsTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the root, not the parent, comes back for bind. It is
    // added to the parent only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_custom_two_buttons_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomTwoButtonsTourBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // The target type comes from the assignment. A view of another type under this id fails with
      // ClassCastException there instead of being reported as missing.
      CustomButtonView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnEnterToll;
      CustomButtonView btnEnterToll = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterToll == null) {
        break missingId;
      }

      id = R.id.btnOk;
      CustomButtonView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The layout ids cross_tour, tour_layout and tour_textView use underscores, while their
      // fields are camelCase. Renaming an id means changing the reference in the matching lookup.
      id = R.id.cross_tour;
      ImageView crossTour = ViewBindings.findChildViewById(rootView, id);
      if (crossTour == null) {
        break missingId;
      }

      id = R.id.innerRl;
      RelativeLayout innerRl = ViewBindings.findChildViewById(rootView, id);
      if (innerRl == null) {
        break missingId;
      }

      id = R.id.rl1;
      LinearLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      // The root is cast, not looked up, so rv needs no id and cannot be null. A
      // non-RelativeLayout root throws ClassCastException here.
      RelativeLayout rv = (RelativeLayout) rootView;

      id = R.id.textHead;
      TextView textHead = ViewBindings.findChildViewById(rootView, id);
      if (textHead == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.tour_layout;
      RelativeLayout tourLayout = ViewBindings.findChildViewById(rootView, id);
      if (tourLayout == null) {
        break missingId;
      }

      id = R.id.tour_textView;
      TextView tourTextView = ViewBindings.findChildViewById(rootView, id);
      if (tourTextView == null) {
        break missingId;
      }

      id = R.id.tvTollValue;
      TextView tvTollValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTollValue == null) {
        break missingId;
      }

      id = R.id.viewSeparatorButtons;
      // Typed as plain View, so any kind of view carrying this id satisfies the lookup.
      View viewSeparatorButtons = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorButtons == null) {
        break missingId;
      }

      return new DialogCustomTwoButtonsTourBinding((RelativeLayout) rootView, btnCancel, btnEnterToll,
          btnOk, crossTour, innerRl, rl1, rv, textHead, textMessage, tourLayout, tourTextView,
          tvTollValue, viewSeparatorButtons);
    }
    // Only a break reaches this line, so id names the first view in lookup order that was absent.
    // For example, with tour_layout and tvTollValue both gone, the message names tour_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
