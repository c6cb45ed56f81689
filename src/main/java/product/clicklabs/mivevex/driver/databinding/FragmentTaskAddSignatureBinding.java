/*
 * Holds typed references to the views of the fragment_task_add_signature layout: a RelativeLayout
 * root with a SignaturePad, a signature preview image, a name field, two buttons and several text
 * and image views. Either inflate overload creates the tree and hands its root to bind. bind looks
 * up each required child id in a fixed order and builds an instance only when every lookup
 * succeeds; otherwise it throws, naming the first missing id. Callers then reach the tree through
 * getRoot and the public final fields, which never change after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;

import product.clicklabs.mivevex.driver.R;

/**
 * The constructor is private, so instances come only from bind, and every field of a returned
 * object refers to a view that was actually found.
 */
public final class FragmentTaskAddSignatureBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, which is the same object stored in relativeLayoutRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final ImageView imageViewScroll;

  @NonNull
  public final ImageView imageViewTandC;

  @NonNull
  public final ImageView imgSignaturePreview;

  @NonNull
  public final LinearLayout llControls;

  /**
   * Not looked up by id: bind stores the root itself here, so this field and getRoot return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relativeLayoutRoot;

  @NonNull
  public final RelativeLayout rlSignaturePadHolder;

  @NonNull
  public final RelativeLayout rlSignaturePreview;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SignaturePad spSignaturePad;

  @NonNull
  public final TextView textViewTandC;

  @NonNull
  public final TextView tvInformation;

  @NonNull
  public final TextView vSignaturePadPlaceholder;

  private FragmentTaskAddSignatureBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAction,
      @NonNull Button btnReset, @NonNull EditText editTextName, @NonNull ImageView imageViewScroll,
      @NonNull ImageView imageViewTandC, @NonNull ImageView imgSignaturePreview,
      @NonNull LinearLayout llControls, @NonNull RelativeLayout relativeLayoutRoot,
      @NonNull RelativeLayout rlSignaturePadHolder, @NonNull RelativeLayout rlSignaturePreview,
      @NonNull ScrollView scrollView, @NonNull SignaturePad spSignaturePad,
      @NonNull TextView textViewTandC, @NonNull TextView tvInformation,
      @NonNull TextView vSignaturePadPlaceholder) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnReset = btnReset;
    this.editTextName = editTextName;
    this.imageViewScroll = imageViewScroll;
    this.imageViewTandC = imageViewTandC;
    this.imgSignaturePreview = imgSignaturePreview;
    this.llControls = llControls;
    this.relativeLayoutRoot = relativeLayoutRoot;
    this.rlSignaturePadHolder = rlSignaturePadHolder;
    this.rlSignaturePreview = rlSignaturePreview;
    this.scrollView = scrollView;
    this.spSignaturePad = spSignaturePad;
    this.textViewTandC = textViewTandC;
    this.tvInformation = tvInformation;
    this.vSignaturePadPlaceholder = vSignaturePadPlaceholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no LayoutParams from a container, and
   * the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentTaskAddSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskAddSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false while parent is still passed, so the inflater can build the root's
    // LayoutParams from the parent and always returns the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_task_add_signature, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case or this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree without inflating anything; ViewBindings.findChildViewById
   * searches the descendants of rootView, and assigning its result to the declared type throws
   * ClassCastException if the view with that id has an incompatible class.
   */
  @NonNull
  public static FragmentTaskAddSignatureBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in `id` for the error message.
    int id;
    missingId: {
      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.imageViewScroll;
      ImageView imageViewScroll = ViewBindings.findChildViewById(rootView, id);
      if (imageViewScroll == null) {
        break missingId;
      }

      id = R.id.imageViewTandC;
      ImageView imageViewTandC = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTandC == null) {
        break missingId;
      }

      id = R.id.imgSignaturePreview;
      ImageView imgSignaturePreview = ViewBindings.findChildViewById(rootView, id);
      if (imgSignaturePreview == null) {
        break missingId;
      }

      id = R.id.llControls;
      LinearLayout llControls = ViewBindings.findChildViewById(rootView, id);
      if (llControls == null) {
        break missingId;
      }

      // The root is reused with no lookup; this cast throws ClassCastException if rootView is not
      // a RelativeLayout, before the remaining children are checked.
      RelativeLayout relativeLayoutRoot = (RelativeLayout) rootView;

      id = R.id.rlSignaturePadHolder;
      RelativeLayout rlSignaturePadHolder = ViewBindings.findChildViewById(rootView, id);
      if (rlSignaturePadHolder == null) {
        break missingId;
      }

      id = R.id.rlSignaturePreview;
      RelativeLayout rlSignaturePreview = ViewBindings.findChildViewById(rootView, id);
      if (rlSignaturePreview == null) {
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

      id = R.id.textViewTandC;
      TextView textViewTandC = ViewBindings.findChildViewById(rootView, id);
      if (textViewTandC == null) {
        break missingId;
      }

      id = R.id.tvInformation;
      TextView tvInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvInformation == null) {
        break missingId;
      }

      id = R.id.vSignaturePadPlaceholder;
      TextView vSignaturePadPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vSignaturePadPlaceholder == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups above returned non-null, so a binding is never
      // built with a view missing.
      return new FragmentTaskAddSignatureBinding((RelativeLayout) rootView, btnAction, btnReset,
          editTextName, imageViewScroll, imageViewTandC, imgSignaturePreview, llControls,
          relativeLayoutRoot, rlSignaturePadHolder, rlSignaturePreview, scrollView, spSignaturePad,
          textViewTandC, tvInformation, vSignaturePadPlaceholder);
    }
    // Turns the numeric id of the first failed lookup into its full resource name, so a missing
    // btnReset is reported by name rather than as an integer; lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
