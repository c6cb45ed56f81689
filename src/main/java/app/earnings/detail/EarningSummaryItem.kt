/*
 * Draws the earnings summary as a column with the trip count and the formatted earnings. Each
 * value goes through XtPlaceholder with an empty action, and a short horizontal divider separates
 * them. A short vertical divider is emitted after the column.
 */
package app.earnings.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.example.myapplication.R
import components.XtPlaceholder
import home.EarningStates
import format.formatAmount

@Composable
internal fun EarningSummaryItem(
    padding: Float,
    viewState: State<EarningDetailViewState>
) {
    // The column width is padding minus 20, read as dp; for example, padding 180 gives a 160dp
    // column.
    Column(Modifier.width((padding - 20f).dp)) {
        // When driverEarnings or totalTrips is null, the count shows 0.
        val tripListSize = viewState.value.driverEarnings?.totalTrips ?: 0
        XtPlaceholder(
            EarningStates.trips,
            tripListSize.toString(),
            {}
        )
        HorizontalDivider(
            Modifier.width(10.dp), thickness = 5.dp, color = colorResource(
                R.color.borderColor
            )
        )
        // When driverEarnings or earnings is null, the fallback is the Int 0, so the text is "0"
        // rather than a formatted amount.
        val earnings =
            viewState.value.driverEarnings?.earnings?.formatAmount() ?: 0
        XtPlaceholder(
            EarningStates.earnings,
            earnings.toString(),
            {}
        )
    }
    VerticalDivider(
        Modifier.height(10.dp), thickness = 5.dp, color = colorResource(
            R.color.borderColor
        )
    )
}
