/*
 * Binds the item_customer_detail layout, a RelativeLayout holding text views, two CustomButtonView
 * buttons, image views and nested layouts. Either inflate overload builds the tree and passes its
 * root to bind. bind resolves fifteen children by id one after another and stops at the first one
 * that is absent, so no binding object exists unless every view is present. The root is stored
 * twice: as the private rootView returned by getRoot and as the public relative field.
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

public final class ItemCustomerDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomLine;

  /**
   * Typed as the project's CustomButtonView; bind casts whatever view carries this id, so the
   * layout must declare that class here.
   */
  @NonNull
  public final CustomButtonView buttonCancel;

  @NonNull
  public final CustomButtonView buttonSelect;

  @NonNull
  public final ImageView imageViewFakeBottom;

  @NonNull
  public final ImageView imageViewHorizontalLineNew;

  @NonNull
  public final ImageView imageViewVerticalLine;

  @NonNull
  public final ImageView imageViewVerticalLine1;

  @NonNull
  public final LinearLayout linearLayoutCard1;

  @NonNull
  public final LinearLayout linearLayoutProgress;

  @NonNull
  public final LinearLayout linearLayoutSelection1;

  /**
   * Not a child: this is the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final RelativeLayout relativeLayoutCard1;

  @NonNull
  public final TextView textViewCustomer1Address;

  @NonNull
  public final TextView textViewCustomer1Name;

  @NonNull
  public final TextView textViewDeliveryName;

  @NonNull
  public final TextView textViewOrderId;

  /**
   * Takes every reference already resolved and non-null; only bind calls it, so no half-filled
   * binding can be built.
   */
  private ItemCustomerDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bottomLine,
      @NonNull CustomButtonView buttonCancel, @NonNull CustomButtonView buttonSelect,
      @NonNull ImageView imageViewFakeBottom, @NonNull ImageView imageViewHorizontalLineNew,
      @NonNull ImageView imageViewVerticalLine, @NonNull ImageView imageViewVerticalLine1,
      @NonNull LinearLayout linearLayoutCard1, @NonNull LinearLayout linearLayoutProgress,
      @NonNull LinearLayout linearLayoutSelection1, @NonNull RelativeLayout relative,
      @NonNull RelativeLayout relativeLayoutCard1, @NonNull TextView textViewCustomer1Address,
      @NonNull TextView textViewCustomer1Name, @NonNull TextView textViewDeliveryName,
      @NonNull TextView textViewOrderId) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.buttonCancel = buttonCancel;
    this.buttonSelect = buttonSelect;
    this.imageViewFakeBottom = imageViewFakeBottom;
    this.imageViewHorizontalLineNew = imageViewHorizontalLineNew;
    this.imageViewVerticalLine = imageViewVerticalLine;
    this.imageViewVerticalLine1 = imageViewVerticalLine1;
    this.linearLayoutCard1 = linearLayoutCard1;
    this.linearLayoutProgress = linearLayoutProgress;
    this.linearLayoutSelection1 = linearLayoutSelection1;
    this.relative = relative;
    this.relativeLayoutCard1 = relativeLayoutCard1;
    this.textViewCustomer1Address = textViewCustomer1Address;
    this.textViewCustomer1Name = textViewCustomer1Name;
    this.textViewDeliveryName = textViewDeliveryName;
    this.textViewOrderId = textViewOrderId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so a container it is
    // later added to supplies defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root instead of parent, which is what
    // bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.item_customer_detail, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first null ends the block. For example, if bottomLine
      // and textViewOrderId are both absent, only bottomLine is reported and the later lookups
      // never run.
      id = R.id.bottomLine;
      ImageView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      // The generic lookup casts on assignment, so a view with this id of another class throws
      // ClassCastException rather than breaking out.
      CustomButtonView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonSelect;
      CustomButtonView buttonSelect = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelect == null) {
        break missingId;
      }

      id = R.id.imageViewFakeBottom;
      ImageView imageViewFakeBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFakeBottom == null) {
        break missingId;
      }

      id = R.id.imageViewHorizontalLineNew;
      ImageView imageViewHorizontalLineNew = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHorizontalLineNew == null) {
        break missingId;
      }

      id = R.id.imageViewVerticalLine;
      ImageView imageViewVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVerticalLine == null) {
        break missingId;
      }

      id = R.id.imageViewVerticalLine1;
      ImageView imageViewVerticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVerticalLine1 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCard1;
      LinearLayout linearLayoutCard1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCard1 == null) {
        break missingId;
      }

      id = R.id.linearLayoutProgress;
      LinearLayout linearLayoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutProgress == null) {
        break missingId;
      }

      id = R.id.linearLayoutSelection1;
      LinearLayout linearLayoutSelection1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSelection1 == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, so id is left unchanged; a failure here is a
      // ClassCastException, not the missing-view message.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.relativeLayoutCard1;
      RelativeLayout relativeLayoutCard1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCard1 == null) {
        break missingId;
      }

      id = R.id.textViewCustomer1Address;
      // Later lookups still search from rootView, not from the nested cards found earlier, so each
      // id must appear somewhere under the root.
      TextView textViewCustomer1Address = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomer1Address == null) {
        break missingId;
      }

      id = R.id.textViewCustomer1Name;
      TextView textViewCustomer1Name = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomer1Name == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryName;
      TextView textViewDeliveryName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryName == null) {
        break missingId;
      }

      id = R.id.textViewOrderId;
      TextView textViewOrderId = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderId == null) {
        break missingId;
      }

      // rootView is passed both as the private root and, already cast, as relative; both refer to
      // the same RelativeLayout.
      return new ItemCustomerDetailBinding((RelativeLayout) rootView, bottomLine, buttonCancel,
          buttonSelect, imageViewFakeBottom, imageViewHorizontalLineNew, imageViewVerticalLine,
          imageViewVerticalLine1, linearLayoutCard1, linearLayoutProgress, linearLayoutSelection1,
          relative, relativeLayoutCard1, textViewCustomer1Address, textViewCustomer1Name,
          textViewDeliveryName, textViewOrderId);
    }
    // id holds whichever lookup failed; for example, a missing textViewOrderId yields a message
    // ending in its full resource name of package, type and entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
