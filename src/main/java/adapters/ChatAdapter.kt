/*
 * Turns the rider chat history into one TextView row per message; setItems swaps in a whole new
 * history and redraws every row, and each bind sets the text and its alignment.
 */
package adapters

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.myapplication.R
import com.example.myapplication.zNetwork.models.authResponseModel.ChatHistory

/** The messages of the rider chat; the driver's own (is_sender 1) stand on the right. */
class ChatAdapter(private val context: Context, private val items: ArrayList<ChatHistory>) :
    RecyclerView.Adapter<ChatAdapter.Holder>() {

    class Holder(val message: TextView) : RecyclerView.ViewHolder(message)

    fun setItems(list: List<ChatHistory>) {
        /**
         * The constructor's list is emptied and refilled in place, so the caller's ArrayList
         * changes too.
         */
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_ride_chat_message, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.message.text = item.message
        // Any other isSender value aligns the text to the start.
        holder.message.gravity = if (item.isSender == 1) Gravity.END else Gravity.START
    }

    override fun getItemCount() = items.size
}
