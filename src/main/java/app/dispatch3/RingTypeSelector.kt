/*
 * Shows five full-width buttons numbered 1 to 5 for choosing the ring tune stored under the
 * ring_type preference, highlighting the one currently chosen. A click updates the highlighted
 * choice at once and sets a pending pick. The effect below writes that pick to preferences and
 * then clears it.
 */
package app.dispatch3

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.driver.util.DriverUtils

// The ring-tune route's content, moved word for word out of DocumentStateHolder.kt (a grab-bag of
// library internals, off the build).

@Composable
fun RingTypeSelector(context: Context) {
    // The stored value is read once, when this first composes, defaulting to 2. A change made
    // elsewhere does not show until the selector leaves and reenters composition.
    val currentRingType = remember {
        mutableStateOf(
            DriverUtils.session.prefs.getInt(
                "ring_type", 2
            )
        )
    }
    // Null means nothing is waiting to be saved. This value is the effect's key, so each non-null
    // pick restarts the effect.
    val selectedRing = remember { mutableStateOf<Int?>(null) }

    val ringOptions = listOf(1, 2, 3, 4, 5)
    Column(modifier = Modifier.padding(8.dp)) {
        Spacer(modifier = Modifier.height(8.dp))
        for (ring in ringOptions) {
            val isSelected = currentRingType.value == ring
            Button(
                onClick = {
                    currentRingType.value = ring
                    selectedRing.value = ring
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.dp)
                    .padding(vertical = 4.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (isSelected) colorResource(2131100018) else colorResource(2131101104)
                )
            ) {
                Text(text = ring.toString())
            }
        }
    }

    // A picked ring is kept under "ring_type", where the selector reads it, then the pick is cleared.
    LaunchedEffect(selectedRing.value) {
        selectedRing.value?.let { DriverUtils.session.prefs.edit().putInt("ring_type", it).apply() }
        // Clearing back to null lets a second click on the same ring save again. The key goes 3,
        // null, 3, so the effect restarts each time, and the null run skips the write.
        selectedRing.value = null
    }
}
