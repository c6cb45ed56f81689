package app.support

/** The ticket list's status filters: ALL passes every ticket, the others the tickets whose status is their code. */
enum class TicketStatus(val code: Int?) {
    ALL(null),
    OPEN(0),
    IN_PROGRESS(1),
    WAITING_ON_USER(2),
    RESOLVED(3),
    CLOSED(4)
}
