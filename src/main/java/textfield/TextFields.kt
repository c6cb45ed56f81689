package textfield

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.runtime.Composer
import runtime.callComposable

object TextFields {
    /** A document's text field under [label]; each edit goes to [onValueChange] with the field's key; input type "int" takes digits. */
    @JvmStatic
    fun textField(
        modifier: Modifier?, label: String, value: String, inputType: String?, key: String, enabled: Boolean,
        onValueChange: (Any, Any) -> Unit, composer: Composer, changed: Int, mask: Int,
    ) = callComposable(composer, 0) {
        val text = remember(key) { mutableStateOf(value) }
        OutlinedTextField(
            value = text.value,
            onValueChange = { text.value = it; onValueChange(key, it) },
            modifier = modifier ?: Modifier.fillMaxWidth(),
            enabled = enabled,
            label = { Text(label) },
            keyboardOptions = KeyboardOptions(keyboardType = if (inputType == "int") KeyboardType.Number else KeyboardType.Text),
        )
    }
}
