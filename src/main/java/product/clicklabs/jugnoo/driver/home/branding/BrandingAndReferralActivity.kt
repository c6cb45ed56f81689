/*
 * Builds a driver screen with a collapsible credit balance, branding benefit cards, referral cards
 * and a pager of banner offers. onCreate inflates the binding, gets BrandingViewModel, finds the
 * history fragment in the layout and then sets up the views. Offers and branding start hidden and
 * appear only when data arrives. Banners come from the view model's LiveData and rebuild the pager
 * on each emission. Branding amounts come through the HistoryDataReceived callback into fields
 * that getBrandingData reads later. Referral cards depend on feature tags and preferences, and a
 * result for the local request code refreshes the history fragment.
 */
package product.clicklabs.jugnoo.driver.home.branding

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import product.clicklabs.jugnoo.driver.DriverCreditsActivity
import product.clicklabs.jugnoo.driver.JSONParser
import product.clicklabs.jugnoo.driver.R
import product.clicklabs.jugnoo.driver.ShareActivity
import product.clicklabs.mivevex.driver.databinding.ActivityBrandingAndOfferBinding
import product.clicklabs.jugnoo.driver.home.HomeBannerAction
import product.clicklabs.mivevex.driver.home.branding.adapter.BrandingNewAdapter
import product.clicklabs.mivevex.driver.home.branding.adapter.ReferralsAdapter
import product.clicklabs.jugnoo.driver.home.branding.fragment.BrandingHistoryFragment
import product.clicklabs.jugnoo.driver.home.branding.fragment.PlansFragment
import product.clicklabs.jugnoo.driver.home.branding.viewmodel.BrandingViewModel
import product.clicklabs.jugnoo.driver.home.plans.PlansActivity
import product.clicklabs.jugnoo.driver.home.plans.adapter.PlanPagerAdapter
import product.clicklabs.mivevex.driver.retrofit.model.BannerData
import product.clicklabs.jugnoo.driver.retrofit.model.InviteEarnData
import product.clicklabs.jugnoo.driver.utils.gone
import product.clicklabs.jugnoo.driver.utils.visible
import product.clicklabs.jugnoo.driver.utils.BaseFragmentActivity
import product.clicklabs.jugnoo.driver.utils.Prefs
import product.clicklabs.jugnoo.driver.utils.Utils
import kotlin.jvm.JvmStatic

class BrandingAndReferralActivity : BaseFragmentActivity(), BrandingHistoryFragment.HistoryDataReceived {

    companion object {
        /**
         * JvmStatic so Java callers can call it as a static method; the intent carries no extras.
         */
        @JvmStatic
        fun callingIntent(context: Context): Intent {
            return Intent(context, BrandingAndReferralActivity::class.java)
        }
    }

    private lateinit var binding: ActivityBrandingAndOfferBinding
    private lateinit var viewModel: BrandingViewModel
    private lateinit var historyFragment: BrandingHistoryFragment

    /**
     * Type codes stored in each branding InviteEarnData so the adapter can tell the two cards
     * apart.
     */
    private var OTHER_VEHICLE_BRANDING = 0
    private val SELF_BRANDING = 1

    /**
     * Holds the latest banner list; each LiveData emission clears it and refills it.
     */
    private var bannerDataList: ArrayList<BannerData> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setStatusBarColor(R.color.themeColor, this)

        binding = ActivityBrandingAndOfferBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProviders.of(this).get(BrandingViewModel::class.java)

        // The cast throws if the fragment at this id is missing or of another type, so the layout
        // must host a BrandingHistoryFragment there.
        historyFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentBrandingHistory) as BrandingHistoryFragment

        setFonts()
        setViewListeners()
        hideViews()
        setViewModel()
        setInviteEarnRecyclerView()
        setAnimationView()
    }

    /**
     * Starts false, so the first tap on the label expands the credit balance group.
     */
    private var opened: Boolean = false
    private fun setAnimationView() {
        // Animates size changes when the group's visibility flips; this needs the layout to
        // already have a LayoutTransition.
        binding.clBrandingMain.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding.tvCreditBalanceLabel.setOnClickListener {
            if (!opened)
            {
                binding.tvCreditBalanceLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,R.drawable.ic_new_arrow_up)
                binding.groupCreditBalance.visible()
            }
            else    {
                binding.tvCreditBalanceLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,R.drawable.ic_new_arrow_down)
                binding.groupCreditBalance.visibility = View.GONE

            }
            // Flipped after the views update, so the next tap does the opposite action.
            opened = !opened
        }
    }

    private fun setBrandingRecyclerView() {
        // Only the stored value 1 shows the section; a missing key reads as 0 and hides it, even
        // when benefit amounts are positive.
        var isBranding = Prefs.with(this).getInt("branding_image", 0)
        if (isBranding == 1) {
            binding.groupBranding.visible()
            binding.rvBranding.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding.rvBranding.isNestedScrollingEnabled = false
            // The card list is built from the benefit fields at call time, so those fields must be
            // set first.
            binding.rvBranding.adapter = BrandingNewAdapter(this, binding.rvBranding,
                object : BrandingNewAdapter.BrandingListener {
                    // Branding item clicks have no action
                    override fun onBrandingClicked(type: Int) {
                    }

                }, getBrandingData())
        }
        else {
            binding.groupBranding.gone()
        }

    }


    /**
     * Amounts of zero or less get no card. For example, benefitAmt 50.0 with
     * selfBrandingBenefitAmt 0.0 gives one card of type 0 with benefitTxt.
     */
    private fun getBrandingData(): ArrayList<InviteEarnData> {
        val list = arrayListOf<InviteEarnData>()
        if (benefitAmt > 0) list.add(
            InviteEarnData(benefitAmt, OTHER_VEHICLE_BRANDING, benefitTxt)
        )
        if (selfBrandingBenefitAmt > 0) list.add(
            InviteEarnData(selfBrandingBenefitAmt, SELF_BRANDING, selfBrandingBenefitTxt)
        )
        return list

    }
    private var selfBrandingBenefitTxt=""
    private var benefitTxt=""

    private fun setInviteEarnRecyclerView() {
        binding.rvInviteEarn.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvInviteEarn.isNestedScrollingEnabled = false
        binding.rvInviteEarn.adapter = ReferralsAdapter(this, binding.rvInviteEarn,
            object : ReferralsAdapter.ReferralListener {
                override fun onReferralSelected(type: Int) {
                    // The card's type code is passed straight on as the banner action type.
                    HomeBannerAction.performBannerClick(this@BrandingAndReferralActivity, type)
                }
            }, getInviteEarnData()
        )

        // Runs once, 500 ms after setup; the distance is recomputed from getInviteEarnData rather
        // than read from the adapter's list.
        Handler().postDelayed({
            binding.rvInviteEarn.smoothScrollBy(0, getInviteEarnData().size-1, AccelerateInterpolator())
        },500)

    }


    /**
     * Cards keep this order: driver referral (type 2), customer referral (type 1), then the
     * preference-gated type 21. With only refer_a_customer enabled and the preference at 1, the
     * list is [1, 21].
     */
    private fun getInviteEarnData(): java.util.ArrayList<InviteEarnData> {
        val list = arrayListOf<InviteEarnData>()
        if (JSONParser.isTagEnabled(this, "refer_a_driver")) list.add(InviteEarnData(0.0, 2))
        if (JSONParser.isTagEnabled(this, "refer_a_customer")) list.add(InviteEarnData(0.0, 1))
        if (Prefs.with(this).getInt("referee_mlm_jul_enabled", 0) == 1)
            list.add(InviteEarnData(0.0, 21))
        return list
    }

    fun openPlanScreen() {
        startActivity(PlansActivity.callingIntent(this))
        // Each screen launched from here uses the same right_in and right_out slide.
        overridePendingTransition(R.anim.right_in, R.anim.right_out)
    }

    fun openDriverCreditsActivity(index:Int)    {
        startActivity(DriverCreditsActivity.createIntent(this, index))
        overridePendingTransition(R.anim.right_in, R.anim.right_out)
    }

    fun openInviteAndEarn()  {
        // The extra tells ShareActivity to open in the for_jul_referral mode.
        startActivity(Intent(this, ShareActivity::class.java).putExtra("for_jul_referral", true))
        overridePendingTransition(R.anim.right_in, R.anim.right_out)
    }

    private fun setViewModel() {
        // If infoTilesAsync returns null, nothing is observed and the offer group stays hidden. If
        // the LiveData already has an observer, no second one is added.
        viewModel.infoTilesAsync(this)?.run {
            if (!hasObservers()) {
                observe(this@BrandingAndReferralActivity, Observer {
                    // The list is replaced rather than appended to, so the pager always matches
                    // the latest emission.
                    bannerDataList.clear()
                    bannerDataList.addAll(it.banners)
                    setPlanViewPager()
                })
            }
        }

    }

    private fun setPlanViewPager() {
        // An empty emission hides the offers again, even if an earlier one showed them.
        if (bannerDataList.isEmpty()) {
            binding.groupOffer.gone()
            return
        }
        binding.groupOffer.visible()
        val fragmentList = arrayListOf<Fragment>()
        val titleList = arrayListOf<String>()

        // Adds one PlansFragment per banner, each with an empty title, so the title list stays the
        // same length as the fragment list.
        for (i in 0 until bannerDataList.size) {
            fragmentList.add(PlansFragment.newInstance(bannerDataList[i]))
            titleList.add("")
        }

        // Each emission builds a new adapter, replacing the pager's pages, and the tabs are
        // rebound to it.
        binding.vpBanner.adapter = PlanPagerAdapter(supportFragmentManager, fragmentList, titleList)
        binding.tlBanner.setupWithViewPager(binding.vpBanner)

    }


    /**
     * Runs before setViewModel, so the offer group is only shown once banners arrive.
     */
    private fun hideViews() {
        binding.groupCategory.gone()
        binding.groupOffer.gone()
    }


    private fun setViewListeners() {
    }

    private fun setFonts() {
    }

    private val requestCodeTooken = 5012
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result for this code refreshes the history, whatever resultCode is.
        if (requestCodeTooken == requestCode) {
            historyFragment.refreshHistory()
        }

    }

    private var benefitAmt=0.0
    private var selfBrandingBenefitAmt=0.0

    /**
     * All four fields are stored before setBrandingRecyclerView runs, because getBrandingData
     * reads them from the fields.
     */
    override fun onAmountReceived(selfBrandingBenefitAmt: Double, benefitAmount: Double, benefitTxt:String, selfBrandingBenefitTxt:String) {
        this.benefitAmt = benefitAmount
        this.benefitTxt = benefitTxt
        this.selfBrandingBenefitTxt = selfBrandingBenefitTxt
        this.selfBrandingBenefitAmt = selfBrandingBenefitAmt
        // Either amount being positive is enough. For example, 0.0 and 30.0 still show a single
        // self-branding card, as long as the branding_image preference is 1.
        if(benefitAmount>0 || selfBrandingBenefitAmt>0) {
            setBrandingRecyclerView()
        }
        else {
            binding.groupBranding.gone()
        }
    }
}
