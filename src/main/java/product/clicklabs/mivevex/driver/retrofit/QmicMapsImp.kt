/*
 * Retrofit 1 interface for a maps service. Four GET lookups send their map as URL query
 * parameters, and the route call sends a QmicDirection JSON body by PUT. Each call returns the raw
 * Response synchronously, and the caller parses the body.
 */
package product.clicklabs.mivevex.driver.retrofit

import retrofit.http.Body
import retrofit.http.GET
import retrofit.http.PUT
import retrofit.http.QueryMap

interface QmicMapsImp {

    @GET("/searchPoi")
    fun search(@QueryMap params: Map<String, String>): retrofit.client.Response

    @GET("/distancematrix")
    fun distancematrix(@QueryMap params: Map<String, String>): retrofit.client.Response

    @GET("/geocode")
    fun geocodePlaceById(@QueryMap params: Map<String, String>): retrofit.client.Response

    @GET("/getGeocode")
    fun getGeocode(@QueryMap params: Map<String, String>): retrofit.client.Response

    @PUT("/getBestRoutesWithEta")
    fun directions(@Body params: QmicDirection): retrofit.client.Response

}
