/*
 * Holds typed references to the image views, layouts and text views of one slide bar tab row.
 * inflate builds the layout and passes it to bind. bind finds fifteen children by ID in a fixed
 * order and wraps the RelativeLayout root as a sixteenth field, relative. If any child is missing,
 * the lookups stop and a NullPointerException names that child. Otherwise all sixteen public
 * fields are set once in the constructor and never change.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ListItemSlidebarTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView arrowSlider;

  @NonNull
  public final LinearLayout llInfoLayout;

  /**
   * Same object as rootView, taken from the root rather than found by ID.
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayoutHead;

  @NonNull
  public final RelativeLayout rlValue;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView1Value;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView2Value;

  @NonNull
  public final TextView textViewEmpty;

  @NonNull
  public final TextView textViewHeadText;

  @NonNull
  public final TextView textViewValue;

  @NonNull
  public final TextView textViewValueSub;

  @NonNull
  public final AppCompatImageView topRlOuterSlide;

  /**
   * Takes the root and the sixteen views in the order bind passes them. Swapping two arguments of
   * the same type, such as two TextViews, would compile but bind the wrong views.
   */
  private ListItemSlidebarTabBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView arrowSlider, @NonNull LinearLayout llInfoLayout,
      @NonNull RelativeLayout relative, @NonNull RelativeLayout relativeLayout1,
      @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayoutHead,
      @NonNull RelativeLayout rlValue, @NonNull TextView textView1,
      @NonNull TextView textView1Value, @NonNull TextView textView2,
      @NonNull TextView textView2Value, @NonNull TextView textViewEmpty,
      @NonNull TextView textViewHeadText, @NonNull TextView textViewValue,
      @NonNull TextView textViewValueSub, @NonNull AppCompatImageView topRlOuterSlide) {
    this.rootView = rootView;
    this.arrowSlider = arrowSlider;
    this.llInfoLayout = llInfoLayout;
    this.relative = relative;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayoutHead = relativeLayoutHead;
    this.rlValue = rlValue;
    this.textView1 = textView1;
    this.textView1Value = textView1Value;
    this.textView2 = textView2;
    this.textView2Value = textView2Value;
    this.textViewEmpty = textViewEmpty;
    this.textViewHeadText = textViewHeadText;
    this.textViewValue = textViewValue;
    this.textViewValueSub = textViewValueSub;
    this.topRlOuterSlide = topRlOuterSlide;
  }

  /**
   * Returns the root that bind received; it is the same object as relative.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSlidebarTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSlidebarTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the row rather than the parent. Any
    // attaching happens by hand below.
    View root = inflater.inflate(R.layout.list_item_slidebar_tab, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSlidebarTabBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the next ID into id before looking it up, so a break leaves id pointing at
    // the view that failed. The compiler accepts the read of id after the block because every
    // break comes after an assignment.
    missingId: {
      // The lookup order decides which ID is reported when several are missing: arrowSlider is
      // checked first and topRlOuterSlide last.
      id = R.id.arrowSlider;
      AppCompatImageView arrowSlider = ViewBindings.findChildViewById(rootView, id);
      if (arrowSlider == null) {
        break missingId;
      }

      id = R.id.llInfoLayout;
      LinearLayout llInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llInfoLayout == null) {
        break missingId;
      }

      // relative comes from the root, not from a lookup, so it can never be reported missing. The
      // cast throws ClassCastException if the root is not a RelativeLayout, and only after
      // arrowSlider and llInfoLayout were already found.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeLayoutHead;
      RelativeLayout relativeLayoutHead = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutHead == null) {
        break missingId;
      }

      id = R.id.rlValue;
      RelativeLayout rlValue = ViewBindings.findChildViewById(rootView, id);
      if (rlValue == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView1Value;
      TextView textView1Value = ViewBindings.findChildViewById(rootView, id);
      if (textView1Value == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView2Value;
      TextView textView2Value = ViewBindings.findChildViewById(rootView, id);
      if (textView2Value == null) {
        break missingId;
      }

      id = R.id.textViewEmpty;
      TextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmpty == null) {
        break missingId;
      }

      id = R.id.textViewHeadText;
      TextView textViewHeadText = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeadText == null) {
        break missingId;
      }

      id = R.id.textViewValue;
      TextView textViewValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewValue == null) {
        break missingId;
      }

      id = R.id.textViewValueSub;
      TextView textViewValueSub = ViewBindings.findChildViewById(rootView, id);
      if (textViewValueSub == null) {
        break missingId;
      }

      id = R.id.topRlOuterSlide;
      AppCompatImageView topRlOuterSlide = ViewBindings.findChildViewById(rootView, id);
      if (topRlOuterSlide == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views. The second cast of rootView
      // yields the same object as relative.
      return new ListItemSlidebarTabBinding((RelativeLayout) rootView, arrowSlider, llInfoLayout,
          relative, relativeLayout1, relativeLayout2, relativeLayoutHead, rlValue, textView1,
          textView1Value, textView2, textView2Value, textViewEmpty, textViewHeadText,
          textViewValue, textViewValueSub, topRlOuterSlide);
    }
    // Example: if every view through textViewHeadText is present but textViewValue is absent, id
    // holds R.id.textViewValue. textViewValueSub and topRlOuterSlide are never looked up, and the
    // message names textViewValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
