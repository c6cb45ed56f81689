/*
 * Binds the ongoing fragment layout, whose LinearLayout root is exposed both as the root and as
 * promoFragmentRoot, together with one RecyclerView child. inflate creates the tree unattached,
 * optionally adds it to the parent and calls bind, which throws NullPointerException naming the id
 * when the RecyclerView is absent.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class FragmentOngoingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout promoFragmentRoot;

  @NonNull
  public final RecyclerView promotionList;

  /**
   * Private; only bind builds instances, passing the root twice, once as rootView and once as
   * promoFragmentRoot.
   */
  private FragmentOngoingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout promoFragmentRoot, @NonNull RecyclerView promotionList) {
    this.rootView = rootView;
    this.promoFragmentRoot = promoFragmentRoot;
    this.promotionList = promotionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOngoingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOngoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; attaching is done separately
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ongoing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOngoingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // No lookup here: the root is reused, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout promoFragmentRoot = (LinearLayout) rootView;

      id = R.id.promotionList;
      // The generic lookup casts to RecyclerView; a view of another type at this id throws
      // ClassCastException instead of breaking out.
      RecyclerView promotionList = ViewBindings.findChildViewById(rootView, id);
      if (promotionList == null) {
        break missingId;
      }

      return new FragmentOngoingBinding((LinearLayout) rootView, promoFragmentRoot, promotionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
