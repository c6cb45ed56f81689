package composer

typealias ComposeWriter = androidx.compose.runtime.Composer
