package app.menu

/** The home drawer's entries, in the order their routes are chosen by ordinal. */
enum class DrawerMenuItem(val title: String) {
    NOTIFICATIONS("Notifications"),
    HISTORY("History"),
    RATE_CARD("Rate card"),
    WALLET("Wallet"),
    OFFICE_INFO("Office information"),
    SUPPORT("Support"),
}
