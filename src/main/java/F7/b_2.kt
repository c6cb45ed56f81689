package F7

import android.view.View
import androidx.viewbinding.ViewBindings

// The view-binding lookup under the name the callers use.
object b_2 {
    /** Finds the child of [view] with the given id, or null. */
    @JvmStatic
    fun o(view: View, id: Int): View? = ViewBindings.findChildViewById(view, id)
}
