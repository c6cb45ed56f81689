/*
 * Shows driver content in a modal Dialog, with each content's title followed by a header and a
 * body line for each item, and a back button at the end. The back button and a dismiss request
 * both call the same onDismiss, so the caller decides when the dialog closes.
 */
package booking

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.example.myapplication.R
import com.example.myapplication.zNetwork.models.authResponseModel.DriverContent

/** The content sheet: each content's title and its items' texts; dismissing it runs [onDismiss]. */
@Composable
fun OptionsSheet(items: List<DriverContent>, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = MaterialTheme.shapes.large) {
            Column(Modifier.padding(16.dp)) {
                // An empty list still shows the dialog, holding only the back button.
                items.forEach { content ->
                    Text(content.title.orEmpty(), style = MaterialTheme.typography.titleMedium)
                    // Null texts show as empty lines rather than being skipped.
                    content.items.forEach { item ->
                        Text(item.headerText.orEmpty(), style = MaterialTheme.typography.titleSmall)
                        Text(item.bodyText.orEmpty(), style = MaterialTheme.typography.titleSmall)
                    }
                }
                TextButton(onClick = onDismiss) { Text(stringResource(R.string.ridescreen_back)) }
            }
        }
    }
}
