/*
 * Shows a dialog listing task statuses in a RecyclerView and passes the chosen row's position and
 * status value to a caller's OnListItemClickListener. An instance comes from create and is set up
 * by show, which stores the listener, mode, list and preselected value, then builds the Dialog and
 * registers itself as the adapter's click listener, so row taps come back through onItemClick.
 * Without buttons a tap closes the dialog and reports at once; with buttons a tap only marks the
 * row, and OK reports the marked one. selectedPosition and selectedValue are the state shared by
 * show, onItemClick and onOkClick.
 */
package obvalin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import obvalin.adapter.DialogListWithButtonAdapter;
import obvalin.agent.sdk.R;
import obvalin.appdata.Constants;
import obvalin.appdata.Restring;
import obvalin.listener.OnListItemClickListener;

public class DialogWithListAndButtons implements OnListItemClickListener {

    private Context context;

    private DialogListWithButtonAdapter adapter;
    private OnListItemClickListener listener;

    private Dialog dialog;
    private ArrayList<Constants.TaskStatus> statuses;

    /**
     * Chooses the mode: false reports on the first tap, true waits for OK and shows the button
     * row.
     */
    private boolean showButtons = false;
    /**
     * selectedPosition is -1 while no row is marked, and OK is ignored in that state;
     * selectedValue is the status value of the marked row.
     */
    private int selectedPosition = -1, selectedValue;

    /**
     * Private, so create is the only way to obtain an instance.
     */
    private DialogWithListAndButtons(Context context) {
        this.context = context;
    }

    public static DialogWithListAndButtons create(Context context) {
        return new DialogWithListAndButtons(context);
    }

    /**
     * Cancel only closes the dialog; the listener is not called.
     */
    private void onCancelClick(View view) {
        dialog.dismiss();
    }

    /**
     * With no row marked, OK does nothing and the dialog stays open; otherwise it closes first and
     * then reports the marked row.
     */
    private void onOkClick(View view) {
        if (selectedPosition != -1) {
            dialog.dismiss();
            listener.onItemClick(selectedPosition, selectedValue);
        }
    }

    @Override
    public void onItemClick(int position, int value) {
        if (showButtons) {
            selectedPosition = position;


            // Looks up the first status whose value matches the tapped one, calls getPassive on it
            // and records its value for OK.
            for (Constants.TaskStatus s : statuses) {
                if (s.value == value) {
                    s.getPassive(context);
                    selectedValue = value;
                    break;
                }
            }

            // The adapter is given the new position and fully rebound, so both the old and the new
            // marked rows repaint.
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();

        } else {
            // Without buttons a tap is final: close, then report.
            dialog.dismiss();
            listener.onItemClick(position, value);
        }
    }

    /**
     * selectedValue picks the row shown as chosen at open. If no status has it, selectedPosition
     * stays -1, and the dialog opens with no row chosen.
     */
    public void show(String title, ArrayList<Constants.TaskStatus> statuses, boolean showButtons, final OnListItemClickListener listener, int selectedValue) {
        // Any failure while building is printed, and the dialog is not shown.
        try {
            this.listener = listener;
            this.showButtons = showButtons;
            this.statuses = statuses;
            this.selectedValue = selectedValue;

            dialog = new Dialog(context);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_tkn_with_list_and_buttons);
            // Together with FLAG_DIM_BEHIND this darkens the screen behind the dialog by 60
            // percent.
            dialog.getWindow().getAttributes().dimAmount = 0.6f;
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            TextView tvHeader = (TextView) dialog.findViewById(R.id.dialog_buttons_tv_header);
            LinearLayout llButtons = (LinearLayout) dialog.findViewById(R.id.dialog_buttons_ll_buttons);
            Button btnCancel = (Button) dialog.findViewById(R.id.dialog_buttons_btn_cancel);
            Button btnOk = (Button) dialog.findViewById(R.id.dialog_buttons_btn_ok);
            btnOk.setText(Restring.getLocalizedString(context, R.string.submit));
            RecyclerView rvList = (RecyclerView) dialog.findViewById(R.id.dialog_buttons_rv_list);

            rvList.setItemAnimator(new DefaultItemAnimator());
            rvList.setLayoutManager(new LinearLayoutManager(context));

            // A null or empty title hides the header entirely.
            if (title == null || title.isEmpty()) {
                tvHeader.setVisibility(View.GONE);
            } else {
                tvHeader.setText(title);
            }

            if (showButtons) {
                llButtons.setVisibility(View.VISIBLE);
            } else {
                llButtons.setVisibility(View.GONE);
            }

            // Finds the row to preselect; for example, selectedValue 3 over status values 1, 3, 5
            // gives selectedPosition 1.
            for (Constants.TaskStatus t : statuses) {
                if (t.value == selectedValue) {
                    selectedPosition = statuses.indexOf(t);
                    break;
                }
            }
            if (selectedPosition != -1) {
                statuses.get(selectedPosition).getPassive(context);
            }

            btnCancel.setOnClickListener((view) -> onCancelClick(view));
            btnOk.setOnClickListener((view) -> onOkClick(view));

            // Passing this as the listener routes every tap through onItemClick; the preselected
            // row is given both in the constructor and through the setter.
            adapter = new DialogListWithButtonAdapter(context, this, statuses, selectedPosition);
            adapter.setSelectedPosition(selectedPosition);
            adapter.notifyDataSetChanged();
            rvList.setAdapter(adapter);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
