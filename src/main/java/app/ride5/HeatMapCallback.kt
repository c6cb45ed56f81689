/*
 * Turns the heat map reply into home screen state. A failure clears the refreshing flag and sets
 * an error message. A reply with a body is stored in LocationService and then read in three
 * passes: one builds index-matched polygon and fare factor lists, one builds surge region UI
 * models, and one builds restricted and staging polygons. One state copy then writes all of them
 * together.
 */
package app.ride5

import com.example.myapplication.locationHandlingUtils.LocationService
import com.example.myapplication.zNetwork.models.authResponseModel.HeatMapResponseModel
import com.google.android.gms.maps.model.LatLng
import geo.WktParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The answer to /heat_map_data: surge regions, their fare factors, restricted zones and staging areas. */
class HeatMapCallback(private val viewModel: HomeViewModel) : Callback<HeatMapResponseModel> {
    override fun onFailure(call: Call<HeatMapResponseModel>, t: Throwable) {
        val uiState = viewModel.state
        // The rest of the state is kept, and the message is "Error: " followed by the throwable's
        // message.
        val newState = uiState.value.copy(refreshing = false, errorMessage = "Error: " + t.message)
        uiState.value = newState
    }

    override fun onResponse(call: Call<HeatMapResponseModel>, response: Response<HeatMapResponseModel>) {
        val model = response.body()
        // With no body, nothing is stored and the state is not written.
        if (model != null) {
            LocationService.heatMapResponse = model

            val polygons = ArrayList<List<LatLng>>()
            val fareFactors = ArrayList<Double>()
            for (region in model.regions) {
                // Only the first ring of each region is read. A region with no ring adds to
                // neither list, so polygons and fareFactors stay the same length and
                // index-aligned, and a missing coordinate becomes 0.0.
                val coordinates = region.region.getOrNull(0)
                if (coordinates != null) {
                    polygons.add(coordinates.map { LatLng(it.x ?: 0.0, it.y ?: 0.0) })
                    fareFactors.add(region.driverFareFactor ?: 1.0)
                }
            }
            val pair = Pair(polygons, fareFactors)

            val surgeRegions = ArrayList<HeatMapRegionUiModel>()
            for (region in model.regions) {
                val coordinates = region.region.firstOrNull()
                var surgeRegion: HeatMapRegionUiModel? = null
                if (coordinates != null) {
                    val points = coordinates.mapNotNull {
                        val x = it.x
                        val y = it.y
                        if (x != null && y != null) LatLng(x, y) else null
                    }.takeIf { it.size >= 3 }
                    if (points != null) {
                        val fareFactor = region.driverFareFactor ?: 1.0
                        val intensity = region.heatIntensity?.coerceIn(0.0, 1.0)
                            ?: ((fareFactor - 1.0) / 1.5).coerceIn(0.0, 1.0)
                        val regionId = region.regionId
                        val regionName = region.regionName?.takeIf { !it.isBlank() } ?: "Surge area"
                        val priority = region.driverFareFactorPriority
                        // A blank or missing label becomes, for example, "Fare multiplier: 1.5x"
                        // for a factor of 1.5.
                        val surgeLabel = region.surgeLabel?.takeIf { !it.isBlank() } ?: "Fare multiplier: ${fareFactor}x"
                        surgeRegion = HeatMapRegionUiModel(
                            regionId, regionName, ArrayList(points), fareFactor, priority, intensity,
                            surgeLabel, region.color, region.strokeColor
                        )
                    }
                }
                if (surgeRegion != null) {
                    surgeRegions.add(surgeRegion)
                }
            }

            val restrictedPolygons = ArrayList<List<LatLng>>()
            val stagingPolygons = ArrayList<List<LatLng>>()
            for (zone in model.restrictedZones) {
                // Only boundaries whose role is RESTRICTED or outer, in any letter case, become
                // restricted polygons.
                val outerBoundaries = zone.boundaries.filter {
                    it.boundaryRole.equals("RESTRICTED", ignoreCase = true)
                        || it.boundaryRole.equals("outer", ignoreCase = true)
                }
                for (boundary in outerBoundaries) {
                    val polygon = WktParser.parse(boundary.boundaryWkt)
                    // A WKT string that parses to no points adds no polygon.
                    if (polygon.isNotEmpty()) {
                        restrictedPolygons.add(polygon)
                    }
                }
                for (area in zone.stagingAreas) {
                    val polygon = WktParser.parse(area.areaWkt)
                    if (polygon.isNotEmpty()) {
                        stagingPolygons.add(polygon)
                    }
                }
            }

            val uiState = viewModel.state
            // All six heat map fields go into one copy, so collectors see them change in a single
            // update.
            val newState = uiState.value.copy(
                heatMapResponse = model,
                heatMapLatLngs = pair.first,
                heatMapFareFactors = pair.second,
                heatMapRegions = surgeRegions,
                restrictedZoneLatLngs = restrictedPolygons,
                safeZoneLatLngs = stagingPolygons
            )
            uiState.value = newState
        }
    }
}
