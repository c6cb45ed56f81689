package flows

import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.runtime.Composer
import runtime.composeValue

/** collectAsState as compiled code calls it. */
object FlowStates {
    fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> = composeValue(composer) { flow.collectAsState() }
}
