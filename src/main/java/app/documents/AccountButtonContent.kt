/*
 * Renders one of four composable contents picked by kind, reading a shared MutableState whose
 * value type depends on kind: an AccountDeletionState for 0, a SupportUiState for 1, a nullable
 * String for 2 and a String for any other kind. Each branch casts state.value directly, so pairing
 * a kind with a value of another type throws at composition. Because state.value is read during
 * composition, writes to it recompose the content. The invoke operator is an extension on Any, and
 * its receiver is never used.
 */
package app.documents

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dispatch2.AccountDeletionState
import app.support.TicketScreens
import app.support.SupportUiState
import app.resources.StyleResources
import runtime.TextUnits
import runtime.packTextUnit
import com.example.myapplication.R
import material.Typographies
import layouts.Modifiers

// Button and card contents, selected by kind
class AccountButtonContent(val state: MutableState<Any?>, val kind: Int) {

    @Composable
    operator fun Any.invoke() {
        when (kind) {
            0 -> {
                // Only a flag of exactly 1 selects the activate label; null, 0 or any other number
                // gives the deactivate label.
                val requested = (state.value as AccountDeletionState).userData.requestedForAccountDeletion
                val text = if (requested == null || requested != 1) stringResource(R.string.deactivate_now)
                    else stringResource(R.string.activate_now)
                Text(
                    text, color = colorResource(R.color.white_100),
                    style = Typographies.LocalTypography.current.bodySmall.copy(
                        fontSize = TextUnits.sp(16), fontWeight = FontWeight(600), fontFamily = StyleResources.glideCache,
                        textAlign = TextAlign.Center, lineHeight = packTextUnit(22.0f, 4294967296L)
                    )
                )
            }
            1 -> {
                // While creatingTicket is true a 2 dp spinner replaces the label, and the text
                // comes back once the state sets it to false.
                if ((state.value as SupportUiState).creatingTicket) {
                    CircularProgressIndicator(
                        modifier = androidx.compose.foundation.layout.d_2.i(20),
                        color = colorResource(R.color.text_primary_white),
                        strokeWidth = 2.dp
                    )
                } else {
                    Text(
                        stringResource(R.string.create_ticket), color = colorResource(R.color.text_primary_white), fontSize = TextUnits.sp(16),
                        fontWeight = FontWeight.SemiBold, fontFamily = StyleResources.glideCache
                    )
                }
            }
            2 -> {
                // A null value reaches QrCode as an empty string instead of failing the cast.
                TicketScreens.QrCode(
                    qr = (state.value as String?) ?: "",
                    modifier = Modifiers.height(
                        Modifier.fillMaxWidth(1.0f), 320
                    ).clip(RoundedCornerShape(24)),
                    drawableRes = R.drawable.qr_logo,
                    shouldStyleForeground = true
                )
            }
            else -> {
                // Covers every kind except 0, 1 and 2, negatives included; the non-null cast fails
                // if state.value is null.
                Text(
                    state.value as String,
                    style = Typographies.LocalTypography.current.bodyLarge.copy(
                        fontSize = TextUnits.sp(20), fontWeight = FontWeight(600), fontFamily = StyleResources.glideCache
                    )
                )
            }
        }
    }
}
