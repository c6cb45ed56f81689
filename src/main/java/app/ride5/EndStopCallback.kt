/*
 * Handles the reply to an end-stop request. Loading is always cleared. An OKAY flag refreshes the
 * owner's ride state and reports success. Any other body reports the server message. A missing
 * body or a network failure reports a fixed text or the throwable's string.
 */
package app.ride5

import android.util.Log

import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authResponseModel.GenericResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.getServerMessage

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class EndStopCallback(
    private val owner: HomeViewModel,
    private val callback: (Boolean, String) -> Unit
) :
    Callback<GenericResponseModel> {
    override fun onResponse(
        call: Call<GenericResponseModel>,
        response: Response<GenericResponseModel>
    ) {
        owner.setLoading("", false)
        val body = response.body()
        if (body?.flag != null && RetrofitClient.APIStatus.OKAY.flag == (body?.flag
                ?: 0)
        ) {
            // Success only triggers a refresh; unlike the end-ride reply, no action is recorded
            // and no metering reset runs.
            owner.refreshRideState()

            callback.invoke(true, "")
        } else if (body != null) {
            callback.invoke(false, body.getServerMessage())

        } else {
            callback.invoke(false, "Something went wrong")
        }

    }

    override fun onFailure(
        call: Call<GenericResponseModel>,
        t: Throwable
    ) {
        val message = t.toString()
        owner.setLoading("", false)
        callback.invoke(false, message)
        Log.e("END_STOP", t.toString())
    }
}
