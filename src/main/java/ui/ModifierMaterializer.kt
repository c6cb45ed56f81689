package ui

import androidx.compose.ui.materialize
import androidx.compose.runtime.Composer

/** Resolves composed modifiers before they are set on a node. */
object ModifierMaterializer {
    fun materialize(composer: Composer, modifier: androidx.compose.ui.Modifier) = composer.materialize(modifier)
}

typealias ModifierUtils = ModifierMaterializer
typealias Modifiers = ModifierMaterializer

typealias UiModifier = androidx.compose.ui.Modifier
