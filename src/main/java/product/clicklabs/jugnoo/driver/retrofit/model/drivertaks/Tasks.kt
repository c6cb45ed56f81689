/*
 * Gson model for one driver task, holding its type, its advertise credits, its start and end times
 * as raw strings, and a display text.
 */
package product.clicklabs.jugnoo.driver.retrofit.model.drivertaks

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Tasks {
    @SerializedName("advertise_credits")
    @Expose
    var advertiseCredits:Double = 0.0

    @SerializedName("end_time")
    @Expose
    var endTime:String? = null

    /**
     * Filled from the JSON key show_text, despite its property name.
     */
    @SerializedName("show_text")
    @Expose
    var message:String? = null

    @SerializedName("start_time")
    @Expose
    var startTime:String? = null

    @SerializedName("task_type")
    @Expose
    var taskType:Int = 0
}
