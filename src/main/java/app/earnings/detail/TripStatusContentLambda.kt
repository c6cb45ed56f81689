/*
 * Lays out one trip as a tappable trip item, with its status label drawn over the item's top-end
 * corner, inside a ConstraintLayout. Both composables build this same layout. TripStatusContent is
 * the public entry point, while DetailsDialogContent can only be called from within this file. A
 * tap on the trip item passes the trip back through onTripClick, so whatever the tap leads to is
 * decided by the caller.
 */
package app.earnings.detail

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import theme.appFontFamily
import app.ui.trip.TripItem
import com.example.myapplication.zNetwork.models.authResponseModel.Trips

/**
 * Private variant that renders the trip and its status exactly as TripStatusContent does.
 */
@Composable
private fun DetailsDialogContent(
    trip: Trips,
    onTripClick: (Trips) -> Unit
)  {
    ConstraintLayout {
        val (tripRef, spacerRef, statusRef, endRef) = createRefs()
        TripItem(
            Modifier
                .clickable { onTripClick(trip) }
                .constrainAs(tripRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            trip
        )
        Text(
            text = trip.status.toString(),
            modifier = Modifier.constrainAs(statusRef) {
                // Linking to tripRef's top and end, not to parent, places the label inside the
                // item's top-end corner, on top of it.
                top.linkTo(tripRef.top)
                end.linkTo(tripRef.end)
            },
            style = TextStyle(
                color = colorResource(2131101082),
                fontSize = 14.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = appFontFamily
            )
        )
    }
}

@Composable
fun TripStatusContent(
    trip: Trips,
    onTripClick: (Trips) -> Unit
) {
    ConstraintLayout {
        val (tripRef, spacerRef, statusRef, endRef) = createRefs()
        // clickable is chained on the TripItem modifier, so the trip item's own bounds form the
        // tap target.
        TripItem(
            Modifier
                .clickable { onTripClick(trip) }
                .constrainAs(tripRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            trip
        )
        Text(
            text = trip.status.toString(),
            modifier = Modifier.constrainAs(statusRef) {
                top.linkTo(tripRef.top)
                end.linkTo(tripRef.end)
            },
            style = TextStyle(
                color = colorResource(2131101082),
                fontSize = 14.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = appFontFamily
            )
        )
    }
}
