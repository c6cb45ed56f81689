package composer

typealias ComposeHelpers = runtime.ComposeHelpers
