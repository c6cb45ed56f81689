package product.clicklabs.jugnoo.driver

import com.example.myapplication.zNetwork.models.BaseRequestModel
import com.example.myapplication.zNetwork.models.toMap

object HomeUtil {

    /** Adds the device and app fields that every request carries (the app's [BaseRequestModel]). */
    @JvmStatic
    fun putDefaultParams(params: MutableMap<String, in String>) {
        BaseRequestModel().toMap().forEach { (key, value) -> params[key] = value }
    }
}
