/*
 * Marks the wallet as refreshing and enqueues a balance request carrying the session token and
 * last known location; FetchWalletBalanceCallback ends refreshing when the reply comes.
 */
package wallet

import com.example.myapplication.zNetwork.models.authRequestModel.FetchWalletBalanceRequestModel
import app.earnings.LocationHolder
import app.driver.util.DriverUtils
import utils.Logger

suspend fun FetchWalletBalanceJob(viewModel: WalletViewModel) {

    try {
        viewModel.state.value = viewModel.state.value.copy(refreshing = true)

        val model = FetchWalletBalanceRequestModel(
            access_token = DriverUtils.session.authToken,
            latitude = LocationHolder.lastLocation?.latitude.toString(),
            longitude = LocationHolder.lastLocation?.longitude.toString(),
            is_access_token_new = "0",
            client_id = "YOUR_APP_ID"
        )


        viewModel.service.fetchWalletBalance(model)
            .enqueue(FetchWalletBalanceCallback(viewModel))

        } catch (e: Exception) {
            viewModel.state.value = viewModel.state.value.copy(
                refreshing = false,
                errorMessage = "Error: ${e.message}"
            )
            Logger.logError(e, StringBuilder("Unexpected error: "), "HomeViewModel")
        }

    }
