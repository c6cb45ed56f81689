/*
 * Runs one of four composable bodies chosen by caseIndex, each reading its inputs from the five
 * captured slots. The bodies host a dialog back stack entry, show a date-time validation action
 * button, emit a layout node holding content plus an action slot, or draw the ride map layer. The
 * map body reads HomeMapScreenViewState from a MutableState. When a last ride exists it draws ride
 * markers and routes; otherwise it draws heat map ground overlays, a surge info window and zone
 * polygons. Each conditional branch sits in its own start/end replace group, so the emitted
 * content stays matched across recompositions.
 */
package app.lambdas


import runtime.*
import d0.*
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.Color as AndroidColor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.cache
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.navigation.NavBackStackEntry
import app.box.BoxLayouts
import app.compose.MarkerWindows
import app.compose.StringResources
import app.coroutines.DocumentCallbacks
import app.coroutines.StateWriter
import app.date.DateProvider
import app.driver.ui.ViewUtils
import app.home.AppStateHolder
import app.home.CameraBounds
import app.home.CameraController
import app.home.ComposableLambdaFactory
import app.home.ComposeEffects
import app.home.DriverOnlineHelper
import app.home.NodeUpdater
import app.home.ScreenContent
import app.home.ui.DateTimeValidationAction
import app.home.ui.OverlayThemeTokens
import app.keys.CompositeKeyHashes
import app.layout.LayoutModifiers
import app.maps.MapMarkers
import app.overlay.GroundOverlays
import app.polygons.ZonePolygons
import ride.ui.FitMapToDropoffBounds
import ride.ui.FitMapToPickupBounds
import ride.ui.RideSummaryContent
import ride.ui.SurgeOverlayData
import app.ride5.HeatMapRegionUiModel
import app.ride5.HomeMapScreenViewState
import app.scaffold.ActionButtons
import app.ui.ActionSlot
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * Holds one case index and five untyped captured values that each branch of invoke casts to the
 * types it needs. The values must match the chosen case, or the cast throws ClassCastException.
 */
class RideMapContent(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                // When the changed bits report no new parameters and the composer may skip, the
                // previous output is kept; otherwise the body recomposes.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val nav = first as NavBackStackEntry
                    val dialogNav = second as DialogNavigator
                    // changedInstance compares by identity, so the cached DocumentCallbacks is
                    // rebuilt only when a different entry or navigator object arrives; the list in
                    // the fourth slot is captured at build time and is not a cache key.
                    val invalid = composer.changedInstance(nav) or composer.changedInstance(dialogNav)
                    val function = composer.cache(invalid) {
                        DocumentCallbacks(fourth as SnapshotStateList<NavBackStackEntry>, nav, dialogNav, 2)
                    }
                    ComposeEffects.observe(nav, function, composer)

                    val host = fifth as DialogDestination
                    // Wraps the dialog host and entry in a composable lambda with a fixed key,
                    // which is handed to provideCompositionLocals together with the entry and the
                    // ScreenContent from the third slot.
                    val content = ComposableLambdaFactory.create(-497631156, TicketComposableLambda(0, host, nav), composer)

                    ViewUtils.provideCompositionLocals(
                        nav,
                        third as ScreenContent,
                        content,
                        composer,
                        384
                    )
                }
            }
            1 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1078547401)
                    val dateProvider = first as DateProvider
                    val function = second as Function2<*, *, *>
                    // The action is rebuilt only when the date provider or the callback changes by
                    // equality. The three MutableState slots are read only inside the cache block,
                    // so a new state object alone does not rebuild it.
                    val invalid = composer.changed(dateProvider) or composer.changed(function)
                    val function1 = composer.cache(invalid) {
                        val state = fourth as MutableState<*>
                        val invalidDate = third as MutableState<*>
                        val callback = fifth as MutableState<*>
                        DateTimeValidationAction(
                            dateProvider,
                            function,
                            invalidDate,
                            state,
                            callback,
                            0
                        )
                    }
                    composer.endReplaceGroup()

                    // The cached action is the button's first argument, with
                    // OverlayThemeTokens.buttonContent as its content and the other optional
                    // arguments left at null or false.
                    ActionButtons.actionButton(
                        function1,
                        null,
                        false,
                        null,
                        null,
                        null,
                        OverlayThemeTokens.buttonContent,
                        composer,
                        805306368,
                        510
                    )
                }
            }
            2 -> {
                // shouldExecute decides from the changed bits whether to run the body or skip to
                // the group end.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A constant false key means the StateWriter over the second slot is built on
                    // first composition and reused afterwards.
                    val positionWriter = composer.cache(false) {
                        StateWriter(second as MutableState<*>, 5)
                    }
                    val modifier = LayoutModifiers.onPositioned(first as Modifier, positionWriter)
                    val measurePolicy = BoxLayouts.measurePolicy(Alignment.TopStart, true)
                    val keyHash = composer.compositeKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    // Emits a layout node that hosts the content and the action slot.
                    composer.startReusableNode()
                    // A new node is constructed only while the composer is inserting; on
                    // recomposition the existing node is reused and only its properties are
                    // updated below.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    NodeUpdater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is applied only for a new node or when the remembered value
                    // differs, so recompositions with an unchanged hash skip that update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeyHashes.apply(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, ComposeUiNode.SetModifier)
                    (third as ComposableLambda).invoke(composer, 0)
                    (fourth as ActionSlot).Render(fifth as () -> Unit, composer, 6)
                    // endNode closes the node opened by startReusableNode, so the content from the
                    // third slot and the ActionSlot rendered above become its children.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The view state comes from the first slot, and its lastRide decides between
                    // ride markers with routes and the no-ride heat map layers.
                    val requests = first as MutableState<HomeMapScreenViewState>
                    val ride = requests.value.lastRide
                    composer.startReplaceGroup(1842630271)
                    if (ride != null) {
                        // Missing pickup or drop coordinates fall back to 0.0, so the marker is
                        // still added at that latitude or longitude rather than skipped.
                        val pickupLatLng = LatLng(ride.pickupLatitude ?: 0.0, ride.pickupLongitude ?: 0.0)
                        val dropLatLng = LatLng(ride.opDropLatitude ?: 0.0, ride.opDropLongitude ?: 0.0)
                        val status = ride.status
                        val context = second as Context
                        // Status 1 or 14 shows only the pickup marker.
                        if (status == 1 || ride.status == 14) {
                            composer.startReplaceGroup(231556313)
                            MapMarkers.addMapMarker(context, pickupLatLng, StringResources.stringResource(2132083497, composer), 2131231268, composer, 72)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(231745723)
                            // In this branch the pickup marker uses a different icon resource than
                            // in the status 1 or 14 branch.
                            MapMarkers.addMapMarker(context, pickupLatLng, StringResources.stringResource(2132083497, composer), 2131231258, composer, 72)
                            val destinations = ride.multipleDestinations
                            composer.startReplaceGroup(-1516538825)
                            // Each of the ride's extra destinations gets its own marker between
                            // pickup and drop; a null list adds none, and null coordinates again
                            // default to 0.0.
                            destinations?.forEach { mdState ->
                                MapMarkers.addMapMarker(context, LatLng(mdState.actualDropLatitude ?: 0.0, mdState.actualDropLongitude ?: 0.0), mdState.chosenAddress ?: "", 2131231289, composer, 72)
                            }
                            composer.endReplaceGroup()
                            MapMarkers.addMapMarker(context, dropLatLng, StringResources.stringResource(2132082953, composer), 2131231273, composer, 72)
                            composer.endReplaceGroup()
                        }
                    }
                    composer.endReplaceGroup()

                    // lastRide is read again from the state here. With no ride, the heat map,
                    // surge window and zones are drawn; with a ride, the pickup or exit route is
                    // drawn.
                    if (requests.value.lastRide == null) {
                        composer.startReplaceGroup(1288443340)
                        composer.startReplaceGroup(1842676340)
                        for (region in requests.value.heatMapRegions) {
                            composer.startReplaceGroup(-1516518529)
                            // The overlay is rebuilt only when the region value changes; the
                            // cached result is null for regions that cannot be drawn.
                            val overlay = composer.cache(composer.changed(region)) {
                                val boundary = region.boundary
                                // Fewer than three boundary points cannot enclose an area, so no
                                // overlay is produced.
                                if (boundary.size < 3) {
                                    null
                                } else {
                                    val minLat = boundary.minOf { it.latitude }
                                    val maxLat = boundary.maxOf { it.latitude }
                                    val minLon = boundary.minOf { it.longitude }
                                    val maxLon = boundary.maxOf { it.longitude }
                                    // A region whose points all share one latitude or one
                                    // longitude has zero span and also yields no overlay.
                                    if (maxLat - minLat <= 0.0 || maxLon - minLon <= 0.0) {
                                        null
                                    } else {
                                        // Radial gradient image stretched over the padded region bounds.
                                        val imageSize = 512
                                        val bitmap = Bitmap.createBitmap(imageSize, imageSize, Bitmap.Config.ARGB_8888)
                                        val canvas = Canvas(bitmap)
                                        val factor = region.heatIntensity.coerceIn(0.0, 1.0)
                                        // Intensities below 0.5 blend the first two colors with
                                        // fraction intensity*2, and higher ones blend the second
                                        // and third with (intensity-0.5)*2. For example, 0.8 gives
                                        // fraction 0.6 toward the third color, and 0.2 gives
                                        // fraction 0.4 toward the second.
                                        val baseColor = region.heatIntensity.coerceIn(0.0, 1.0).let { intensity ->
                                            if (intensity < 0.5) {
                                                val fraction = (intensity * 2).toFloat()
                                                lerp(Color(0x5033CC33), Color(0x50FFD54F), fraction)
                                            } else {
                                                val fraction = ((intensity - 0.5) * 2).toFloat()
                                                lerp(Color(0x50FFD54F), Color(0x50FF0000), fraction)
                                            }
                                        }
                                        val fillColor = region.fillColor
                                        // A non-blank fillColor string overrides the computed
                                        // color; if parseColor throws, runCatching falls back to
                                        // baseColor.
                                        val regionColor = if (fillColor != null && !fillColor.isBlank()) {
                                            runCatching { Color(AndroidColor.parseColor(fillColor)) }.getOrDefault(baseColor)
                                        } else {
                                            baseColor
                                        }
                                        val colorValue = regionColor.toArgb()
                                        // Only the RGB channels of the chosen color are kept; its
                                        // own alpha is replaced by the intensity-based alphas
                                        // below.
                                        val colorR = AndroidColor.red(colorValue)
                                        val colorG = AndroidColor.green(colorValue)
                                        val colorB = AndroidColor.blue(colorValue)
                                        // Because factor is clamped to 0..1, the alphas never
                                        // reach their coerce limits: intensity 0.8 gives center
                                        // 70+60=130 and edge 45+44=89, and 1.0 gives 145 and 100.
                                        val alphaCenter = (70 + 75 * factor).toInt().coerceIn(0, 180)
                                        val alphaEdge = (45 + 55 * factor).toInt().coerceIn(0, 135)
                                        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                                        // The gradient runs from the region color at the center,
                                        // through a fixed color at 58 percent of the radius, to
                                        // transparent at the rim. The radius is half the image, so
                                        // CLAMP leaves the corners transparent.
                                        paint.setShader(RadialGradient(imageSize / 2f, imageSize / 2f, imageSize * 0.5f, intArrayOf(AndroidColor.argb(alphaCenter, colorR, colorG, colorB), AndroidColor.argb(alphaEdge, 255, 145, 70), AndroidColor.TRANSPARENT), floatArrayOf(0.0f, 0.58f, 1.0f), Shader.TileMode.CLAMP))
                                        canvas.drawRect(0f, 0f, imageSize.toFloat(), imageSize.toFloat(), paint)
                                        // Each bound is pushed out by a quarter of the span on
                                        // both sides, so the stretched image covers 1.5 times the
                                        // region: a latitude span of 0.02 gives 0.005 padding each
                                        // way.
                                        val latPad = (maxLat - minLat) * 0.25
                                        val lonPad = (maxLon - minLon) * 0.25
                                        SurgeOverlayData(BitmapDescriptorFactory.fromBitmap(bitmap), LatLngBounds(LatLng(minLat - latPad, minLon - lonPad), LatLng(maxLat + latPad, maxLon + lonPad)))
                                    }
                                }
                            }
                            composer.endReplaceGroup()
                            composer.startReplaceGroup(1842682181)
                            // Regions with a null cached overlay draw nothing, but their groups
                            // are still opened and closed, which keeps the group structure stable.
                            if (overlay != null) {
                                GroundOverlays.draw(CameraBounds(overlay.bounds), overlay.image, composer, 102236232)
                            }
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()

                        // The third slot holds the selected region paired with a Float. Only the
                        // region is used, and a null value shows no info window.
                        val surgeInfo = (third as MutableState<Pair<HeatMapRegionUiModel, Float>?>).value
                        composer.startReplaceGroup(1842696200)
                        if (surgeInfo != null) {
                            val (region, _) = surgeInfo
                            val headline = ComposableLambdaFactory.create(931512252, RideSummaryContent(region, 1), composer)
                            // The window title is the fare factor followed by x, so 1.5 becomes
                            // 1.5x. The headline composable is built from the same region.
                            MarkerWindows.infoWindow(fourth as AppStateHolder, 0.0f, 0L, 0L, "${region.fareFactor}x", "Surge area", false, 4.0f, null, null, null, null, headline, composer, 0)
                        }
                        composer.endReplaceGroup()

                        composer.startReplaceGroup(1842762976)
                        for (polygon in requests.value.redZones) {
                            // redZones and greenZones are drawn with differing fill and stroke
                            // colors, using stroke widths 2 and 3.
                            ZonePolygons.draw(polygon, Color(0x40FF0000), Color(0xFFFF0000), 2.0f, composer, 100860296)
                        }
                        composer.endReplaceGroup()

                        for (polygon in requests.value.greenZones) {
                            ZonePolygons.draw(polygon, Color(0x4033CC33), Color(0xFF33CC33), 3.0f, composer, 100860296)
                        }
                        // Closes the outer no-ride group; the greenZones loop sits directly inside
                        // it without a group of its own.
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1291945596)
                        composer.startReplaceGroup(1842790558)
                        val routePoints = requests.value.pickUpRoute
                        val scope = fifth as CameraController
                        // The pickup route is fitted and drawn only when it has points and the
                        // ride status is 1.
                        if (routePoints != null && routePoints.isNotEmpty()) {
                            val status = requests.value.lastRide?.status
                            if (status != null && status == 1) {
                                // ComposeEffects.launch receives the current route together with a
                                // FitMapToPickupBounds built from the camera controller in the
                                // fifth slot and the view state.
                                ComposeEffects.launch(composer, requests.value.pickUpRoute, FitMapToPickupBounds(scope, requests, null))
                                DriverOnlineHelper.drawRoute(requests.value.pickUpRoute!!, Color.Black, composer, 392)
                            }
                        }
                        composer.endReplaceGroup()

                        val exitPoints = requests.value.exitRoute
                        if (exitPoints != null && exitPoints.isNotEmpty()) {
                            val status = requests.value.lastRide?.status
                            // The exit route follows the same rule for ride status 2, using
                            // FitMapToDropoffBounds.
                            if (status != null && status == 2) {
                                ComposeEffects.launch(composer, requests.value.exitRoute, FitMapToDropoffBounds(scope, requests, null))
                                DriverOnlineHelper.drawRoute(requests.value.exitRoute!!, Color.Black, composer, 392)
                            }
                        }
                        // Closes the route group opened before the pickup check, so both route
                        // branches leave the groups balanced.
                        composer.endReplaceGroup()
                    }
                }
            }
        }
    }
}
