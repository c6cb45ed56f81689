/*
 * Shows a modal progress dialog during data syncing, with a title, a message and an animated
 * progress bar. The Builder supplies the texts, and build() inflates the view once. After that,
 * show displays it, setProgress moves the bar while it stays open, and dismiss closes and discards
 * it.
 */
package obvalin.dialog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import obvalin.agent.sdk.R;
import obvalin.appdata.Restring;
import obvalin.utility.Log;
import obvalin.utility.Utils;

public class DataSyncingDialog {

  private Activity activity;
  private Listener listener;
  private String title;
  private String message;
  private Dialog dialog;
  private ProgressBar progressBar;

  private DataSyncingDialog buildDialog() {
    try {
      Handler handler = new Handler();
      dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
      dialog.setContentView(R.layout.dialog_tkn_data_sync);
      Window window = dialog.getWindow();
      WindowManager.LayoutParams wlp = window.getAttributes();
      // A dim amount of 0 leaves the content behind undimmed even though the dim flag is added.
      wlp.dimAmount = 0.0f;
      wlp.windowAnimations = R.style.CustomDialogStyle;
      window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
      // The user cannot close it; only dismiss() does.
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);
      TextView tvTitle = dialog.findViewById(R.id.tvTitle);
      TextView tvMessage = dialog.findViewById(R.id.tvMessage);
      // Title and message come from the Builder, which fills in localized defaults.
      tvTitle.setText(title);
      tvMessage.setText(message);
      // Kept in a field so that setProgress can animate it after build.
      progressBar = dialog.findViewById(R.id.progressBar);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return this;
  }

  public void dismiss() {
    if (activity != null) {
      if (dialog != null && dialog.isShowing()) {
        try {
          dialog.dismiss();
          // After this, show() does nothing, so a new build is needed to display it again.
          dialog = null;
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  public void setProgress(int progress) {
    Log.trace("Progress", "==" + progress);
    // Calls made before build, or after a failed build, find no bar and do nothing.
    if (progressBar != null) {
      // With a single target value the animator starts from the bar's current progress, so a bar
      // at 40 given 80 animates from 40 to 80 over 300 ms, slowing toward the end.
      ObjectAnimator anim = ObjectAnimator.ofInt(progressBar, "progress", progress);
      anim.setDuration(300);
      anim.setInterpolator(new DecelerateInterpolator());
      anim.start();
    }
  }

  public void show() {
    if (activity != null) {
      if (dialog != null) {
        try {
          dialog.show();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  public static class Builder {

    private DataSyncingDialog dialog;

    public Builder(Activity activity) {
      dialog = new DataSyncingDialog();
      dialog.activity = activity;
      // An activity implementing Listener is stored by default; setListener replaces it.
      if (activity instanceof Listener) {
        dialog.listener = (Listener) activity;
      }
    }

    public Builder setTitle(String title) {
      dialog.title = title;
      return this;
    }

    public Builder setMessageRes(int messageRes) {
      // Resolves the resource right away, using the activity given to the constructor.
      return setMessage(Restring.getLocalizedString(dialog.activity, messageRes));
    }

    public Builder setMessage(String message) {
      dialog.message = message;
      return this;
    }

    public Builder setListener(Listener listener) {
      dialog.listener = listener;
      return this;
    }

    public DataSyncingDialog build() {
      // Defaults used when the caller gives no title or message.
      dialog.title = Utils.defaultIfNullOrEmpty(dialog.title, Restring.getLocalizedString(dialog.activity, R.string.data_syncing_in_progress));
      dialog.message = Utils.defaultIfNullOrEmpty(dialog.message, Restring.getLocalizedString(dialog.activity, R.string.it_may_take_few_minutes));
      return dialog.buildDialog();
    }
  }

  public interface Listener {
  }
}
