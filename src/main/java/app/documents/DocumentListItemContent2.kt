/*
 * Renders one lazy-list item. For kind 0 it folds the composer's change flags for scope and index
 * into a mask, then either skips the group or reads the document at index. In that branch it
 * reuses or rebuilds a remembered click action bound to owner and draws the row with
 * DocumentScreens.DocumentRow. Any other kind draws nothing.
 */
package app.documents


import runtime.*
import androidx.compose.runtime.Composer
import app.actions.DocumentClickAction
import app.coroutines.DocumentCallbacks
import com.example.myapplication.zNetwork.models.authResponseModel.DocumentData

// Lazy list item content shared by several lists; `kind` selects which row is rendered.
@Suppress("UNCHECKED_CAST")
class DocumentListItemContent2(
    val items: List<*>,
    val owner: Any?,
    val kind: Int
) : Function4<Any, Int, Composer, Int, Unit> {

    override fun invoke(scope: Any, index: Int, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                var mask = changed
                // Bits 6 clear mean the caller left the scope's state undecided, so the composer
                // is asked: 4 for changed, 2 for unchanged. With changed 0 and both arguments
                // unchanged, the mask ends as 2 or 16, which is 18.
                if (changed and 6 == 0) {
                    mask = mask or if (composer.changed(scope)) 4 else 2
                }
                if (changed and 0x30 == 0) {
                    mask = mask or if (composer.changed(index)) 32 else 16
                }
                if (composer.O(mask and 1, mask and 0x93 != 146)) {
                    val doc = items[index] as DocumentData
                    composer.startReplaceGroup(1728032105)
                    composer.startReplaceGroup(-1052634756)
                    val onShowDocDetail = owner as DocumentCallbacks
                    val invalid = composer.changed(onShowDocDetail)
                    var onClick = composer.rememberedValue()
                    // Composer.Empty marks an unfilled slot, so the action is built on first
                    // composition and rebuilt only when owner changes.
                    if (invalid || onClick === Composer.Empty) {
                        onClick = DocumentClickAction(onShowDocDetail, 5)
                        composer.updateRememberedValue(onClick)
                    }
                    // The inner group closes before the row is drawn and the outer one closes
                    // after it; each start needs its matching end.
                    composer.endReplaceGroup()
                    callComposable(composer, 0) { DocumentScreens.DocumentRow(
                        doc,
                        onClick as (Any?) -> Unit
                    ) }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }

        }
    }
}
