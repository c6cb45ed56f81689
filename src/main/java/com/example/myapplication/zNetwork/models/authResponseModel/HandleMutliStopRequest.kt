package com.example.myapplication.zNetwork.models.authResponseModel

import location.LocalAddress

/**
 * Has no b_2 names, so it is built in code rather than read from a response.
 */
data class HandleMutliStopRequest(
    var addressLocal: LocalAddress? = null
)
