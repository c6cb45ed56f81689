package runtime

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/**
 * TextStyle built and copied as compiled code does: colours and text units packed, the default mask
 * in TextStyle's own parameter order (color 0, fontSize 1, fontWeight 2, fontFamily 5,
 * letterSpacing 7, textAlign 15, lineHeight 17).
 */
fun packedTextStyle(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
    letterSpacing: Long, textAlign: Int, lineHeight: Long, mask: Int
): TextStyle = TextStyle.Default.copyPacked(color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, null, null, mask)

fun TextStyle.copyPacked(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
    letterSpacing: Long, textAlign: Int, lineHeight: Long, unused1: Any?, unused2: Any?, mask: Int
): TextStyle = copy(
        color = if (isDefault(mask, 0)) this.color else packedColor(color),
        fontSize = if (isDefault(mask, 1)) this.fontSize else packedTextUnit(fontSize),
        fontWeight = if (isDefault(mask, 2)) this.fontWeight else fontWeight,
        fontFamily = if (isDefault(mask, 5)) this.fontFamily else fontFamily,
        letterSpacing = if (isDefault(mask, 7)) this.letterSpacing else packedTextUnit(letterSpacing),
        textAlign = if (isDefault(mask, 15)) this.textAlign else (packedTextAlign(textAlign) ?: TextAlign.Unspecified),
        lineHeight = if (isDefault(mask, 17)) this.lineHeight else packedTextUnit(lineHeight),
    )

/** TextStyle.copy as compiled code calls it, with the style to copy as first argument. */
fun TextStyle.Companion.copyPacked(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
    letterSpacing: Long, textAlign: Int, lineHeight: Long, unused1: Any?, unused2: Any?, mask: Int
): TextStyle = style.copyPacked(color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, unused1, unused2, mask)
