/*
 * Holds RatingBar's arguments and reruns it, setting bit 1 of changed so that RatingBar keeps the
 * passed defaults.
 */
package app.map.util

import androidx.compose.runtime.Composer
import runtime.Published
import androidx.compose.ui.Modifier

/** Reruns the end-ride rating bar when its scope is invalidated. */
class RatingBarRestart(private val modifier: Modifier, private val rating: Double, private val maxRating: Int, private val color: Long, private val changed: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        RatingBar(modifier, rating, maxRating, color, composer, Published.updateChangedFlags(changed or 1))
}
