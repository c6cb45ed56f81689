/*
 * Shows one line of text, the could-not-cancel-booking string, centred, in black, medium weight
 * and the app font, with a 4dp vertical and 8dp horizontal inset.
 */
package ride.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.appFontFamily

/**
 * Declared on ColumnScope, so it can only be called inside a Column body, although the body uses
 * nothing from that scope.
 */
@Composable
fun ColumnScope.ElevatedCardContent() {
    Text(
        text = stringResource(id = com.example.myapplication.R.string.could_not_cancel_booking),
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        style = MaterialTheme.typography.titleMedium.copy(
            color = colorResource(id = com.example.myapplication.R.color.black),
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp
        )
    )
}
