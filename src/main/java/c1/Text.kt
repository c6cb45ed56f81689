package c1

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import runtime.isDefault
import runtime.packedColor
import runtime.packedTextAlign
import runtime.packedTextUnit

/**
 * TextStyle built and copied as compiled code does: colours and text units packed, the default mask
 * in TextStyle's own parameter order (color 0, fontSize 1, fontWeight 2, fontFamily 5,
 * letterSpacing 7, textAlign 15, lineHeight 17).
 */
object N_2 {
    operator fun invoke(
        color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, textAlign: Int, lineHeight: Long, mask: Int
    ): TextStyle = a(TextStyle.Default, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, null, null, mask)

    @JvmStatic fun a(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, textAlign: Int, lineHeight: Long, unused1: Any?, unused2: Any?, mask: Int
    ): TextStyle = style.copy(
        color = if (isDefault(mask, 0)) style.color else packedColor(color),
        fontSize = if (isDefault(mask, 1)) style.fontSize else packedTextUnit(fontSize),
        fontWeight = if (isDefault(mask, 2)) style.fontWeight else fontWeight,
        fontFamily = if (isDefault(mask, 5)) style.fontFamily else fontFamily,
        letterSpacing = if (isDefault(mask, 7)) style.letterSpacing else packedTextUnit(letterSpacing),
        textAlign = if (isDefault(mask, 15)) style.textAlign else (packedTextAlign(textAlign) ?: TextAlign.Unspecified),
        lineHeight = if (isDefault(mask, 17)) style.lineHeight else packedTextUnit(lineHeight),
    )
}

@Suppress("unused")
private val unspecified = TextUnit.Unspecified
