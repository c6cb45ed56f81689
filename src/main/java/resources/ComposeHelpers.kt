package resources

typealias ComposeHelpers = runtime.ComposeHelpers
typealias ColorResources = runtime.ComposeHelpers
