package com.sydedex.calling

/**
 * Keys of the call messages and intents.
 */
class WebRTCCallConstants {
    companion object {
        val devicePayload = "device_payload"
    }
}
