package runtime

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// Compiled code passes inline-class values in their packed form (Color, TextUnit as Long, Dp as
// Float, TextAlign and TextOverflow as Int); these turn them back into the real types.
private const val SP_TYPE = 0x100000000L
private const val EM_TYPE = 0x200000000L

fun packedColor(value: Long): Color = if (value == 0L) Color.Unspecified else Color(value.toULong())

fun Color.packed(): Long = value.toLong()

fun packTextUnit(value: Float, type: Long): Long = type or (value.toRawBits().toLong() and 0xFFFFFFFFL)

fun packedTextUnit(value: Long): TextUnit {
    val number = Float.fromBits((value and 0xFFFFFFFFL).toInt())
    return when (value and 0xFF00000000L) {
        SP_TYPE -> number.sp
        EM_TYPE -> number.em
        else -> TextUnit.Unspecified
    }
}

fun TextUnit.packed(): Long = when {
    isSp -> packTextUnit(value, SP_TYPE)
    isEm -> packTextUnit(value, EM_TYPE)
    else -> 0L
}

fun packedTextAlign(value: Int): TextAlign? = TextAlign.values().getOrNull(value - 1)

/** TextAlign from its packed value. */
fun packedTextAlignOrUnspecified(value: Int): TextAlign = packedTextAlign(value) ?: TextAlign.Unspecified

fun packedOverflow(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

/** Whether bit [index] of a compiled default mask marks the parameter as left at its default. */
fun isDefault(mask: Int, index: Int): Boolean = mask and (1 shl index) != 0

/** Text units packed as compiled code passes them. */
object TextUnits {
    @JvmStatic fun sp(value: Int): Long = packTextUnit(value.toFloat(), SP_TYPE)
    @JvmStatic fun em(value: Double): Long = packTextUnit(value.toFloat(), EM_TYPE)
}
