/*
 * Binds the daily earnings screen layout, whose root is a RelativeLayout, to typed view
 * references. inflate creates the tree from R.layout.activity_daily_earning unattached, adds it to
 * the parent when asked, then calls bind. bind resolves seven children by ID and builds the
 * binding through the private constructor. The linear field is not looked up at all but is the
 * root itself, so linear and getRoot() return the same object. A missing child makes bind throw a
 * NullPointerException naming the resource, so a returned binding has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.utils.CustomTextVeiw;

public final class ActivityDailyEarningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView driverCallIcon;

  /**
   * Same object as rootView: bind assigns the root here rather than finding a child, so changes
   * made through either reference affect one view.
   */
  @NonNull
  public final RelativeLayout linear;

  @NonNull
  public final LinearLayout linearLayoutNoItems;

  @NonNull
  public final RecyclerView recyclerViewDailyInfo;

  @NonNull
  public final RelativeLayout relativeLayoutCall1;

  @NonNull
  public final CustomTextVeiw textViewCall;

  @NonNull
  public final TextView textViewInfoDisplay;

  @NonNull
  public final RelativeLayout topRl11;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityDailyEarningBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView driverCallIcon, @NonNull RelativeLayout linear,
      @NonNull LinearLayout linearLayoutNoItems, @NonNull RecyclerView recyclerViewDailyInfo,
      @NonNull RelativeLayout relativeLayoutCall1, @NonNull CustomTextVeiw textViewCall,
      @NonNull TextView textViewInfoDisplay, @NonNull RelativeLayout topRl11) {
    this.rootView = rootView;
    this.driverCallIcon = driverCallIcon;
    this.linear = linear;
    this.linearLayoutNoItems = linearLayoutNoItems;
    this.recyclerViewDailyInfo = recyclerViewDailyInfo;
    this.relativeLayoutCall1 = relativeLayoutCall1;
    this.textViewCall = textViewCall;
    this.textViewInfoDisplay = textViewInfoDisplay;
    this.topRl11 = topRl11;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyEarningBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the layout root itself is returned; the parent
    // still supplies its layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_daily_earning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root was already added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDailyEarningBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends the block
    // and its resource name is reported.
    int id;
    // On any failed lookup, control skips the return with id still holding the ID that failed; for
    // example, if textViewCall is absent, id equals R.id.textViewCall at the throw.
    missingId: {
      id = R.id.driverCallIcon;
      ImageView driverCallIcon = ViewBindings.findChildViewById(rootView, id);
      if (driverCallIcon == null) {
        break missingId;
      }

      // There is no lookup or null check here, so this step can never end the block; the cast
      // fails with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout linear = (RelativeLayout) rootView;

      id = R.id.linearLayoutNoItems;
      LinearLayout linearLayoutNoItems = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNoItems == null) {
        break missingId;
      }

      id = R.id.recyclerViewDailyInfo;
      RecyclerView recyclerViewDailyInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDailyInfo == null) {
        break missingId;
      }

      id = R.id.relativeLayoutCall1;
      RelativeLayout relativeLayoutCall1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCall1 == null) {
        break missingId;
      }

      id = R.id.textViewCall;
      CustomTextVeiw textViewCall = ViewBindings.findChildViewById(rootView, id);
      if (textViewCall == null) {
        break missingId;
      }

      id = R.id.textViewInfoDisplay;
      TextView textViewInfoDisplay = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoDisplay == null) {
        break missingId;
      }

      id = R.id.topRl11;
      RelativeLayout topRl11 = ViewBindings.findChildViewById(rootView, id);
      if (topRl11 == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as linear.
      return new ActivityDailyEarningBinding((RelativeLayout) rootView, driverCallIcon, linear,
          linearLayoutNoItems, recyclerViewDailyInfo, relativeLayoutCall1, textViewCall,
          textViewInfoDisplay, topRl11);
    }
    // getResourceName converts the numeric ID to its package:type/name form for the message; it
    // throws Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
