/*
 * Holds typed references to the views of the customer signature screen, so callers can reach them
 * without repeated id lookups. Callers get an instance from inflate, which inflates the layout and
 * passes its root to bind, or from bind directly on a view tree they already have. bind resolves
 * each required child by id in a fixed order and wraps the included top bar in its own binding. If
 * a view cannot be found, it throws a NullPointerException that names the first missing id.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;

import product.clicklabs.mivevex.driver.R;

/**
 * The constructor is private, so instances come only from bind. Every reference is final, which
 * ties a binding to the single view tree it was built from.
 */
public final class FragmentCustomerSignatureBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout only after every child lookup succeeds, so
   * a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bSubmit;

  @NonNull
  public final EditText etCustomerName;

  @NonNull
  public final ImageView imgSignaturePreview;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlSignaturePad;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SignaturePad spSignaturePad;

  /**
   * This is a nested binding, not a view: bind finds the included top bar as a plain View and
   * wraps it with LayoutTopBarBinding.bind.
   */
  @NonNull
  public final LayoutTopBarBinding toolbar;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSignaturePlaceholder;

  private FragmentCustomerSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bSubmit, @NonNull EditText etCustomerName,
      @NonNull ImageView imgSignaturePreview, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlSignaturePad, @NonNull ScrollView scrollView,
      @NonNull SignaturePad spSignaturePad, @NonNull LayoutTopBarBinding toolbar,
      @NonNull TextView tvCustomerName, @NonNull TextView tvReset,
      @NonNull TextView tvSignaturePlaceholder) {
    this.rootView = rootView;
    this.bSubmit = bSubmit;
    this.etCustomerName = etCustomerName;
    this.imgSignaturePreview = imgSignaturePreview;
    this.llContent = llContent;
    this.rlSignaturePad = rlSignaturePad;
    this.scrollView = scrollView;
    this.spSignaturePad = spSignaturePad;
    this.toolbar = toolbar;
    this.tvCustomerName = tvCustomerName;
    this.tvReset = tvReset;
    this.tvSignaturePlaceholder = tvSignaturePlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached, so the root's layout attributes are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentCustomerSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static FragmentCustomerSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attach is false
    // so inflate returns the layout's own root rather than the parent; bind depends on receiving
    // that root.
    View root = inflater.inflate(R.layout.fragment_customer_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block lets any failed lookup jump straight to the error path, with id still
   * holding the id that failed; lookups after it never run.
   */
  @NonNull
  public static FragmentCustomerSignatureBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bSubmit;
      Button bSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bSubmit == null) {
        break missingId;
      }

      id = R.id.etCustomerName;
      EditText etCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerName == null) {
        break missingId;
      }

      id = R.id.imgSignaturePreview;
      ImageView imgSignaturePreview = ViewBindings.findChildViewById(rootView, id);
      if (imgSignaturePreview == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rlSignaturePad;
      RelativeLayout rlSignaturePad = ViewBindings.findChildViewById(rootView, id);
      if (rlSignaturePad == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spSignaturePad;
      SignaturePad spSignaturePad = ViewBindings.findChildViewById(rootView, id);
      if (spSignaturePad == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The top bar is wrapped before the remaining lookups run, so its binding is built even when
      // a later id turns out to be missing.
      LayoutTopBarBinding binding_toolbar = LayoutTopBarBinding.bind(toolbar);

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSignaturePlaceholder;
      TextView tvSignaturePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvSignaturePlaceholder == null) {
        break missingId;
      }

      return new FragmentCustomerSignatureBinding((ConstraintLayout) rootView, bSubmit,
          etCustomerName, imgSignaturePreview, llContent, rlSignaturePad, scrollView, spSignaturePad,
          binding_toolbar, tvCustomerName, tvReset, tvSignaturePlaceholder);
    }
    // Reached only through a break. It turns the numeric id into its resource name, so a layout
    // lacking tvReset produces a message ending in id/tvReset rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
