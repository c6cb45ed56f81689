// Some selection and constraint helpers below use internal Compose APIs.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.earnings

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.BoundaryFunction
import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ride6.RydeAddress
import com.example.myapplication.zNetwork.models.authResponseModel.Earnings
import com.example.myapplication.zNetwork.models.authResponseModel.EndRideResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.LastRide
import com.example.myapplication.zNetwork.models.authResponseModel.Trips
import okhttp3.Headers
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.lang.reflect.InvocationTargetException
import kotlin.math.min

/**
 * Holds process-wide ride and driver state as public mutable properties that any caller may read
 * or overwrite: earnings, trips, current and previous rides, identifiers, addresses, the last
 * device location and sheet or error messages. Alongside it sit stateless helpers for key-event
 * mapping, rectangle hit-testing, cubic easing, async Handler creation and bit-packing two floats,
 * plus small Compose building blocks. fetchLastKnownLocation is the only method here that writes
 * shared state, storing its chosen fix in lastLocation before invoking its callback. The two
 * permission launchers are lateinit and must be assigned before any code reads them.
 */
object LocationHolder {
    var defaultLanguage = "en"
    var earnings: Earnings? = null
    var trips: Trips? = null
    var lastRide: LastRide? = null
    var previousRide: LastRide? = null
    var rideId: String? = null
    var engagementId: String? = null
    var fromEngagement: LastRide? = null
    var customerId: String? = null
    var endRideResponse: EndRideResponseModel? = null
    var mapController: RydeAddress? = null
    var pickupAddress: String? = null
    var dropoffAddress: String? = null
    var lastUpdateTime: Long? = null
    /**
     * Written only by fetchLastKnownLocation: set to the chosen fix, or to null if the lookup
     * throws; left unchanged when neither location permission is granted.
     */
    var lastLocation: Location? = null
    var otherDriverAcceptedSheet: String? = null
    var otherDriverRejectedSheet: String? = null
    var acceptError: String? = null
    /**
     * Reading either launcher before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var locationPermissionsLauncher: ActivityResultLauncher<Any>
    lateinit var locationPermissionLauncher: ActivityResultLauncher<Any>
    /**
     * Backing cache for CloseIcon; stays null until the getter first runs.
     */
    private var closeIcon: ImageVector? = null

    val CloseIcon: ImageVector
        get() {
            // Only the first read builds the vector; every later read returns that same cached
            // instance.
            val cached = closeIcon
            if (cached != null) return cached
            val builder = ImageVector.Builder(
                name = "Filled.Close",
                defaultWidth = 24.0f.dp,
                defaultHeight = 24.0f.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = false
            )
            val fill = SolidColor(Color.Black)
            val path = PathBuilder()
            path.moveTo(19.0f, 6.41f)
            path.lineTo(17.59f, 5.0f)
            path.lineTo(12.0f, 10.59f)
            path.lineTo(6.41f, 5.0f)
            path.lineTo(5.0f, 6.41f)
            path.lineTo(10.59f, 12.0f)
            path.lineTo(5.0f, 17.59f)
            path.lineTo(6.41f, 19.0f)
            path.lineTo(12.0f, 13.41f)
            path.lineTo(17.59f, 19.0f)
            path.lineTo(19.0f, 17.59f)
            path.lineTo(13.41f, 12.0f)
            path.close()
            // The single closed path uses a solid black fill on a 24 by 24 viewport that matches
            // the 24dp default size, so one path unit draws as one dp.
            builder.addPath(pathData = path.nodes, fill = fill)
            val cache = builder.build()
            closeIcon = cache
            return cache
        }

    /**
     * Wraps the platform keyCode unchanged into a Compose Key, so equal codes give equal keys.
     */
    fun keyEventToKey(keyEvent: KeyEvent): Key {
        return Key(keyEvent.keyCode)
    }

    // Maps the native action to the key event type: down = 2, up = 1, otherwise 0.
    fun getKeyActionType(event: KeyEvent): Int {
        // Any other action, such as ACTION_MULTIPLE, falls through to 0.
        val action = event.action
        if (action != KeyEvent.ACTION_DOWN) {
            if (action != KeyEvent.ACTION_UP) {
                return 0
            }
            return 1
        }
        return 2
    }

    fun isPointInRectInclusive(
        rect: Rect,
        x: Float,
        y: Float
    ): Boolean {
        val left = rect.left
        // Every edge counts as inside: for a rect spanning 0..10 on both axes, the point (10, 0)
        // returns true.
        return x <= rect.right && left <= x && y <= rect.bottom && rect.top <= y
    }

    /**
     * p is elapsed time, bg the total change and duration the total time; the curve starts at 0
     * and ends at bg.
     */
    fun easeInOutCubic(p: Float, bg: Float, duration: Float): Float {
        // t is time scaled so the midpoint is 1. With bg = 1 and duration = 1: p = 0.25 gives t =
        // 0.5 and 0.5 × 0.125 = 0.0625; p = 1 gives t = 2, shifted = 0 and 0.5 × 2 = 1.
        val t = p / (duration / 2.0f)
        val change = bg / 2.0f
        if (t < 1.0f) {
            return change * t * t * t + 0.0f
        }
        // The second half is mirrored: shifting t back by 2 makes the cube negative, so the curve
        // decelerates toward 2 × change.
        val shifted = t - 2.0f
        return change * (shifted * shifted * shifted + 2.0f) + 0.0f
    }

    fun createAsyncHandler(looper: Looper): Handler {
        // From API 28 the public factory gives a Handler whose messages are not held back by
        // synchronization barriers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler.createAsync(looper)
        }
        // Older releases reach the hidden (Looper, Callback, boolean) constructor by reflection,
        // passing true for the async flag.
        try {
            return Handler::class.java
                .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
                .newInstance(looper, null, true)
        } catch (e: IllegalAccessException) {
            // When reflection cannot find or call the constructor, the code logs a warning and
            // falls back to an ordinary synchronous Handler on the same looper.
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            return Handler(looper)
        } catch (e: InstantiationException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            return Handler(looper)
        } catch (e: NoSuchMethodException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            return Handler(looper)
        } catch (e: InvocationTargetException) {
            // An exception thrown by the constructor itself is unwrapped: RuntimeException and
            // Error are rethrown as they are, and any other cause is wrapped in a
            // RuntimeException.
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            }
            if (cause is Error) {
                throw cause
            }
            throw RuntimeException(cause)
        }
    }

    fun fetchLastKnownLocation(
        activity: Activity,
        callback: (Location?) -> Unit
    ) {
        try {
            val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val isGpsEnabled = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER)
            val isNetworkEnabled = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            // Either fine or coarse permission is enough here. With neither granted, the callback
            // is never invoked and lastLocation keeps its old value.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
            ) {
                // A provider that is disabled yields null without being queried, and
                // getLastKnownLocation can also return null when no fix is cached.
                val gpsLocation =
                    if (isGpsEnabled) locationManager.getLastKnownLocation(
                        LocationManager.GPS_PROVIDER
                    ) else null
                val networkLocation =
                    if (isNetworkEnabled) locationManager.getLastKnownLocation(
                        LocationManager.NETWORK_PROVIDER
                    ) else null
                lastLocation = when {
                    gpsLocation != null && networkLocation != null -> {
                        // Location.accuracy is an estimated radius in metres, so the smaller value
                        // wins. GPS at 20 and network at 15 picks the network fix, and a tie keeps
                        // the GPS fix.
                        if (gpsLocation.accuracy > networkLocation.accuracy) networkLocation else gpsLocation

                    }

                    gpsLocation != null -> gpsLocation
                    else -> networkLocation
                }
                // The callback receives the value just stored, which is null when neither provider
                // had a fix.
                callback(lastLocation)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            lastLocation = null
            callback(null)
        }
    }

    // From Android 10 on, background access is required as well.
    fun hasLocationPermission(context: AppCompatActivity): Boolean {
        // Coarse permission alone returns false here, even though fetchLastKnownLocation would
        // accept it.
        if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED
            } else {
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED
            }
        ) {
            return true
        }
        return false
    }

    /**
     * The card is filled with a colour resource on a 2dp rounded shape and passes its model to the
     * click handler.
     */
    @Composable
    fun RideHeaderItem(
        historyItemModel: Earnings,
        onRideHeaderClick: (Earnings) -> Unit,
    ) {
        ConstraintLayout(
            modifier = Modifier
                .background(colorResource(2131099686), RoundedCornerShape(2.dp))
                .padding(horizontal = 12.dp, vertical = 26.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable {
                    onRideHeaderClick(historyItemModel)
                }
        ) {
        }
    }

    internal fun packFloatPair(
        float1: Float,
        float2: Float
    ): Long {
        // The high 32 bits hold float1's raw bits and the low 32 bits hold float2's. The mask
        // stops a negative float2, whose sign bit is set, from sign-extending into the high half
        // and overwriting float1.
        return (java.lang.Float.floatToRawIntBits(float1).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(float2).toLong() and 0xffffffffL)
    }

    @Composable
    fun CenteredIcon(
        modifier: Modifier,
        tint: Color,
        iconRes: Int,
        iconModifier: Modifier
    ) {
        // The outer modifier sets the box size and position, iconModifier sizes the icon itself,
        // and the painter is drawn centered and tinted with tint.
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = "",
                modifier = iconModifier,
                tint = tint
            )
        }
    }

    /**
     * Matches RideHeaderItem except for a 12dp corner radius and 16dp vertical padding; clickable
     * again follows padding, so the padded strip does not respond to taps.
     */
    @Composable
    fun HistoryItemHeader(
        historyItemModel: Earnings,
        onRideHeaderClick: (Earnings) -> Unit,
    ) {
        ConstraintLayout(
            modifier = Modifier
                .background(colorResource(2131099686), RoundedCornerShape(12.dp))
                .padding(horizontal = 12.dp, vertical = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable {
                    onRideHeaderClick(historyItemModel)
                }
        ) {
        }
    }

}
