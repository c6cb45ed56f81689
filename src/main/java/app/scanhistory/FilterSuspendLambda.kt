package app.scanhistory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The lists are rebuilt on Main together with the notify call, so the list never changes before
 * its notify.
 */
fun filterAdapter(scope: CoroutineScope, adapter: ScanHistoryAdapter, query: String) {
    scope.launch(Dispatchers.Main) {
        // Rebuild the visible items from every item whose title contains the query
        adapter.visibleItems.clear()
        // An empty query keeps every item, in the order held by allItems.
        val filtered = if (query.length > 0) {
            adapter.allItems.filter { it.title.contains(query, ignoreCase = true) }
        } else {
            adapter.allItems
        }
        for (localFiltered in filtered) {
            adapter.visibleItems.add(localFiltered)
        }

        // Refresh the list on the main thread
        adapter.notifyDataSetChanged()
    }
}
