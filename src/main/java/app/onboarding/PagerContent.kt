/*
 * Describes one onboarding pager page, whose type picks the permission that page checks and
 * requests.
 */
package app.onboarding

import androidx.annotation.DrawableRes

data class HorizontalPagerContent (
    val title: String,
    @DrawableRes val res: Int,
    val description:String,
    val type: ScanHistoryItem
)
