/*
 * Binds the dialog_banner layout's text view and top bar to typed fields, with rv referring to the
 * root LinearLayout itself. bind does not use a labeled block: it checks textViewBanner, then
 * topBarEmpty, and throws immediately at the first missing one with that view's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class DialogBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private root, reachable publicly.
   */
  @NonNull
  public final LinearLayout rv;

  @NonNull
  public final TextView textViewBanner;

  @NonNull
  public final RelativeLayout topBarEmpty;

  private DialogBannerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rv,
      @NonNull TextView textViewBanner, @NonNull RelativeLayout topBarEmpty) {
    this.rootView = rootView;
    this.rv = rv;
    this.textViewBanner = textViewBanner;
    this.topBarEmpty = topBarEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root for bind. addView then needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBannerBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root of another type fails with ClassCastException before any
    // lookup.
    LinearLayout rv = (LinearLayout) rootView;

    String missingId;
    int id;

    id = R.id.textViewBanner;
    TextView textViewBanner = ViewBindings.findChildViewById(rootView, id);
    if (textViewBanner == null) {
      // getResourceName converts the numeric id into a readable name for the exception message.
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.topBarEmpty;
    RelativeLayout topBarEmpty = ViewBindings.findChildViewById(rootView, id);
    if (topBarEmpty == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both lookups passed; rootView and rv are the same object.
    return new DialogBannerBinding((LinearLayout) rootView, rv, textViewBanner, topBarEmpty);
  }
}
