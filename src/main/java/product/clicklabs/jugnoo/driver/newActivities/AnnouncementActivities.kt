/*
 * Shows promotions in three swipeable tabs, ongoing, upcoming and history. A ViewPager2 gets its
 * pages from PromotionsPagerAdapter, and TabLayoutMediator keeps tab taps and page swipes in step.
 */
package product.clicklabs.jugnoo.driver.newActivities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import product.clicklabs.jugnoo.driver.R

class AnnouncementActivities : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_annoucement_activities)

        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)!!
        val viewPager = findViewById<ViewPager2>(R.id.viewPager)!!

        viewPager.adapter = PromotionsPagerAdapter(this)
        // The mediator indexes this array by page position, so its order and size must match the
        // adapter's three pages.
        val titles = intArrayOf(R.string.ongoing, R.string.upcoming, R.string.promotions_history)
        TabLayoutMediator(tabLayout, viewPager) { tab, position -> tab.setText(titles[position]) }.attach()
    }
}
