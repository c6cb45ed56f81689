/*
 * A clickable summary card showing an EarningStatesModel and a value inside a ConstraintLayout.
 * Its content is CardContentLambda in mode 0, whose Content() runs in the layout's scope. The
 * padding sits inside the clickable area, so the whole card takes the tap.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.earnings.detail.CardContentLambda
import home.EarningStatesModel

/** A summary card: the model's icon and title with [value] beside them (CardContentLambda mode 0). */
@Composable
fun XtPlaceholder(model: EarningStatesModel, value: String, onClick: () -> Unit) {
    ConstraintLayout(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(8.dp)) {
        with(CardContentLambda(0, model, value)) { Content() }
    }
}
