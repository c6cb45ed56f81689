// Stand-in for maps-compose (not on Maven Central; the map itself is Google's renderer): GoogleMap
// shows a plain surface and runs its content, the camera and marker states keep the values set on
// them, and the markers composed are listed; a camera update has no map to move.
package com.google.maps.android.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import java.lang.reflect.Proxy

class CameraPositionState(position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)) {
    var position: CameraPosition by mutableStateOf(position)

    init {
        cameraUpdates
    }

    fun move(update: CameraUpdate) {}

    suspend fun animate(update: CameraUpdate, durationMs: Int = Int.MAX_VALUE) {}
}

class MarkerState(position: LatLng = LatLng(0.0, 0.0)) {
    var position: LatLng by mutableStateOf(position)

    fun showInfoWindow() {}
}

data class MapProperties(
    val isMyLocationEnabled: Boolean = false,
    val mapStyleOptions: MapStyleOptions? = null,
)

data class MapUiSettings(
    val myLocationButtonEnabled: Boolean = true,
)

@Composable
fun rememberCameraPositionState(init: CameraPositionState.() -> Unit = {}): CameraPositionState =
    remember { CameraPositionState().apply(init) }

@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    properties: MapProperties = MapProperties(),
    uiSettings: MapUiSettings = MapUiSettings(),
    onMapClick: ((LatLng) -> Unit)? = null,
    content: @Composable () -> Unit = {},
) {
    bitmapDescriptors
    Box(modifier.background(Color(0xFFE3E8E3))) {
        content()
    }
}

/** The states of the markers now composed, so that where they stand can be read. */
val composedMarkers = mutableListOf<MarkerState>()

/** A marker on the map; with no map renderer it draws nothing, it only joins composedMarkers. */
@Composable
fun Marker(state: MarkerState = remember { MarkerState() }, icon: BitmapDescriptor? = null, title: String? = null) {
    DisposableEffect(state) {
        composedMarkers += state
        onDispose { composedMarkers -= state }
    }
}

/**
 * CameraUpdateFactory's delegate, which Google's renderer installs when a map initialises: here
 * each update wraps its arguments, as no map moves to it.
 */
private val cameraUpdates: Unit by lazy {
    CameraUpdateFactory.zza(Proxy.newProxyInstance(
        ICameraUpdateFactoryDelegate::class.java.classLoader, arrayOf(ICameraUpdateFactoryDelegate::class.java)
    ) { _, method, args -> if (method.name == "asBinder") null else ObjectWrapper.wrap<Any>(args.orEmpty().toList()) } as ICameraUpdateFactoryDelegate)
}

/** BitmapDescriptorFactory's delegate, which the renderer installs too: each icon wraps its source. */
private val bitmapDescriptors: Unit by lazy {
    BitmapDescriptorFactory.zza(Proxy.newProxyInstance(
        zzi::class.java.classLoader, arrayOf(zzi::class.java)
    ) { _, method, args -> if (method.name == "asBinder") null else ObjectWrapper.wrap<Any>(args.orEmpty().toList()) } as zzi)
}
