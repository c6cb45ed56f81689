/*
 * Binds the activity_high_demand_areas layout, whose LinearLayout root contains a ProgressBar, a
 * TextView and a WebView, to typed fields. inflate builds the tree and passes it to bind, which
 * resolves the children in order and either returns the holder or throws an exception naming the
 * first one that is missing.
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

public final class ActivityHighDemandAreasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same LinearLayout as rootView, which getRoot() also returns.
   */
  @NonNull
  public final LinearLayout relative;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final WebView webview;

  private ActivityHighDemandAreasBinding(@NonNull LinearLayout rootView,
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
  public static ActivityHighDemandAreasBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHighDemandAreasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_high_demand_areas, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHighDemandAreasBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id; a root that is not a LinearLayout throws
      // ClassCastException after progressBar has been found.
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

      return new ActivityHighDemandAreasBinding((LinearLayout) rootView, progressBar, relative,
          textViewInfo, webview);
    }
    // id is the first missing child in the order progressBar, textViewInfo, webview; with
    // progressBar present and textViewInfo absent, the message names textViewInfo even if webview
    // is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
