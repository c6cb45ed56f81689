/*
 * Banner model that Gson fills from JSON and Android can pass between components as a Parcelable.
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor. Gson
 * therefore leaves absent keys at these defaults: 0 for most numbers, -1 for type, and empty
 * strings. An explicit JSON null still sets null. The Parcel constructor and writeToParcel must
 * list all nineteen fields in the same order.
 */
package product.clicklabs.mivevex.driver.retrofit.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class BannerData(
    @SerializedName("id") var id: Int?=0,
    @SerializedName("vehicle_type") var vehicleType: Int?=0,
    @SerializedName("type") var type: Int?=-1,
    @SerializedName("is_active") var isActive: Int?=0,
    @SerializedName("deep_link") var deepLink: Int?=0,
    @SerializedName("title") var title: String?="",
    @SerializedName("description") var description: String?="",
    @SerializedName("image") var image: String?="",
    @SerializedName("expiry_on") var expiryOn: String?="",
    @SerializedName("home_banner_index") var homeBannerIndex: Int?=0,
    @SerializedName("background_color") var backgroundColor: String?="",
    @SerializedName("text_color") var textColor: String?="",
    @SerializedName("image_url") var backgroundImage: String?="",
    @SerializedName("end_on") var endOn: String?="",
    @SerializedName("deep_link_text") var deepLinkText: String?="",
    @SerializedName("num_rides") var numRides: Int?=0,
    @SerializedName("total_num_rides") var totalNumRides: Int?=0,
    @SerializedName("start_from") var startFrom: String?="",
    @SerializedName("video_url") var videoUrl: String?=""
) : Parcelable {
    /**
     * Android finds a Parcelable's creator through the static CREATOR field, hence this name.
     * newArray only allocates a null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<BannerData> {
        override fun createFromParcel(parcel: Parcel): BannerData {
            return BannerData(parcel)
        }

        override fun newArray(size: Int): Array<BannerData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field must change both, or values shift into the wrong properties. readValue returns a
     * null that writeValue wrote as null, and as? gives null rather than throwing on a non-Int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Ints go through writeValue, which writes a type tag before the value, so a null Int survives
     * the round trip. For example, type = null reads back as null, not -1. writeString also
     * accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(vehicleType)
        parcel.writeValue(type)
        parcel.writeValue(isActive)
        parcel.writeValue(deepLink)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(image)
        parcel.writeString(expiryOn)
        parcel.writeValue(homeBannerIndex)
        parcel.writeString(backgroundColor)
        parcel.writeString(textColor)
        parcel.writeString(backgroundImage)
        parcel.writeString(endOn)
        parcel.writeString(deepLinkText)
        parcel.writeValue(numRides)
        parcel.writeValue(totalNumRides)
        parcel.writeString(startFrom)
        parcel.writeString(videoUrl)
    }

    /**
     * 0 means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }
}
