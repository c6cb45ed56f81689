/*
 * Carries a subscription plan's ids and referral code, filled from JSON by Gson and passed between
 * Android components as a Parcelable.
 */
package product.clicklabs.jugnoo.driver.retrofit.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PlanInfo(
    @SerializedName("subscription_id") var subscriptionId: Int = 0,
    @SerializedName("account_id") var accountId: Int = 0,
    @SerializedName("referral_code") var referralCode: String? = null
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes: two ints, then the string. Changing one order
     * without the other mixes up the values.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(subscriptionId)
        parcel.writeInt(accountId)
        parcel.writeString(referralCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlanInfo> {
        override fun createFromParcel(parcel: Parcel): PlanInfo {
            return PlanInfo(parcel)
        }

        override fun newArray(size: Int): Array<PlanInfo?> {
            return arrayOfNulls(size)
        }
    }
}
