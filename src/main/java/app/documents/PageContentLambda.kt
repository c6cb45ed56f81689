/*
 * Emits one of two fixed blocks, picked by selector. Selectors 0 and 1 draw the same white text
 * from a string resource. Any other selector draws a white rounded box of size 100 with a circular
 * progress indicator centered inside it. Both blocks skip when the flags masked by 0xB equal 2 and
 * the composer may skip. The companion holds one shared instance for each of the three selectors.
 */
package app.documents


import runtime.*
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import material.Texts
import material.ProgressIndicators
import node.NodeSetters
import theme.appFontFamily
import layouts.Modifiers
import graphics.Shapes

/** Composable blocks chosen by [selector]: a centered text (0 and 1) or a box with a progress indicator. */
class PageContentLambda(@JvmField val selector: Int) : (Composer, Int) -> Unit {

  override fun invoke(composer: Composer, i: Int) {
    when (selector) {
      0, 1 -> {
        // Only the bits masked by 0xB are tested; a value of 2 with skipping allowed keeps the
        // previous text.
        if ((i and 0x000B) != 0x0002 || !composer.skipping) {
          val text = ComposeHelpers.stringResource(2132083632, composer)
          Texts.Text(
            text, Modifiers.wrapContentHeight(Modifier, 2), graphics.Colors.White, 0L, null, null, 0L, packedTextAlignOrUnspecified(3),
            runtime.TextUnits.em(1.22), 0, false, 0, 0,
            packedTextStyle(0L, runtime.TextUnits.sp(18), null, appFontFamily, 0L, 0, 0L, 16777181),
            composer, 432, 6, 63992
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        if ((i and 0x000B) != 0x0002 || !composer.skipping) {
          val alignment = Alignment.Center
          val boxModifier = Modifiers.background(
            Modifiers.size(Modifier, 100f), graphics.Colors.White, Shapes.RoundedCornerShape(8f)
          )
          // A box policy with Alignment.Center places the indicator in the middle of the box of
          // size 100.
          val measurePolicy = Published.boxPolicy(alignment, false)
          val hashCode = java.lang.Long.hashCode(composer.compositeKeyHash)
          val localMap = composer.currentCompositionLocalMap
          val materialized = composer.materialize(boxModifier)
          // Order matters: start the node, create or reuse it, set policy, locals and hash, then
          // the modifier, and close it with endGroup(true).
          composer.startReusableNode()
          if (composer.inserting) composer.createNode(NodeSetters.factory) else composer.useNode()
          ComposeHelpers.setNodeValue(composer, measurePolicy, NodeSetters.setMeasurePolicy)
          ComposeHelpers.setNodeValue(composer, localMap, NodeSetters.setLocalMap)
          // composer.inserting is true while inserting, so a freshly created node always gets its hash.
          if (composer.inserting || composer.rememberedValue() != hashCode) {
            ComposeHelpers.applyKeyHash(hashCode, composer, hashCode, NodeSetters.setKeyHash)
          }
          ComposeHelpers.setNodeValue(composer, materialized, NodeSetters.setModifier)
          // The indicator is emitted after the modifier is set and before the node is closed, so
          // it becomes the box's child.
          ProgressIndicators.CircularProgressIndicator(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
          composer.endGroup(true)
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }

  companion object {
    @JvmField val TEXT_CONTENT: PageContentLambda = PageContentLambda(0)
    /**
     * TITLE_CONTENT renders exactly like TEXT_CONTENT, since selectors 0 and 1 share one branch.
     */
    @JvmField val TITLE_CONTENT: PageContentLambda = PageContentLambda(1)
    @JvmField val COLUMN_CONTENT: PageContentLambda = PageContentLambda(2)
  }
}
