/*
 * Binds the views of the dialog_add_luggage layout to typed final fields, so callers reach them
 * without repeated id lookups. Instances come only from bind: either directly on an inflated view,
 * or through inflate, which inflates the layout and then calls bind. bind checks each required
 * child in a fixed order and fails at the first absent one, naming it, so a finished instance
 * never holds a null field.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class DialogAddLuggageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvAddLuggageCount;

  @NonNull
  public final TextView tvLuggageFareInfo;

  @NonNull
  public final TextView tvLuggageValue;

  @NonNull
  public final TextView tvSubLuggageCount;

  @NonNull
  public final TextView tvTitle;

  private DialogAddLuggageBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
      @NonNull LinearLayout llContent, @NonNull TextView tvAddLuggageCount,
      @NonNull TextView tvLuggageFareInfo, @NonNull TextView tvLuggageValue,
      @NonNull TextView tvSubLuggageCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.llContent = llContent;
    this.tvAddLuggageCount = tvAddLuggageCount;
    this.tvLuggageFareInfo = tvLuggageFareInfo;
    this.tvLuggageValue = tvLuggageValue;
    this.tvSubLuggageCount = tvSubLuggageCount;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddLuggageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout_ attributes
    // against, so those attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddLuggageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root that bind needs, not
    // the parent. addView is called by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_luggage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddLuggageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the first view not found,
    // in the order below.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvAddLuggageCount;
      TextView tvAddLuggageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLuggageCount == null) {
        break missingId;
      }

      id = R.id.tvLuggageFareInfo;
      TextView tvLuggageFareInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLuggageFareInfo == null) {
        break missingId;
      }

      id = R.id.tvLuggageValue;
      TextView tvLuggageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLuggageValue == null) {
        break missingId;
      }

      id = R.id.tvSubLuggageCount;
      TextView tvSubLuggageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubLuggageCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new DialogAddLuggageBinding((RelativeLayout) rootView, btnDone, llContent,
          tvAddLuggageCount, tvLuggageFareInfo, tvLuggageValue, tvSubLuggageCount, tvTitle);
    }
    // Example: if btnDone exists but llContent is absent, id still holds R.id.llContent, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
