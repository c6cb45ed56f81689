/*
 * Calls Material 3 Text, Icon and button composables for callers that pass a flat argument list.
 * Colours and text units arrive packed in Long and are unpacked by the runtime helpers. A mask
 * marks parameters that should take their default: where isDefault(mask, n) holds for parameter
 * position n, the Material default replaces the passed value. Each adapter runs the real
 * composable through callComposable with the given composer. Untyped content lambdas are cast to a
 * composer-taking function shape and invoked with currentComposer.
 */
package material

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.runtime.Composer
import runtime.callComposable
import runtime.isDefault
import runtime.packedColor
import runtime.packedOverflow
import runtime.packedTextUnit

// androidx.compose.material3 as the decompiled code calls it (colours and text units packed, default masks).

/** LocalTypography. */
object Typographies {
    /**
     * Reading current on this local inside a composition gives the theme's Typography.
     */
    @JvmField val LocalTypography: ProvidableCompositionLocal<Typography> = runtime.Published.localTypography()
}

/**
 * Text as compiled code calls it; the default mask is in Text's own parameter order (text 0,
 * modifier 1, color 2, fontSize 3, fontWeight 5, fontFamily 6, letterSpacing 7, textAlign 9,
 * lineHeight 10, overflow 11, softWrap 12, maxLines 13, minLines 14, style 16).
 */
object Texts {
    /**
     * Text's fontStyle, textDecoration and onTextLayout have no parameter here, so positions 4, 8
     * and 15 always take Text's defaults. A null text becomes empty, and a call that marks
     * positions 1 and 2 gets a plain Modifier and Color.Unspecified, so the colour then comes from
     * the style.
     */
    @JvmStatic @JvmName("Text") fun Text(
        text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int
    ) {
        callComposable(composer, 0) {
            androidx.compose.material3.Text(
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


/** Icon; mask bits: modifier 2, tint 3. */
object Icons {
    /**
     * Only the tint is checked against the mask, at position 3; a marked tint takes
     * LocalContentColor.current, as Icon does by default.
     */
    @JvmStatic fun Icon(
        painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer, changed: Int, mask: Int
    ) {
        callComposable(composer, 0) {
            androidx.compose.material3.Icon(
                painter, contentDescription, modifier ?: Modifier,
                if (isDefault(mask, 3)) androidx.compose.material3.LocalContentColor.current else packedColor(tint)
            )
        }
    }
    /**
     * Same as the painter overload, for an ImageVector.
     */
    @JvmStatic fun Icon(
        imageVector: androidx.compose.ui.graphics.vector.ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer, changed: Int, mask: Int
    ) {
        callComposable(composer, 0) {
            androidx.compose.material3.Icon(
                imageVector, contentDescription, modifier ?: Modifier,
                if (isDefault(mask, 3)) androidx.compose.material3.LocalContentColor.current else packedColor(tint)
            )
        }
    }
}

/** Buttons, with the arguments compiled code leaves null taking their defaults. */
object Buttons {
    /**
     * Wraps a lambda taking a receiver, a composer and an int as RowScope content, passing the row
     * scope as the receiver and 0 as the int.
     */
    @Suppress("UNCHECKED_CAST")
    private fun rowContent(content: Any): @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit {
        val block = content as Function3<Any?, Composer, Int, Any?>
        // currentComposer is read when the content runs, so each call uses the composer of the
        // composition running it.
        return { block(this, androidx.compose.runtime.currentComposer, 0) }
    }

    /** Button. */
    @JvmStatic fun Button(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: androidx.compose.ui.graphics.Shape?,
        colors: androidx.compose.material3.ButtonColors?, elevation: androidx.compose.material3.ButtonElevation?,
        border: androidx.compose.foundation.BorderStroke?, contentPadding: androidx.compose.foundation.layout.PaddingValues?,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?, content: Any,
        composer: Composer, changed: Int, mask: Int
    ) {
        // enabled is true when position 2 is marked. Null shape, colors, elevation and
        // contentPadding take ButtonDefaults; border and interactionSource pass through as given.
        callComposable(composer, 0) {
            androidx.compose.material3.Button(
                onClick, modifier ?: Modifier, if (isDefault(mask, 2)) true else enabled,
                shape ?: androidx.compose.material3.ButtonDefaults.shape,
                colors ?: androidx.compose.material3.ButtonDefaults.buttonColors(),
                elevation ?: androidx.compose.material3.ButtonDefaults.buttonElevation(), border,
                contentPadding ?: androidx.compose.material3.ButtonDefaults.ContentPadding, interactionSource,
                rowContent(content)
            )
        }
    }

    /** OutlinedButton. */
    @JvmStatic fun OutlinedButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: androidx.compose.ui.graphics.Shape?,
        colors: androidx.compose.material3.ButtonColors?, border: androidx.compose.foundation.BorderStroke?,
        contentPadding: androidx.compose.foundation.layout.PaddingValues?, content: Any,
        composer: Composer, changed: Int, mask: Int
    ) {
        callComposable(composer, 0) {
            // Elevation and interaction source are passed as null. The default border uses the
            // same resolved enabled value, so it matches the button's enabled state.
            androidx.compose.material3.OutlinedButton(
                onClick, modifier ?: Modifier, if (isDefault(mask, 2)) true else enabled,
                shape ?: androidx.compose.material3.ButtonDefaults.outlinedShape,
                colors ?: androidx.compose.material3.ButtonDefaults.outlinedButtonColors(), null,
                border ?: androidx.compose.material3.ButtonDefaults.outlinedButtonBorder(if (isDefault(mask, 2)) true else enabled),
                contentPadding ?: androidx.compose.material3.ButtonDefaults.ContentPadding, null,
                rowContent(content)
            )
        }
    }

    /** IconButton. */
    @JvmStatic fun IconButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: androidx.compose.material3.IconButtonColors?,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?, unused: Any?, content: Any,
        composer: Composer, changed: Int, mask: Int
    ) {
        // This content takes only a composer and an int, with no scope receiver, unlike Button's
        // row content.
        @Suppress("UNCHECKED_CAST")
        val block = content as Function2<Composer, Int, Any?>
        callComposable(composer, 0) {
            // A null colors argument takes IconButtonDefaults.iconButtonColors(); enabled is true
            // when position 2 is marked.
            androidx.compose.material3.IconButton(
                onClick, modifier ?: Modifier, if (isDefault(mask, 2)) true else enabled,
                colors ?: androidx.compose.material3.IconButtonDefaults.iconButtonColors(), interactionSource
            ) { block(androidx.compose.runtime.currentComposer, 0) }
        }
    }
}
