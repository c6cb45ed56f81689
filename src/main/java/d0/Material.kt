package d0

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import runtime.Composer
import runtime.callComposable
import runtime.isDefault
import runtime.packedColor
import runtime.packedOverflow
import runtime.packedTextUnit

// Shortened names of androidx.compose.material3 used by the decompiled code.
typealias W2_2 = Typography

/** LocalTypography. */
object X2_2 {
    @JvmField val a: ProvidableCompositionLocal<Typography> = runtime.Published.localTypography()
}

/**
 * Text as compiled code calls it; the default mask is in Text's own parameter order (text 0,
 * modifier 1, color 2, fontSize 3, fontWeight 5, fontFamily 6, letterSpacing 7, textAlign 9,
 * lineHeight 10, overflow 11, softWrap 12, maxLines 13, minLines 14, style 16).
 */
object O2_2 {
    @JvmStatic fun b(
        text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int
    ) {
        callComposable(composer, 0) {
            Text(
                text = text ?: "",
                modifier = if (isDefault(mask, 1)) Modifier else modifier ?: Modifier,
                color = if (isDefault(mask, 2)) Color.Unspecified else packedColor(color),
                fontSize = if (isDefault(mask, 3)) TextUnit.Unspecified else packedTextUnit(fontSize),
                fontWeight = if (isDefault(mask, 5)) null else fontWeight,
                fontFamily = if (isDefault(mask, 6)) null else fontFamily,
                letterSpacing = if (isDefault(mask, 7)) TextUnit.Unspecified else packedTextUnit(letterSpacing),
                textAlign = if (isDefault(mask, 9)) null else textAlign,
                lineHeight = if (isDefault(mask, 10)) TextUnit.Unspecified else packedTextUnit(lineHeight),
                overflow = packedOverflow(if (isDefault(mask, 11)) 1 else overflow),
                softWrap = if (isDefault(mask, 12)) true else softWrap,
                maxLines = if (isDefault(mask, 13)) Int.MAX_VALUE else maxLines,
                minLines = if (isDefault(mask, 14)) 1 else minLines,
                style = if (isDefault(mask, 16) || style == null) LocalTextStyle.current else style,
            )
        }
    }
}

// Typography's styles in the order Typography declares them.
val Typography.a: TextStyle get() = displayLarge
val Typography.b: TextStyle get() = displayMedium
val Typography.c: TextStyle get() = displaySmall
val Typography.d: TextStyle get() = headlineLarge
val Typography.e: TextStyle get() = headlineMedium
val Typography.f: TextStyle get() = headlineSmall
val Typography.g: TextStyle get() = titleLarge
val Typography.h: TextStyle get() = titleMedium
val Typography.i: TextStyle get() = titleSmall
val Typography.j: TextStyle get() = bodyLarge
val Typography.k: TextStyle get() = bodyMedium
val Typography.l: TextStyle get() = bodySmall
val Typography.m: TextStyle get() = labelLarge
val Typography.n: TextStyle get() = labelMedium
val Typography.o: TextStyle get() = labelSmall

/** CircularProgressIndicator; mask bits: modifier 0, color 1, strokeWidth 2, trackColor 3, strokeCap 4. */
object a2 {
    @JvmStatic fun a(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int,
        composer: Composer, changed: Int, mask: Int
    ) {
        callComposable(composer, 0) {
            androidx.compose.material3.CircularProgressIndicator(
                modifier = modifier ?: Modifier,
                color = if (isDefault(mask, 1)) androidx.compose.material3.ProgressIndicatorDefaults.circularColor else packedColor(color),
                strokeWidth = if (isDefault(mask, 2)) androidx.compose.material3.ProgressIndicatorDefaults.CircularStrokeWidth else androidx.compose.ui.unit.Dp(strokeWidth),
                trackColor = if (isDefault(mask, 3)) androidx.compose.material3.ProgressIndicatorDefaults.circularIndeterminateTrackColor else packedColor(trackColor),
                strokeCap = if (isDefault(mask, 4)) androidx.compose.material3.ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else androidx.compose.ui.graphics.StrokeCap.Round,
            )
        }
    }
}
