/*
 * Binds the dialog_loading layout, a RelativeLayout root holding a container and one
 * CustomTextVeiw, to typed fields. The inflate methods inflate that layout and pass its root to
 * bind. bind resolves the two children in order and throws on the first one missing.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.utils.CustomTextVeiw;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlt;

  @NonNull
  public final RelativeLayout rv;

  @NonNull
  public final CustomTextVeiw textView1;

  private DialogLoadingBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlt,
      @NonNull RelativeLayout rv, @NonNull CustomTextVeiw textView1) {
    this.rootView = rootView;
    this.rlt = rlt;
    this.rv = rv;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. The addView below attaches the root and throws when
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rlt;
      RelativeLayout rlt = ViewBindings.findChildViewById(rootView, id);
      if (rlt == null) {
        break missingId;
      }

      // The root is cast because findChildViewById searches only descendants and cannot return the
      // root.
      RelativeLayout rv = (RelativeLayout) rootView;

      id = R.id.textView1;
      CustomTextVeiw textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      return new DialogLoadingBinding((RelativeLayout) rootView, rlt, rv, textView1);
    }
    // The message names whichever of rlt or textView1 was missing, since id holds the last lookup
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
