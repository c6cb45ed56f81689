package n1

import androidx.compose.ui.text.style.TextAlign
import runtime.packedTextAlign

/** TextAlign from its packed value. */
object k {
    operator fun invoke(value: Int): TextAlign = packedTextAlign(value) ?: TextAlign.Unspecified
}
