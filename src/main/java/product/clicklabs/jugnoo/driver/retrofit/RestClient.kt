package product.clicklabs.jugnoo.driver.retrofit

import product.clicklabs.jugnoo.driver.Data
import product.clicklabs.mivevex.driver.retrofit.StringConverter
import retrofit.RestAdapter

/**
 * Clients of the driver API at [Data.getServerUrl]. Responses are logged in full, which also keeps
 * each body as a TypedByteArray that callers read again.
 */
object RestClient {

    private fun builder(): RestAdapter.Builder = RestAdapter.Builder()
        .setEndpoint(Data.getServerUrl())
        .setLogLevel(RestAdapter.LogLevel.FULL)

    /** Responses parsed by Gson. */
    @JvmStatic
    fun getApiServices(): ApiService = builder().build().create(ApiService::class.java)

    /** Responses handed over as plain text. */
    @JvmStatic
    fun getStringRestClient(): ApiService = builder().setConverter(StringConverter()).build().create(ApiService::class.java)
}
