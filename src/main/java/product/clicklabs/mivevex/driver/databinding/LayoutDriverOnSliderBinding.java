/*
 * Binds the views of the layout_driver_on_slider resource to typed, non-null fields through the
 * same inflate-then-bind path. inflate creates the view tree, bind checks that each required child
 * exists and builds the instance, and a missing child ends in an exception naming its id. The root
 * must be a LinearLayoutCompat, and it fills two fields at once.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class LayoutDriverOnSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton buttonPlaceOrder;

  /**
   * Same object as the root: bind casts the root view into this field instead of looking up an id,
   * so it always equals getRoot().
   */
  @NonNull
  public final LinearLayoutCompat llPayViewContainer;

  @NonNull
  public final RelativeLayout relativeLayoutSlider;

  @NonNull
  public final RelativeLayout rlSliderContainer;

  @NonNull
  public final AppCompatTextView sliderText;

  @NonNull
  public final AppCompatTextView tvSlide;

  @NonNull
  public final View viewAlpha;

  private LayoutDriverOnSliderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton buttonPlaceOrder,
      @NonNull LinearLayoutCompat llPayViewContainer,
      @NonNull RelativeLayout relativeLayoutSlider,
      @NonNull RelativeLayout rlSliderContainer,
      @NonNull AppCompatTextView sliderText,
      @NonNull AppCompatTextView tvSlide,
      @NonNull View viewAlpha) {
    this.rootView = rootView;
    this.buttonPlaceOrder = buttonPlaceOrder;
    this.llPayViewContainer = llPayViewContainer;
    this.relativeLayoutSlider = relativeLayoutSlider;
    this.rlSliderContainer = rlSliderContainer;
    this.sliderText = sliderText;
    this.tvSlide = tvSlide;
    this.viewAlpha = viewAlpha;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDriverOnSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDriverOnSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than parent, which bind
    // requires; attachment, if asked for, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_driver_on_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDriverOnSliderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set, so the error can name it.
    int id;
    // Lookups follow constructor order; a null result breaks out with id left at that child's
    // value, which the code after the block turns into a resource name for the error.
    missingId: {
      id = R.id.buttonPlaceOrder;
      AppCompatButton buttonPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlaceOrder == null) {
        break missingId;
      }

      // No lookup or check for this field, so id still holds buttonPlaceOrder's value until the
      // next assignment; a root that is not a LinearLayoutCompat fails here with a
      // ClassCastException.
      LinearLayoutCompat llPayViewContainer = (LinearLayoutCompat) rootView;

      id = R.id.relativeLayoutSlider;
      RelativeLayout relativeLayoutSlider = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSlider == null) {
        break missingId;
      }

      id = R.id.rlSliderContainer;
      RelativeLayout rlSliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSliderContainer == null) {
        break missingId;
      }

      id = R.id.sliderText;
      AppCompatTextView sliderText = ViewBindings.findChildViewById(rootView, id);
      if (sliderText == null) {
        break missingId;
      }

      id = R.id.tvSlide;
      AppCompatTextView tvSlide = ViewBindings.findChildViewById(rootView, id);
      if (tvSlide == null) {
        break missingId;
      }

      id = R.id.viewAlpha;
      View viewAlpha = ViewBindings.findChildViewById(rootView, id);
      if (viewAlpha == null) {
        break missingId;
      }

      return new LayoutDriverOnSliderBinding((LinearLayoutCompat) rootView, buttonPlaceOrder,
          llPayViewContainer, relativeLayoutSlider, rlSliderContainer, sliderText, tvSlide,
          viewAlpha);
    }
    // Runs only after a break, since the block otherwise returns; the NullPointerException carries
    // the full resource name of the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
