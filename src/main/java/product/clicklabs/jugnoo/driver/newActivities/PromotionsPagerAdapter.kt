/*
 * Supplies the announcement pager's pages: position 0 is OngoingFragment, 1 is UpcomingFragment
 * and 2 is HistoryFragment. FragmentStateAdapter creates each fragment only when its page is
 * needed.
 */
package product.clicklabs.jugnoo.driver.newActivities

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import product.clicklabs.mivevex.driver.newActivities.fragments.HistoryFragment
import product.clicklabs.mivevex.driver.newActivities.fragments.OngoingFragment
import product.clicklabs.mivevex.driver.newActivities.fragments.UpcomingFragment

class PromotionsPagerAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {

    /**
     * Must agree with the three tab titles in AnnouncementActivities. createFragment throws for
     * any position outside 0 to 2.
     */
    override fun getItemCount() = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> OngoingFragment()
            1 -> UpcomingFragment()
            2 -> HistoryFragment()
            else -> throw IllegalArgumentException("Invalid tab position")
        }
    }
}
