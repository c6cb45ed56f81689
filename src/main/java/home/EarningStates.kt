/*
 * Holds preset EarningStatesModel triples (label, icon, colour) and bare label strings for the
 * earnings and home screens. As an object, every value is resolved from RydeApplication.instance's
 * context on first access, so that instance must exist by then, and labels keep the text they had
 * at that moment.
 */
package home

import com.example.myapplication.RydeApplication
import com.example.myapplication.R

object EarningStates {
    /**
     * These are shared singleton instances, and value is a var, so assigning it anywhere changes
     * the text every reader of this preset sees.
     */
    val defaultState = EarningStatesModel(
        RydeApplication.instance.applicationContext.getString(R.string.you_earned),
        R.drawable.ic_logo,
        R.color.weeklyGoal
    )

    val secondState = EarningStatesModel(
        RydeApplication.instance.applicationContext.getString(R.string.earning_more),
        R.drawable.ic_logo_kiosk,
        R.color.text_colour
    )

    val thirdState = EarningStatesModel(
        RydeApplication.instance.applicationContext.getString(R.string.claim_todo),
        2131231334,
        R.color.home_tile_color
    )

    val weeklyGoalsModelState = RydeApplication.instance.applicationContext.getString(R.string.you_have_completed)
    val zeroTripState = RydeApplication.instance.applicationContext.getString(R.string.complete_one_more)

    val populateState = RydeApplication.instance.applicationContext.getString(R.string.populate)

    /** The trip count and earnings of a day's history (app/earnings/detail/EarningSummaryItem). */
    val trips = EarningStatesModel(
        RydeApplication.instance.applicationContext.getString(R.string.trips),
        R.drawable.ic_logo,
        R.color.text_colour
    )

    val earnings = EarningStatesModel(
        RydeApplication.instance.applicationContext.getString(R.string.earnings),
        R.drawable.ic_logo,
        R.color.weeklyGoal
    )
}
