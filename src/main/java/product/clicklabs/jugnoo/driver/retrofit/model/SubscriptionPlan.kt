/*
 * Gson response model holding the available plans, the purchased plans and a coupon-display flag,
 * which Android components can also pass to each other as a Parcelable. The Parcel constructor
 * reads the fields in the order writeToParcel writes them, and CREATOR rebuilds instances through
 * that constructor.
 */
package product.clicklabs.jugnoo.driver.retrofit.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import product.clicklabs.jugnoo.driver.ui.models.FeedCommonResponse

class SubscriptionPlan(
    @SerializedName("data") var planData: ArrayList<PlanInfo>? = ArrayList(),
    @SerializedName("purchased") var purchasedPlan:ArrayList<PlanInfo>?= ArrayList(),
    @SerializedName("show_driver_coupons")var showDriverCoupons: Int = 0
) : FeedCommonResponse(), Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(PlanInfo.CREATOR),
        parcel.createTypedArrayList(PlanInfo.CREATOR),
        parcel.readInt()
    )

    /**
     * Writes fields in the order the Parcel constructor reads them, so changing one order without
     * the other misreads every later field; a null list reads back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(planData)
        parcel.writeTypedList(purchasedPlan)
        parcel.writeInt(showDriverCoupons)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionPlan> {
        override fun createFromParcel(parcel: Parcel): SubscriptionPlan {
            return SubscriptionPlan(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionPlan?> {
            return arrayOfNulls(size)
        }
    }
}
