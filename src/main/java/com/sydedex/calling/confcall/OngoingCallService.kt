package com.sydedex.calling.confcall

/**
 * The ongoing call's ids that the hang-up message carries: the call message's muid and its auth
 * token.
 */
class OngoingCallService {
    object NotificationServiceState {
        var muid: String = ""
        var auth0: String = ""
    }
}
