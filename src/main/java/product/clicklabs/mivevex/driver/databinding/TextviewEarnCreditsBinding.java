/*
 * Binds textview_earn_credits, whose LinearLayout root doubles as llGetCredits, and exposes the
 * credits TextView inside it. The layout is created by inflate or supplied by the caller, and bind
 * performs one required lookup.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class TextviewEarnCreditsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGetCredits;

  @NonNull
  public final TextView tvGetCredits;

  private TextviewEarnCreditsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGetCredits, @NonNull TextView tvGetCredits) {
    this.rootView = rootView;
    this.llGetCredits = llGetCredits;
    this.tvGetCredits = tvGetCredits;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextviewEarnCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextviewEarnCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below when requested, so the returned
    // binding's root is this layout, not the parent.
    View root = inflater.inflate(R.layout.textview_earn_credits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextviewEarnCreditsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llGetCredits is the root cast, found without an ID lookup. A root that is not a
      // LinearLayout fails here with ClassCastException rather than through the missing-view path.
      LinearLayout llGetCredits = (LinearLayout) rootView;

      // tv_get_credits is the only lookup, so it is the only ID the exception can report.
      id = R.id.tv_get_credits;
      TextView tvGetCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCredits == null) {
        break missingId;
      }

      // rootView and llGetCredits are passed as the same view, so both fields refer to the same
      // LinearLayout.
      return new TextviewEarnCreditsBinding((LinearLayout) rootView, llGetCredits, tvGetCredits);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
