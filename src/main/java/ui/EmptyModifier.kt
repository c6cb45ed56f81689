package ui

import androidx.compose.ui.Modifier

/** The empty Modifier (its companion) as compiled code reads it. */
object EmptyModifier {
    @JvmField val INSTANCE: Modifier = Modifier
    @JvmField val instance: Modifier = Modifier
}
