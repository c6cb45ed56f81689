/*
 * Draws a clickable Surface whose colour switches on selected, with the ride details drawn by
 * RideInfoContent; a click only calls onClick, so the caller decides which ride is selected.
 */
package app.support

import androidx.compose.foundation.clickable
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.example.myapplication.zNetwork.models.authResponseModel.RideData

/** One recent ride on the new-ticket screen; the chosen one is highlighted. */
@Composable
fun RideCard(ride: RideData, selected: Boolean, onClick: () -> Unit) {
    Surface(
        modifier = Modifier.clickable { onClick() },
        shape = defaultShape,
        color = if (selected) colorResource(2131100694) else colorResource(2131101144),
    ) {
        RideInfoContent(ride, selected, 0)()
    }
}
