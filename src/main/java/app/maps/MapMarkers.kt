/*
 * Turns a drawable resource into a bitmap marker icon on a Compose Google map. Each function loads
 * the drawable through the context, sets its bounds to a fixed square, draws it onto a new
 * ARGB_8888 bitmap of the same size through a Canvas, and wraps that bitmap in a BitmapDescriptor
 * for the Marker composable. When the drawable cannot be loaded the icon is null, and the Marker
 * is given no custom icon.
 */
package app.maps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.runtime.Composable
import com.example.myapplication.R
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState

// The map's markers drawn from a drawable, moved here verbatim from RideMapHelpers.
object MapMarkers {
    @Composable
    @JvmStatic
    fun addMapMarker(
        context: Context,
        position: LatLng,
        title: String,
        drawableResId: Int
    ) {
        // The bounds and the bitmap share these 80 by 80 pixel numbers, so the drawable fills the
        // bitmap exactly.
        val width = 80
        val height = 80
        val bitmapDescriptor: BitmapDescriptor?
        val drawable = context.getDrawable(drawableResId)
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.draw(canvas)
            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
        } else {
            bitmapDescriptor = null
        }
        // The title is the text the marker shows when it is tapped.
        Marker(state = MarkerState(position), icon = bitmapDescriptor, title = title)
    }

    @Composable
    @JvmStatic
    fun pickupMarker(context: Context, position: LatLng) {
        // This follows the same steps with a fixed drawable, a 50 by 50 pixel square and the title
        // "Pickup", so the pickup icon is smaller than the icons drawn by addMapMarker.
        val bitmapDescriptor: BitmapDescriptor?
        val drawable = context.getDrawable(R.drawable.pickup_marker)
        if (drawable != null) {
            drawable.setBounds(0, 0, 50, 50)
            val bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.draw(canvas)
            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
        } else {
            bitmapDescriptor = null
        }
        Marker(state = MarkerState(position), icon = bitmapDescriptor, title = "Pickup")
    }
}
