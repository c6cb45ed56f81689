/*
 * Runs a lambda that takes a Composer and an int as an activity's Compose content, calling it with
 * the current composer and 0 on each composition.
 */
package host

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer

/** Sets an activity's content from a compiled-form composable lambda. */
object ContentHost {
    fun setContent(activity: ComponentActivity, content: Function2<*, *, *>) {
        @Suppress("UNCHECKED_CAST")
        val block = content as Function2<androidx.compose.runtime.Composer, Int, Any?>
        activity.setContent { block(currentComposer, 0) }
    }
}
