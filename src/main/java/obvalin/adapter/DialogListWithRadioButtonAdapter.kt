/*
 * Shows a list of CancelReason entries as rows, each with its reason text and a radio-style icon,
 * and passes row taps to an OnItemCheckedListener. The adapter never changes which item is
 * checked. The icon follows each item's isEnabled flag. A new check state only appears after the
 * flag changes and updateList, or another notify call, rebinds the rows.
 */
package obvalin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import obvalin.agent.sdk.R
import obvalin.listener.OnItemCheckedListener
import obvalin.model.CancelReason

class DialogListWithRadioButtonAdapter(
    private val context: Context,
    private var onItemCheckedListener: OnItemCheckedListener,
    private var mArrayItems: ArrayList<CancelReason>
) : RecyclerView.Adapter<DialogListWithRadioButtonAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return mArrayItems.size
    }

    /**
     * Keeps the given list by reference and redraws every row, so later changes to that list are
     * seen on the next bind.
     */
    fun updateList(updatedList: ArrayList<CancelReason>) {
        mArrayItems = updatedList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.getNameView().text = mArrayItems[position].reason
        // The radio icon reflects the item's checked state
        if (mArrayItems[position].isEnabled) {
            viewHolder.getRadioButton().setBackgroundResource(R.drawable.ic_radio_button_on)
        } else {
            viewHolder.getRadioButton().setBackgroundResource(R.drawable.ic_radio_button_off)
        }
        // The click listener is set again on each bind because holders are recycled. It captures
        // the position at bind time and passes that position with the same item's reason text.
        viewHolder.itemView.setOnClickListener {
            onItemCheckedListener.onItemChecked(position, mArrayItems[position].reason)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_tkn_dialog_with_list_and_radio_buttons,
                parent,
                false
            )
        )
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val nameView: TextView = itemView.findViewById(R.id.dialog_list_button_tv_name)
        /**
         * The on and off drawables are swapped in as this image's background, not its image
         * source.
         */
        private var radioButton: AppCompatImageView = itemView.findViewById(R.id.ivButtonOff)

        fun getRadioButton(): AppCompatImageView {
            return radioButton
        }

        fun getNameView(): TextView {
            return nameView
        }

    }
}
