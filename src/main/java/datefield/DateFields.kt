package datefield

import android.app.DatePickerDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import runtime.callComposable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateFields {
    /** A document's date field: a tap opens a date picker, and the picked date goes to [onDateSelected] as text and calendar. */
    @JvmStatic
    fun dateField(
        modifier: androidx.compose.ui.Modifier, label: String, value: String, enabled: Boolean,
        onDateSelected: (Any, Any) -> Unit, composer: Composer, changed: Int,
    ) = callComposable(composer, 0) {
        val context = LocalContext.current
        val shown = remember(value) { mutableStateOf(value) }
        Column(modifier.clickable(enabled) {
            val now = Calendar.getInstance()
            DatePickerDialog(context, { _, year, month, day ->
                val picked = Calendar.getInstance().apply { set(year, month, day) }
                shown.value = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(picked.time)
                onDateSelected(shown.value, picked)
            }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
        }.padding(vertical = 8.dp)) {
            Text(label, style = MaterialTheme.typography.labelMedium)
            Text(shown.value, style = MaterialTheme.typography.bodyLarge)
        }
    }
}
