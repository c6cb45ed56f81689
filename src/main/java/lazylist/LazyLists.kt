/*
 * Calls LazyColumn for callers that pass untyped content and an explicit composer. Only the
 * modifier, state, vertical arrangement and content reach LazyColumn. Content padding, horizontal
 * alignment, fling, reverse layout and overscroll are not forwarded, so LazyColumn's own defaults
 * apply whatever is passed.
 */
package lazylist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import runtime.callComposable
import androidx.compose.runtime.Composer

object LazyLists {
    /** LazyColumn as compiled code calls it; the arguments left null take LazyColumn's defaults. */
    @JvmStatic fun LazyColumn(
        modifier: Modifier, state: LazyListState, contentPadding: Any?, verticalArrangement: Arrangement.Vertical, horizontalAlignment: Any?,
        flingBehavior: Any?, reverseLayout: Boolean, overscroll: Any?, content: Function1<*, *>, composer: Composer, changed: Int, mask: Int,
    ) = callComposable(composer, 0) {
        // The cast cannot fail for a Function1; a lambda with the wrong receiver fails only when
        // LazyColumn calls it.
        @Suppress("UNCHECKED_CAST")
        LazyColumn(modifier, state, verticalArrangement = verticalArrangement, content = content as LazyListScope.() -> Unit)
    }
}
