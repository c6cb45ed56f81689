/*
 * Passes the last ticket index to listState.f, skipping the call when tickets is empty.
 */
package app.support

import com.example.myapplication.zNetwork.models.authResponseModel.Ticket

suspend fun lastItemScroller(
    tickets: List<Ticket>,
    listState: G.E_2,
) {
    if (
        tickets.isNotEmpty()
    ) {

        listState
            .f(
                tickets.lastIndex
            )
    }
}
