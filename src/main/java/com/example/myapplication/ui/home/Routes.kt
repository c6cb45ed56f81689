/*
 * Collects the route strings of the navigation graph in one @Keep object, so destinations and
 * navigate calls share the same literals.
 */
package com.example.myapplication.ui.home

import androidx.annotation.Keep

@Keep
object Routes {
    /**
     * navigateToSupportTicket pops back to the literal "home", which matches this value.
     */
    const val HOME = "home"
    const val RIDE_DETAIL = "rideDetail"
    const val WALLET = "wallet"
    const val HISTORY = "history"
    const val OFFICE_INFO = "office_info"
    const val EDIT_PROFILE = "editProfile"
    const val EDIT_PROFILE_PREF = "ProfilePreferences"
    const val EDIT_PROFILE_NAVIGATION_APP = "NavigationAppPreferences"
    const val EDIT_PROFILE_LANGUAGE = "LanguagePreferences"
    const val EDIT_PROFILE_RING_TUNE = "ProfilePreferencesRingTune"
    const val EDIT_VEHICLE_TYPE = "VehicleTypePreferences"
    const val HISTORY_DETAIL = "history_details"
    const val HISTORY_ITEM_DETAIL = "history_item_details"
    const val NOTIFICATIONS = "notifications"
    const val INBOX = "inbox"
    const val RATE_CARD = "RATE_CARD"
    const val WALLET_TRANSACTIONS = "WalletTransactionsHistoryScreen"
    const val DOCUMENTS = "driver_documents"
    const val SUPPORT_MAIN = "support_main"
    /**
     * {ticketId} is an argument placeholder; navigateToSupportTicket replaces it with the numeric
     * id, so 7 gives support_ticket_detail/7.
     */
    const val SUPPORT_TICKET_DETAIL = "support_ticket_detail/{ticketId}"
    const val SUPPORT_CREATE_TICKET = "support_create_ticket"
    const val LOG_OUT = "logout"

    const val BOOK_RIDE = "rideSearch"
    const val BOOK_RIDE_SELECTRYDE_TYPE = "selectRydeType"
    const val BOOK_RIDE_MULTI_STOP = "multiSearch"

    const val END_RIDE = "endRide"
    /**
     * A path suffix with two placeholders that begins with a slash; appending it to END_RIDE gives
     * endRide/{eng_id}/{cust_id}.
     */
    const val END_RIDE_PARAMS = "/{eng_id}/{cust_id}"
}
