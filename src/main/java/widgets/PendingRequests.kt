package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.myapplication.service.PushDataModels.PushMessagePending
import com.example.myapplication.zNetwork.models.authResponseModel.Banners

/** The pending push message (a tap runs [onPendingClick]) above the promotion banners. */
@Composable
fun PendingRequests(modifier: Modifier, banners: List<Banners>, pending: PushMessagePending?, onPendingClick: () -> Unit) {
    Column(modifier) {
        if (pending != null) {
            Card(Modifier.fillMaxWidth().clickable(onClick = onPendingClick)) {
                Column(Modifier.padding(8.dp)) {
                    Text(pending.title, style = MaterialTheme.typography.titleSmall)
                    Text(pending.description, style = MaterialTheme.typography.titleSmall)
                }
            }
        }
        banners.forEach { banner ->
            Card(Modifier.fillMaxWidth().padding(top = 4.dp)) {
                Column(Modifier.padding(8.dp)) {
                    Text(banner.title.orEmpty(), style = MaterialTheme.typography.titleSmall)
                    Text(banner.description.orEmpty(), style = MaterialTheme.typography.titleSmall)
                }
            }
        }
    }
}
