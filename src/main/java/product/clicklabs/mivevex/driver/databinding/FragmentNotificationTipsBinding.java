/*
 * Gives typed, non-null references to the views of the notification tips layout: a progress bar,
 * an info text view, a web view, and the root LinearLayout, which is also exposed as relative.
 * Either inflate overload builds the layout without attaching it, optionally adds it to the
 * parent, then passes it to bind. bind looks up each required child by id and throws if one is
 * absent, so a returned binding never holds a null view.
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

public final class FragmentNotificationTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout relative;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final WebView webview;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private FragmentNotificationTipsBinding(@NonNull LinearLayout rootView,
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
  public static FragmentNotificationTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root rather than
    // the parent, which bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_notification_tips, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root itself serves as relative; if the layout root is not a LinearLayout this cast
      // throws ClassCastException.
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

      return new FragmentNotificationTipsBinding((LinearLayout) rootView, progressBar, relative,
          textViewInfo, webview);
    }
    // Turns the numeric id into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
