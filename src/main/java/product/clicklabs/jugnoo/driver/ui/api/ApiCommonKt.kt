package product.clicklabs.jugnoo.driver.ui.api

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import product.clicklabs.jugnoo.driver.Data
import product.clicklabs.jugnoo.driver.JSONParser
import product.clicklabs.jugnoo.driver.R
import product.clicklabs.jugnoo.driver.datastructure.ApiResponseFlags
import product.clicklabs.jugnoo.driver.ui.models.FeedCommonResponseKotlin
import product.clicklabs.jugnoo.driver.utils.AppStatus
import product.clicklabs.jugnoo.driver.utils.DialogPopup
import product.clicklabs.mivevex.driver.ui.api.ApiName
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.util.HashMap

/**
 * Posts the params as a form to [Data.getServerUrl]/<api name in lower case> and hands the parsed
 * response to the callback on the main thread.
 */
class ApiCommonKt<T : FeedCommonResponseKotlin>(
    private val activity: Activity,
    private val showLoader: Boolean = true,
    private val putAccessToken: Boolean = true,
    private val checkForActionComplete: Boolean = false
) {

    fun execute(params: HashMap<String, String>, apiName: ApiName, callback: APICommonCallbackKotlin<T>) {
        if (!AppStatus.getInstance(activity).isOnline(activity)) {
            if (!callback.onError(null, activity.getString(R.string.check_internet_message), ApiResponseFlags.ACTION_FAILED.kOrdinal)) {
                DialogPopup.alertPopup(activity, "", activity.getString(R.string.check_internet_message))
            }
            return
        }
        if (putAccessToken) {
            params["access_token"] = Data.userData?.accessToken ?: JSONParser.getAccessTokenPair(activity).first
        }
        val form = FormBody.Builder()
        for ((key, value) in params) {
            form.add(key, value)
        }
        val request = Request.Builder()
            .url(Data.getServerUrl().trimEnd('/') + "/" + apiName.name.lowercase())
            .post(form.build())
            .build()
        val type = (callback.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        if (showLoader) {
            DialogPopup.showLoadingDialog(activity, activity.getString(R.string.loading))
        }
        val main = Handler(Looper.getMainLooper())
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post {
                    DialogPopup.dismissLoadingDialog()
                    if (!callback.onError(null, e.message, ApiResponseFlags.ACTION_FAILED.kOrdinal)) {
                        DialogPopup.alertPopup(activity, "", activity.getString(R.string.connection_lost_please_try_again))
                    }
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val t: T? = try {
                    response.body?.string()?.let { gson.fromJson<T>(it, type) }
                } catch (e: Exception) {
                    null
                }
                main.post {
                    DialogPopup.dismissLoadingDialog()
                    if (activity.isFinishing) {
                        return@post
                    }
                    val flag = t?.flag ?: ApiResponseFlags.ACTION_FAILED.kOrdinal
                    val message = t?.serverMessage ?: activity.getString(R.string.connection_lost_please_try_again)
                    if (t == null || (checkForActionComplete && flag != ApiResponseFlags.ACTION_COMPLETE.kOrdinal)) {
                        if (!callback.onError(t, message, flag)) {
                            DialogPopup.alertPopup(activity, "", message)
                        }
                    } else {
                        callback.onSuccess(t, message, flag)
                    }
                }
            }
        })
    }

    companion object {
        private val client = OkHttpClient()
        private val gson = Gson()
    }
}
