package app.scanhistory

/** Orders the picker's items by title. */
class ItemComparator(kind: Int) : Comparator<ScanHistoryItem> {
    override fun compare(a: ScanHistoryItem, b: ScanHistoryItem): Int = a.title.compareTo(b.title, ignoreCase = true)
}
