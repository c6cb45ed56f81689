package s0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.runtime.Composer

// Shortened names of androidx.compose.ui used by the decompiled code.
typealias q = Modifier

/** Modifier's companion, the empty modifier. */
object n_2 {
    @JvmField val a: Modifier = Modifier
}

/** Alignment's constants, in the order Alignment.Companion declares them. */
object c_2 {
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val b: Alignment = Alignment.TopCenter
    @JvmField val c: Alignment = Alignment.TopEnd
    @JvmField val d: Alignment = Alignment.CenterStart
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val f: Alignment = Alignment.CenterEnd
    @JvmField val g: Alignment = Alignment.BottomStart
    @JvmField val h: Alignment = Alignment.BottomCenter
    @JvmField val i: Alignment = Alignment.BottomEnd
    @JvmField val j: Alignment.Vertical = Alignment.Top
    @JvmField val k: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val l: Alignment.Vertical = Alignment.Bottom
    @JvmField val m: Alignment.Horizontal = Alignment.Start
    @JvmField val n: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val o: Alignment.Horizontal = Alignment.End
}

object a_2 {
    @JvmStatic fun c(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
    @JvmStatic fun a(modifier: Modifier, inspectorInfo: InspectorInfo.() -> Unit, factory: Any): Modifier {
        @Suppress("UNCHECKED_CAST")
        val block = factory as Function3<Modifier, Composer, Int, Modifier>
        return modifier.composed(inspectorInfo) { block(this, androidx.compose.runtime.currentComposer, 0) }
    }
}
