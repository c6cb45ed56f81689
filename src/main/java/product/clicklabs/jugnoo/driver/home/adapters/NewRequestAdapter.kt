/*
 * Feeds a RecyclerView of incoming trip requests for HomeActivity: it binds each CustomerInfo into
 * a card and sends accept, reject and bid actions back to the activity. setResults copies a new
 * request list and rebuilds bidValues, a list of formatted bid strings at the same indexes as
 * customerInfos. The bind step, the plus and minus buttons, the increment chips and the bid
 * field's TextWatcher all read and write that list by adapter position. A Handler started in init
 * rebinds the whole list every 10 seconds while the swipe buttons are hidden, which recomputes the
 * time-remaining text, until clearHandler stops it. Each refresh goes through
 * notifyDataSetChangedReq, so the activity can update the list's visibility after every change.
 */
package product.clicklabs.jugnoo.driver.home.adapters

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import product.clicklabs.jugnoo.driver.HomeActivity
import product.clicklabs.jugnoo.driver.MyApplication
import product.clicklabs.jugnoo.driver.R
import product.clicklabs.jugnoo.driver.adapters.BidIncrementAdapter
import product.clicklabs.jugnoo.driver.adapters.BidIncrementVal
import product.clicklabs.jugnoo.driver.datastructure.CustomerInfo
import product.clicklabs.jugnoo.driver.datastructure.DriverScreenMode
import product.clicklabs.jugnoo.driver.datastructure.UserData
import product.clicklabs.jugnoo.driver.utils.ASSL
import product.clicklabs.mivevex.driver.utils.CircleProgressView
import product.clicklabs.jugnoo.driver.utils.DateOperations
import product.clicklabs.jugnoo.driver.utils.FlurryEventLogger
import product.clicklabs.jugnoo.driver.utils.Fonts
import product.clicklabs.jugnoo.driver.utils.MapUtils
import product.clicklabs.jugnoo.driver.utils.Prefs
import product.clicklabs.jugnoo.driver.utils.SwipeCallbackRideRequest
import product.clicklabs.jugnoo.driver.utils.Utils
import product.clicklabs.jugnoo.driver.utils.gone
import product.clicklabs.mivevex.driver.widgets.PrefixedEditText

/**
 * Every activity call here, and the static HomeActivity.driverScreenMode and myLocation, are read
 * at bind or click time, not cached, so each rebind reflects the activity's current state.
 */
class NewRequestAdapter(val homeActivity: HomeActivity) : RecyclerView.Adapter<NewRequestAdapter.NewRequestViewHolder>() {


    /**
     * The adapter's own list: setResults clears it and addAll copies the caller's element
     * references into it. Later changes to the caller's list therefore don't reach the adapter,
     * but the CustomerInfo objects themselves are shared.
     */
    private var customerInfos: ArrayList<CustomerInfo>? = ArrayList()
    /**
     * Created on the thread that builds the adapter and bound to that thread's Looper.
     * clearHandler sets it to null, and that null is what stops the refresh loop from posting
     * itself again.
     */
    private var handlerRefresh: Handler? = Handler()
    private var runnableRefresh: Runnable? = null
    private var bidValues : ArrayList<String>? = null
    init {
        // Self-rescheduling refresh: it rebinds only when the activity has a swipe callback whose
        // buttons are in the GONE state, so a card with its swipe buttons open is not rebound
        // under the driver. It then posts itself again 10 seconds later.
        runnableRefresh = Runnable {
            if (homeActivity.swipeCallback != null && homeActivity.swipeCallback.buttonShowedState == SwipeCallbackRideRequest.ButtonsState.GONE) {
                notifyDataSetChangedReq()
            }
            // After clearHandler, handlerRefresh is null, so a run already in progress finishes
            // without posting itself again and the loop ends.
            if (handlerRefresh != null) {
                if (homeActivity.driverRideRequestsList.visibility == View.VISIBLE) {
                    handlerRefresh!!.postDelayed(runnableRefresh!!, 10000)
                } else {
                    handlerRefresh!!.postDelayed(runnableRefresh!!, 10000)
                }

            }
        }
        // The first refresh runs 10 seconds after construction. Each later run is scheduled by the
        // runnable itself.
        handlerRefresh!!.postDelayed(runnableRefresh!!, 10000)
        bidValues = ArrayList()
    }

    /**
     * Returns the live list, not a copy. A caller that changes it alters what the adapter shows
     * without any notify call and without touching bidValues.
     */
    val customerInfoList: ArrayList<CustomerInfo>?
        get() = this.customerInfos


    /**
     * Removes the pending refresh and drops the handler. Nothing in this class recreates the
     * handler, so the periodic refresh cannot restart on this instance, and a second call does
     * nothing.
     */
    fun clearHandler() {
        if (handlerRefresh != null && runnableRefresh != null) {
            handlerRefresh!!.removeCallbacks(runnableRefresh!!)
            handlerRefresh = null
        }
    }

    /**
     * Locks on the adapter instance for this method only. Bind, the click handlers and the
     * TextWatcher change the same lists without taking the lock.
     */
    @Synchronized
    fun setResults(customerInfos: ArrayList<CustomerInfo>) {
        if (this.customerInfos == null) {
            this.customerInfos = ArrayList()
        }
        this.customerInfos!!.clear()
        this.customerInfos!!.addAll(customerInfos)
        // bidValues is rebuilt from each request's initialBidValue, so any bid the driver had
        // raised or lowered is reset whenever a new result list arrives.
        bidValues = ArrayList()
        for(i in 0 until this.customerInfos!!.size){
            // The loop bound comes from the adapter's copy and the values come from the argument.
            // After clear and addAll both have the same length, so each index lines up.
            bidValues!!.add(Utils.getDecimalFormatForMoney().format(customerInfos[i].initialBidValue))
        }

        // With no requests left there is no bid field to type into, so the soft keyboard is hidden
        // against the activity's textViewAutosOn view.
        if (this.customerInfos!!.size == 0) {
            Utils.hideSoftKeyboard(homeActivity, homeActivity.textViewAutosOn)
        }

        // The separate bid container is shown only outside the ride-end and request-accept screen
        // modes, with at least one request, with the driver online, and only when the first
        // request (index 0) is a reverse bid. Later reverse-bid requests in the list don't trigger
        // it.
        if (DriverScreenMode.D_RIDE_END != HomeActivity.driverScreenMode && DriverScreenMode.D_REQUEST_ACCEPT != HomeActivity.driverScreenMode) {
            if (customerInfos.size > 0 && homeActivity.checkIfDriverOnline()) {
                if (customerInfos[0].isReverseBid) {
                    homeActivity.containerRequestBidNew.visibility = View.VISIBLE
                    homeActivity.addBidRequests()
                }
            }
        }

        // Runs after the lists and bid container are updated, so the rebind and the activity's
        // visibility check see the new data.
        notifyDataSetChangedReq()

    }

    /**
     * Every refresh path (setResults, the timer and bid changes) goes through here. The activity
     * then re-evaluates list visibility with the current list, including when it is empty.
     */
    private fun notifyDataSetChangedReq() {
        notifyDataSetChanged()
        homeActivity.requestListVisibility(customerInfos)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewRequestViewHolder {
        return NewRequestViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_driver_request_new, parent, false))
    }

    /**
     * A null list counts as zero items.
     */
    override fun getItemCount(): Int {
        return if (customerInfos == null) 0 else customerInfos!!.size
    }

    /**
     * Holders are recycled, so each block below sets visibility in both of its branches to avoid
     * leftover state from another request. The click lambdas capture this bind's position; any
     * data change rebinds everything through notifyDataSetChanged, so the captured positions are
     * refreshed with it.
     */
    override fun onBindViewHolder(holder: NewRequestViewHolder, position: Int) {
        setFont(holder)
        val customerInfo = customerInfos!![position]
        // The separator is shown under every card except the last one.
        if (position < customerInfos!!.size - 1) {
            holder.viewSeparator.visibility = View.VISIBLE
        } else {
            holder.viewSeparator.visibility = View.GONE
        }
        holder.textViewCustomerPickupAddress!!.text = customerInfo.pickupAddress

        if (!TextUtils.isEmpty(customerInfo.dropAddress)) {
            holder.textViewCustomerDropAddress!!.text = customerInfo.dropAddress
            holder.textViewCustomerDropAddress!!.gone()
            holder.ivDropAddress!!.gone()
            holder.ivDottedLine!!.gone()
        }else {
            holder.textViewCustomerDropAddress!!.gone()
            holder.ivDropAddress!!.gone()
            holder.ivDottedLine!!.gone()
        }

        // The rental row appears only for non-empty rentalInfo. The delivery branch further down
        // hides it again even when rentalInfo is set.
        if(customerInfo.rentalInfo!=null && customerInfo.rentalInfo.isNotEmpty()){
            holder.llRentalRequest?.visibility = View.VISIBLE
            holder.tvRentalRideInfo?.text = customerInfo.rentalInfo
            holder.tvRentalRideInfo?.setTextColor(homeActivity.resources.getColor(R.color.text_color))
        }else{
            holder.tvRentalRideInfo?.text = ""
            holder.llRentalRequest?.visibility = View.GONE
        }

        // For example, a multiDestCount of 2 shows "+2 STOPS". Zero or less clears the text.
        if (customerInfo.multiDestCount > 0){
            holder.tvMultiDestStop.text = "+"+customerInfo.multiDestCount+" STOPS"
        }else{
            holder.tvMultiDestStop.text = ""
        }

        // The gap between now and the request's startTime is divided by 1000 to show seconds; for
        // example, a difference of 25000 shows "25". The full duration drives the circular
        // progress animation, keyed by engagementId.
        val duration = DateOperations.getTimeDifference(DateOperations.getCurrentTime(), customerInfo.startTime)
        val timeRemaining = duration / 1000
        holder.textViewRequestTime?.text = timeRemaining.toString() + ""

        // Time Holders
        holder.progressBarRequest!!.startAnimation(duration,customerInfo.engagementId.toString())

        // Distance source in priority order: a positive dryDistance from the request; otherwise
        // the straight-line distance from the driver's last location to the request point times
        // 1.5 (for example, 2000 becomes 3000 before unit scaling); otherwise the label is hidden
        // and 0 is used.
        val approxDist: Double
        if (customerInfo.dryDistance > 0){
            holder.textViewRequestDistance?.visibility = View.VISIBLE
            approxDist = customerInfo.dryDistance
        } else {
            if (HomeActivity.myLocation != null) {
                holder.textViewRequestDistance?.visibility = View.VISIBLE
                approxDist = MapUtils.distance(LatLng(HomeActivity.myLocation!!.latitude, HomeActivity.myLocation!!.longitude), customerInfo.requestlLatLng) * 1.5
            } else {
                holder.textViewRequestDistance?.visibility = View.GONE
                approxDist = 0.0
            }
        }

        // Approx Distance and Location
        holder.textViewRequestDistance?.text =
                homeActivity.decimalFormat.format(approxDist * UserData.getDistanceUnitFactor(homeActivity, false)) + " " + Utils.getDistanceUnit(UserData.getDistanceUnit(homeActivity)) + " " + homeActivity.getString(R.string.away_cap)
        // Hidden by default. Only a delivery with a positive totalDeliveries shows it again below,
        // so it never carries over from a recycled card.
        holder.textViewRequestDetails?.visibility = View.GONE

        // A delivery request (isDelivery == 1) shows its name, its optional delivery count and its
        // COD amount, and hides the rental row.
        if (customerInfo.isDelivery == 1)
        {
            holder.linearLayoutDeliveryParams?.visibility = View.VISIBLE
            holder.llRentalRequest?.visibility = View.GONE
            if (customerInfo.totalDeliveries > 0)
            {
                holder.textViewRequestDetails?.visibility = View.VISIBLE
                holder.textViewRequestDetails?.text = homeActivity.resources.getString(R.string.delivery_numbers)+" "+ customerInfo.totalDeliveries
            }
            holder.textViewRequestName?.visibility = View.VISIBLE
            holder.textViewRequestName?.text = customerInfo.name

            // cashOnDelivery is a string, and only "0" (case-insensitive) means no cash to
            // collect. Any other value is shown as "COD: " plus the formatted amount.
            if (!customerInfo.cashOnDelivery.equals("0",true))
            {
                holder.relativeLayoutDriverCOD?.visibility = View.VISIBLE
                holder.textViewDeliveryFare?.visibility = View.VISIBLE
                holder.textViewDeliveryFare?.text = homeActivity.resources.getString(R.string.COD) + ": " + Utils.formatCurrencyValue(customerInfo.currencyUnit, customerInfo.cashOnDelivery)
            }
            else
            {
                holder.relativeLayoutDriverCOD?.visibility = View.GONE
            }

        }
        else
        {
            // For non-delivery requests, the COD row is hidden and the rental row follows
            // rentalInfo as in the block above.
            holder.textViewRequestName?.text = customerInfo.name
            holder.linearLayoutDeliveryParams?.visibility = View.VISIBLE
            if(customerInfo.rentalInfo!=null && customerInfo.rentalInfo.isNotEmpty()){
                holder.llRentalRequest?.visibility = View.VISIBLE
            }else{
                holder.tvRentalRideInfo?.text  = ""
                holder.llRentalRequest?.visibility = View.GONE
            }

            holder.relativeLayoutDriverCOD?.visibility = View.GONE
        }

        // The services row needs a non-null, non-empty services string. Both failing cases clear
        // the text and hide the row.
        if (customerInfo.services != null) {
            if(customerInfo.services.isNotEmpty()){
                holder.llServicesRequired.visibility = View.VISIBLE
                holder.textViewServiceRequired.text = customerInfo.services
            }else{
                holder.textViewServiceRequired.text = ""
                holder.llServicesRequired.visibility = View.GONE
            }
        }else{
            holder.textViewServiceRequired.text = ""
            holder.llServicesRequired.visibility = View.GONE
        }
        holder.tvRydeType?.text = customerInfo.vehicleTypeName

        // A case-insensitive comparison with "" is the same as an emptiness check. When a fare is
        // present, the label is set first and the fare is appended in bold within the same
        // TextView.
        if (!customerInfo.estimatedDriverFare.equals("", true))
        {
            holder.textViewEstimatedFareValue?.visibility = View.VISIBLE
            holder.textViewEstimatedFareValue?.text = homeActivity.getString(R.string.estimated_fare) + ": "
            val mCustomFont = SpannableStringBuilder(customerInfo.estimatedDriverFare)
            mCustomFont.setSpan(StyleSpan(Typeface.BOLD), 0, mCustomFont.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.textViewEstimatedFareValue?.append(mCustomFont)
        } else
        {
            holder.textViewEstimatedFareValue?.visibility = View.GONE
        }

        // Only an exact 0.0 hides the estimate. Any other value, negative included, is shown with
        // the user's distance unit but without the unit factor used for the other distances.
        if (customerInfo.estimatedDist == 0.0)
        {
            holder.textViewEstimatedDist?.visibility = View.GONE
        }
        else
        {
            holder.textViewEstimatedDist?.text = homeActivity.resources.getString(R.string.estimated_dis) + ": " + customerInfo.estimatedDist + " " + Utils.getDistanceUnit(UserData.getDistanceUnit(homeActivity))
            holder.textViewEstimatedDist?.visibility = View.VISIBLE
        }

        // A fare factor is shown whenever it differs from 1; for example, 1.5 shows the rate
        // string followed by 1.5x through the activity's decimalFormat.
        if (customerInfo.fareFactor > 1 || customerInfo.fareFactor < 1)
        {

            holder.driverFareFactor?.visibility = View.VISIBLE
            holder.textViewRequestFareFactor?.text = homeActivity.resources.getString(R.string.rate) + " " + homeActivity.decimalFormat.format(customerInfo.fareFactor) + "x"

        }
        else
        {
            holder.driverFareFactor?.visibility = View.GONE
        }


        // This must come after the COD and fare-factor blocks, because it reads the visibility
        // they just set. The row container is hidden only when both of its children are hidden.
        if (holder.relativeLayoutDriverCOD?.visibility == View.GONE && holder.driverFareFactor?.visibility == View.GONE)
        {
            holder.linearLayoutRideValues?.visibility = View.GONE
        }
        else
        {
            holder.linearLayoutRideValues?.visibility = View.VISIBLE
        }

        // This overrides the visibility the delivery and ride branches gave the container: it
        // stays visible only if the fare, distance or details child is visible. Moving this block
        // earlier would read stale visibility.
        if (holder.textViewEstimatedFareValue?.visibility == View.GONE
                && holder.textViewEstimatedDist?.visibility == View.GONE
                && holder.textViewRequestDetails?.visibility == View.GONE)
        {
            holder.linearLayoutDeliveryParams?.visibility = View.GONE
        }
        else
        {
            holder.linearLayoutDeliveryParams?.visibility = View.VISIBLE
        }


        // The number of delivery addresses chooses the drawable, how many address labels are shown
        // and the image height, scaled by ASSL.Yscale(). Four or more show the first three plus a
        // "+N more" label; for example, 5 addresses give "+2 more".
        val count = customerInfo.deliveryAddress.size
        // The params object is changed in place and assigned back below, so the view is laid out
        // again with the new height.
        val params = holder.imageViewDeliveryList?.layoutParams
        if (count > 0)
        {
            holder.relativeLayoutDropPoints?.visibility = View.VISIBLE
            if (count == 1)
            {
                holder.imageViewDeliveryList?.setBackgroundResource(R.drawable.dropoff_1)
                holder.textViewDropPoint1?.visibility = View.VISIBLE
                holder.textViewDropPoint2?.visibility = View.GONE
                holder.textViewDropPoint3?.visibility = View.GONE
                holder.textViewDropPointCount?.visibility = View.GONE

                holder.textViewDropPoint1?.text = customerInfo.deliveryAddress[0]
                params?.height = (ASSL.Yscale() * 76f).toInt()
            }

            else if (count == 2)
            {
                holder.imageViewDeliveryList?.setBackgroundResource(R.drawable.dropoff_2)
                holder.textViewDropPoint1?.visibility = View.VISIBLE
                holder.textViewDropPoint1?.text = customerInfo.deliveryAddress[0]
                holder.textViewDropPoint2?.visibility = View.VISIBLE
                holder.textViewDropPoint2?.text = customerInfo.deliveryAddress[1]
                holder.textViewDropPoint3?.visibility = View.GONE
                holder.textViewDropPointCount?.visibility = View.GONE
                params?.height = (ASSL.Yscale() * 166f).toInt()
            }

            else if (count == 3)
            {
                holder.imageViewDeliveryList?.setBackgroundResource(R.drawable.dropoff_3)
                holder.textViewDropPoint1?.visibility = View.VISIBLE
                holder.textViewDropPoint1?.text = customerInfo.deliveryAddress[0]
                holder.textViewDropPoint2?.visibility = View.VISIBLE
                holder.textViewDropPoint2?.text = customerInfo.deliveryAddress[1]
                holder.textViewDropPoint3?.visibility = View.VISIBLE
                holder.textViewDropPoint3?.text = customerInfo.deliveryAddress[2]
                holder.textViewDropPointCount?.visibility = View.GONE
                params?.height = (ASSL.Yscale() * 245f).toInt()
            }

            else if (count > 3)
            {
                holder.imageViewDeliveryList?.setBackgroundResource(R.drawable.dropoff_3)
                holder.textViewDropPoint1?.visibility = View.VISIBLE
                holder.textViewDropPoint1?.text = customerInfo.deliveryAddress[0]
                holder.textViewDropPoint2?.visibility = View.VISIBLE
                holder.textViewDropPoint2?.text = customerInfo.deliveryAddress[1]
                holder.textViewDropPoint3?.visibility = View.VISIBLE
                holder.textViewDropPoint3?.text = customerInfo.deliveryAddress[2]
                params?.height = (ASSL.Yscale() * 245f).toInt()

                val remainingPointCount = count - 3
                holder.textViewDropPointCount?.visibility = View.VISIBLE
                holder.textViewDropPointCount?.text = "+" + remainingPointCount + " " + homeActivity.resources.getString(R.string.more)
            }
            // Reassigning layoutParams applies the height changed above. Zero addresses skip this
            // and only hide the drop-points block.
            holder.imageViewDeliveryList?.layoutParams = params
        }
        else
        {
            holder.relativeLayoutDropPoints?.visibility = View.GONE
        }

        // Pool takes precedence over delivery when both flags are 1.
        if(customerInfo.isPooled == 1){
            holder.tvRequestType?.setText(R.string.pool)
        }else if(customerInfo.isDelivery == 1){
            holder.tvRequestType?.setText(R.string.delivery)
        }else{
            holder.tvRequestType?.setText(R.string.ride)
        }
        // Must run before any setText on etPlaceBid below. The holder's TextWatcher writes each
        // text change into bidValues at its stored position, so a stale position would overwrite
        // another request's bid.
        holder.myCustomEditTextListener.updatePosition(position)

        // Reverse-bid cards show the bid panel. Once a bid is placed, the field is read-only and
        // shows the placed amount; otherwise the driver can edit the bid, step it, or pick an
        // increment chip.
        if(customerInfo.isReverseBid){
            holder.llPlaceBid?.visibility = View.VISIBLE
            holder.buttonAcceptRide?.setText(R.string.bid)
            if(customerInfo.isBidPlaced){
                holder.buttonAcceptRide?.visibility = View.GONE
                holder.tvCancelRide?.visibility = View.GONE
                holder.tvPlaceBid?.text = homeActivity.getString(R.string.bid_placed)+": "+Utils.formatCurrencyValue(customerInfo.currencyUnit,customerInfo.bidValue)+"\n" +
                        homeActivity.getString(R.string.waiting_for_customer)

                // This setText also passes through the TextWatcher, so bidValues[position]
                // receives the text shown in the field.
                holder.etPlaceBid?.isEnabled = false
                holder.etPlaceBid?.setCompoundDrawables(null,null,null,null)
                holder.etPlaceBid?.setText(Utils.formatCurrencyValue(customerInfo.currencyUnit,customerInfo.bidValue))
                holder.rvBidValues.visibility = View.GONE
                holder.llMinus?.visibility = View.GONE
                holder.llPlus?.visibility = View.GONE
            } else {
                holder.buttonAcceptRide?.visibility = View.VISIBLE
                holder.tvCancelRide?.visibility = View.GONE
                holder.tvPlaceBid?.setText(R.string.offer_your_fare_for_trip)
                holder.etPlaceBid?.prefix = Utils.getCurrencySymbol(customerInfo.currencyUnit)
                holder.etPlaceBid?.isEnabled = true
                holder.llMinus?.visibility = View.VISIBLE
                holder.llPlus?.visibility = View.VISIBLE
                // If the stored bid can't be parsed or the index is missing, the field is cleared
                // and the button falls back to a plain accept label.
                try {
                    // setText triggers the TextWatcher, which replaces bidValues[position] with
                    // this currencyPrecision string. The next read of bidValues[position]
                    // therefore sees the rewritten value.
                    holder.etPlaceBid?.setText(Utils.currencyPrecision(bidValues!![position].toDouble()).toString())
                    // The button reads as the accept-for label followed by the bid amount,
                    // appended 1.4 times larger and in bold.
                    holder.buttonAcceptRide?.setText(homeActivity.getString(R.string.accept_for)+" ")
                    val mCustomFont = SpannableStringBuilder(Utils.formatCurrencyValue(customerInfo.currencyUnit, bidValues!![position].toDouble()))
                    mCustomFont.setSpan(RelativeSizeSpan(1.4f),0,mCustomFont.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    mCustomFont.setSpan(StyleSpan(Typeface.BOLD), 0, mCustomFont.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    holder.buttonAcceptRide?.append(mCustomFont)
                } catch (e: Exception) {
                    holder.etPlaceBid?.setText("")
                    holder.buttonAcceptRide?.setText(R.string.accept)
                }

                // One BidIncrementAdapter is created per holder and reused when the holder is
                // recycled. Its callback indexes both lists with the parentId it receives, not
                // with a captured position, so reuse across positions depends on setList being
                // given the current position.
                if(holder.bidIncrementAdapter == null) {
                    holder.bidIncrementAdapter  = BidIncrementAdapter(holder.rvBidValues,object : BidIncrementAdapter.Callback{
                        override fun onClick(incrementVal: BidIncrementVal, parentId: Int) {
                            // A chip tap stores the chosen value as the current bid and
                            // immediately submits it through acceptRideClick, with no separate
                            // confirm step.
                            bidValues!![parentId] = (Utils.getDecimalFormatForMoney().format(incrementVal.value).toString())
                            homeActivity.acceptRideClick(customerInfos!![parentId], bidValues!![parentId])
                        }
                    })
                }
                holder.rvBidValues.visibility = View.VISIBLE
                holder.rvBidValues.adapter = holder.bidIncrementAdapter
                // The current position is passed first, and the chip list is built from the
                // initial bid, increment percent, current bid and step size.
                holder.bidIncrementAdapter?.setList(position,customerInfo.currencyUnit,customerInfo.initialBidValue,customerInfo.incrementPercent,
                    bidValues!![position].toDouble(),customerInfo.stepSize,holder.rvBidValues)
            }

            // Puts the cursor at the end of the field's text. This runs for both placed and
            // unplaced bids.
            holder.etPlaceBid?.setSelection(holder.etPlaceBid!!.text!!.length)
            // Both labels use the same incrementPercent; for example, 10 shows "10%" in the reduce
            // and increase strings.
            holder.tvDecrease?.text = homeActivity.getString(R.string.reduce_by_format,Utils.getDecimalFormat().format(customerInfo.incrementPercent)+"%")
            holder.tvIncrease?.text = homeActivity.getString(R.string.increase_by_format,Utils.getDecimalFormat().format(customerInfo.incrementPercent)+"%")

        } else {
            // A normal request hides the bid panel and shows plain accept and cancel actions.
            holder.llPlaceBid?.visibility = View.GONE
            holder.buttonAcceptRide?.setText(R.string.accept)
            holder.buttonAcceptRide?.visibility = View.VISIBLE
            holder.tvCancelRide?.visibility = View.VISIBLE
        }

        // The trip distance is scaled by the user's distance unit factor before formatting and
        // hidden when not positive.
        if(customerInfo.estimatedTripDistance > 0) {
            holder.textViewEstimatedTripDistance?.visibility = View.VISIBLE
            holder.textViewEstimatedTripDistance?.text = homeActivity.getString(R.string.estimated_distance_format,(Utils.getDecimalFormat().format(customerInfo.estimatedTripDistance*UserData.getDistanceUnitFactor(homeActivity, false))))
        } else {
            holder.textViewEstimatedTripDistance?.visibility = View.GONE
        }


        homeActivity.setPickupTime(customerInfo, holder.tvPickupTime)

        holder.relative?.setOnClickListener {
            try {
                if (DriverScreenMode.D_INITIAL == HomeActivity.driverScreenMode) {


                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Checks the bounds before reading. If bidValues has no entry for this position, the
        // request's initialBidValue is sent as the bid instead.
        holder.buttonAcceptRide?.setOnClickListener {
            if(customerInfos!=null && customerInfos!!.size > position) {
                var bidVal : String = customerInfos!![position].initialBidValue.toString()
                if(bidValues != null && bidValues!!.size > position){
                    bidVal = bidValues!![position]
                }
                homeActivity.acceptRideClick(customerInfos!![position], bidVal)
            }
        }
        // In tour mode, cancel reports to the tour API with the tour response's engagementId and
        // does not reject the listed request. Otherwise it logs the position-based event and
        // rejects the request at this position.
        holder.tvCancelRide?.setOnClickListener {
            try {
                if (homeActivity.getIsTourFlag()) {
                    homeActivity.tourCompleteApi("2", homeActivity.tourResponseModel.responses.requestResponse.engagementId.toString(), 1)
                } else {
                    MyApplication.getInstance().logEvent("ride_received_" + position + "_no", null)
                    val customerInfo = customerInfos!![position]
                    homeActivity.rejectRequestFuncCall(customerInfo)
                    FlurryEventLogger.event("Ride cancelled")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Decreasing has no lower bound here beyond the positive check in modifyBidValue.
        holder.llMinus?.setOnClickListener {
            modifyBidValue(it,false,position)
        }
        // Raising is refused once the current bid is above the stored multiplier times
        // initialBidValue; the multiplier defaults to 4 when the preference is missing. For
        // example, with an initial bid of 100, a bid of 400 may still step to 410 at 10%, but 410
        // is then refused.
        holder.llPlus?.setOnClickListener {
            val customerInfo = customerInfos!![position]
            if(customerInfo.isReverseBid){
                val currBid = bidValues!![position].toDouble()
                if((Prefs.with(homeActivity)
                        .getString("driver_max_bid_multiplier", "4").toDouble()
                            * customerInfo.initialBidValue) < currBid) {
                    Utils.showToast(homeActivity,homeActivity.getString(R.string.please_enter_less_value_for_bid))
                    return@setOnClickListener
                }
            }
            modifyBidValue(it,true,position)
        }
    }

    /**
     * The step is a percentage of initialBidValue, not of the current bid. For example, with an
     * initial bid of 200 and 5%, the step is 10, so 230 becomes 240 or 220.
     */
    private fun modifyBidValue(v : View,plus: Boolean,position: Int){
        try {
            val customerInfo = customerInfos!![position]
            var currBid = bidValues!![position].toDouble()
            if(plus) {
                currBid += (customerInfo.initialBidValue)*(customerInfo.incrementPercent/100.0)

            } else {
                currBid -= (customerInfo.initialBidValue)*(customerInfo.incrementPercent/100.0)
            }

            // A result of zero or below is dropped and the stored bid is unchanged; for example,
            // 10 minus a step of 10 gives 0 and is ignored. An accepted value is reformatted and
            // every card is rebound.
            if(currBid > 0) {
                bidValues!![position] = Utils.getDecimalFormatForMoney().format(currBid).toString()
                notifyDataSetChangedReq()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The context comes from the name view. If that view is missing, the method returns before
     * setting any font.
     */
    private fun setFont(holder: NewRequestViewHolder) {
        val context: Context = holder.textViewRequestName?.context ?: return
        holder.textViewRequestName?.setTypeface(Fonts.mavenRegular(context), Typeface.BOLD)
        holder.textViewCustomerPickupAddress?.typeface = Fonts.mavenMedium(context)
        holder.textViewCustomerDropAddress?.typeface = Fonts.mavenMedium(context)
        holder.textViewEstimatedTripDistance?.typeface = Fonts.mavenRegular(context)
        holder.tvPickupTime?.typeface = Fonts.mavenRegular(context)
        holder.tvRequestType?.typeface = Fonts.mavenRegular(context)
        holder.textViewRequestDetails?.typeface = Fonts.mavenRegular(context)
        holder.textViewEstimatedDist?.typeface = Fonts.mavenRegular(context)
        holder.textViewRequestTime?.typeface = Fonts.mavenRegular(context)
        holder.textViewRequestFareFactor?.setTypeface(Fonts.mavenRegular(context), Typeface.BOLD)
        holder.textViewDeliveryFare?.setTypeface(Fonts.mavenRegular(context), Typeface.BOLD)
        holder.textViewEstimatedFareValue?.typeface = Fonts.mavenRegular(context)
        holder.textViewRequestDistance?.setTypeface(Fonts.mavenRegular(context), Typeface.BOLD)
        holder.buttonAcceptRide?.setTypeface(Fonts.mavenRegular(context), Typeface.BOLD)
        holder.tvCancelRide?.typeface = Fonts.mavenRegular(context)
        holder.tvRentalRideInfo?.typeface = Fonts.mavenBold(context)

        holder.textViewDropPointCount?.typeface = Fonts.mavenRegular(context)
        // The "+N more" label is hidden on every bind. Only the four-or-more address case in bind
        // shows it again.
        holder.textViewDropPointCount?.visibility = View.GONE
        holder.textViewDropPoint?.setTypeface(Fonts.mavenRegular(context), Typeface.BOLD)
        holder.textViewDropPoint3?.typeface = Fonts.mavenRegular(context)
        holder.textViewDropPoint1?.typeface = Fonts.mavenRegular(context)
        holder.textViewDropPoint2?.typeface = Fonts.mavenRegular(context)
        holder.tvMultiDestStop.typeface = Fonts.mavenRegular(context)
        holder.textViewServiceRequired.typeface = Fonts.mavenRegular(context)

    }

    /**
     * Looks up all child views once per inflated card. Most are nullable and accessed with ?.,
     * while the non-null ones must exist in the layout. Each holder owns one TextWatcher and, once
     * needed, one BidIncrementAdapter.
     */
    inner class NewRequestViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textViewRequestName: TextView?
        val ivPickup: ImageView?
        val ivDropAddress: ImageView?
        val ivDottedLine: ImageView?
        val textViewCustomerPickupAddress: TextView?
        val textViewCustomerDropAddress: TextView?
        val textViewEstimatedTripDistance: TextView?
        val tvPickupTime: TextView?
        val tvRequestType: TextView?
        val tvRydeType: TextView?
        val textViewRequestDetails: TextView?
        val textViewEstimatedDist: TextView?
        val textViewRequestTime: TextView?
        val textViewRequestFareFactor: TextView?
        val textViewDeliveryFare: TextView?
        val textViewEstimatedFareValue: TextView?
        val textViewRequestDistance: TextView?
        val buttonAcceptRide: TextView?
        val tvCancelRide: TextView?
        val relative: LinearLayout?
        val imageViewDeliveryList: ImageView?
        val linearLayoutDeliveryParams: LinearLayout?
        val llRentalRequest : LinearLayout?
        val relativeLayoutDropPoints: RelativeLayout?
        val linearLayoutRideValues: RelativeLayout?
        val driverRideTimeRl: RelativeLayout?
        val driverFareFactor: RelativeLayout?
        val tvRentalRideInfo:TextView?
        val relativeLayoutDriverCOD: RelativeLayout?
        val viewSeparator: View
        val textViewDropPoint: TextView?
        val textViewDropPoint1: TextView?
        val textViewDropPoint2: TextView?
        val textViewDropPoint3: TextView?
        val textViewDropPointCount: TextView?
        val rvBidValues: RecyclerView
        val progressBarRequest: CircleProgressView?
        val llPlaceBid :LinearLayout?
        val tvPlaceBid : TextView?
        val etPlaceBid : PrefixedEditText?
        val myCustomEditTextListener : MyCustomEditTextListener
        val llMinus : LinearLayout?
        val llPlus : LinearLayout?
        val tvDecrease : TextView?
        val tvIncrease : TextView?
        val tvMultiDestStop: TextView
        val llServicesRequired: LinearLayout
        val textViewServiceRequired: TextView
        /**
         * Created lazily in bind the first time this holder shows an unplaced reverse bid, then
         * reused.
         */
        var bidIncrementAdapter : BidIncrementAdapter? = null

        init {
            textViewRequestName = view.findViewById<View>(R.id.textViewRequestName) as TextView?
            ivPickup = view.findViewById(R.id.ivPickup)
            ivDropAddress = view.findViewById(R.id.ivDropAddress)
            ivDottedLine = view.findViewById(R.id.ivDottedLine)
            textViewCustomerPickupAddress = view.findViewById<View>(R.id.textViewCustomerPickupAddress) as TextView?
            textViewCustomerDropAddress = view.findViewById<View>(R.id.textViewCustomerDropAddress) as TextView?
            textViewEstimatedTripDistance = view.findViewById<View>(R.id.textViewEstimatedTripDistance) as TextView?
            tvPickupTime = view.findViewById<View>(R.id.tvPickupTime) as TextView?
            tvRequestType = view.findViewById<View>(R.id.tvRequestType) as TextView?
            tvRydeType = view.findViewById<View>(R.id.tvRydeType) as TextView?
            textViewRequestDetails = view.findViewById<View>(R.id.textViewRequestDetails) as TextView?
            textViewEstimatedDist = view.findViewById<View>(R.id.textViewEstimatedDist) as TextView?
            textViewRequestTime = view.findViewById<View>(R.id.textViewRequestTime) as TextView?
            textViewRequestFareFactor = view.findViewById<View>(R.id.textViewRequestFareFactor) as TextView?
            textViewDeliveryFare = view.findViewById<View>(R.id.textViewDeliveryFare) as TextView?
            textViewEstimatedFareValue = view.findViewById<View>(R.id.textViewEstimatedFareValue) as TextView?
            textViewRequestDistance = view.findViewById<View>(R.id.textViewRequestDistance) as TextView?
            buttonAcceptRide = view.findViewById<View>(R.id.buttonAcceptRide) as TextView?
            tvCancelRide = view.findViewById<View>(R.id.tvCancelRide) as TextView?
            imageViewDeliveryList = view.findViewById<View>(R.id.imageViewDeliveryList) as ImageView?
            linearLayoutRideValues = view.findViewById<View>(R.id.linearLayoutRideValues) as RelativeLayout?
            relative = view.findViewById<View>(R.id.relative) as LinearLayout?
            linearLayoutDeliveryParams = view.findViewById<View>(R.id.linearLayoutDeliveryParams) as LinearLayout?
            llRentalRequest = view.findViewById<View>(R.id.llRentalRequest) as LinearLayout?
            relativeLayoutDropPoints = view.findViewById<View>(R.id.relativeLayoutDropPoints) as RelativeLayout?
            driverRideTimeRl = view.findViewById<View>(R.id.driverRideTimeRl) as RelativeLayout?
            driverFareFactor = view.findViewById<View>(R.id.driverFareFactor) as RelativeLayout?
            tvRentalRideInfo = view.findViewById(R.id.tvRentalRideInfo)
            viewSeparator = view.findViewById(R.id.viewSeparator)
            textViewDropPoint = view.findViewById<View>(R.id.textViewDropPoint) as TextView?
            textViewDropPoint1 = view.findViewById<View>(R.id.textViewDropPoint1) as TextView?
            textViewDropPoint2 = view.findViewById<View>(R.id.textViewDropPoint2) as TextView?
            textViewDropPoint3 = view.findViewById<View>(R.id.textViewDropPoint3) as TextView?
            relativeLayoutDriverCOD = view.findViewById<View>(R.id.relativeLayoutDriverCOD) as RelativeLayout?
            textViewDropPointCount = view.findViewById<View>(R.id.textViewDropPointCount) as TextView?
            rvBidValues = view.findViewById(R.id.rvBidValues)
            progressBarRequest = view.findViewById<View>(R.id.progressBarRequest) as CircleProgressView?
            llPlaceBid = view.findViewById(R.id.llPlaceBid)
            tvPlaceBid = view.findViewById(R.id.tvPlaceBid)
            etPlaceBid = view.findViewById(R.id.etPlaceBid)
            // The watcher is attached once here and never removed, so every text change on
            // etPlaceBid, including setText from bind, reaches bidValues.
            myCustomEditTextListener = MyCustomEditTextListener()
            etPlaceBid?.addTextChangedListener(myCustomEditTextListener)
            llMinus = view.findViewById(R.id.llMinus)
            llPlus = view.findViewById(R.id.llPlus)
            tvDecrease = view.findViewById(R.id.tvDecrease)
            tvIncrease = view.findViewById(R.id.tvIncrease)
            tvMultiDestStop = view.findViewById(R.id.tvMultiDestStop)
            llServicesRequired = view.findViewById(R.id.llServicesRequired)
            textViewServiceRequired = view.findViewById(R.id.textViewServiceRequired)
        }
    }

    /**
     * An inner class, so it can write straight into the adapter's bidValues. It stores the field's
     * text as typed, with no parsing or validation.
     */
    inner class MyCustomEditTextListener : TextWatcher {
        /**
         * Stays 0 until the first bind calls updatePosition.
         */
        private var position: Int = 0

        fun updatePosition(position: Int) {
            this.position = position
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        /**
         * On each change the text is stored at the current position. A null bidValues skips the
         * write, but a position beyond its size makes ArrayList.set throw.
         */
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            val currentDt = bidValues?.set(position,charSequence.toString())
        }

        override fun afterTextChanged(editable: Editable) {

        }
    }
}
