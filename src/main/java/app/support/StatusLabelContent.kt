/*
 * Builds a composable that shows a ticket status label in the given color, mapping status codes to
 * text.
 */
package app.support

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.appFontFamily
import com.example.myapplication.RydeApplication

/**
 * Codes 0, 1, 3 and 4 read their text from application string resources through the app instance,
 * and code 2 uses fixed English text. Any other code shows "Unknown" followed by the code, so 7
 * becomes "Unknown 7".
 */
fun statusLabelContent(type: Int, color: Color): @Composable () -> Unit = {
    val label: String = when (type) {
        0 -> RydeApplication.instance.getString(2132083463)
        1 -> RydeApplication.instance.getString(2132083114)
        2 -> "Waiting on User"
        3 -> RydeApplication.instance.getString(2132083586)
        4 -> RydeApplication.instance.getString(2132082883)
        else -> "Unknown $type"
    }
    Text(
        text = label,
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        style = MaterialTheme.typography.labelMedium.copy(
            color = color,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily
        )
    )
}
