/*
 * Binds list_item_document_edit_input, whose layout is a single EditText, so rootView and
 * edtDocInput are the same view. inflate delegates to bind, which checks for null and casts the
 * root. There are no child lookups, so the missing-id error path does not exist here.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import product.clicklabs.mivevex.driver.R;

public final class ListItemDocumentEditInputBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText edtDocInput;

  private ListItemDocumentEditInputBinding(@NonNull EditText rootView,
      @NonNull EditText edtDocInput) {
    this.rootView = rootView;
    this.edtDocInput = edtDocInput;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDocumentEditInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDocumentEditInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_document_edit_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDocumentEditInputBinding bind(@NonNull View rootView) {
    // The only validation bind does; a null root fails here with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the input field itself; a root that is not an EditText throws
    // ClassCastException.
    EditText edtDocInput = (EditText) rootView;

    return new ListItemDocumentEditInputBinding((EditText) rootView, edtDocInput);
  }
}
