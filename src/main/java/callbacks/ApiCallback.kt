package callbacks

import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authResponseModel.GenericResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.getServerMessage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands a reply to a (success, message) listener: OKAY gives true with the server's message, any
 * other reply false with its message. [kind] names the request (27: rating the customer).
 */
class ApiCallback(private val listener: (Boolean, String) -> Unit, val kind: Int) : Callback<GenericResponseModel> {

    override fun onFailure(call: Call<GenericResponseModel>, t: Throwable) {
        listener(false, t.toString())
    }

    override fun onResponse(call: Call<GenericResponseModel>, response: Response<GenericResponseModel>) {
        val body = response.body()
        if (body != null && body.flag == RetrofitClient.APIStatus.OKAY.flag) {
            listener(true, body.message.toString())
        } else {
            listener(false, body?.getServerMessage() ?: "Something went wrong")
        }
    }
}
