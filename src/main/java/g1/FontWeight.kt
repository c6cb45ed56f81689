package g1

import androidx.compose.ui.text.font.FontWeight

/** FontWeight, built from its weight, and its named weights. */
object v_2 {
    operator fun invoke(weight: Int) = FontWeight(weight)
    @JvmField val x: FontWeight = FontWeight.Bold
    @JvmField val z: FontWeight = FontWeight.SemiBold
    @JvmField val A: FontWeight = FontWeight.ExtraBold
}

