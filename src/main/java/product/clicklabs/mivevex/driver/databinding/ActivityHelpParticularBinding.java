/*
 * Binds the activity_help_particular layout, with a ProgressBar, a TextView and a WebView under a
 * LinearLayout root, to typed fields. inflate builds the tree and passes it to bind, which checks
 * the three children in turn and fails on the first one that is absent.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ActivityHelpParticularBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView; the layout's root is exposed under this name as well.
   */
  @NonNull
  public final LinearLayout relative;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final WebView webview;

  private ActivityHelpParticularBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout relative,
      @NonNull TextView textViewInfo, @NonNull WebView webview) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.relative = relative;
    this.textViewInfo = textViewInfo;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpParticularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpParticularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_help_particular, parent, false);
    // parent must be non-null when attachToParent is true; inflation itself is always detached, so
    // the view is added only here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpParticularBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Cast, not looked up: a root of any type other than LinearLayout throws ClassCastException,
      // even when progressBar was already found.
      LinearLayout relative = (LinearLayout) rootView;

      id = R.id.textViewInfo;
      TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityHelpParticularBinding((LinearLayout) rootView, progressBar, relative,
          textViewInfo, webview);
    }
    // Reached only through a break, so id is the first missing child in the order progressBar,
    // textViewInfo, webview; if only webview is absent, the message names webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
