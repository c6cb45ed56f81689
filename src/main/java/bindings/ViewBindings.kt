package bindings

/** Values the overlay views read, set at start from the login data. */
object ViewBindings {
    @JvmField
    var meterDispMinThreshold: Int = 200
}
