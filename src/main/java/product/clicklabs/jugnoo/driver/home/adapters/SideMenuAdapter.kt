/*
 * Backs the home screen's side menu RecyclerView, where each MenuData row gets an icon, a label
 * and a tap handler, all keyed by its menuTag string. onBindViewHolder calls setMenuIcon to pick
 * the drawable and sets the capitalised name. It also wires a click listener that drops rapid
 * repeat taps before passing the tag to clickAction, which starts the matching screen or calls a
 * HomeActivity method. A touch listener tints the icon while the row is pressed without consuming
 * the event, so the click still fires. Two tags cast the activity to SideMenuListener, so the
 * activity passed in must implement it.
 */
package product.clicklabs.jugnoo.driver.home.adapters

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import product.clicklabs.jugnoo.driver.Data
import product.clicklabs.jugnoo.driver.DriverTicketHistory
import product.clicklabs.jugnoo.driver.HomeActivity
import product.clicklabs.jugnoo.driver.HomeUtil
import product.clicklabs.jugnoo.driver.IncentiveActivity
import product.clicklabs.jugnoo.driver.MivevexSubscriptionActivity
import product.clicklabs.mivevex.driver.OfficePhysicalLocationActivity
import product.clicklabs.jugnoo.driver.R
import product.clicklabs.jugnoo.driver.ShareActivity
import product.clicklabs.jugnoo.driver.VehicleDetailsActivity
import product.clicklabs.jugnoo.driver.datastructure.DriverScreenMode
import product.clicklabs.jugnoo.driver.datastructure.UserMode
import product.clicklabs.jugnoo.driver.home.branding.BrandingAndReferralActivity
import product.clicklabs.jugnoo.driver.newActivities.AnnouncementActivities
import product.clicklabs.jugnoo.driver.retrofit.model.MenuData
import product.clicklabs.jugnoo.driver.scheduleride.activity.ScheduledRidesActivity
import product.clicklabs.jugnoo.driver.selfAudit.SelfAuditActivity
import product.clicklabs.jugnoo.driver.support.SupportMailActivity
import product.clicklabs.jugnoo.driver.utils.DateOperations
import product.clicklabs.jugnoo.driver.utils.DialogPopup
import product.clicklabs.jugnoo.driver.utils.FlurryEventLogger
import product.clicklabs.jugnoo.driver.utils.Fonts
import product.clicklabs.jugnoo.driver.utils.Utils

/**
 * The list is read on every bind and every click. After replacing it, the caller must notify the
 * adapter, since nothing here does so.
 */
class SideMenuAdapter(
    val activity: HomeActivity, var list: List<MenuData>
): RecyclerView.Adapter<SideMenuAdapter.ViewHolder>() {

    /**
     * Time of the last tap that actually ran clickAction, null until the first one. It is a single
     * field for the whole adapter, so an accepted tap on any row also blocks taps on every other
     * row for the next second.
     */
    private var lastTImeStampMillis: Long? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType:Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself. The parent is
        // passed so the layout params declared in item_view_side_menu are kept.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_side_menu, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The row count follows the list directly, so an empty list shows an empty menu and no tap
        // can reach clickAction.
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The icon is set before the text and both depend only on list[position], so rebinding a
        // recycled holder overwrites them, except where setMenuIcon finds no matching tag.
        setMenuIcon(position, holder)
        // firstCharCap is applied only to the displayed text, so the name stored in MenuData keeps
        // its original casing.
        holder.tvSideMenu.text = Utils.firstCharCap(list[position].name)

        holder.rlSideMenu.setOnClickListener {
            // A position of -1 or one past the end of the list falls into the empty branch, so the
            // tap is ignored instead of indexing out of range.
            if (position == -1 || position >= list.size) {}
            else {
                val timeStampMillis = System.currentTimeMillis()
                // ignore repeated taps within one second
                if (lastTImeStampMillis != null && !(DateOperations.diffTwoTime(timeStampMillis, lastTImeStampMillis!!) > 1000))
                    // Example: an accepted tap at 10000 ms followed by one at 10600 ms, with
                    // diffTwoTime reporting 600, returns here because 600 is not above 1000. A
                    // dropped tap does not update lastTImeStampMillis, so the window counts from
                    // the last accepted tap, and a third tap at 11100 ms runs.
                    return@setOnClickListener

                clickAction(list[position].menuTag)
                // Stored only after clickAction returns, so if clickAction throws, the next tap is
                // not held back by this check.
                lastTImeStampMillis = timeStampMillis
            }



        }
        holder.rlSideMenu.setOnTouchListener(object: View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    // Press applies the #e58251 tint.
                    holder.ivSideMenu.setColorFilter(Color.parseColor("#e58251"), PorterDuff.Mode.SRC_IN)
                }
                else if (event?.action == MotionEvent.ACTION_UP) {
                    holder.ivSideMenu.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN)
                }
                else if (event?.action == MotionEvent.ACTION_MOVE) {
                    // Dragging within the gesture keeps the pressed tint.
                    holder.ivSideMenu.setColorFilter(Color.parseColor("#e58251"), PorterDuff.Mode.SRC_IN)
                }
                else {
                    // Any other action, such as ACTION_CANCEL, restores white, the same resting
                    // filter the ViewHolder sets when it is created.
                    holder.ivSideMenu.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN)
                }
                // Returning false leaves the event unconsumed, so the view's own handling still
                // runs and the click listener above fires on release.
                return false
            }

        })
    }

    /**
     * Maps a row's menuTag to its action: starting an activity, usually with the
     * right_in/right_out slide, or calling a HomeActivity method, sometimes followed by a
     * FlurryEventLogger event. The tags chat_support, ticket_support and support_main all go to
     * openWhatsappChat. A tag with no branch shows the "something went wrong" toast.
     */
    private fun clickAction(menuTag: String) {
        when (menuTag) {
            "home" -> (activity as SideMenuListener).onHomeClicked()
            "driver_credits" -> activity.openDriverCreditsActivity(0)
            "earnings_in_menu" ->  activity.openEarningsActivity()
            "driver_tasks" -> HomeActivity.openTasksActivity(activity)
            "earn_more" -> {
                // The event is recorded after startActivity. invite_friends_in_menu records the
                // same "Invite screen opened" name, so the two entries share one event name.
                activity.startActivity(BrandingAndReferralActivity.callingIntent(activity))
                // overridePendingTransition follows startActivity so the slide applies to this
                // launch.
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out)
                FlurryEventLogger.event("Invite screen opened")
            }
            "invoices_in_menu" -> {
                activity.openPaymentActivity()
                FlurryEventLogger.event("Rides opened")
            }
            "chat_support" -> {
                openWhatsappChat(activity)
            }
            "wallet" -> {
                activity.openWalletActivity()
            }
            "self_audit_button_status" ->  {
                activity.startActivity(Intent(activity, SelfAuditActivity::class.java))
            }
            "ticket_support" -> {
                openWhatsappChat(activity)
            }
            "show_support_in_menu" -> {
                activity.startActivity(Intent(activity, DriverTicketHistory::class.java))
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out)
            }
            "mail_support" -> {
                activity.startActivity(Intent(activity, SupportMailActivity::class.java))
            }

            "office_location" -> {
                activity.startActivity(Intent(activity, OfficePhysicalLocationActivity::class.java))
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out)
            }
            "show_plans_in_menu" -> {
                activity.startActivity(Intent(activity, MivevexSubscriptionActivity::class.java))
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out)
            }

            "language_preference_in_menu" -> {
                activity.openLanguagePreferenceActivity()
            }
            "driver_resources_in_menu" -> {
                activity.openDriverResourcesActivity()
            }
            "logout" -> {
                // Logout is offered only when the user mode is DRIVER and the screen mode is
                // D_INITIAL. In any other screen mode, the alert below is shown instead. Comparing
                // by identity with === works here because enum constants are single instances.
                if (HomeActivity.userMode === UserMode.DRIVER &&
                    HomeActivity.driverScreenMode === DriverScreenMode.D_INITIAL) {
                    activity.logoutPopup(activity)
                } else {
                    // The title is an empty string, and the message comes from the
                    // ride_in_progress_cant_logout resource.
                    DialogPopup.alertPopup(
                        activity, "",
                        activity.resources
                            .getString(R.string.ride_in_progress_cant_logout)
                    )
                }
            }
            "promotions_in_menu" -> {
                activity.startActivity(Intent(activity, AnnouncementActivities::class.java))
                // overridePendingTransition is deprecated from API 34
                if (Build.VERSION.SDK_INT >= 34) {
                    // OVERRIDE_TRANSITION_OPEN sets the slide for activities opened from here.
                    // Below API 34, the per-launch call in the else branch is used instead.
                    activity.overrideActivityTransition(
                        Activity.OVERRIDE_TRANSITION_OPEN,
                        R.anim.right_in,
                        R.anim.right_out
                    )
                } else {
                    activity.overridePendingTransition(R.anim.right_in, R.anim.right_out)
                }
            }
            "show_call_us_menu" -> {
                // Data.userData must already be set when this row is tapped, because the support
                // number is read at click time, not at bind time.
                Utils.makeCallIntent(activity, Data.userData.driverSupportNumber)
                FlurryEventLogger.event("call us")
                // The drawer is closed here, so the menu is already shut when the user comes back
                // from the call.
                activity.drawerLayout.closeDrawer(Gravity.START)
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out)
            }
            "show_in_app_call_us" -> {
                // Same drawer closing as show_call_us_menu, but the call goes through
                // HomeUtil.scheduleCallDriver instead of Utils.makeCallIntent.
                HomeUtil.scheduleCallDriver(activity)
                activity.drawerLayout.closeDrawer(Gravity.START)
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out)
            }
            "driver_plans_commission" -> {
                activity.openPlanScreen()
            }
            "html_rate_card" -> {
                // Passes true here and false for show_rate_card_in_menu, so the two tags call the
                // same method with a different flag.
                activity.openRateCardActivity(true)
            }

            "show_rate_card_in_menu" -> {
                activity.openRateCardActivity(false)
            }

            "super_drivers_in_menu_v2" -> {
                // Both super driver tags record the same event name, although this one opens a web
                // view and the other opens the leaderboard.
                activity.openSuperDriversWebView()
                FlurryEventLogger.event("super drivers opened")
            }

            "super_drivers_in_menu" -> {
                activity.openLeaderboardActivity()
                FlurryEventLogger.event("super drivers opened")
            }

            "set_driver_tutorial_status" -> {
                (activity as SideMenuListener).onDriverTutorialStatusClicked()
            }

            "incentive" -> {
                activity.startActivity(Intent(activity, IncentiveActivity::class.java))
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out)
            }

            "invite_friends_in_menu" -> {
                activity.startActivity(Intent(activity, ShareActivity::class.java))
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out)
                FlurryEventLogger.event("Invite screen opened")
            }
            "self_assign" -> {
                activity.openManualRequestActivity()
            }
            "multiple_vehicles_enabled" -> {
                activity.startActivity(Intent(activity, VehicleDetailsActivity::class.java))
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out)
            }
            "support_main" -> {
                openWhatsappChat(activity)
            }
            "scheduled_rides" -> {
                activity.startActivity(Intent(activity, ScheduledRidesActivity::class.java))
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out)
            }
            else -> Toast.makeText(activity, "something went wrong", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Picks the row's drawable from its menuTag, and several tags share one image; for example,
     * five support tags all use ic_support_menu. With no else branch, an unmatched tag leaves
     * whatever drawable the ImageView already had, which for a recycled holder is the previous
     * row's icon.
     */
    private fun setMenuIcon(position: Int, holder: ViewHolder) {
        when(list[position].menuTag) {
            "self_assign" -> {
                holder.ivSideMenu.setImageResource(R.drawable.ic_manual_ride)
            }
            "mail_support" -> {
                holder.ivSideMenu.setImageResource(R.drawable.ic_support_menu)
            }
            "office_location" -> {
                holder.ivSideMenu.setImageResource(R.drawable.pin_ball)
            }
            "invite_friends_in_menu" -> {
                holder.ivSideMenu.setImageResource(R.drawable.invite_n_earn_v2)
            }
            "driver_resources_in_menu" -> {
                holder.ivSideMenu.setImageResource(R.drawable.ic_driver_resources)
            }

            "incentive"-> {
                holder.ivSideMenu.setImageResource(R.drawable.ic_task_list)
            }
            "html_rate_card" -> {
                holder.ivSideMenu.setImageResource(R.drawable.rate_card_v2)
            }
            "support_main" -> {
                holder.ivSideMenu.setImageResource(R.drawable.ic_support_menu)
            }
            "bank_details_in_edit_profile", "show_luggage_charges", "show_notification_tips",
            "wallet_balance_in_earning", "show_waze_toggle", "branding_image", "language_preference_in_menu" -> {
                // Seven tags share this icon. Six of them, all except language_preference_in_menu,
                // have no branch in clickAction, so tapping them shows the "something went wrong"
                // toast.
                holder.ivSideMenu.setImageResource(R.drawable.language_pref_v2)
            }
            "logout" -> {
                holder.ivSideMenu.setImageResource(R.drawable.ic_new_logout)
            }
            "super_drivers_in_menu_v2" -> {
                holder.ivSideMenu.setImageResource(R.drawable.super_driver_v2)
            }
            "wallet" -> {
                holder.ivSideMenu.setImageResource(R.drawable.wallet_balance)
            }
            "show_call_us_menu" -> {
                holder.ivSideMenu.setImageResource(R.drawable.call_v2)
            }
            "self_audit_button_status" ->  {
                holder.ivSideMenu.setImageResource(R.drawable.audit_menu_v2)
            }
            "super_drivers_in_menu" -> {
                holder.ivSideMenu.setImageResource(R.drawable.super_driver_v2)
            }
            "show_support_in_menu" -> {
                holder.ivSideMenu.setImageResource(R.drawable.ic_support_menu)
            }
            "home" -> {
                holder.ivSideMenu.setImageResource(R.drawable.home_v2)
            }
            "driver_plans_commission", "show_plans_in_menu" -> {
                holder.ivSideMenu.setImageResource(R.drawable.ic_plan)
            }
            "driver_tasks", "scheduled_rides" -> {
                holder.ivSideMenu.setImageResource(R.drawable.ic_task_list)
            }

            "ticket_support", "chat_support" -> {
                holder.ivSideMenu.setImageResource(R.drawable.ic_support_menu)
            }
            "set_driver_tutorial_status" -> {
                holder.ivSideMenu.setImageResource(R.drawable.ic_tutorial_icon)
            }
            "earnings_in_menu" -> {
                holder.ivSideMenu.setImageResource(R.drawable.icon_cash_xxx)
            }
            "earn_more" -> {
                holder.ivSideMenu.setImageResource(R.drawable.invite_n_earn_v2)
            }
            "show_in_app_call_us" -> {
                holder.ivSideMenu.setImageResource(R.drawable.call_v2)
            }
            "promotions_in_menu" -> {
                holder.ivSideMenu.setImageResource(R.drawable.ic_annoncements)
            }
            "show_rate_card_in_menu" -> {
                holder.ivSideMenu.setImageResource(R.drawable.rate_card_v2)
            }
            "invoices_in_menu" -> {
                holder.ivSideMenu.setImageResource(R.drawable.invoices_v2)
            }
            "driver_credits" -> {
                holder.ivSideMenu.setImageResource(R.drawable.invite_n_earn_v2)
            }
            "multiple_vehicles_enabled" -> {
                holder.ivSideMenu.setImageResource(R.drawable.ic_auto_request)
            }
        }
    }


    /**
     * Holds the three views of one row, looked up once when the holder is created rather than on
     * every bind.
     */
    class ViewHolder(v:View): RecyclerView.ViewHolder(v) {

        var rlSideMenu: RelativeLayout = v.findViewById(R.id.rlSideMenu)
        var ivSideMenu: ImageView = v.findViewById(R.id.ivSideMenu)
        var tvSideMenu: TextView = v.findViewById(R.id.tvSideMenu)

        init {
            // White is the resting tint, and the touch listener in onBindViewHolder switches it
            // while the row is pressed.
            ivSideMenu.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN)
            // The typeface is built from the static HomeActivity.activity, not from the adapter's
            // activity, so that static must be set before the first holder is created.
            tvSideMenu.typeface = Fonts.mavenMedium(HomeActivity.activity)
        }
    }

    companion object {
        /**
         * Placed in the companion so it can be called without an adapter instance. The package
         * check only decides which branch runs: both branches start an ACTION_VIEW intent for the
         * same api.whatsapp.com send link. Exceptions other than NameNotFoundException, such as no
         * app being able to open the link, are not caught here.
         */
        fun openWhatsappChat(activity: Activity) {
            try {
                // throws NameNotFoundException when WhatsApp is not installed
                activity.getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                val countryCode = "+1"
                val phoneNumber = "5550100"


                val i = Intent(Intent.ACTION_VIEW)
                // The phone parameter is the country code followed directly by the number, with no
                // separator.
                i.data = Uri.parse("https://api.whatsapp.com/send?phone=$countryCode$phoneNumber")
                activity.startActivity(i)
            } catch (e: PackageManager.NameNotFoundException) {
                // Reached only when the package lookup throws. The link is then handed to
                // whichever app handles https links.
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://api.whatsapp.com/send?phone=" + "+15550100")
                    )
                )
            }

        }
    }

    /**
     * Implemented by the activity passed to the adapter. clickAction casts to it for the home and
     * set_driver_tutorial_status tags, and the cast throws ClassCastException if the activity does
     * not implement it.
     */
    interface SideMenuListener {
        fun onHomeClicked()
        fun onDriverTutorialStatusClicked()
    }
}
