/*
 * Wraps a ticket list as a LazyListScope block, so it can be passed wherever such a content lambda
 * is expected.
 */
package app.support

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.example.myapplication.zNetwork.models.authResponseModel.Ticket

// kind 0 fills a LazyRow, any other value a LazyColumn
class TicketListContent(
    private val tickets:
        List<Ticket>,
    private val content:
        (Ticket) -> Unit,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            // Both branches add one TicketItem per ticket keyed by id; ids must be unique, because
            // lazy lists reject duplicate keys.
            0 -> scope.items(
                tickets,
                key = { it.id },
            ) { ticket ->
                TicketItem(ticket, content)
            }

            else -> scope.items(
                tickets,
                key = { it.id },
            ) { ticket ->
                TicketItem(ticket, content)
            }
        }
    }
}
