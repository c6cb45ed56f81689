package resources

typealias ComposeHelpers = runtime.ComposeHelpers
