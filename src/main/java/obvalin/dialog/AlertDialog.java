/*
 * Shows a modal dialog with a message, one button and an optional title; pressing the button
 * closes it and then calls performPostAlertAction on the Listener when one is set. The Builder
 * collects the texts, and build() defaults an empty message or label to localized strings and
 * inflates the view once. show, dismiss and isShowing then act on that one Dialog until dismiss
 * discards it.
 */
package obvalin.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import obvalin.agent.sdk.R;
import obvalin.appdata.Restring;
import obvalin.utility.Utils;

public class AlertDialog {

  private Activity activity;
  private Dialog dialog;
  private String message;
  private String buttonText;
  private String title;
  private Listener listener;
  private int actionCode;
  private Bundle extras;

  private AlertDialog buildDialog() {
    try {
      dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
      dialog.setContentView(R.layout.dialog_tkn_alert);
      Window window = dialog.getWindow();
      WindowManager.LayoutParams wmlp = window.getAttributes();
      wmlp.dimAmount = 0.60f;
      wmlp.windowAnimations = R.style.CustomDialogStyle;
      window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
      // Back presses and outside taps do not close it, so the button or dismiss() is the only way
      // out, and only the button reaches the listener.
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);
      TextView tvTitle = dialog.findViewById(R.id.tvTitle);
      TextView tvMessage = dialog.findViewById(R.id.tvMessage);
      Button btnAction = dialog.findViewById(R.id.btnAction);
      if (title != null) {
        tvTitle.setText(title);
        tvTitle.setTextAppearance(activity, R.style.CustomTextAppearance_Bold);
        tvTitle.setVisibility(View.VISIBLE);
      }
      tvMessage.setText(Utils.fromHtml(message));
      btnAction.setText(buttonText);
      btnAction.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The dialog is closed before the listener runs, so the callback never finds it still
          // showing.
          dialog.dismiss();
          if (listener != null)
            listener.performPostAlertAction(actionCode, extras);
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
    return this;
  }

  public void dismiss() {
    // Nothing is done while the activity is finishing, and the Dialog is kept in that case;
    // exceptions from dismissing are printed rather than thrown.
    if (activity != null && !activity.isFinishing()) {
      if (dialog != null && dialog.isShowing()) {
        try {
          dialog.dismiss();
          // With the reference cleared, show() does nothing and isShowing() returns false, so
          // showing it again takes a new build.
          dialog = null;
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Returns false when there is no activity or Dialog, or when the check throws.
   */
  public boolean isShowing() {
    if (activity != null) {
      if (dialog != null) {
        try {
          return dialog.isShowing();
        } catch (Exception e) {
          e.printStackTrace();
          return false;
        }
      }
    }
    return false;
  }

  public void show() {
    if (activity != null && !activity.isFinishing()) {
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

    private AlertDialog dialog;

    public Builder(Activity activity) {
      dialog = new AlertDialog();
      dialog.activity = activity;
      // An activity implementing Listener becomes the listener by default; a later setListener
      // call replaces it, including with null.
      if (activity instanceof Listener) {
        dialog.listener = (Listener) activity;
      }
    }

    public Builder setButtonTextRes(int buttonTextRes) {
      // The resource is resolved at once through the activity given to the constructor.
      return setButtonText(Restring.getLocalizedString(dialog.activity, buttonTextRes));
    }

    public Builder setButtonText(String buttonText) {
      dialog.buttonText = buttonText;
      return this;
    }

    public Builder setListener(Listener listener) {
      this.dialog.listener = listener;
      return this;
    }

    public AlertDialog build() {
      this.dialog.message = Utils.defaultIfNullOrEmpty(this.dialog.message, Restring.getLocalizedString(this.dialog.activity, R.string.message));
      this.dialog.buttonText = Utils.defaultIfNullOrEmpty(this.dialog.buttonText, Restring.getLocalizedString(this.dialog.activity, R.string.ok_text));
      return this.dialog.buildDialog();
    }

    public Builder setMessageRes(int messageRes) {
      return setMessage(Restring.getLocalizedString(dialog.activity, messageRes));
    }

    public Builder setMessage(String message) {
      this.dialog.message = message;
      return this;
    }
  }

  public interface Listener {
    void performPostAlertAction(int actionCode, Bundle extras);
  }
}
