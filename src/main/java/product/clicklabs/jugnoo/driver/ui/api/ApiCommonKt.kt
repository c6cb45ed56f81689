/*
 * Runs one driver API call end to end: it checks connectivity, builds a form from the params plus
 * an optional access token, posts it with OkHttp, and parses the body with Gson into the type the
 * callback declares. Results are reported on the main thread. A call fails when the body does not
 * parse into a FeedCommonResponseKotlin, or, with checkForActionComplete set, when its flag is not
 * ACTION_COMPLETE. Each failure goes to onError first, and an alert appears only when onError
 * returns false.
 */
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
import java.lang.reflect.Type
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

    /**
     * The response type is read from the callback's class, so the callback must be a subclass with
     * a concrete type argument.
     */
    fun execute(params: HashMap<String, String>, apiName: ApiName, callback: APICommonCallbackKotlin<T>) {
        request(activity, showLoader, putAccessToken, checkForActionComplete, params, apiName,
            typeArgument(callback), callback::onSuccess, callback::onError)
    }

    companion object {
        /**
         * Every call shares one OkHttp client and one Gson instance, so connections and threads
         * are reused.
         */
        private val client = OkHttpClient()
        private val gson = Gson()

        /** The response type a callback subclass names, e.g. X for `object : Callback<X>()`. */
        @JvmStatic
        fun typeArgument(callback: Any): Type =
            (callback.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]

        @JvmStatic
        fun <R> request(
            activity: Activity, showLoader: Boolean, putAccessToken: Boolean, checkForActionComplete: Boolean,
            params: Map<String, *>, apiName: ApiName, type: Type,
            onSuccess: (R?, String?, Int) -> Unit, onError: (R?, String?, Int) -> Boolean,
            onDialogClick: Runnable? = null
        ) {
            // When offline, nothing is sent and no loader is shown, and onError gets the
            // ACTION_FAILED flag.
            if (!AppStatus.getInstance(activity).isOnline(activity)) {
                if (!onError(null, activity.getString(R.string.check_internet_message), ApiResponseFlags.ACTION_FAILED.kOrdinal)) {
                    DialogPopup.alertPopup(activity, "", activity.getString(R.string.check_internet_message))
                }
                return
            }
            val form = FormBody.Builder()
            for ((key, value) in params) {
                // Null values are dropped instead of sent as "null". Other values go through
                // toString, so 5 becomes "5".
                if (value != null) {
                    form.add(key, value.toString())
                }
            }
            if (putAccessToken) {
                // The token held in memory wins, and the stored preference is read only when no
                // UserData is loaded.
                form.add("access_token", Data.userData?.accessToken ?: JSONParser.getAccessTokenPair(activity).first)
            }
            // Trailing slashes are cut from the base URL, so an api named FOO_BAR posts to the
            // base URL followed by "/foo_bar".
            val request = Request.Builder()
                .url(Data.getServerUrl().trimEnd('/') + "/" + apiName.name.lowercase())
                .post(form.build())
                .build()
            if (showLoader) {
                DialogPopup.showLoadingDialog(activity, activity.getString(R.string.loading))
            }
            // OkHttp calls back on its own threads, so dialogs and callbacks are posted to the
            // main looper.
            val main = Handler(Looper.getMainLooper())
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    main.post {
                        DialogPopup.dismissLoadingDialog()
                        if (!onError(null, e.message, ApiResponseFlags.ACTION_FAILED.kOrdinal)) {
                            DialogPopup.alertPopup(activity, "", activity.getString(R.string.connection_lost_please_try_again))
                        }
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    // Parsing runs on the background thread. An empty body or malformed JSON
                    // yields null instead of throwing.
                    val t: R? = try {
                        response.body?.string()?.let { gson.fromJson<R>(it, type) }
                    } catch (e: Exception) {
                        null
                    }
                    main.post {
                        DialogPopup.dismissLoadingDialog()
                        // The loader is dismissed even for a closing screen, but no callback runs
                        // then.
                        if (activity.isFinishing) {
                            return@post
                        }
                        val common = t as? FeedCommonResponseKotlin
                        val flag = common?.flag ?: ApiResponseFlags.ACTION_FAILED.kOrdinal
                        val message = common?.serverMessage ?: activity.getString(R.string.connection_lost_please_try_again)
                        // With checkForActionComplete false, any parsed response reaches onSuccess
                        // whatever its flag, INVALID_ACCESS_TOKEN (101) included.
                        if (common == null || (checkForActionComplete && flag != ApiResponseFlags.ACTION_COMPLETE.kOrdinal)) {
                            if (!onError(t, message, flag)) {
                                DialogPopup.alertPopup(activity, "", message, onDialogClick)
                            }
                        } else {
                            onSuccess(t, message, flag)
                        }
                    }
                }
            })
        }
    }
}
