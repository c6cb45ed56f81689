/*
 * Binds list_item_document_detail_label, whose whole layout is a single TextView, so rootView and
 * labelDocType end up as that same view. inflate delegates to bind, which only checks for null and
 * casts. There are no child lookups, so no missing-id error can occur.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import product.clicklabs.mivevex.driver.R;

public final class ListItemDocumentDetailLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView labelDocType;

  private ListItemDocumentDetailLabelBinding(@NonNull TextView rootView,
      @NonNull TextView labelDocType) {
    this.rootView = rootView;
    this.labelDocType = labelDocType;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDocumentDetailLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDocumentDetailLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches it only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_document_detail_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDocumentDetailLabelBinding bind(@NonNull View rootView) {
    // With no id lookups to fail, this guard is the only check, giving a NullPointerException with
    // message rootView for a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the label itself; a root of any other type throws ClassCastException here.
    TextView labelDocType = (TextView) rootView;

    return new ListItemDocumentDetailLabelBinding((TextView) rootView, labelDocType);
  }
}
