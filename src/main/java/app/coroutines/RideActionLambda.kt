/*
 * Handles a ride action when invoked with true and lambdaId 7, choosing by the ride's status.
 * Status 1 checks the distance to pickup before asking to confirm arrival. Status 14 shows loading
 * and sends a start-ride request on the IO dispatcher. Status 2 reports the last known location
 * and then asks to confirm completion. The captures are cast inside invoke, so their types are
 * checked only at call time.
 */
package app.coroutines

import android.content.Context
import app.common.CommonUtils
import app.confirm.ConfirmationMessageHandler
import app.driver.util.DriverUtils
import app.geo.LatLngUtils
import app.ride5.HomeViewModel as RideStateController
import app.ride5.StartRideRequest
import app.earnings.LocationHolder
import com.example.myapplication.locationHandlingUtils.LocationService
import com.example.myapplication.zNetwork.models.authResponseModel.LastRide
import com.example.myapplication.zNetwork.models.authResponseModel.VerifyOtpResponseModel
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Several single-argument callbacks sharing one class; [lambdaId] selects the body that runs.
 */
class RideActionLambda : Function1<Any?, Any?> {
    /**
     * Selects the branch of invoke; the secondary constructors that fix it to 0, 3 or 9 are in
     * RideActionLambdaOtherKinds.kt with their kinds.
     */
    val lambdaId: Int
    /**
     * For kind 7 these must be a HomeViewModel, a LastRide, a (Boolean, String) callback and a
     * Context, in that order. Any other type throws ClassCastException.
     */
    val firstCapture: Any?
    val secondCapture: Any?
    val thirdCapture: Any?
    val fourthCapture: Any?

    constructor(
        lambdaId: Int,
        firstCapture: Any?,
        secondCapture: Any?,
        thirdCapture: Any?,
        fourthCapture: Any?
    ) {
        this.lambdaId = lambdaId
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
        this.fourthCapture = fourthCapture
    }

    /**
     * Needed because at runtime the cast to a function type can only check for Function2.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        return when (lambdaId) {
            // The other kinds are in RideActionLambdaOtherKinds.kt (off the build).
            7 -> {
                // False does nothing, and a null argument throws.
                if (argument as Boolean) {
                    // May be null if no location has been received yet; only the arrival status
                    // uses it.
                    val location = LocationService.lastLocation
                    val controller = firstCapture as RideStateController
                    val onRideUpdated = thirdCapture as (Boolean, String) -> Unit
                    val context = fourthCapture as Context
                    val ride = secondCapture as LastRide
                    // The two handlers differ only in their last argument: 0 for the arrival
                    // prompt and 1 for the completion prompt.
                    val onArrivalConfirmationMessage =
                        ConfirmationMessageHandler(context, controller, ride, onRideUpdated, 0)
                    val onCompletionConfirmationMessage =
                        ConfirmationMessageHandler(context, controller, ride, onRideUpdated, 1)
                    val engagementId = ride.engagementId.toString()
                    val customerId = ride.userId.toString()
                    // Any status other than 1, 14 and 2 matches no branch, so nothing happens.
                    when (ride.status) {
                        1 -> {
                            // Throws if no location fix exists yet or if the pickup coordinates
                            // are null.
                            val driverLocation = LatLng(location!!.latitude, location.longitude)
                            val pickupLocation = LatLng(
                                ride.pickupLatitude!!,
                                ride.pickupLongitude!!
                            )
                            val distance = LatLngUtils.distanceBetween(driverLocation, pickupLocation)

                            val model: VerifyOtpResponseModel? = DriverUtils.session.userData
                            // With no session data the allowed distance is 0, so the limit is 100.
                            // With driverArrivalDistance 50 the limit is 150: a distance of 120
                            // prompts for arrival, and 160 shows the warning.
                            val arrivalDistance = model?.driverArrivalDistance ?: 0.0

                            if (distance < arrivalDistance + 100) {
                                onArrivalConfirmationMessage.invoke(true, "Are you sure you arrive?")
                            } else {
                                onRideUpdated.invoke(false, "You must be near to pickup location.")
                            }
                        }

                        14 -> {
                            controller.setLoading("", true)
                            // The new scope has its own job, so nothing here cancels the request.
                            CoroutineScope(Dispatchers.IO).launch {
                                StartRideRequest(customerId, engagementId, controller, onRideUpdated).send()
                            }
                        }

                        2 -> {
                            // The completion prompt still shows when LocationHolder has no
                            // location.
                            val lastLocation = LocationHolder.lastLocation
                            if (lastLocation != null) {
                                CommonUtils.updateRideLocation(lastLocation, engagementId)
                            }
                            // A null count is treated as 0, and the prompt says "ride". A count
                            // such as 2 makes it say "stop".
                            val multiStopCount = ride.multipleStopsCount ?: 0
                            val subTitle =
                                "Are you sure you want to mark ${if (multiStopCount == 0) "ride" else "stop"} complete?"
                            onCompletionConfirmationMessage.invoke(true, subTitle)
                        }
                    }
                }
                Unit
            }

            else -> Unit
        }
    }
}
