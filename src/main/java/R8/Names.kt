package R8

// maps-compose's camera and marker state under the names the callers use.
typealias i_2 = com.google.maps.android.compose.CameraPositionState
typealias i0_2 = com.google.maps.android.compose.MarkerState
