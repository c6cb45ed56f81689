/*
 * Builds a banner card as a composable lambda, which draws nothing until a caller invokes it
 * during composition. The lambda lays out a padded column with three parts: a header row with an
 * icon, a title and description and a ride count, then a progress bar, then a right-aligned link
 * row. Text comes from the Banners model, and all text uses StyleResources.appFontFamily.
 */
package app.promo.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.StyleResources
import com.example.myapplication.zNetwork.models.authResponseModel.Banners

/** Banner card content: image, title and description, badge, progress bar and a trailing link row. */
fun BannerItem(
    progress: Float,
    banner: Banners
): @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(horizontal = 18.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            showIcon(48f, 38f)
            // weight(1f) gives this text column whatever width the icon and ride count leave, so a
            // long title shrinks instead of pushing the count off the row.
            Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
                // A null title becomes an empty string. With maxLines = 1 and ellipsis overflow,
                // overlong text is cut to one line ending in an ellipsis; the description below
                // follows the same rule.
                Text(
                    text = banner.title ?: "",
                    color = titleColor,
                    fontSize = 19.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = StyleResources.appFontFamily,
                    lineHeight = 22.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(Modifier.height(3.dp))
                Text(
                    text = banner.description ?: "",
                    color = accentColor,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = StyleResources.appFontFamily,
                    lineHeight = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // Receives the whole banner and a fixed true flag, and sits last in the row, after the
            // weighted column.
            showRideCount(banner, true)
        }

        // Full width, 8.dp tall; progress is passed through unchanged, so any range checking is
        // left to showProgressBar.
        showProgressBar(
            progress,
            Modifier.fillMaxWidth().height(8.dp),
            surfaceColor,
            progressTrackColor,
            0
        )

        // Arrangement.End pushes the single label to the card's right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label is a string resource looked up by numeric id, followed by two spaces and a
            // right-pointing angle quotation mark.
            Text(
                text = stringResource(2132083646) + "  \u203a",
                color = primaryColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = StyleResources.appFontFamily
            )
        }
    }
}
