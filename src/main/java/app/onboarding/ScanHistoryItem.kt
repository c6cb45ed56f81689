package app.onboarding

/** The permission each onboarding page asks for. */
enum class ScanHistoryItem {
    NOTIFICATIONS,
    LOCATION,
    OVERLAY,
    GDRIVE,
    BATTERY_OPTIMIZATION
}
