/*
 * Holds three composable bodies behind one function type, with kind choosing the body. Kinds 0 and
 * 1 emit a text label and return Unit, and any other kind returns a Modifier. In the label
 * branches p1 is unused, p2 is the Composer and p3 is the changed-bits mask. In the modifier
 * branch p1 is the incoming Modifier and p3 is unused. The companion exposes one shared instance
 * per kind, so callers reuse those instead of constructing new ones.
 */
package app.support


import runtime.*
import d0.*
import com.example.myapplication.R
import material.Texts
import material.Typographies
import kotlin.coroutines.EmptyCoroutineContext
import app.resources.StyleResources
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import kotlinx.coroutines.CoroutineScope

class ButtonFocusLambda(val kind: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips only when the bits under mask 0x51 equal exactly 16 and the composer
                // allows skipping; any other combination emits the text again. Example: changed =
                // 16 gives 16 and may skip, while changed = 17 gives 17 and always emits.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The style is derived from the ambient typography's labelLarge, read through
                    // composer.consume, so it follows whatever typography the surrounding
                    // composition provides. Weight and font family are then overridden on the
                    // copy.
                    Texts.Text(
                        ComposeHelpers.stringResource(
                            R.string.support_chat_input_placeholder,
                            composer
                        ),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        TextStyle.copyPacked(
                            (composer.consume(Typographies.LocalTypography) as Typography).labelLarge,
                            0L,
                            0L,
                            FontWeight.SemiBold,
                            StyleResources.glideCache,
                            0L,
                            0,
                            0L,
                            null,
                            null,
                            16777179
                        ),
                        composer,
                        0,
                        0,
                        65534
                    )
                }
                return Unit
            }
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Uses the same skip test as kind 0, so changed = 16 may skip and changed = 80
                // (masked to 80) always emits.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val text = ComposeHelpers.stringResource(
                        R.string.close,
                        composer
                    )
                    val fontFamily = StyleResources.glideCache
                    // Weight and font family go in as direct arguments and the style slot is null,
                    // where kind 0 builds a copied TextStyle instead.
                    Texts.Text(
                        text,
                        null,
                        0L,
                        0L,
                        FontWeight.SemiBold,
                        fontFamily,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1769472,
                        0,
                        130974
                    )
                }
                return Unit
            }
            else -> {
                // Has no skip path, because the caller uses the returned Modifier, so this branch
                // runs fully on every call.
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                // These two group keys and the matching endGroup(false) calls below must stay paired;
                // mismatched start and end corrupts the composition.
                composer.startReplaceGroup(476331773)
                // The inner group's remembered slot holds one K.b_2, created the first time the
                // Empty sentinel is found and handed back unchanged on later recompositions.
                composer.startReplaceGroup(-2044941787)
                var requester = composer.rememberedValue()
                val empty = Composer.Empty
                if (requester === empty) {
                    requester = K.b_2()
                    composer.updateRememberedValue(requester)
                }
                val bringIntoViewRequester = requester as K.b_2
                composer.endGroup(false)
                // The next remembered slot, in the outer group, holds a composition-tied coroutine
                // scope created once with an empty context. The slot order, requester first and
                // then scope, must stay the same across recompositions, or each read would get the
                // other's value.
                var scope = composer.rememberedValue()
                if (scope === empty) {
                    scope = ComposeEffects.createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(scope)
                }
                val coroutineScope = scope as CoroutineScope
                // The incoming modifier is first wrapped with the remembered requester, and a_2.c
                // combines the result with g1.k(3, scope, requester). Both wrappers receive the
                // same requester instance.
                val result = androidx.compose.ui.focus.a_2.c(
                    androidx.compose.foundation.relocation.a_2.a(modifier, bringIntoViewRequester),
                    g1.k(3, coroutineScope, bringIntoViewRequester)
                )
                composer.endGroup(false)
                return result
            }
        }
    }

    /**
     * Each field is the shared instance for one kind: placeholderLabel selects 0, closeLabel 1 and
     * bringIntoViewOnFocus 2.
     */
    companion object {
        @JvmField
        val placeholderLabel = ButtonFocusLambda(0)

        @JvmField
        val closeLabel = ButtonFocusLambda(1)

        @JvmField
        val bringIntoViewOnFocus = ButtonFocusLambda(2)
    }
}
