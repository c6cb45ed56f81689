package ride

/** The screen that answers ride-state changes; the latest created one replaces any earlier one. */
object LoadingState {
    var onRideStateChange: Any? = null
}
