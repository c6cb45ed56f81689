package app.ride5

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.util.DriverUtils
import app.repository.AppRepository
import com.example.myapplication.zNetwork.models.authResponseModel.Autos
import com.example.myapplication.zNetwork.models.authResponseModel.LastRide
import com.example.myapplication.zNetwork.models.authResponseModel.LoginData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import loader.LoadingState

/**
 * The home screen's ride steps: arrive, start, end a stop, end and cancel the ongoing ride. Each
 * step shows the loading state, sends its request and reports (success, message) to the caller;
 * after a step the ongoing ride is read again from the server.
 */
class HomeViewModel : ViewModel() {

    /** The home map screen's state, filled by the home refresh loaders. */
    val state = MutableStateFlow(
        HomeMapScreenViewState(
            refreshing = false, userData = LoginData(), isOnline = DriverUtils.session.driverOnline,
            autosData = Autos(), errorMessage = null, pushMessagePending = null, bannersList = null,
            tilesList = null, homeTileFilteredList = null, userDataResponse = null,
            activeRide = DriverUtils.session.ongoingRide, queuedRides = emptyList(), userSessionOut = false,
            selectedReason = null, addiotinalReason = null, cancellation = null, engagementId = "",
            customerId = "", heatMapResponse = null, heatMapLatLngs = emptyList(), pickUpRoute = null,
            exitRoute = null, heatMapFareFactors = emptyList(), heatMapRegions = emptyList(),
            restrictedZoneLatLngs = emptyList(), safeZoneLatLngs = emptyList(), driverContent = null,
            speedLimit = null, fetchWalletBalanceResponseModel = null
        )
    )

    /** The ongoing ride as the server last reported it; null when there is none. */
    val activeRide: StateFlow<LastRide?> =
        state.map { it.activeRide }.stateIn(viewModelScope, SharingStarted.Eagerly, state.value.activeRide)

    val typedDelegate = AppRepository()

    /** Set while a ride path request runs, so only one runs at a time. */
    var isLoading = false

    /** Refreshes the home screen: the driver's current state and wallet balance, and the heat map. */
    fun fetchCurrentUserState() {
        viewModelScope.launch(Dispatchers.IO) { CurrentStateLoader(this@HomeViewModel).load() }
        viewModelScope.launch(Dispatchers.IO) { HeatMapLoader(this@HomeViewModel).load() }
    }

    fun setLoading(message: String, loading: Boolean) {
        LoadingState.show(message, loading)
        state.value = state.value.copy(isLoading = loading)
    }

    fun markArrived(rideId: String, customerId: String, callback: (Boolean, String) -> Unit) {
        setLoading("", true)
        viewModelScope.launch(Dispatchers.IO) {
            MarkArrivedAction(rideId, customerId, this@HomeViewModel, callback).run()
        }
    }

    fun startRide(customerId: String, engagementId: String, callback: (Boolean, String) -> Unit) {
        setLoading("", true)
        viewModelScope.launch(Dispatchers.IO) {
            StartRideRequest(customerId, engagementId, this@HomeViewModel, callback).send()
        }
    }

    fun endStop(engagementId: String, stopId: String, callback: (Boolean, String) -> Unit) {
        setLoading("", true)
        viewModelScope.launch(Dispatchers.IO) {
            EndStopLambda(engagementId, stopId, this@HomeViewModel, callback)()
        }
    }

    fun endRide(engagementId: String, customerId: String, callback: (Boolean, String) -> Unit) {
        setLoading("", true)
        viewModelScope.launch(Dispatchers.IO) {
            EndRideLambda(engagementId, customerId, this@HomeViewModel, callback)()
        }
    }

    /** The reason is the one chosen in the cancel dialog, held in [selectedReason]. */
    fun cancelRide(engagementId: String, customerId: String, callback: (Boolean, String) -> Unit) {
        setLoading("", true)
        viewModelScope.launch(Dispatchers.IO) {
            CancelRideRequest(engagementId, customerId, this@HomeViewModel, callback).send()
        }
    }

    /** The cancellation reason the driver chose, held in the home state. */
    var selectedReason: String?
        get() = state.value.selectedReason
        set(value) { state.value.selectedReason = value }

    fun onArrived() = refreshRideState()

    fun onRideActionSucceeded() = refreshRideState()

    /** Reads the driver's current state; the first ride not queued is the ongoing one. */
    fun refreshRideState() = fetchCurrentUserState()
}
