/*
 * Each instance is a composable label lambda that takes an extra leading argument, and version
 * picks which string resource it shows. Versions 0 to 2 render plain text with default styling.
 * Every other version, 3 included, renders white text with an alignment, an em size and an 18 sp
 * text style. Every branch first lets Compose skip unchanged content. The companion holds one
 * shared instance per version.
 */
package app.home.ui


import androidx.compose.runtime.Composer
import runtime.ComposeHelpers
import material.Texts

class TextButtonContent(val version: Int) :
    Function3<Any, Composer, Int, Unit> {

    companion object {
        @JvmField
        val firstTextButtonLabel = TextButtonContent(0)

        @JvmField
        val secondTextButtonLabel = TextButtonContent(1)

        @JvmField
        val thirdTextButtonLabel = TextButtonContent(2)

        @JvmField
        val buttonLabel = TextButtonContent(3)
    }

    /**
     * (flags and 0x51) == 16 holds only when bit 4 is set and bits 0 and 6 are clear. For example,
     * flags 16 gives 16 and the body is skipped if the composer is skipping, while flags 17 gives
     * 17 and the body runs.
     */
    override fun invoke(context: Any, compose: Composer, flags: Int) {
        when (version) {
            0 -> {
                if ((flags and 0x51 == 16) && compose.skipping) {
                    compose.skipToGroupEnd()
                } else {
                    Texts.Text(
                        ComposeHelpers.stringResource(2132083423, compose),
                        null, 0L, 0L, null,
                        null, 0L, null,
                        0L, 0, false, 0, 0, null,
                        compose, 0, 0, 131070
                    )
                }
            }
            1 -> {
                if ((flags and 0x51 == 16) && compose.skipping) {
                    compose.skipToGroupEnd()
                } else {
                    Texts.Text(
                        ComposeHelpers.stringResource(2132082846, compose),
                        null, 0L, 0L, null,
                        null, 0L, null,
                        0L, 0, false, 0, 0, null,
                        compose, 0, 0, 131070
                    )
                }
            }
            2 -> {
                if ((flags and 0x51 == 16) && compose.skipping) {
                    compose.skipToGroupEnd()
                } else {
                    Texts.Text(
                        ComposeHelpers.stringResource(2132083458, compose),
                        null, 0L, 0L, null,
                        null, 0L, null,
                        0L, 0, false, 0, 0, null,
                        compose, 0, 0, 131070
                    )
                }
            }
            else -> {
                if ((flags and 0x51 == 16) && compose.skipping) {
                    compose.skipToGroupEnd()
                } else {
                    // This branch fills in styling arguments that the other branches leave at
                    // defaults. Its trailing ints (384, 1572870, 63994) differ from their 0, 0,
                    // 131070, so they must change together with the argument list.
                    Texts.Text(
                        ComposeHelpers.stringResource(2132082912, compose),
                        null,
                        graphics.Colors.White,
                        0L,
                        null,
                        null,
                        0L,
                        runtime.packedTextAlignOrUnspecified(3),
                        runtime.TextUnits.em(1.22),
                        0,
                        false,
                        0, 0,
                        runtime.packedTextStyle(0L, runtime.TextUnits.sp(18), null, null, 0L, 0, 0L, 16777213),
                        compose,
                        384, 1572870, 63994
                    )
                }
            }
        }
    }
}
