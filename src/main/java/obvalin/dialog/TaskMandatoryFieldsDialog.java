/*
 * Builds a non-cancellable dialog that shows an HTML message, a list of items with optional click
 * actions and indented sub-items, and a single action button. The Builder collects items and
 * prefixes into the dialog instance. build fills the default message and button text, and
 * createDialog inflates the layout and turns each item into TextViews. Pressing the button
 * dismisses the dialog and hands resultBundle to the listener.
 */
package obvalin.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import obvalin.agent.sdk.R;
import obvalin.appdata.Restring;
import obvalin.utility.Log;
import obvalin.utility.Utils;

public class TaskMandatoryFieldsDialog {

    private final static String TAG = TaskMandatoryFieldsDialog.class.getSimpleName();
    private Activity activity;
    private Dialog dialog;
    private String message;
    private Bundle resultBundle;
    /**
     * '\0', the char default, means that no prefix is written.
     */
    private char itemPrefix;
    private char subItemPrefix;
    private String buttonText;
    private Listener listener;
    /**
     * The list is created here so addItem calls can append to it before build runs.
     */
    private ArrayList<Builder.ListItem> listItems = new ArrayList<>();

    private TaskMandatoryFieldsDialog createDialog() {
        try {
            dialog = new Dialog(activity, R.style.DialogTheme);
            dialog.setContentView(R.layout.dialog_tkn_task_mandatory_fields);

            Window window = dialog.getWindow();
            // The window spans the full width and wraps its content height.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.getAttributes().dimAmount = 0.6f;
            window.getAttributes().windowAnimations = R.style.CustomDialogStyle;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // Back and outside touches are ignored, so the action button is the only way to close
            // it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            ((TextView) dialog.findViewById(R.id.tvMessage)).setText(Utils.fromHtml(message));

            Button button = (Button) dialog.findViewById(R.id.btnAction);
            button.setText(buttonText);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        // resultBundle is passed as it stands and may be null.
                        listener.onActionClicked(resultBundle);
                    }
                }
            });
            if (listItems != null && !listItems.isEmpty()) {
                LinearLayout llMandatoryList = (LinearLayout) dialog.findViewById(R.id.llMandatoryList);
                for (Builder.ListItem listItem : listItems) {
                    TextView textView = new TextView(activity);
                    textView.setTextAppearance(activity, R.style.CustomTextAppearance_Bold);
                    // Example: with prefix '-' and text "Name", the row reads "- Name". A null
                    // text becomes empty, giving "- ".
                    textView.setText((itemPrefix == '\0' ? "" : itemPrefix + " ") + Utils.nullToEmpty(listItem.getText()));
                    View.OnClickListener action = listItem.getAction();
                    if (action != null) {
                        textView.setOnClickListener(action);
                    }
                    // Any sub-item block is added right after its item, so it appears directly
                    // below it.
                    llMandatoryList.addView(textView);
                    String[] subItems = listItem.getSubItems();
                    if (subItems != null && subItems.length != 0) {
                        LinearLayout linearLayout = new LinearLayout(activity);
                        linearLayout.setOrientation(LinearLayout.VERTICAL);
                        // The 10dp left padding is converted to pixels to indent the sub-items
                        // under their item.
                        linearLayout.setPadding(Utils.dpToPx(activity, 10.0f), 0, 0, 0);
                        for (String string : subItems) {
                            TextView tvSubItem = new TextView(activity);
                            tvSubItem.setTextAppearance(activity, R.style.CustomTextAppearance_Medium);
                            // Sub-items follow the same prefix rule as items, using subItemPrefix.
                            tvSubItem.setText((subItemPrefix == '\0' ? "" : subItemPrefix + " ") + Utils.nullToEmpty(string));
                            linearLayout.addView(tvSubItem);
                        }
                        llMandatoryList.addView(linearLayout);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.error(TAG, "init: " + e);
        }
        // Any exception is logged and this is returned. The catch leaves dialog as it was, so show
        // still displays it if the Dialog was created before the failure.
        return this;
    }

    public void show() {
        if (activity != null && dialog != null) {
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class Builder {
        private TaskMandatoryFieldsDialog dialog;

        public Builder(Activity activity) {
            dialog = new TaskMandatoryFieldsDialog();
            dialog.activity = activity;
            // The listener is taken from the activity when it implements Listener; setListener
            // replaces it.
            if (activity instanceof Listener) {
                dialog.listener = (Listener) activity;
            }
        }

        public Builder setItemPrefix(char prefix) {
            dialog.itemPrefix = prefix;
            return this;
        }

        public Builder addItem(String item) {
            ListItem listItem = new ListItem(item);
            dialog.listItems.add(listItem);
            return this;
        }

        public Builder addItemWithSubItems(String item, String[] subItems) {
            ListItem listItem = new ListItem(item, subItems);
            dialog.listItems.add(listItem);
            return this;
        }

        /**
         * The action becomes the item's click listener, and subItems may be null.
         */
        public Builder addItemWithAction(String item, String[] subItems, View.OnClickListener action) {
            ListItem listItem = new ListItem(item, subItems, action);
            dialog.listItems.add(listItem);
            return this;
        }

        public Builder setListener(Listener listener) {
            dialog.listener = listener;
            return this;
        }

        /**
         * creates the dialog to be shown
         */
        public TaskMandatoryFieldsDialog build() {
            // build fills the message and button text just before creating the dialog, so every
            // setter call must come first.
            dialog.message = Utils.defaultIfNullOrEmpty(dialog.message, Restring.getString(dialog.activity, R.string.message));
            dialog.buttonText = Utils.defaultIfNullOrEmpty(dialog.buttonText, Restring.getString(dialog.activity, R.string.ok_text));
            return dialog.createDialog();
        }

        /**
         * Fields that a constructor does not take stay null; createDialog skips a null action or a
         * null subItems array.
         */
        class ListItem {

            private String text;
            private String[] subItems;
            private View.OnClickListener action;

            ListItem(String text) {
                this.text = text;
            }

            String getText() {
                return text;
            }

            View.OnClickListener getAction() {
                return action;
            }

            String[] getSubItems() {
                return subItems;
            }

            ListItem(String text, String[] subItems) {
                this.text = text;
                this.subItems = subItems;
            }

            ListItem(String text, String[] subItems, View.OnClickListener action) {
                this.text = text;
                this.subItems = subItems;
                this.action = action;
            }
        }

        public Builder setSubItemPrefix(char subItemPrefix) {
            dialog.subItemPrefix = subItemPrefix;
            return this;
        }

        /**
         * Sets the message for dialog
         */
        public Builder setMessage(String message) {
            dialog.message = message;
            return this;
        }

    }

    public interface Listener {
        void onActionClicked(Bundle args);
    }
}
