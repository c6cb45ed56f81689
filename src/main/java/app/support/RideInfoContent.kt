/*
 * Renders one text label in one of two forms chosen by kind. A kind of 0 shows a ride's engagement
 * id through a formatted string resource. Any other value shows the name of a ticket status. In
 * each form, the highlighted flag switches the text between two colors. The two forms also use
 * different padding and text styles.
 */
package app.support

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.myapplication.zNetwork.models.authResponseModel.RideData
import theme.appFontFamily
import com.example.myapplication.RydeApplication

/**
 * subject is untyped, so its real type must match kind: a RideData for 0 and a TicketStatus for
 * anything else. Otherwise the cast throws ClassCastException.
 */
class RideInfoContent(
    private val subject: Any,
    private val highlighted: Boolean,
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                Text(
                    text = stringResource(
                        2132083774,
                        (subject as RideData).engagement_id
                    ),
                    modifier = Modifier.padding(
                        horizontal = 10.dp,
                        vertical = 5.dp
                    ),
                    color = if (highlighted) {
                        Color.White
                    } else {
                        colorResource(2131101102)
                    },
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily
                )
            }
            else -> {
                val subjectAction = subject as TicketStatus
                // The status text is picked by the enum's ordinal, so the mapping follows the
                // order of the TicketStatus entries. Any ordinal above 5 throws
                // NoWhenBranchMatchedException.
                val subjectText = when (subjectAction.ordinal) {
                    // These lookups go through the application instance rather than through the
                    // composition's stringResource.
                    0 -> RydeApplication.instance.getString(2132082739)
                    1 -> RydeApplication.instance.getString(2132083463)
                    2 -> RydeApplication.instance.getString(2132083114)
                    // This entry is a fixed English string rather than a string resource.
                    3 -> "Waiting on User"
                    4 -> RydeApplication.instance.getString(2132083586)
                    5 -> RydeApplication.instance.getString(2132082883)
                    else -> throw NoWhenBranchMatchedException()
                }
                // The status form uses its own pair of resource colors, not white like the
                // engagement-id form.
                val color = if (highlighted) {
                    colorResource(2131101144)
                } else {
                    colorResource(2131101101)
                }
                Text(
                    text = subjectText,
                    modifier = Modifier.padding(
                        horizontal = 14.dp,
                        vertical = 9.dp
                    ),
                    color = color,
                    style = MaterialTheme.typography.labelLarge.copy(
                        fontWeight = FontWeight.Bold,
                        fontFamily = appFontFamily
                    )
                )
            }
        }
    }
}
