/*
 * Carries the home screen's view state as one immutable value: whether to jump to the ride screen,
 * refresh status, user and autos data, an optional error, lists and the current location.
 */
package app.ride5

import android.location.Location

import com.example.myapplication.zNetwork.models.authResponseModel.Autos
import com.example.myapplication.zNetwork.models.authResponseModel.LoginData

data class HomeActivityViewNavigationState(
    val jumpToRideScreen: Boolean,
    val refreshing: Boolean,
    val userData: LoginData,
    val autosData: Autos,
    val errorMessage: String?,
    val recentLists: List<*>?,
    val savedLists: List<*>?,
    val currentLocation: Location?
)
