/*
 * Binds the fragment_switch_ride layout, whose root is a RelativeLayout holding a customer list, a
 * reset area with a button and text, pool start and end labels, and a top container. inflate
 * creates the views and bind resolves each required child by id, throwing on the first absent one.
 * The binding only stores the references for callers to fill and wire.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

/**
 * getRoot returns a RelativeLayout here, so a caller expecting another root type must go through
 * this type.
 */
public final class FragmentSwitchRideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewCustomer;

  @NonNull
  public final RelativeLayout relativeLayoutReset;

  /**
   * Holds the same RelativeLayout as rootView, assigned from the root cast instead of a search by
   * id.
   */
  @NonNull
  public final RelativeLayout relativeLayoutRoot;

  @NonNull
  public final Button resetBtn;

  @NonNull
  public final TextView restText;

  @NonNull
  public final TextView textViewPoolEnd;

  @NonNull
  public final TextView textViewPoolStart;

  @NonNull
  public final RelativeLayout topRl11;

  /**
   * Called only by bind once all seven id lookups have returned views.
   */
  private FragmentSwitchRideBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewCustomer, @NonNull RelativeLayout relativeLayoutReset,
      @NonNull RelativeLayout relativeLayoutRoot, @NonNull Button resetBtn,
      @NonNull TextView restText, @NonNull TextView textViewPoolEnd,
      @NonNull TextView textViewPoolStart, @NonNull RelativeLayout topRl11) {
    this.rootView = rootView;
    this.recyclerViewCustomer = recyclerViewCustomer;
    this.relativeLayoutReset = relativeLayoutReset;
    this.relativeLayoutRoot = relativeLayoutRoot;
    this.resetBtn = resetBtn;
    this.restText = restText;
    this.textViewPoolEnd = textViewPoolEnd;
    this.textViewPoolStart = textViewPoolStart;
    this.topRl11 = topRl11;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchRideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params and the view
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root and not the parent;
    // attaching, when asked for, is done by the addView that follows.
    View root = inflater.inflate(R.layout.fragment_switch_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchRideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves this block with break, skipping the constructor, and id keeps the
    // value of the lookup that failed.
    missingId: {
      id = R.id.recyclerViewCustomer;
      RecyclerView recyclerViewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCustomer == null) {
        break missingId;
      }

      id = R.id.relativeLayoutReset;
      RelativeLayout relativeLayoutReset = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutReset == null) {
        break missingId;
      }

      // This cast is the only check that the root type matches; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout relativeLayoutRoot = (RelativeLayout) rootView;

      id = R.id.resetBtn;
      Button resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.restText;
      TextView restText = ViewBindings.findChildViewById(rootView, id);
      if (restText == null) {
        break missingId;
      }

      id = R.id.textViewPoolEnd;
      TextView textViewPoolEnd = ViewBindings.findChildViewById(rootView, id);
      if (textViewPoolEnd == null) {
        break missingId;
      }

      id = R.id.textViewPoolStart;
      TextView textViewPoolStart = ViewBindings.findChildViewById(rootView, id);
      if (textViewPoolStart == null) {
        break missingId;
      }

      id = R.id.topRl11;
      RelativeLayout topRl11 = ViewBindings.findChildViewById(rootView, id);
      if (topRl11 == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and relativeLayoutRoot refer to
      // one object.
      return new FragmentSwitchRideBinding((RelativeLayout) rootView, recyclerViewCustomer,
          relativeLayoutReset, relativeLayoutRoot, resetBtn, restText, textViewPoolEnd,
          textViewPoolStart, topRl11);
    }
    // Resolves the failed id to its full resource name for the exception message; views after it
    // in lookup order are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
