/*
 * Lists the chat's ready-made replies as tappable TextViews; setItems swaps the whole list in and
 * redraws, and each bind wires its row to pass that reply's text out.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.myapplication.R
import com.example.myapplication.zNetwork.models.authResponseModel.ChatSuggestions

/** The chat's ready-made replies; a tap hands the reply's text to onClick. */
class ChatSuggestionAdapter(
    private val context: Context,
    private val items: ArrayList<ChatSuggestions>,
    private val onClick: (String) -> Unit
) : RecyclerView.Adapter<ChatSuggestionAdapter.Holder>() {

    class Holder(val suggestion: TextView) : RecyclerView.ViewHolder(suggestion)

    fun setItems(list: List<ChatSuggestions>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_ride_chat_suggestion, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // A null suggestion shows as empty text, and that same empty string is what a tap sends.
        val text = items[position].suggestion.orEmpty()
        holder.suggestion.text = text
        // The listener is set again on every bind, so a recycled view always sends the reply it
        // now shows.
        holder.suggestion.setOnClickListener { onClick(text) }
    }

    override fun getItemCount() = items.size
}
