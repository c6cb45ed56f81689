/*
 * Gives typed access to the document list layout: a ListView, a progress bar, an info text and
 * three count texts inside a state row. inflate builds the tree from
 * R.layout.fragment_document_list and passes the root to bind. bind looks up each required child
 * by ID and stops at the first missing one with a NullPointerException naming it. The
 * RelativeLayout root is returned by getRoot and also exposed as the main field. All fields are
 * final and non-null once a binding is returned.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class FragmentDocumentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llDocumentsState;

  /**
   * Filled by bind with the root view itself, cast to RelativeLayout, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewInfoDisplay;

  @NonNull
  public final TextView tvDocsCompleted;

  @NonNull
  public final TextView tvDocsFailed;

  @NonNull
  public final TextView tvDocsPending;

  private FragmentDocumentListBinding(@NonNull RelativeLayout rootView, @NonNull ListView listView,
      @NonNull LinearLayout llDocumentsState, @NonNull RelativeLayout main,
      @NonNull ProgressBar progressBar, @NonNull TextView textViewInfoDisplay,
      @NonNull TextView tvDocsCompleted, @NonNull TextView tvDocsFailed,
      @NonNull TextView tvDocsPending) {
    this.rootView = rootView;
    this.listView = listView;
    this.llDocumentsState = llDocumentsState;
    this.main = main;
    this.progressBar = progressBar;
    this.textViewInfoDisplay = textViewInfoDisplay;
    this.tvDocsCompleted = tvDocsCompleted;
    this.tvDocsFailed = tvDocsFailed;
    this.tvDocsPending = tvDocsPending;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is never attached during inflation, so inflate returns the root for bind; parent only
   * supplies the root's LayoutParams type. When attachToParent is true, parent must be non-null,
   * because addView is called on it afterwards.
   */
  @NonNull
  public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_document_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break leaves the failing ID behind for the error
    // message after the block.
    missingId: {
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.llDocumentsState;
      LinearLayout llDocumentsState = ViewBindings.findChildViewById(rootView, id);
      if (llDocumentsState == null) {
        break missingId;
      }

      // The root is cast instead of being looked up, so it gets no missing-ID check; a root of
      // another type throws ClassCastException at this point.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewInfoDisplay;
      TextView textViewInfoDisplay = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoDisplay == null) {
        break missingId;
      }

      id = R.id.tvDocsCompleted;
      TextView tvDocsCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvDocsCompleted == null) {
        break missingId;
      }

      id = R.id.tvDocsFailed;
      TextView tvDocsFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvDocsFailed == null) {
        break missingId;
      }

      id = R.id.tvDocsPending;
      TextView tvDocsPending = ViewBindings.findChildViewById(rootView, id);
      if (tvDocsPending == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; the arguments must follow the constructor's
      // parameter order, since several TextView parameters sit side by side.
      return new FragmentDocumentListBinding((RelativeLayout) rootView, listView, llDocumentsState,
          main, progressBar, textViewInfoDisplay, tvDocsCompleted, tvDocsFailed, tvDocsPending);
    }
    // id here is the first ID in lookup order that could not be found, for example
    // R.id.progressBar if listView and llDocumentsState resolved but progressBar did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
