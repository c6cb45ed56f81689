package app.ride5

import com.example.myapplication.service.PushDataModels.PushMessagePending
import com.example.myapplication.zNetwork.models.authResponseModel.Autos
import com.example.myapplication.zNetwork.models.authResponseModel.Banners
import com.example.myapplication.zNetwork.models.authResponseModel.Cancellation
import com.example.myapplication.zNetwork.models.authResponseModel.DriverContent
import com.example.myapplication.zNetwork.models.authResponseModel.FetchWalletBalanceResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.HeatMapResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.LastRide
import com.example.myapplication.zNetwork.models.authResponseModel.LoginData
import com.example.myapplication.zNetwork.models.authResponseModel.Tiles
import com.example.myapplication.zNetwork.models.authResponseModel.UserStatusResponseModel

/**
 * Immutable snapshot of the home map screen; nullable fields mean data not fetched yet or absent,
 * while empty lists mean nothing to draw. Changes should come from copying with new values;
 * selectedReason and addiotinalReason are the only fields declared var, so they can be changed on
 * an existing instance without a copy. engagementId and customerId are plain strings taken as the
 * ongoing ride's identifiers, the same pair a cancel request sends. speedLimit and
 * fetchWalletBalanceResponseModel stay null until known.
 */
data class HomeMapScreenViewState(
    /** loader for refresh */
    val refreshing: Boolean,

    /** driver info */
    val userData: LoginData,

    /** driver online/offline state */
    val isOnline: Int,

    /** driver's vehicle info */
    val autosData: Autos,

    val errorMessage: String?,

    /** pending push message, if any */
    val pushMessagePending: PushMessagePending?,

    val bannersList: ArrayList<Banners>?,

    val tilesList: ArrayList<Tiles>?,

    /** stores filtered home tiles */
    val homeTileFilteredList: ArrayList<Tiles>?,

    /** latest user status response */
    val userDataResponse: UserStatusResponseModel?,

    /** stores info of active ride */
    val activeRide: LastRide?,

    /** queued ride if any */
    val queuedRides: List<LastRide>,

    /** if user is logged out */
    val userSessionOut: Boolean,

    /** if driver cancels the engagement */
    var selectedReason: String?,

    /** written reason for cancellation */
    var addiotinalReason: String?,

    /** stores cancellation data */
    val cancellation: Cancellation?,

    /** stores engagementID for ongoing ride */
    val engagementId: String,

    /** stores customerID for ongoing ride */
    val customerId: String,

    /** Heat map raw response from last fetch */
    val heatMapResponse: HeatMapResponseModel?,

    /** Heat map points */
    val heatMapLatLngs: List<List<com.google.android.gms.maps.model.LatLng>>,

    /** Points of the pickup route */
    val pickUpRoute: List<com.google.android.gms.maps.model.LatLng>?,

    /** Points of the exit route */
    val exitRoute: List<com.google.android.gms.maps.model.LatLng>?,

    /** Fare-multiplier hotspots */
    val heatMapFareFactors: List<Double>,

    val heatMapRegions: List<HeatMapRegionUiModel>,

    /** Restricted zone vertices */
    val restrictedZoneLatLngs: List<List<com.google.android.gms.maps.model.LatLng>>,

    /** Safe zone vertices */
    val safeZoneLatLngs: List<List<com.google.android.gms.maps.model.LatLng>>,

    /** Home screen content */
    val driverContent: ArrayList<DriverContent>?,

    /** Speed limit at the driver's current location; null if unknown */
    val speedLimit: Int?,

    /** Latest wallet balance; null until fetched */
    val fetchWalletBalanceResponseModel: FetchWalletBalanceResponseModel?,

    /** Points of the path from the driver to the customer */
    val routePointList: List<com.google.android.gms.maps.model.LatLng>? = null,

    /** progress while a ride step's request runs */
    val isLoading: Boolean = false
)
