/*
 * One route's start and end coordinates. Gson writes each Double under the longer startLocation
 * and endLocation JSON names.
 */
package product.clicklabs.mivevex.driver.retrofit

import com.google.gson.annotations.SerializedName

data class QmicDirectionObj(
        @SerializedName("startLocationLat") val startLat: Double,
        @SerializedName("startLocationLng") val startLng:Double,
        @SerializedName("endLocationLat") val endLat: Double,
        @SerializedName("endLocationLng") val endLng:Double
)
