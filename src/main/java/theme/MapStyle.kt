package theme

import com.example.myapplication.R
import com.example.myapplication.RydeApplication
import com.google.android.gms.maps.model.MapStyleOptions

/** The home map's style (res/raw/map_style.json). */
val mapStyle: MapStyleOptions
    get() = MapStyleOptions.loadRawResourceStyle(RydeApplication.instance, R.raw.map_style)
