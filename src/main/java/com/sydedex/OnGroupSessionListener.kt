/*
 * Declares callbacks for a group session's start and end, each with a nullable transaction id.
 */
package com.sydedex

interface OnGroupSessionListener {
    fun onSessionStarted(transactionId: String?)
    fun onSessionEnded(transactionId: String?)
}
