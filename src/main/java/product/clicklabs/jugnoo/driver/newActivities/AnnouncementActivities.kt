package product.clicklabs.jugnoo.driver.newActivities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import product.clicklabs.jugnoo.driver.R

class AnnouncementActivities : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_annoucement_activities)

        // The tab layout is looked up but never attached to the pager, so the tabs show no page
        // titles.
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        val viewPager = findViewById<ViewPager2>(R.id.viewPager)

        // The pager shows three fragment pages: ongoing, upcoming and history.
        viewPager.adapter = PromotionsPagerAdapter(this)
    }
}
