/*
 * Writes the office-location reply into OfficeViewModel's state: either outcome clears refreshing,
 * a failure sets errorMessage, and a reply stores its body.
 */
package callbacks

import app.officehours.OfficeViewModel
import com.example.myapplication.zNetwork.models.authResponseModel.GetOfficeHoursResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Kind 4: the answer to /get_office_location_and_timings, put into the office state. */
class CameraUpdate(private val viewModel: OfficeViewModel, kind: Int) : Callback<GetOfficeHoursResponseModel> {
    override fun onFailure(call: Call<GetOfficeHoursResponseModel>, t: Throwable) {
        viewModel._state.value = viewModel._state.value.copy(refreshing = false, errorMessage = "Error: " + t.message)
    }

    override fun onResponse(call: Call<GetOfficeHoursResponseModel>, response: Response<GetOfficeHoursResponseModel>) {
        // Retrofit also calls onResponse for error statuses, where body() is null, so the stored
        // model is cleared to null and no error message is set; copy keeps every other state
        // field.
        viewModel._state.value = viewModel._state.value.copy(refreshing = false, getOfficeHoursResponseModel = response.body())
    }
}
