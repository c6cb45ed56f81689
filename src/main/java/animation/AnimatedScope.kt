package animation

typealias AnimatedScope = androidx.compose.animation.AnimatedContentScope
