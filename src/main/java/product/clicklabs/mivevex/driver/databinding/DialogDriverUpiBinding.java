/*
 * Binds the views of the dialog_driver_upi layout, a RelativeLayout root with a label, an edit
 * field and a save button, to typed fields. The inflate methods hand the new root to bind. bind
 * resolves the four children in order and throws on the first one that is missing, so a returned
 * instance always has every field set.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class DialogDriverUpiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSaveUpi;

  @NonNull
  public final AppCompatEditText etUpi;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final AppCompatTextView tvUpiLabel;

  private DialogDriverUpiBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSaveUpi, @NonNull AppCompatEditText etUpi,
      @NonNull ConstraintLayout mainView, @NonNull AppCompatTextView tvUpiLabel) {
    this.rootView = rootView;
    this.btnSaveUpi = btnSaveUpi;
    this.etUpi = etUpi;
    this.mainView = mainView;
    this.tvUpiLabel = tvUpiLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDriverUpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDriverUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens in the addView call below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_driver_upi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDriverUpiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnSaveUpi;
      AppCompatButton btnSaveUpi = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveUpi == null) {
        break missingId;
      }

      id = R.id.etUpi;
      AppCompatEditText etUpi = ViewBindings.findChildViewById(rootView, id);
      if (etUpi == null) {
        break missingId;
      }

      id = R.id.mainView;
      ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.tvUpiLabel;
      AppCompatTextView tvUpiLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUpiLabel == null) {
        break missingId;
      }

      // The cast happens only after all four lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new DialogDriverUpiBinding((RelativeLayout) rootView, btnSaveUpi, etUpi, mainView,
          tvUpiLabel);
    }
    // id still holds the failed lookup. If etUpi is absent, the message carries etUpi's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
