/*
 * Item content for a lazy list that draws row num of regions. Kind 0 renders a RateCardRegions
 * with the currency from the RateCardUiState held in triple. Any other kind renders a string entry
 * with the selected string from triple and a remembered selection callback. Both follow Compose's
 * changed-bit scheme to skip a row whose inputs are unchanged.
 */
package app.ride


import runtime.*
import d0.*
import androidx.compose.foundation.lazy.a_2
import com.example.myapplication.zNetwork.models.authResponseModel.RateCardRegions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import selection.StateSetter
import java.util.ArrayList
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4

class RateCardRegionRenderer(
    @JvmField val regions: ArrayList<*>,
    @JvmField val triple: MutableState<*>,
    @JvmField val kind: Int
) :
    Function4<a_2, Int, Composer, Int, Unit> {
    override fun invoke(
        lazyItemScope: a_2,
        num: Int,
        composer: Composer,
        changed: Int
    ) {
        when (kind) {
            0 -> {
                var flags: Int
                // Bits 0x6 of changed describe lazyItemScope and bits 0x30 describe num. When the
                // caller left them unset, the composer is asked, and 4 or 32 (changed) or 2 or 16
                // (same) are filled in.
                if ((changed and 6) == 0) {
                    flags = (if (composer.changed(lazyItemScope)) 4 else 2) or changed
                } else {
                    flags = changed
                }
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (composer.changed(num)) 32 else 16)
                }
                // (flags and 0x93) equals 146 only when 0x80, 0x10 and 0x2 are set and 0x1 is
                // clear; for example, changed = 0x80 with both arguments the same gives 0x80 | 2 |
                // 16 = 146. When shouldExecute returns false, skipToGroupEnd keeps the previous
                // output.
                if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                    val region = regions[num] as RateCardRegions
                    composer.startReplaceGroup(186223475)
                    val rates = (triple.value as RateCardUiState).rates
                    // A null rates yields the text "null" as currency, since toString on a null
                    // value returns "null".
                    com.bumptech.glide.c_2.g(region, (rates?.currency).toString(), composer, 8)
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                var flags: Int
                if ((changed and 6) == 0) {
                    flags = (if (composer.changed(lazyItemScope)) 4 else 2) or changed
                } else {
                    flags = changed
                }
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (composer.changed(num)) 32 else 16)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                    val item = regions[num] as String
                    composer.startReplaceGroup(968460506)
                    val selected = triple.value!! as String
                    composer.startReplaceGroup(-384399413)
                    var remembered = composer.rememberedValue()
                    // Created once on first composition and reused afterwards, so onSelect stays
                    // the same instance across recompositions.
                    if (remembered === Composer.Empty) {
                        remembered = StateSetter(triple, 3)
                        composer.updateRememberedValue(remembered)
                    }
                    val onSelect = remembered as Function1<*, *>
                    composer.endGroup(false)
                    com.bumptech.glide.c_2.a(384, composer, item, selected, onSelect)
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
