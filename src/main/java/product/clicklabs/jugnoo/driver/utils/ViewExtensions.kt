/*
 * Shortcuts that set a view's visibility, plus one that hides several views while they keep their
 * space.
 */
package product.clicklabs.jugnoo.driver.utils

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun invisible(vararg views: View) {
    views.forEach { it.invisible() }
}
