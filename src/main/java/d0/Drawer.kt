package d0

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue

// Material3's drawer state under the shortened names of the decompiled code.
typealias X0_2 = DrawerState
typealias Y0_2 = DrawerValue

/** DrawerState.close. */
suspend fun X0_2.b() = close()

/** DrawerState.open. */
suspend fun X0_2.c() = open()
