/*
 * Lays out a ticket card body as a column with 16 dp padding and 6 dp gaps between lines; the
 * category line appears only when a path is passed, and the status badge always comes last.
 */
package app.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.myapplication.zNetwork.models.authResponseModel.Ticket

/** A ticket card's body: its title, its category path when known, and its status badge. */
@Composable
fun TicketInfoContent(ticket: Ticket, path: CategoryPath?) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(text = ticket.title, color = colorResource(2131101102), fontWeight = FontWeight.SemiBold)
        if (path != null) {
            // listOfNotNull drops a missing subcategory, so a path with only a category shows just
            // its name, with no trailing slash.
            Text(text = listOfNotNull(path.category, path.subcategory).joinToString(" / "), color = colorResource(2131101101), fontSize = 13.sp)
        }
        StatusBadge(ticket.status)
    }
}
