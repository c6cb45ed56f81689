/*
 * Shows a modal yes/no dialog and reports the choice to a Listener through onConfirm or onCancel,
 * each called after the dialog closes. The Builder picks up a Listener, build() fills every empty
 * text with a localized default and inflates the view, and show displays the result.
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
import obvalin.utility.Log;
import obvalin.utility.Utils;

public class ConfirmationDialog {

  private static final String logTag = "ConfirmationDialog";
  private Activity activity;
  private Listener listener;
  private String title;
  private String message;
  private String confirmText;
  private String cancelText;
  private Dialog dialog;
  private int requestCode;
  private Bundle extras;

  private ConfirmationDialog buildDialog() {
    try {
      dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
      dialog.setContentView(R.layout.dialog_tkn_confirmation);
      Window window = dialog.getWindow();
      WindowManager.LayoutParams wmlp = window.getAttributes();
      wmlp.dimAmount = 0.60f;
      wmlp.windowAnimations = R.style.CustomDialogStyle;
      window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
      // Neither a back press nor an outside tap closes it, so when a listener is set, every close
      // by the user reaches exactly one of the two callbacks.
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);

      TextView tvTitle = dialog.findViewById(R.id.tvTitle);
      TextView tvMessage = dialog.findViewById(R.id.tvMessage);
      tvTitle.setText(title);
      tvMessage.setText(Utils.fromHtml(message));
      // The variable names are crossed with the view ids: btnCancel holds the btnConfirm view and
      // carries confirmText and onConfirm, while btnConfirm holds the btnCancel view with
      // cancelText and onCancel.
      Button btnCancel = dialog.findViewById(R.id.btnConfirm);
      Button btnConfirm = dialog.findViewById(R.id.btnCancel);
      btnCancel.setText(confirmText);
      btnConfirm.setText(cancelText);
      btnCancel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          dialog.dismiss();
          if (listener != null)
            listener.onConfirm(requestCode, extras);
        }
      });
      btnConfirm.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          dialog.dismiss();
          if (listener != null)
            listener.onCancel(requestCode, extras);
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
      // A failure is printed and logged, and the object is returned anyway; show() then does
      // nothing if the Dialog was never created.
      Log.debug(logTag, "init: " + e.getMessage());
    }
    return this;
  }

  public void show() {
    if (activity != null) {
      if (dialog != null) {
        // Unlike the other dialogs, an exception thrown here is not caught and reaches the caller.
        dialog.show();
      }
    }
  }

  public static class Builder {

    private ConfirmationDialog dialog;

    public Builder(Activity activity) {
      dialog = new ConfirmationDialog();
      dialog.activity = activity;
      // An activity implementing Listener is used by default; setListener replaces it.
      if (activity instanceof Listener) {
        dialog.listener = (Listener) activity;
      }
    }

    public Builder setListener(Listener listener) {
      dialog.listener = listener;
      return this;
    }

    public ConfirmationDialog build() {
      // Each of the four texts falls back to its localized default when null or empty.
      dialog.title = Utils.defaultIfNullOrEmpty(dialog.title, Restring.getLocalizedString(dialog.activity, R.string.confirmation_required_text));
      dialog.message = Utils.defaultIfNullOrEmpty(dialog.message, Restring.getLocalizedString(dialog.activity, R.string.are_you_sure_text));
      dialog.confirmText = Utils.defaultIfNullOrEmpty(dialog.confirmText, Restring.getLocalizedString(dialog.activity, R.string.yes_text));
      dialog.cancelText = Utils.defaultIfNullOrEmpty(dialog.cancelText, Restring.getLocalizedString(dialog.activity, R.string.no_text));
      return dialog.buildDialog();
    }
  }

  public interface Listener {
    void onConfirm(int requestCode, Bundle extras);

    void onCancel(int requestCode, Bundle extras);
  }
}
