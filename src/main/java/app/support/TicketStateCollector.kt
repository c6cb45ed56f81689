/*
 * Feeds UiEvents.replySent events to a FlowCollectorStep built from the view model.
 */
package app.support

import app.session.FlowCollectorStep

suspend fun ticketStateCollector(viewModel: TicketViewModel) {
    UiEvents.replySent.collect(FlowCollectorStep(viewModel, 9))
}
