package home

/** A ride's engagement status as the server numbers it (1 accepted, 14 arrived, 2 started, …). */
enum class RideStatus(val value: Int) {
    ACCEPTED(1),
    STARTED(2),
    ENDED(3),
    REJECTED_BY_DRIVER(4),
    ARRIVED(14)
}
