/*
 * Callback contract for reporting a saved recording with its byte size, or a failure.
 */
package com.sydedex.record

interface RecordingListener {
    fun onRecordingSaved(filepath: String,fileSize:Long)
    fun onRecordingError()
}
