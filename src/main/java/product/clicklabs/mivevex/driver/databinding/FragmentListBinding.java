/*
 * Binds the fragment_list layout: a RelativeLayout root holding a ListView, a ProgressBar and an
 * info TextView. bind checks the three children in order, stops at the first missing one and
 * reports its resource name; the root itself is stored a second time as main.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class FragmentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewInfoDisplay;

  private FragmentListBinding(@NonNull RelativeLayout rootView, @NonNull ListView listView,
      @NonNull RelativeLayout main, @NonNull ProgressBar progressBar,
      @NonNull TextView textViewInfoDisplay) {
    this.rootView = rootView;
    this.listView = listView;
    this.main = main;
    this.progressBar = progressBar;
    this.textViewInfoDisplay = textViewInfoDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds to parent only when attachToParent is true, which then needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // root here is the inflated layout, not parent, because inflate was called with attach set to
    // false.
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Taken by cast since findChildViewById does not match the root itself, so no null check is
      // needed here.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only if listView and progressBar were found, so a message naming
      // textViewInfoDisplay means it was the first gap.
      id = R.id.textViewInfoDisplay;
      TextView textViewInfoDisplay = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoDisplay == null) {
        break missingId;
      }

      return new FragmentListBinding((RelativeLayout) rootView, listView, main, progressBar,
          textViewInfoDisplay);
    }
    // id holds the ID of the failed lookup when control falls out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
