/*
 * Holds typed references to the views of the delivery info list screen, whose root is a
 * LinearLayout. inflate inflates the layout and hands its root to bind, and bind can also be
 * called directly on an existing tree. bind looks up each required child by id in declaration
 * order, reuses the root itself for linearLayoutRoot, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.utils.CustomTextVeiw;

/**
 * Instances come only from bind through the private constructor, and all references are final for
 * the binding's lifetime.
 */
public final class FragmentDeliveryInfoListBinding implements ViewBinding {
  /**
   * This is the same object as linearLayoutRoot; both come from casting the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout completedLLayout;

  @NonNull
  public final LinearLayout currentCompetedLLayout;

  @NonNull
  public final LinearLayout currentLLayout;

  @NonNull
  public final ImageView imageViewCompleted;

  @NonNull
  public final ImageView imageViewCurrent;

  /**
   * This is not looked up by id but cast from the root, so it exists whenever the root is a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout linearLayoutRoot;

  /**
   * Only the reference is held here; attaching an adapter or layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerViewDeliveryInfo;

  @NonNull
  public final CustomTextVeiw textViewCompleted;

  @NonNull
  public final TextView textViewCurrent;

  @NonNull
  public final TextView textViewMerchantMessage;

  @NonNull
  public final TextView textViewPlaceholderMessage;

  private FragmentDeliveryInfoListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout completedLLayout, @NonNull LinearLayout currentCompetedLLayout,
      @NonNull LinearLayout currentLLayout, @NonNull ImageView imageViewCompleted,
      @NonNull ImageView imageViewCurrent, @NonNull LinearLayout linearLayoutRoot,
      @NonNull RecyclerView recyclerViewDeliveryInfo, @NonNull CustomTextVeiw textViewCompleted,
      @NonNull TextView textViewCurrent, @NonNull TextView textViewMerchantMessage,
      @NonNull TextView textViewPlaceholderMessage) {
    this.rootView = rootView;
    this.completedLLayout = completedLLayout;
    this.currentCompetedLLayout = currentCompetedLLayout;
    this.currentLLayout = currentLLayout;
    this.imageViewCompleted = imageViewCompleted;
    this.imageViewCurrent = imageViewCurrent;
    this.linearLayoutRoot = linearLayoutRoot;
    this.recyclerViewDeliveryInfo = recyclerViewDeliveryInfo;
    this.textViewCompleted = textViewCompleted;
    this.textViewCurrent = textViewCurrent;
    this.textViewMerchantMessage = textViewMerchantMessage;
    this.textViewPlaceholderMessage = textViewPlaceholderMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the view is detached and its root layout attributes are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentDeliveryInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent reaches parent.addView, so a parent must be supplied
   * whenever attaching is requested.
   */
  @NonNull
  public static FragmentDeliveryInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout's root, not the parent, and bind gets the
    // view it expects; the parent is still used to build layout params.
    View root = inflater.inflate(R.layout.fragment_delivery_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks every required view before constructing anything, so a binding never holds a null
   * reference.
   */
  @NonNull
  public static FragmentDeliveryInfoListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id set to the failing id; later lookups are
    // skipped, so only the first missing view is reported.
    missingId: {
      id = R.id.completedLLayout;
      LinearLayout completedLLayout = ViewBindings.findChildViewById(rootView, id);
      if (completedLLayout == null) {
        break missingId;
      }

      id = R.id.currentCompetedLLayout;
      LinearLayout currentCompetedLLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentCompetedLLayout == null) {
        break missingId;
      }

      id = R.id.currentLLayout;
      LinearLayout currentLLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentLLayout == null) {
        break missingId;
      }

      id = R.id.imageViewCompleted;
      ImageView imageViewCompleted = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCompleted == null) {
        break missingId;
      }

      id = R.id.imageViewCurrent;
      ImageView imageViewCurrent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCurrent == null) {
        break missingId;
      }

      // The cast runs partway through the lookups, so a root that is not a LinearLayout throws
      // ClassCastException here, before recyclerViewDeliveryInfo and the text views are checked.
      LinearLayout linearLayoutRoot = (LinearLayout) rootView;

      id = R.id.recyclerViewDeliveryInfo;
      RecyclerView recyclerViewDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDeliveryInfo == null) {
        break missingId;
      }

      id = R.id.textViewCompleted;
      CustomTextVeiw textViewCompleted = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompleted == null) {
        break missingId;
      }

      id = R.id.textViewCurrent;
      TextView textViewCurrent = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrent == null) {
        break missingId;
      }

      id = R.id.textViewMerchantMessage;
      TextView textViewMerchantMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMerchantMessage == null) {
        break missingId;
      }

      id = R.id.textViewPlaceholderMessage;
      TextView textViewPlaceholderMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlaceholderMessage == null) {
        break missingId;
      }

      return new FragmentDeliveryInfoListBinding((LinearLayout) rootView, completedLLayout,
          currentCompetedLLayout, currentLLayout, imageViewCompleted, imageViewCurrent,
          linearLayoutRoot, recyclerViewDeliveryInfo, textViewCompleted, textViewCurrent,
          textViewMerchantMessage, textViewPlaceholderMessage);
    }
    // Only reached after a break. It converts the id to its resource name, e.g. a missing
    // textViewCurrent yields a message ending in id/textViewCurrent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
