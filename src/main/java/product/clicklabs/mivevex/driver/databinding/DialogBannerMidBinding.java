/*
 * Binds the single message text of the dialog_banner_mid layout to a typed field, with
 * constraintLayout being the root itself. Inflating goes through bind, which requires a
 * ConstraintLayout root and a tvMessage child and throws otherwise.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class DialogBannerMidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView tvMessage;

  private DialogBannerMidBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBannerMidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBannerMidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so bind receives the inflated root. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_banner_mid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBannerMidBinding bind(@NonNull View rootView) {
    // A root of another type fails here with ClassCastException, before tvMessage is searched.
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

    int id = R.id.tvMessage;
    TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
    if (tvMessage == null) {
      // Only one view is required, so no labeled block is used. The message names tvMessage's
      // resource.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DialogBannerMidBinding((ConstraintLayout) rootView, constraintLayout, tvMessage);
  }
}
