/*
 * Holds the rate card screen's state as one immutable value that is replaced whole through copy.
 */
package app.ride

import com.example.myapplication.zNetwork.models.authResponseModel.LoginData
import com.example.myapplication.zNetwork.models.authResponseModel.RateCardRegions
import com.example.myapplication.zNetwork.models.authResponseModel.Rates

/**
 * Every field has a default, so RateCardUiState() is the empty, not-loading start state.
 */
data class RateCardUiState(
    val isLoading: Boolean = false,
    val authResponseModel: LoginData? = null,
    val errorMessage: String? = null,
    val regions: ArrayList<RateCardRegions>? = null,
    val rates: Rates? = null
)
