/*
 * Startup step for EarningsViewModel: it replaces the state with a HistoryViewState holding the
 * session user data and the loading flag, then calls shiftWeek(0).
 */
package app.earnings.detail

import app.driver.util.DriverUtils

internal class InitialEarningsCoroutine(val viewModel: EarningsViewModel) {
            suspend fun run() {
                val userData = DriverUtils.session.userData!!
                val loading = this.viewModel.isLoading.value
                this.viewModel.uiState.value = HistoryViewState(refreshing = loading, userData = userData)
                this.viewModel.shiftWeek(0)
            }
        }
