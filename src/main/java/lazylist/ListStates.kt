package lazylist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import runtime.composeValue

/** rememberLazyListState as compiled code calls it (the mask leaves the scroll offset at 0). */
object ListStates {
    fun rememberListState(firstVisibleItemIndex: Int, composer: Composer, mask: Int): LazyListState =
        composeValue(composer) { rememberLazyListState(firstVisibleItemIndex) }
}
