/*
 * Shows one heat-map region as a white card with the region name in bold, its surge label and its
 * demand intensity as a whole-number percentage. The region id and priority lines appear only when
 * those values are present. It reads only the fields of the model passed in and holds no state of
 * its own.
 */
package ride.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ride5.HeatMapRegionUiModel

@Composable
internal fun RideSummaryContent(ride: HeatMapRegionUiModel) {
    ElevatedCard(colors = CardDefaults.elevatedCardColors(containerColor = Color.White)) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(
                text = ride.regionName,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
            Text(text = ride.surgeLabel, style = MaterialTheme.typography.bodyMedium)
            // The intensity is scaled by 100 and then truncated, not rounded: 0.876 becomes 87.6
            // and shows as 87%.
            Text(
                text = "Demand intensity: ${(ride.heatIntensity * 100).toInt()}%",
                style = MaterialTheme.typography.bodySmall
            )
            // Copied into a local so the null check smart-casts it. A null id leaves this line
            // out.
            val regionId = ride.regionId
            if (regionId != null) {
                Text(text = "Region: ${regionId.toInt()}", style = MaterialTheme.typography.bodySmall)
            }
            val priority = ride.priority
            if (priority != null) {
                Text(text = "Priority: ${priority.toInt()}", style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
