/*
 * Binds the list_item_delivery_info layout, a RelativeLayout card for one delivery. It holds two
 * CustomButtonView buttons, a CardView, status and line images, nested layouts, order and customer
 * text views and a separator view. Callers get a binding from inflate, which inflates the layout
 * and can add it to a parent, or from bind on an existing view. bind resolves sixteen children by
 * id in a fixed order and reuses the root as rootLinear, so a binding it returns has all seventeen
 * public fields filled. The first missing child stops binding with a NullPointerException that
 * names it.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.utils.CustomButtonView;

public final class ListItemDeliveryInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButtonView buttonCancel;

  @NonNull
  public final CustomButtonView buttonSelect;

  @NonNull
  public final CardView card1;

  @NonNull
  public final ImageView imageViewFakeBottom;

  @NonNull
  public final ImageView imageViewStatus;

  @NonNull
  public final ImageView imageViewStatusCircle;

  @NonNull
  public final ImageView imageViewVerticalLine;

  @NonNull
  public final LinearLayout linearLayoutCard1;

  @NonNull
  public final LinearLayout linearLayoutSelection1;

  @NonNull
  public final RelativeLayout relativeLayoutCard1;

  @NonNull
  public final RelativeLayout relativeLayoutOrderNo;

  /**
   * rootLinear is not a separate child; it is the same RelativeLayout as the root.
   */
  @NonNull
  public final RelativeLayout rootLinear;

  @NonNull
  public final TextView textViewCustomerDeliveryAddressValue;

  @NonNull
  public final TextView textViewCustomerNameValue;

  @NonNull
  public final TextView textViewOrderIdValue;

  @NonNull
  public final TextView textViewOrderStatus;

  /**
   * Typed as a plain View, so the separator can be any view class in the layout.
   */
  @NonNull
  public final View viewSep;

  /**
   * Private; bind is its only caller and passes views it has already checked to be non-null, in
   * the same order as the fields.
   */
  private ListItemDeliveryInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtonView buttonCancel, @NonNull CustomButtonView buttonSelect,
      @NonNull CardView card1, @NonNull ImageView imageViewFakeBottom,
      @NonNull ImageView imageViewStatus, @NonNull ImageView imageViewStatusCircle,
      @NonNull ImageView imageViewVerticalLine, @NonNull LinearLayout linearLayoutCard1,
      @NonNull LinearLayout linearLayoutSelection1, @NonNull RelativeLayout relativeLayoutCard1,
      @NonNull RelativeLayout relativeLayoutOrderNo, @NonNull RelativeLayout rootLinear,
      @NonNull TextView textViewCustomerDeliveryAddressValue,
      @NonNull TextView textViewCustomerNameValue, @NonNull TextView textViewOrderIdValue,
      @NonNull TextView textViewOrderStatus, @NonNull View viewSep) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSelect = buttonSelect;
    this.card1 = card1;
    this.imageViewFakeBottom = imageViewFakeBottom;
    this.imageViewStatus = imageViewStatus;
    this.imageViewStatusCircle = imageViewStatusCircle;
    this.imageViewVerticalLine = imageViewVerticalLine;
    this.linearLayoutCard1 = linearLayoutCard1;
    this.linearLayoutSelection1 = linearLayoutSelection1;
    this.relativeLayoutCard1 = relativeLayoutCard1;
    this.relativeLayoutOrderNo = relativeLayoutOrderNo;
    this.rootLinear = rootLinear;
    this.textViewCustomerDeliveryAddressValue = textViewCustomerDeliveryAddressValue;
    this.textViewCustomerNameValue = textViewCustomerNameValue;
    this.textViewOrderIdValue = textViewOrderIdValue;
    this.textViewOrderStatus = textViewOrderStatus;
    this.viewSep = viewSep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the caller adds the returned root
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because LayoutInflater would then
    // return the parent instead of the inflated root, and bind needs the root; with a parent
    // given, it only provides layout parameters here.
    View root = inflater.inflate(R.layout.list_item_delivery_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with a null parent this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeliveryInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null result breaks out before any later lookup runs. For example, if imageViewStatus is
    // absent, the first four lookups succeed, id holds R.id.imageViewStatus at the break, and the
    // exception names that resource.
    missingId: {
      id = R.id.buttonCancel;
      // findChildViewById returns the view typed to the local variable, so a view with this id but
      // a different class fails with ClassCastException instead of producing null.
      CustomButtonView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonSelect;
      CustomButtonView buttonSelect = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelect == null) {
        break missingId;
      }

      id = R.id.card1;
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.imageViewFakeBottom;
      ImageView imageViewFakeBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFakeBottom == null) {
        break missingId;
      }

      id = R.id.imageViewStatus;
      ImageView imageViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStatus == null) {
        break missingId;
      }

      id = R.id.imageViewStatusCircle;
      ImageView imageViewStatusCircle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStatusCircle == null) {
        break missingId;
      }

      id = R.id.imageViewVerticalLine;
      ImageView imageViewVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVerticalLine == null) {
        break missingId;
      }

      id = R.id.linearLayoutCard1;
      LinearLayout linearLayoutCard1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCard1 == null) {
        break missingId;
      }

      id = R.id.linearLayoutSelection1;
      LinearLayout linearLayoutSelection1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSelection1 == null) {
        break missingId;
      }

      id = R.id.relativeLayoutCard1;
      RelativeLayout relativeLayoutCard1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCard1 == null) {
        break missingId;
      }

      id = R.id.relativeLayoutOrderNo;
      RelativeLayout relativeLayoutOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutOrderNo == null) {
        break missingId;
      }

      // rootLinear needs no lookup because it is the root cast to RelativeLayout; the same cast in
      // the return below makes a root of another type fail with ClassCastException.
      RelativeLayout rootLinear = (RelativeLayout) rootView;

      id = R.id.textViewCustomerDeliveryAddressValue;
      TextView textViewCustomerDeliveryAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomerDeliveryAddressValue == null) {
        break missingId;
      }

      id = R.id.textViewCustomerNameValue;
      TextView textViewCustomerNameValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomerNameValue == null) {
        break missingId;
      }

      id = R.id.textViewOrderIdValue;
      TextView textViewOrderIdValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderIdValue == null) {
        break missingId;
      }

      id = R.id.textViewOrderStatus;
      TextView textViewOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderStatus == null) {
        break missingId;
      }

      id = R.id.viewSep;
      // This is the last lookup in the order, so viewSep is reported missing only when all fifteen
      // earlier children were found.
      View viewSep = ViewBindings.findChildViewById(rootView, id);
      if (viewSep == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the arguments follow the order of the
      // constructor parameters.
      return new ListItemDeliveryInfoBinding((RelativeLayout) rootView, buttonCancel, buttonSelect,
          card1, imageViewFakeBottom, imageViewStatus, imageViewStatusCircle, imageViewVerticalLine,
          linearLayoutCard1, linearLayoutSelection1, relativeLayoutCard1, relativeLayoutOrderNo,
          rootLinear, textViewCustomerDeliveryAddressValue, textViewCustomerNameValue,
          textViewOrderIdValue, textViewOrderStatus, viewSep);
    }
    // Reached only through a break; getResourceName turns the stored id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
