package modifiers

typealias UiModifier = androidx.compose.ui.Modifier
