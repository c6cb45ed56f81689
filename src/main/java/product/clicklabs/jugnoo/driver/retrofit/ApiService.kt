/*
 * Declares two form-posted endpoints: one blocks and returns the raw response, and the other
 * returns at once and hands the converted body to its callback.
 */
package product.clicklabs.jugnoo.driver.retrofit

import retrofit.Callback
import retrofit.client.Response
import retrofit.http.FieldMap
import retrofit.http.FormUrlEncoded
import retrofit.http.POST

/**
 * Retrofit 1 endpoints of the driver API, posted as forms.
 */
interface ApiService {

    @FormUrlEncoded
    @POST("/schedule_accept_request")
    fun scheduleAcceptRequest(@FieldMap params: Map<String, String>): Response

    @FormUrlEncoded
    @POST("/paytm_add_money")
    fun paytmAddMoney(@FieldMap params: Map<String, String>, callback: Callback<String>)
}
