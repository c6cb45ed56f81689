package androidx.compose.foundation

import androidx.compose.ui.Modifier

/** clickable(onClick), with the defaults compiled code leaves out. */
object c_2 {
    @JvmStatic fun b(modifier: Modifier, label: String?, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(onClickLabel = label, onClick = onClick)
}
