/*
 * Holds one heat-map region for display, with its boundary, fare factor, heat intensity, label and
 * optional colours.
 */
package app.ride5

data class HeatMapRegionUiModel(
    val regionId: Int?,
    val regionName: String,
    val boundary: ArrayList<*>,
    val fareFactor: Double,
    val priority: Int?,
    val heatIntensity: Double,
    val surgeLabel: String,
    val fillColor: String?,
    val strokeColor: String?
)
