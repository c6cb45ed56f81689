/*
 * Turns a list of freelancer tasks into RecyclerView rows with three layouts: pickup only,
 * delivery only, or a combined pickup and delivery row. getItemViewType picks the layout from what
 * the task contains, and onCreateViewHolder inflates the matching holder. onBindViewHolder fills
 * the holder through bindJobDetails, the two key/value binders and bindStatusButtons, using only
 * the first pickup and the first delivery of each task. Accept and decline taps go to the
 * OnJobStatusChangedListener together with the task and row position. The Context used to build
 * key/value TextViews is stored when a holder is created, so binding relies on onCreateViewHolder
 * having run first, which RecyclerView guarantees.
 */
package obvalin.adapter

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import java.text.NumberFormat
import obvalin.agent.sdk.R
import obvalin.appdata.AppManager
import obvalin.appdata.Constants
import obvalin.appdata.Dependencies
import obvalin.appdata.Restring
import obvalin.listener.OnJobStatusChangedListener
import obvalin.location.LocationUtils
import obvalin.metering.utils.MapUtils
import obvalin.model.FreeLancerTaskModel.FreelancerTask
import obvalin.model.NewTask
import obvalin.utility.Utils

/**
 * Takes the listener that receives accept and decline taps, the Activity used for localized
 * strings and location lookups, and the initial task list, which setFreelancerTasks can replace
 * later.
 */
class FreelancerTaskAdapter(private val jobStatusListener: OnJobStatusChangedListener, private val activity: Activity, private var freelancerTasks: ArrayList<FreelancerTask>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and matched again in onCreateViewHolder and
     * onBindViewHolder. They must stay distinct, or a row could be bound to the wrong holder
     * class.
     */
    private var pickUpViewType = 0
    private val deliveryViewType = 1
    private val pickAndDeliveryViewType = 2
    /**
     * Shared by both key/value binders and rebuilt for every key before it is set on a fresh
     * TextView, so no text carries over from one row to the next.
     */
    private lateinit var spannableString: SpannableStringBuilder
    /**
     * Taken from the parent in onCreateViewHolder and null until the first holder is created. The
     * key/value binders build TextViews and read the description string with it.
     */
    private var context: Context? = null

    override fun getItemCount() = freelancerTasks.size

    /**
     * Pickups-only is checked first, then deliveries-only. Any other task, including one with both
     * kinds, gets the combined layout, whose bind then reads element 0 of both lists.
     */
    override fun getItemViewType(position: Int): Int {
        val task = freelancerTasks[position]
        return when {
            task.hasOnlyPickups() -> pickUpViewType
            task.hasOnlyDeliveries() -> deliveryViewType
            else -> pickAndDeliveryViewType
        }
    }

    /**
     * Each branch reads element 0 of the pickup or delivery list, so a task reaching that branch
     * must have at least one entry there. Click listeners are set again on every bind, and each
     * one captures the task and position of that bind.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        val viewType = viewHolder.itemViewType

        if (viewType == pickUpViewType) {
            val pickupTask = freelancerTasks[position].getPickups()[0]
            if (viewHolder is SinglePickUp) {
                bindJobDetails(pickupTask, viewHolder.getTimeAndTypeView(), viewHolder.getAddressView(), viewHolder.getDistanceView(), viewHolder.getCountView())
            }

            // Called outside the holder check because bindPickupKeyValues does its own holder type
            // checks.
            bindPickupKeyValues(freelancerTasks[position], viewHolder)
            bindStatusButtons(viewHolder, pickupTask)

            viewHolder.itemView.findViewById<LinearLayout>(R.id.llAcceptPickUp).setOnClickListener {
                notifyAccept(pickupTask, position)
            }

            viewHolder.itemView.findViewById<LinearLayout>(R.id.llDeclinePickUp).setOnClickListener {
                notifyDecline(pickupTask, position)
            }

        } else if (viewType == deliveryViewType) {
            val deliveryTask = freelancerTasks[position].getDeliveries()[0]
            if (viewHolder is SingleDelivery) {
                bindJobDetails(deliveryTask, viewHolder.getTimeAndTypeView(), viewHolder.getAddressView(), viewHolder.getDistanceView(), viewHolder.getCountView())
            }
            // The cast holds because onCreateViewHolder always builds a SingleDelivery for
            // deliveryViewType.
            bindDeliveryKeyValues(freelancerTasks[position], viewHolder as SingleDelivery)
            bindStatusButtons(viewHolder, deliveryTask)

            viewHolder.itemView.findViewById<LinearLayout>(R.id.llAcceptDelivery).setOnClickListener {
                notifyAccept(deliveryTask, position)
            }

            viewHolder.itemView.findViewById<LinearLayout>(R.id.llDeclineDelivery).setOnClickListener {
                notifyDecline(deliveryTask, position)
            }


        } else if (viewType == pickAndDeliveryViewType) {
            val pickupTask = freelancerTasks[position].getPickups()[0]
            val deliveryTask = freelancerTasks[position].getDeliveries()[0]
            if (viewHolder is BothPickUpAndDelivery) {
                // Pickup details go to the pickup views with the holder's pickup count view.
                // Delivery details go to the delivery views, the shared distance view and the
                // delivery count view.
                bindJobDetails(pickupTask, viewHolder.getPickUpTimeAndTypeView(), viewHolder.getPickUpAddressView(), viewHolder.getPickUpDistanceView(), viewHolder.getCountView())
                bindJobDetails(deliveryTask, viewHolder.getDeliveryTimeAndTypeView(), viewHolder.getDeliveryAddressView(), viewHolder.getDistanceView(), viewHolder.getDeliveryCountView())
            }
            bindPickupKeyValues(freelancerTasks[position], viewHolder)
            bindDeliveryKeyValues(freelancerTasks[position], viewHolder)
            // On the combined row the buttons reflect only the pickup task's status, and the
            // accept and decline taps below also report the pickup task.
            bindStatusButtons(viewHolder, pickupTask)

            viewHolder.itemView.findViewById<LinearLayout>(R.id.llAcceptPickAndDel).setOnClickListener {
                notifyAccept(pickupTask, position)
            }

            viewHolder.itemView.findViewById<LinearLayout>(R.id.llDeclinePickAndDel).setOnClickListener {
                notifyDecline(pickupTask, position)
            }

        }
    }

    /**
     * Any viewType other than 0 or 1 falls through to the combined layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val viewHolder: RecyclerView.ViewHolder = if (viewType == pickUpViewType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_pickup_task_item, parent, false)
            SinglePickUp(view)
        } else if (viewType == deliveryViewType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_tkn_delivery_task_item, parent, false)
            SingleDelivery(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_freelancer_task_item, parent, false)
            BothPickUpAndDelivery(view)
        }
        return viewHolder
    }

    /**
     * Clears this row's pickup key/value container, then adds one TextView for each key|value pair
     * in the first pickup's reference. For example, "Size|Large|t_d|Fragile" gives a row "Size:
     * Large" and a row with the description label followed by "Fragile".
     */
    private fun bindPickupKeyValues(task: FreelancerTask, viewHolder: RecyclerView.ViewHolder) {
        LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).setMargins(0, -Utils.dpToPx(context, 20f), 0, 0)
        val llParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        llParams.setMargins(0, Utils.dpToPx(context, 9f), 0, 0)

        if (viewHolder is SinglePickUp) {
            viewHolder.getKeyValueLayout().removeAllViews()
        } else if (viewHolder is BothPickUpAndDelivery) {
            viewHolder.getPickUpKeyValueLayout().removeAllViews()
        }

        val reference = task.getPickups()[0].getReference()
        if (Utils.isNotBlank(reference)) {
            // the reference holds alternating key|value entries
            val keyValue = reference.split("\\|".toRegex()).dropLastWhile{ it.isEmpty()}.toTypedArray()
            // An odd number of parts, such as "a|b|c", adds no rows at all, because the last key
            // would have no value at i + 1.
            if (keyValue.size % 2 == 0) {
                for (i in keyValue.indices step 2) {
                    val textView = TextView(context)
                    // The key t_d is shown with the localized description label instead of the raw
                    // key.
                    spannableString = if (keyValue[i] == "t_d")
                        SpannableStringBuilder(context?.getString(R.string.description) + ": ")
                    else
                        SpannableStringBuilder(keyValue[i] + ": ")
                    val bss = StyleSpan(Typeface.BOLD)
                    // The span ends at length - 1. For "Size: " (length 6) it bolds "Size:" and
                    // leaves out the trailing space.
                    spannableString.setSpan(bss, 0, spannableString.length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

                    textView.text = spannableString
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // On API 23 and above the text appearance is applied before the value is
                        // appended, so it affects the whole TextView.
                        textView.setTextAppearance(R.style.CustomTextAppearance_Bold)
                    }
                    // The value is appended after the bold key, so "Size: " plus "Large" reads
                    // "Size: Large".
                    textView.append(keyValue[i + 1])
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    if (viewHolder is SinglePickUp) {
                        viewHolder.getKeyValueLayout().addView(textView)
                    } else if (viewHolder is SingleDelivery) {
                        viewHolder.getKeyValueLayout().addView(textView)
                    } else if (viewHolder is BothPickUpAndDelivery) {
                        // For the combined row pickup pairs go into the pickup key/value layout.
                        viewHolder.getPickUpKeyValueLayout().addView(textView)
                    }
                }
            }
        }
    }

    /**
     * Works like bindPickupKeyValues but reads the first delivery's reference. On the combined
     * row, delivery pairs go into the holder's general key/value layout, which is separate from
     * the pickup one.
     */
    private fun bindDeliveryKeyValues(task: FreelancerTask, viewHolder: RecyclerView.ViewHolder) {
        LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).setMargins(0, -Utils.dpToPx(context, 20f), 0, 0)
        val llParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        llParams.setMargins(0, Utils.dpToPx(context, 9f), 0, 0)

        if (viewHolder is SingleDelivery) {
            viewHolder.getKeyValueLayout().removeAllViews()
        } else if (viewHolder is BothPickUpAndDelivery) {
            viewHolder.getKeyValueLayout().removeAllViews()
        }

        val reference = task.getDeliveries()[0].getReference()
        if (Utils.isNotBlank(reference)) {
            // the reference holds alternating key|value entries
            val keyValue = reference.split("\\|".toRegex()).dropLastWhile{ it.isEmpty()}.toTypedArray()
            // As with pickups, an odd part count leaves the container empty after the clear above.
            if (keyValue.size % 2 == 0) {
                for (i in keyValue.indices step 2) {
                    val textView = TextView(context)
                    spannableString = if (keyValue[i] == "t_d")
                        SpannableStringBuilder(context?.getString(R.string.description) + ": ")
                    else
                        SpannableStringBuilder(keyValue[i] + ": ")
                    val bss = StyleSpan(Typeface.BOLD)
                    spannableString.setSpan(bss, 0, spannableString.length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE) // make bold

                    textView.text = spannableString
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        textView.setTextAppearance(R.style.CustomTextAppearance_Bold)

                    textView.append(keyValue[i + 1])
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    if (viewHolder is SingleDelivery) {
                        viewHolder.getKeyValueLayout().addView(textView)
                    } else if (viewHolder is BothPickUpAndDelivery) {
                        viewHolder.getKeyValueLayout().addView(textView)
                    }
                }
            }
        }
    }

    /**
     * Fills the time/type line, address, distance and extra-stop count of one task into the views
     * passed in. This lets the same routine serve the single layouts and both halves of the
     * combined row.
     */
    private fun bindJobDetails(task: NewTask, timeAndTypeView: TextView, addressView: TextView, distanceView: TextView, countView: TextView) {

        // Taxi tasks show only the type name. Pickups and deliveries show the schedule and type
        // name joined by " - ". Every other type shows the schedule alone.
        if (task.isTaxi()) {
            timeAndTypeView.text = task.getTaskTypeName(activity)
        } else if (task.taskType == Constants.TaskType.DELIVERY || task.taskType == Constants.TaskType.PICK_UP) {
            timeAndTypeView.text = task.getScheduleText(activity) + " - " + task.getTaskTypeName(activity)
        } else {
            timeAndTypeView.text = task.getScheduleText(activity)
        }

        if (task.customerName.isNotEmpty()) {
            // Newlines are removed from the address before it is shown. When a customer name is
            // present, it comes first, followed by a comma and a space.
            val location = task.customerName + ", " + Regex("\\n").replace(task.address, "")
            addressView.text = location
        } else addressView.text = Regex("\\n").replace(task.address, "")

        //set the view with distance away text
        if (isPickUpOrDelivery(task.taskType)) {
            distanceView.visibility = View.VISIBLE
            val distanceAway = getDistanceText(task)
            // getDistanceText returns an empty string when any exception occurs, and an empty
            // result hides the view.
            if (distanceAway.isEmpty()) distanceView.visibility = View.GONE else distanceView.visibility = View.VISIBLE

            distanceView.text = distanceAway
        } else distanceView.visibility = View.GONE
        // For appointment and mobile workforce tasks, this method leaves the count view's text and
        // visibility as they were.
        if (task.taskType != Constants.TaskType.APPOINTMENT && task.taskType != Constants.TaskType.MOBILE_WORKFORCE) {
            // position counts the stops. A position of 3 shows "2 " followed by the more-pickup or
            // more-delivery string, and a position of 1 or less hides the view.
            if (task.position > 1) {
                countView.visibility = View.VISIBLE
                var word = ""
                // Any type other than PICK_UP that reaches this point uses the more-delivery
                // string.
                word = if (task.taskType == Constants.TaskType.PICK_UP)
                    Restring.getString(activity, R.string.more_pickup)
                else
                    Restring.getString(activity, R.string.more_delivery)
                countView.text = (task.position - 1).toString() + " " + word
            } else
                countView.visibility = View.GONE
        }
    }

    /**
     * Sets the accept label from the task's status and shows the decline container only for status
     * 1. A null task or status makes the !! throw; the catch absorbs it and leaves the button
     * texts and visibility as an earlier bind set them.
     */
    private fun bindStatusButtons(viewHolder: RecyclerView.ViewHolder, task: NewTask?) {
        try {
            val status = task?.statusCode!!
            when (viewHolder) {
                is SinglePickUp -> {
                    viewHolder.getAcceptView().text = getStatusLabel(status)
                    viewHolder.getDeclineLabelView().text = Restring.getString(activity, R.string.decline_text)

                    // Status 2 and any unlisted code hide the decline container, and status 1
                    // shows it.
                    when (status) {
                        2 -> viewHolder.getDeclineLayout().visibility = View.GONE
                        1 -> viewHolder.getDeclineLayout().visibility = View.VISIBLE
                        else -> viewHolder.getDeclineLayout().visibility = View.GONE
                    }

                }
                is SingleDelivery -> {

                    viewHolder.getAcceptView().text = getStatusLabel(status)
                    viewHolder.getDeclineLabelView().text = Restring.getString(activity, R.string.decline_text)
                    when (status) {
                        2 -> viewHolder.getDeclineLayout().visibility = View.GONE
                        1 -> viewHolder.getDeclineLayout().visibility = View.VISIBLE
                        else -> viewHolder.getDeclineLayout().visibility = View.GONE
                    }
                }
                is BothPickUpAndDelivery -> {
                    viewHolder.getAcceptView().text = getStatusLabel(status)
                    viewHolder.getDeclineLabelView().text = Restring.getString(activity, R.string.decline_text)

                    when (status) {
                        2 -> viewHolder.getDeclineLayout().visibility = View.GONE
                        1 -> viewHolder.getDeclineLayout().visibility = View.VISIBLE
                        else -> viewHolder.getDeclineLayout().visibility = View.GONE
                    }

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun isPickUpOrDelivery(type: Constants.TaskType): Boolean {
        return type == Constants.TaskType.PICK_UP || type == Constants.TaskType.DELIVERY
    }


    /**
     * Measures from the last known location to the task in miles or kilometres, according to the
     * fleet's distance unit. It scales the result by the fleet's distance factor and formats it
     * with two decimals in the app locale. For example, 3.456 with factor 1 gives "3.46 " plus the
     * miles-away or km-away string, and a locale with a comma separator gives "3,46 ".
     */
    private fun getDistanceText(task: NewTask): String {
        try {
            val kmDistance: Double =
                if (AppManager.getInstance().fleetInfo.getDistanceUnit() == "MILE")
                    MapUtils.distanceMiles(LocationUtils.getLastLatLng(activity), task.getLatLng()) * AppManager.getInstance().fleetInfo.getDistanceFactor()
                else MapUtils.distanceKm(LocationUtils.getLastLatLng(activity), task.getLatLng()) * AppManager.getInstance().fleetInfo.getDistanceFactor()

            // The cast requires the locale's number format to be a DecimalFormat so that
            // applyPattern can be called on it.
            val formatter = NumberFormat.getNumberInstance(Dependencies.getLocale(activity)) as DecimalFormat
            Log.wtf(ContentValues.TAG, "Last Latlng :: " + LocationUtils.getLastLatLng(activity))
            formatter.applyPattern("0.00")
            val distance = formatter.format(kmDistance).toString() + " "
            return if (AppManager.getInstance().fleetInfo.getDistanceUnit() == "MILE") {
                distance + Restring.getString(activity, R.string.miles_away)

            } else {
                distance + Restring.getString(activity, R.string.km_away)
            }
        } catch (e: Exception) {
            val bundle = Bundle()
            bundle.putString("exception_message", e.message)
            // Any exception thrown while measuring or formatting is reported as an analytics event
            // carrying its message. The method then returns an empty string, which bindJobDetails
            // treats as a signal to hide the distance.
            AppManager.getInstance().logEventWithBundle("double_distance_parse_exception", bundle)
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Status 0 maps to the acknowledged label, 1 to accepted and 2 to OK. Any other code also
     * falls back to acknowledged. Each label comes from getActive using the stored context.
     */
    private fun getStatusLabel(status: Int): String {
        val label: String
        label = when (status) {
            0 -> Constants.TaskStatus.ACKNOWLEDGED.getActive(context)
            1 -> Constants.TaskStatus.ACCEPTED.getActive(context)
            2 -> Constants.TaskStatus.OK.getActive(context)
            else -> Constants.TaskStatus.ACKNOWLEDGED.getActive(context)
        }
        return label
    }

    /**
     * Stores the reference to the given list rather than a copy, then rebinds every row. Later
     * changes to that list show up on the next bind.
     */
    fun setFreelancerTasks(allFreelancerTaskList: java.util.ArrayList<FreelancerTask>) {
        freelancerTasks = allFreelancerTaskList
        notifyDataSetChanged()
    }

    /**
     * The listener gets true for accept and false for decline. The task and position are the ones
     * captured when the row was bound.
     */
    private fun notifyAccept(task: NewTask?, position: Int) {
        jobStatusListener.onJobStatusChanged(true, task, position)
    }

    private fun notifyDecline(task: NewTask?, position: Int) {
        jobStatusListener.onJobStatusChanged(false, task, position)
    }


    /**
     * Holder for the pickup-only layout. It looks up each view once at creation, so every later
     * bind reuses the same references.
     */
    inner class SinglePickUp(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val timeAndTypeView: TextView = itemView.findViewById<View>(R.id.tvPickUpTimeAndType) as TextView
        private val distanceView: TextView = itemView.findViewById<View>(R.id.tvPickUpTaskDistance) as TextView
        private val countView: TextView = itemView.findViewById<View>(R.id.tvCountPickUp) as TextView
        private val declineLabelView: TextView = itemView.findViewById<View>(R.id.tvDeclineLabel) as TextView
        private val acceptView: TextView = itemView.findViewById<View>(R.id.tvAcceptPickup) as TextView
        private val addressView: TextView = itemView.findViewById<View>(R.id.tvPickUpAddress) as TextView
        private val keyValueLayout: LinearLayout = itemView.findViewById<View>(R.id.llKeyValuePickup) as LinearLayout
        /**
         * The decline container also receives the decline click listener in onBindViewHolder, and
         * bindStatusButtons toggles its visibility.
         */
        private val declineLayout: LinearLayout = itemView.findViewById<View>(R.id.llDeclinePickUp) as LinearLayout

        fun getTimeAndTypeView(): TextView {
            return timeAndTypeView
        }

        fun getDistanceView(): TextView {
            return distanceView
        }

        fun getCountView(): TextView {
            return countView
        }

        fun getDeclineLabelView(): TextView {
            return declineLabelView
        }

        fun getAcceptView(): TextView {
            return acceptView
        }

        fun getAddressView(): TextView {
            return addressView
        }

        fun getKeyValueLayout(): LinearLayout {
            return keyValueLayout
        }

        fun getDeclineLayout(): LinearLayout {
            return declineLayout
        }

    }

    /**
     * Holder for the delivery-only layout, with the same set of views as SinglePickUp under
     * delivery ids, so the shared binders can treat the two alike.
     */
    inner class SingleDelivery(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val timeAndTypeView: TextView = itemView.findViewById<View>(R.id.tvDTimeAndType) as TextView
        private val distanceView: TextView = itemView.findViewById<View>(R.id.tvDTaskDistance) as TextView
        private val countView: TextView = itemView.findViewById<View>(R.id.tvDeliveryCountDelivery) as TextView
        private val declineLabelView: TextView = itemView.findViewById<View>(R.id.tvDeclineLabelDelivery) as TextView
        private val acceptView: TextView = itemView.findViewById<View>(R.id.tvAcceptDelivery) as TextView
        private val addressView: TextView = itemView.findViewById<View>(R.id.tvDAddress) as TextView
        private val keyValueLayout: LinearLayout = itemView.findViewById<View>(R.id.llKeyValueD) as LinearLayout
        private val declineLayout: LinearLayout = itemView.findViewById<View>(R.id.llDeclineDelivery) as LinearLayout

        fun getTimeAndTypeView(): TextView {
            return timeAndTypeView
        }

        fun getDistanceView(): TextView {
            return distanceView
        }

        fun getCountView(): TextView {
            return countView
        }

        fun getDeclineLabelView(): TextView {
            return declineLabelView
        }

        fun getAcceptView(): TextView {
            return acceptView
        }

        fun getAddressView(): TextView {
            return addressView
        }

        fun getKeyValueLayout(): LinearLayout {
            return keyValueLayout
        }

        fun getDeclineLayout(): LinearLayout {
            return declineLayout
        }
    }

    /**
     * Holder for the combined layout, with separate pickup and delivery views for time/type,
     * address and count. distanceView carries the delivery distance and pickUpDistanceView the
     * pickup distance.
     */
    inner class BothPickUpAndDelivery(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val deliveryTimeAndTypeView: TextView = itemView.findViewById<View>(R.id.tvDTimeAndTypeDeliveryPickAndDel) as TextView
        private val distanceView: TextView = itemView.findViewById<View>(R.id.tvTaskDistancePickAndDel) as TextView
        private val countView: TextView = itemView.findViewById<View>(R.id.tvCountPickUpPickAndDel) as TextView
        private val deliveryCountView: TextView = itemView.findViewById<View>(R.id.tvDCountPickAndDel) as TextView
        private val declineLabelView: TextView = itemView.findViewById<View>(R.id.tvDeclineLabelPickAndDel) as TextView
        private val acceptView: TextView = itemView.findViewById<View>(R.id.tvAcceptPickAndDel) as TextView
        private val deliveryAddressView: TextView = itemView.findViewById<View>(R.id.tvDeliveryAddressPickAndDel) as TextView
        private val pickUpTimeAndTypeView: TextView = itemView.findViewById<View>(R.id.tvPickUpTimeAndTypePickAndDel) as TextView
        private val pickUpDistanceView: TextView = itemView.findViewById<View>(R.id.tvPickUpTaskDistancePickAndDel) as TextView
        private val pickUpAddressView: TextView = itemView.findViewById<View>(R.id.tvPickUpAddressPickAndDel) as TextView
        /**
         * pickUpKeyValueLayout receives the pickup pairs, and keyValueLayout receives the delivery
         * pairs.
         */
        private val pickUpKeyValueLayout: LinearLayout = itemView.findViewById<View>(R.id.llKeyValuePickupPickAndDel) as LinearLayout
        private val keyValueLayout: LinearLayout = itemView.findViewById<View>(R.id.llKeyValuePickAndDel) as LinearLayout
        /**
         * A single decline container serves the whole combined row, and its visibility follows the
         * pickup task's status.
         */
        private val declineLayout: LinearLayout = itemView.findViewById<View>(R.id.llDeclinePickAndDel) as LinearLayout

        fun getDeliveryTimeAndTypeView(): TextView {
            return deliveryTimeAndTypeView
        }

        fun getDistanceView(): TextView {
            return distanceView
        }

        fun getCountView(): TextView {
            return countView
        }

        fun getDeclineLabelView(): TextView {
            return declineLabelView
        }

        fun getAcceptView(): TextView {
            return acceptView
        }

        fun getDeliveryAddressView(): TextView {
            return deliveryAddressView
        }

        fun getKeyValueLayout(): LinearLayout {
            return keyValueLayout
        }

        fun getDeclineLayout(): LinearLayout {
            return declineLayout
        }

        fun getPickUpAddressView(): TextView {
            return pickUpAddressView
        }

        fun getPickUpTimeAndTypeView(): TextView {
            return pickUpTimeAndTypeView
        }

        fun getPickUpDistanceView(): TextView {
            return pickUpDistanceView
        }

        fun getPickUpKeyValueLayout(): LinearLayout {
            return pickUpKeyValueLayout
        }

        fun getDeliveryCountView(): TextView {
            return deliveryCountView
        }

    }
}
