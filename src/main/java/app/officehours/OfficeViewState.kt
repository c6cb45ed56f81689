/*
 * Holds the office screen's refresh flag, fetched office hours response and error message, each
 * nullable except refreshing.
 */
package app.officehours

import com.example.myapplication.zNetwork.models.authResponseModel.GetOfficeHoursResponseModel

data class OfficeViewState(
    val refreshing: Boolean,
    val getOfficeHoursResponseModel: GetOfficeHoursResponseModel?,
    val errorMessage: String?
) {
    /**
     * Builds the same field-by-field text as a data class's generated toString.
     */
    override fun toString(): String {
        return StringBuilder("OfficeViewState(refreshing=").append(refreshing)
            .append(", getOfficeHoursResponseModel=").append(getOfficeHoursResponseModel)
            .append(", errorMessage=").append(errorMessage).append(')').toString()
    }
}
