package composehelpers

typealias ComposeHelpers = runtime.ComposeHelpers
