/*
 * Stacks in one column an optional card for a pending push message, then one promo card per
 * banner. Each banner keeps its own opened flag, remembered with the banner as key, so a changed
 * banner starts closed. A set flag shows a dialog with the whole banner, and its dismiss callback
 * clears the flag again.
 */
package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.promo.ui.BannerComposable
import app.promo.ui.cardShape
import app.promo.ui.showDialog
import app.promo.ui.showPromoCard
import com.example.myapplication.service.PushDataModels.PushMessagePending
import com.example.myapplication.zNetwork.models.authResponseModel.Banners

/** The pending push message (a tap runs [onPendingClick]) above the promotion banners (app.promo.ui's cards). */
@Composable
fun PendingRequests(modifier: Modifier, banners: List<Banners>, pending: PushMessagePending?, onPendingClick: () -> Unit) {
    Column(modifier) {
        // With no pending message, the column holds only the banners.
        if (pending != null) {
            // The card is full width, so its whole width is the tap target for onPendingClick.
            Card(Modifier.fillMaxWidth().clickable(onClick = onPendingClick)) {
                Column(Modifier.padding(8.dp)) {
                    Text(pending.title, style = MaterialTheme.typography.titleSmall)
                    Text(pending.description, style = MaterialTheme.typography.titleSmall)
                }
            }
        }
        // Each banner's progress card; a tap opens the whole banner in the promo dialog.
        banners.forEach { banner ->
            var opened by remember(banner) { mutableStateOf(false) }
            // Only the card's external-view click sets the flag; the card itself comes from
            // app.promo.ui.
            showPromoCard(banner, onExternalViewClick = { opened = true })
            if (opened) {
                // nine tenths of the screen's height, the close button below the banner
                val height = LocalConfiguration.current.screenHeightDp * 0.9f
                // Dismissing clears the flag, so the next recomposition drops the dialog.
                showDialog(320f, height, { opened = false }) {
                    // The banner gets 54 less than the dialog height: an 800 dp screen gives 720
                    // for the dialog and 666 for the banner.
                    Surface(shape = cardShape) { BannerComposable(banner, 200f, height - 54f).invoke(currentComposer, 0) }
                }
            }
        }
    }
}
