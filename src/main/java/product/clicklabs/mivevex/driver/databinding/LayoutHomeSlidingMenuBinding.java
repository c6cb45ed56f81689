/*
 * Binds the layout_home_sliding_menu layout to typed fields for an AppCompatImageView, a
 * RecyclerView and the root RelativeLayout. inflate creates the root, attaches it if asked, and
 * hands it to bind. bind either returns a holder whose fields are all non-null or throws a
 * NullPointerException carrying the missing view's resource name.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class LayoutHomeSlidingMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewSliderView;

  @NonNull
  public final RelativeLayout linearLayoutSlidingBottom;

  @NonNull
  public final RecyclerView recyclerViewInfo;

  private LayoutHomeSlidingMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewSliderView,
      @NonNull RelativeLayout linearLayoutSlidingBottom,
      @NonNull RecyclerView recyclerViewInfo) {
    this.rootView = rootView;
    this.imageViewSliderView = imageViewSliderView;
    this.linearLayoutSlidingBottom = linearLayoutSlidingBottom;
    this.recyclerViewInfo = recyclerViewInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeSlidingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeSlidingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by addView below; that
    // call throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_home_sliding_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeSlidingMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.imageViewSliderView;
      AppCompatImageView imageViewSliderView = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSliderView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this field and getRoot return the same object.
      // A root of another type throws ClassCastException here.
      RelativeLayout linearLayoutSlidingBottom = (RelativeLayout) rootView;

      id = R.id.recyclerViewInfo;
      RecyclerView recyclerViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInfo == null) {
        break missingId;
      }

      return new LayoutHomeSlidingMenuBinding((RelativeLayout) rootView, imageViewSliderView,
          linearLayoutSlidingBottom, recyclerViewInfo);
    }
    // This line is reached only by a break. id then holds either imageViewSliderView or
    // recyclerViewInfo, whichever lookup failed first, and getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
