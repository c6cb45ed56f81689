/*
 * Routes many unrelated callbacks through one class: invoke switches on kind, and first and second
 * hold whatever that branch casts them to, so a kind paired with the wrong arguments fails with a
 * ClassCastException. Its branches handle a ride summary reply, a call cancel, two key handlers,
 * adding items to two list scopes, dropping a waiting continuation, resolving a map tap to a heat
 * map region, and mapping a list index to a key. As a network callback, a and s resume the
 * continuation held in second.
 */
package app.map

import N.J_2
import N.Q_2
import N.U_2
import S0.y0_2
import Y.h0_2
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.example.myapplication.dialog.GenericAlertDialog
import com.example.myapplication.zNetwork.models.authResponseModel.Cancellation
import com.example.myapplication.zNetwork.models.authResponseModel.GetRideSummaryResponseModel
import com.google.android.gms.maps.model.LatLng
import androidx.compose.runtime.MutableState
import java.io.IOException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import runtime.composableLambdaInstance

class RideActionHandler(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any?, Callback {

    /**
     * Resumes the coroutine waiting in second with the response; second must be a
     * CancellableContinuation here.
     */
    override fun a(call: Call, response: Response) {
        @Suppress("UNCHECKED_CAST")
        (second as CancellableContinuation<Response>).resume(response)
    }

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val response = value as GetRideSummaryResponseModel

                // Without a drop latitude, the reply only produces a dialog whose message is the
                // string in second and whose title comes from resource id 2132082736.
                if (response.dropLatitude == null) {
                    val context = first as Context
                    // first must be an AppCompatActivity, not just any Context, or this cast
                    // throws before the dialog is built.
                    val fragmentManager = (context as AppCompatActivity).supportFragmentManager
                    val title = context.getString(2132082736)
                    val callback = DialogCallback(1)
                    val description = second as String

                    try {
                        // The dialog content is assigned through GenericAlertDialog's class-level
                        // fields before an instance is created and shown; any exception while
                        // doing so is only printed.
                        GenericAlertDialog.title = title
                        GenericAlertDialog.message = description
                        GenericAlertDialog.showButton = false
                        GenericAlertDialog.callback = callback
                        GenericAlertDialog.buttonText = ""
                        GenericAlertDialog()
                            .show(fragmentManager, "GenericAlertDialog")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else {
                    // Both pickup coordinates must be non-null or !! throws; a null pickup address
                    // is stored as the text "null".
                    val pickupLatLng = LatLng(response.pickupLatitude!!, response.pickupLongitude!!)
                    J0.c_2.pickupAddress = app.ride6.PlaceAddress(
                        pickupLatLng,
                        response.pickupAddress.toString()
                    )

                    // Drop coordinates must be present but are not stored
                    LatLng(response.dropLatitude!!, response.dropLongitude!!)
                }
                Unit
            }
            1 -> {
                // Cancellation failures are ignored
                try {
                    (first as ga.h_2).cancel()
                } catch (e: Throwable) {
                }
                Unit
            }
            2 -> {
                val event = (value as J0.b_2).a
                // Releasing the back key while in selection mode clears the selection
                if ((first as U_2).a() == J_2.Selection && event.keyCode == 4) {
                    // Only when J0.c_2.x gives 1 does second's g receive null and the branch
                    // return true; keyCode 4 is Android's KEYCODE_BACK.
                    if (J0.c_2.x(event) == 1) {
                        (second as h0_2).g(null)
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
            3 -> {
                val event = (value as J0.b_2).a
                val device = event.device
                // handled stays false unless the device exists, supports source 513 and isn't
                // virtual, J0.c_2.x gives 2, the event source isn't 257, and one of the codes
                // below matches.
                var handled = false
                // Only key presses from a real D-pad device are handled
                if (device != null && device.supportsSource(513) && !device.isVirtual &&
                    J0.c_2.x(event) == 2 && event.source != 257
                ) {
                    val focusManager = first as x0.j
                    // Codes 19 to 23 are tried in order and the first that Q_2.i accepts picks the
                    // action: 19, 20, 21 and 22 call f with 5, 6, 3 and 4, and handled takes f's
                    // result.
                    if (Q_2.i(19, event)) {
                        handled = (focusManager as x0.l_2).f(5)
                    } else if (Q_2.i(20, event)) {
                        handled = (focusManager as x0.l_2).f(6)
                    } else if (Q_2.i(21, event)) {
                        handled = (focusManager as x0.l_2).f(3)
                    } else if (Q_2.i(22, event)) {
                        handled = (focusManager as x0.l_2).f(4)
                    } else if (Q_2.i(23, event)) {
                        val keyboardController = (second as U_2).c
                        if (keyboardController != null) {
                            (keyboardController as y0_2).b()
                        }
                        // Code 23 counts as handled even when second has no controller in c.
                        handled = true
                    }
                }
                handled
            }
            4 -> {
                val scope = value as G.i_2
                val reasons = (first as Cancellation).reasons
                val selectedReason = second as MutableState
                // Adds reasons.size items, each built from the same reasons list and the shared
                // selectedReason state; an empty list adds no items.
                scope.n(
                    reasons.size,
                    null,
                    E5.ListItemType(3, reasons),
                    composableLambdaInstance(E5.ListItemContent(reasons, selectedReason, 1), true, 2039820996)
                )
                Unit
            }
            5 -> {
                val scope = value as G.i_2
                val state = first as MutableState
                val dataList = (state.value as app.earnings.detail.HistoryViewState).historyList
                val viewModel = second as app.home.nav.HistoryViewModel
                // Adds one item per entry of the history list, read from the state at call time,
                // and then one footer built with the view model and the state.
                scope.n(
                    dataList.size,
                    null,
                    E5.ListItemType(5, dataList),
                    composableLambdaInstance(app.documents.ItemContent(dataList, viewModel, 4), true, 2039820996)
                )
                G.i_2.m(scope, composableLambdaInstance(N.FooterContent(2, viewModel, state), true, -63468279))
                Unit
            }
            6 -> {
                val owner = first as I.d0_2
                val continuation = second as CancellableContinuation<*>
                // Removes the continuation from owner.d while holding owner.c, so this does not
                // interleave with other code that locks c; removing an absent entry has no effect.
                synchronized(owner.c) {
                    @Suppress("UNCHECKED_CAST")
                    (owner.d as ArrayList<Any?>).remove(continuation)
                }
                Unit
            }
            7 -> {
                val tappedPoint = value as LatLng
                val state = first as MutableState
                val selection = second as MutableState

                // A tap selects a region only while lastRide is null; otherwise the selection is
                // cleared.
                if ((state.value as app.ride5.HeatMapViewState).lastRide == null) {
                    // Find the first region whose boundary contains the tapped point
                    var matchedRegion: app.ride5.HeatMapRegion? = null
                    for (region in (state.value as app.ride5.HeatMapViewState).heatMapRegions) {
                        // Each region's boundary must be an ArrayList of LatLng, since the test
                        // below casts every vertex.
                        val polygon = (region as app.ride5.HeatMapRegion).boundary
                        if (isPointInPolygon(tappedPoint, polygon)) {
                            matchedRegion = region
                            break
                        }
                    }
                    // When boundaries overlap, list order decides: the first region containing the
                    // point wins, paired with the tapped point.
                    selection.value = if (matchedRegion != null) Pair(matchedRegion, tappedPoint) else null
                } else {
                    selection.value = null
                }
                Unit
            }
            8 -> {
                // value is an index into second: value 2 with the list [a, b, c] passes c to
                // first, and an index out of range throws IndexOutOfBoundsException.
                val item = (second as List<*>)[(value as Number).toInt()]
                (first as c1.ListKeyLambda).invoke(item)
            }
            9 -> {
                // Kinds 9 and 10 work like kind 8 but with a RowKeyLambda.
                val item = (second as List<*>)[(value as Number).toInt()]
                (first as app.support.RowKeyLambda).invoke(item)
            }
            10 -> {
                val item = (second as List<*>)[(value as Number).toInt()]
                (first as app.support.RowKeyLambda).invoke(item)
            }
            else -> {
                val invalid = value as q0.k
                // Reads q0.m_2.e and increments it under the q0.m_2.c lock, so each call gets a
                // distinct id: with e at 7, the id is 7 and e becomes 8.
                val id = synchronized(q0.m_2.c) {
                    val current = q0.m_2.e
                    q0.m_2.e = 1 + current
                    current
                }
                @Suppress("UNCHECKED_CAST")
                q0.b_2(
                    id,
                    invalid,
                    first as Function1<Any?, Unit>?,
                    second as Function1<Any?, Unit>?
                )
            }
        }
    }

    /**
     * Resumes second with the IOException only while the call's G flag is false; when G is true,
     * the continuation is left untouched here.
     */
    override fun s(call: Call, e: IOException) {
        if (!(call as ga.h_2).G) {
            @Suppress("UNCHECKED_CAST")
            (second as CancellableContinuation<Response>).resumeWithException(e)
        }
    }

    // Spherical point-in-polygon test: counts edge crossings of a ray from the point
    private fun isPointInPolygon(point: LatLng, polygon: ArrayList<*>): Boolean {
        val size = polygon.size
        // An empty polygon contains no point.
        if (size == 0) {
            return false
        }
        val lat3 = Math.toRadians(point.latitude)
        val lng3 = Math.toRadians(point.longitude)
        // Starts with the closing edge from the last vertex to the first, so the ring needs no
        // repeated endpoint.
        val previous = polygon[size - 1] as LatLng
        var lat1 = Math.toRadians(previous.latitude)
        var lng1 = Math.toRadians(previous.longitude)
        var crossings = 0
        for (vertex in polygon) {
            val point2 = vertex as LatLng
            val dLng3 = com.bumptech.glide.d_2.A(lng3 - lng1)
            // The point lies on a vertex
            if (lat3 == lat1 && dLng3 == 0.0) {
                return true
            }
            val lat2 = Math.toRadians(point2.latitude)
            val lng2 = Math.toRadians(point2.longitude)
            val dLng2 = com.bumptech.glide.d_2.A(lng2 - lng1)
            // An edge is tested only if the point's offset lies in [0, dLng2) for a positive span
            // or in (dLng2, 0) for a negative one, so with span 0.4 an offset of 0.2 qualifies but
            // 0.4 does not, and a zero span never does; latitudes at ±π/2 and spans at or below −π
            // are skipped.
            if ((!(dLng3 >= 0.0) || !(dLng3 >= dLng2)) && (!(dLng3 < 0.0) || !(dLng3 < dLng2)) &&
                !(lat3 <= -1.5707963267948966) && !(lat1 <= -1.5707963267948966) &&
                !(lat2 <= -1.5707963267948966) && !(lat1 >= 1.5707963267948966) &&
                !(lat2 >= 1.5707963267948966) && !(dLng2 <= -3.141592653589793)
            ) {
                val dLngRest = dLng2 - dLng3
                // Linear interpolation of the edge's latitude at the point's offset, used as a
                // quick bound before the exact test.
                val linearLat = (lat2 * dLng3 + lat1 * dLngRest) / dLng2
                // If both ends are at or north of the equator and the point is below linearLat,
                // the edge lies north of the point and is not counted.
                if (!(lat1 >= 0.0) || !(lat2 >= 0.0) || !(lat3 < linearLat)) {
                    // If both ends are at or south of the equator and the point is at or above
                    // linearLat, or the point is at the north pole, the edge is counted directly.
                    if ((!(lat1 <= 0.0) || !(lat2 <= 0.0) || !(lat3 >= linearLat)) &&
                        !(lat3 >= 1.5707963267948966)
                    ) {
                        val tan3 = Math.tan(lat3)
                        val tan1 = Math.tan(lat1)
                        val part1 = Math.sin(dLngRest) * tan1
                        val tan2 = Math.tan(lat2)
                        // The right side is the tangent of the great-circle edge's latitude at the
                        // point's offset, and the edge counts when the point is at or north of it.
                        if (tan3 >= (Math.sin(dLng3) * tan2 + part1) / Math.sin(dLng2)) {
                            crossings++
                        }
                    } else {
                        crossings++
                    }
                }
            }
            // The current vertex becomes the start of the next edge.
            lng1 = lng2
            lat1 = lat2
        }
        // An odd crossing count means inside: 3 crossings give true and 2 give false.
        return (crossings and 1) != 0
    }
}
