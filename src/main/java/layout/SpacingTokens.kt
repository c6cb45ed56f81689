package layout

import androidx.compose.foundation.layout.Arrangement

object SpacingTokens {
    val top = Arrangement.Top
}
