/*
 * Draws one message of a support thread: a sender line, the message text, any attachments and a
 * time stamp. Staff messages use fixed colors, and other messages use color resources.
 */
package app.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.appFontFamily
import com.example.myapplication.R
import com.example.myapplication.zNetwork.models.authResponseModel.TicketMessage
import java.text.SimpleDateFormat
import java.util.Locale

@Composable
fun TicketMessageItem(
    isFromStaff: Boolean,
    staffName: String?,
    message: TicketMessage,
    attachmentsList: List<Any>,
    onAttachmentClick: (
        Any
    ) -> Unit,
) {
    // Children are 8 dp apart and left-aligned; only the time stamp overrides this to sit at the
    // end.
    Column(
        Modifier.padding(
            horizontal = 14.dp,
            vertical = 10.dp
        ),

        Arrangement.spacedBy(8.dp),

        Alignment.Start
    ) {

        // Falls back to the raw timestamp when it cannot be parsed
        val dateStr = try {

            // Reads created_at in the device's default time zone; DateFormat.parse ignores text
            // after the seconds, such as fractions or a zone suffix.
            SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss",
                Locale.getDefault()
            )
                .parse(message.created_at)
                ?.let {
                    // Keeps only hour and minute, so hour 14, minute 7 shows as 2:07 PM in an
                    // English locale, and the day is dropped.
                    SimpleDateFormat(
                        "h:mm a",
                        Locale.getDefault()
                    ).format(it)
                }
                ?: message.created_at
        } catch (e: Exception) {
            // An unparseable string is shown as received.
            message.created_at
        }

        Text(
            text = if (isFromStaff) {

                // Staff messages always show this fixed label; staffName is used only for other
                // messages.
                stringResource(R.string.quality_swift)
            } else {

                // Falls back to the feedback string when staffName is null.
                staffName
                    ?: stringResource(
                        R.string.feedback
                    )
            },
            color =
                if (isFromStaff) {

                    Color(0xFF4C6A91)
                } else {

                    colorResource(
                        R.color.gift_description
                    )
                },
            style = MaterialTheme.typography.labelSmall.copy(
                fontFamily = appFontFamily
            )
        )

        // Whitespace-only text is skipped, so a message may show only attachments.
        if (
            message.message.isNotBlank()
        ) {

            Text(
                text = message.message,
                color =
                    if (isFromStaff) {

                        Color(0xFF183153)
                    } else {

                        colorResource(
                            R.color.feedback_color
                        )
                    },
                fontSize = 14.sp,
                fontFamily = appFontFamily,
                lineHeight = 20.sp
            )
        }

        // Attachments are untyped here and are handed as-is to AttachmentList along with the click
        // callback.
        if (
            attachmentsList
                .isNotEmpty()
        ) {
            TicketScreens.AttachmentList(
                attachmentsList,
                onAttachmentClick
            )
        }

        Text(
            text = dateStr,

            modifier = Modifier.align(Alignment.End),

            color =
                if (isFromStaff) {

                    Color(0xFF5F7A9D)
                } else {

                    colorResource(
                        R.color.gift_description
                    )
                },

            style = MaterialTheme.typography.labelSmall.copy(
                fontFamily = appFontFamily
            )
        )
    }
}
