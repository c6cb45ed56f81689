package app.scanhistory

/** An entry of the searchable picker, shown and filtered by its title. */
abstract class ScanHistoryItem {
    abstract val title: String
}
