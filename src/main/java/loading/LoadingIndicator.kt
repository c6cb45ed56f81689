package loading

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/** The progress shown while a ride step's request runs, in a dialog that cannot be dismissed. */
@Composable
fun LoadingIndicator() {
    Dialog(onDismissRequest = {}, properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {
        CircularProgressIndicator()
    }
}
