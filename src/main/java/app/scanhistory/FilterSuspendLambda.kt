package app.scanhistory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The lists are rebuilt on the calling thread; only the notify call is moved to Main.
 */
fun filterAdapter(scope: CoroutineScope, adapter: ScanHistoryAdapter, query: String) {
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
    scope.launch(Dispatchers.Main) {
        adapter.notifyDataSetChanged()
    }
}
