/*
 * Applies one fixed set of ConstraintLayout links, picked by selector, to the ConstrainScope it
 * receives, tying the element's edges to its parent's. The companion holds one shared instance for
 * each selector, and the document form remembers LAYOUT_3 for its top bar and LAYOUT_4 for its
 * submit button. Selectors 0 and 6, 1 and 7, and 2 and 8 share bodies. Any selector not listed,
 * such as 11, takes the final branch.
 */
package app.documents

import androidx.compose.ui.unit.dp
import com.example.myapplication.zNetwork.models.authResponseModel.PushPref
import androidx.constraintlayout.compose.ConstrainScope
import constraints.Anchorables
import constraints.DimensionDescription

/**
 * ConstraintLayout `constrainAs` blocks chosen by [selector].
 * Selector 10 only accepts a [PushPref] and does nothing with it.
 */
class ConstrainAsLayout(@JvmField val selector: Int) : (Any?) -> Unit {

  /**
   * Every branch casts input without a check, so input of the wrong type throws ClassCastException
   * rather than being ignored.
   */
  override fun invoke(input: Any?) {
    // Across all branches each nonzero value is passed with 4 as the last argument and each 0.0f
    // with 6, as in selector 1, where bottom gets 6f with 4 while end and top get 0.0f with 6.
    when (selector) {
      // Top, bottom and start get 12f each, and end is left unlinked.
      0, 6 -> {
        val item = input as ConstrainScope
        val parent = item.parent
        Anchorables.linkTo(item.top, parent.top, 12f, 4)
        Anchorables.linkTo(item.bottom, parent.bottom, 12f, 4)
        Anchorables.linkTo(item.start, parent.start, 12f, 4)
      }
      1, 7 -> {
        val item = input as ConstrainScope
        val parent = item.parent
        Anchorables.linkTo(item.end, parent.end, 0.0f, 6)
        Anchorables.linkTo(item.bottom, parent.bottom, 6f, 4)
        Anchorables.linkTo(item.top, parent.top, 0.0f, 6)
      }
      2, 8 -> {
        val item = input as ConstrainScope
        val parent = item.parent
        Anchorables.linkTo(item.end, parent.end, 0.0f, 6)
        Anchorables.linkTo(item.bottom, parent.bottom, 0.0f, 6)
        Anchorables.linkTo(item.start, parent.start, 0.0f, 6)
      }
      3 -> {
        val item = input as ConstrainScope
        val parent = item.parent
        Anchorables.linkTo(item.top, parent.top, 30f, 4)
        Anchorables.linkTo(item.start, parent.start, 10f, 4)
        Anchorables.linkTo(item.end, parent.end, 0.0f, 6)
      }
      4 -> {
        val item = input as ConstrainScope
        val parent = item.parent
        Anchorables.linkTo(item.bottom, parent.bottom, 30f, 4)
        Anchorables.linkTo(item.start, parent.start, 0.0f, 6)
        Anchorables.linkTo(item.end, parent.end, 0.0f, 6)
      }
      // Same as selectors 0 and 6 without the bottom link, so only top and start are tied to the
      // parent.
      5 -> {
        val item = input as ConstrainScope
        val parent = item.parent
        Anchorables.linkTo(item.top, parent.top, 12f, 4)
        Anchorables.linkTo(item.start, parent.start, 12f, 4)
      }
      9 -> {
        val item = input as ConstrainScope
        val parent = item.parent
        Anchorables.linkTo(item.top, parent.top, 0.0f, 6)
        Anchorables.linkTo(item.start, parent.start, 0.0f, 6)
        Anchorables.linkTo(item.end, parent.end, 0.0f, 6)
      }
      10 -> {
        input as PushPref
      }
      else -> {
        // Default branch: bottom is linked with 24f, start and end are linked to the parent's with
        // 26 dp each, and the width is set to spread so the element fills the space between those
        // links.
        val item = input as ConstrainScope
        val parent = item.parent
        Anchorables.linkTo(item.bottom, parent.bottom, 24f, 4)
        item.linkTo(
          parent.start,
          parent.end,
          26f.dp,
          26f.dp,
        )
        item.width = DimensionDescription("spread")
      }
    }
  }

  companion object {
    /**
     * There is one instance for each selector from 0 to 11, and LAYOUT_11 reaches the default
     * branch.
     */
    @JvmField val LAYOUT_0: ConstrainAsLayout = ConstrainAsLayout(0)
    @JvmField val LAYOUT_1: ConstrainAsLayout = ConstrainAsLayout(1)
    @JvmField val LAYOUT_2: ConstrainAsLayout = ConstrainAsLayout(2)
    @JvmField val LAYOUT_3: ConstrainAsLayout = ConstrainAsLayout(3)
    @JvmField val LAYOUT_4: ConstrainAsLayout = ConstrainAsLayout(4)
    @JvmField val LAYOUT_5: ConstrainAsLayout = ConstrainAsLayout(5)
    @JvmField val LAYOUT_6: ConstrainAsLayout = ConstrainAsLayout(6)
    @JvmField val LAYOUT_7: ConstrainAsLayout = ConstrainAsLayout(7)
    @JvmField val LAYOUT_8: ConstrainAsLayout = ConstrainAsLayout(8)
    @JvmField val LAYOUT_9: ConstrainAsLayout = ConstrainAsLayout(9)
    @JvmField val LAYOUT_10: ConstrainAsLayout = ConstrainAsLayout(10)
    @JvmField val LAYOUT_11: ConstrainAsLayout = ConstrainAsLayout(11)
  }
}
