/*
 * Route request body: Gson writes the list under the JSON key "requests".
 */
package product.clicklabs.mivevex.driver.retrofit

import com.google.gson.annotations.SerializedName

data class QmicDirection(
        @SerializedName("requests") val arr:List<QmicDirectionObj>
)
