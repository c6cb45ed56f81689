/*
 * Records microphone audio to an AAC file in the public Music directory and reports the result
 * through a RecordingListener. startRecording first checks runtime permissions. If any are
 * missing, it requests them and returns. A later grant arrives through onRequestPermissionsResult
 * and onPermissionsGranted, which call startRecording again. The recording flag links
 * startRecording to stopRecording and stopAndRelease, and stop and release are attempted only
 * while it is true.
 */
package com.sydedex.record

import android.app.Activity
import android.media.MediaRecorder
import android.os.Build
import android.os.Environment
import android.util.Log

import com.sydedex.R
import com.sydedex.langs.Restring
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RecordingUtil(
    private var activity: Activity,
    private var recordingListener: RecordingListener,
) : EasyPermissions.PermissionCallbacks {


    /**
     * True from just before prepare until the recorder is released, and reset at once if prepare
     * or start fails.
     */
    private var recording: Boolean = false
    lateinit var  recorder: MediaRecorder
    lateinit var audiofile: File
    private val logTag = "MediaRecording"

    /**
     * Returns true only when every permission needed at this SDK level is held. Otherwise it fires
     * a request and returns false, so the caller must not go on. From TIRAMISU on, only
     * RECORD_AUDIO is checked. Below that, both storage permissions are needed as well.
     */
    private fun checkPermissions(): Boolean {
        return if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !EasyPermissions.hasPermissions(
                activity,
                "android.permission.RECORD_AUDIO"
            )) || (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && !EasyPermissions.hasPermissions(
                activity,
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.RECORD_AUDIO"
            ))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                // Ask for one permission
                EasyPermissions.requestPermissions(
                    activity,
                    Restring.getLocalizedString(activity, R.string.vw_rationale_storage),
                    RC_READ_EXTERNAL_STORAGE,
                    "android.permission.RECORD_AUDIO"
                )

            } else {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(
                    activity,
                    Restring.getLocalizedString(activity, R.string.vw_rationale_storage),
                    RC_READ_EXTERNAL_STORAGE,
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.RECORD_AUDIO"
                )
            }
            false
        } else {
            true
        }
    }

    /**
     * RecordingUtil is not an Activity, so the host activity has to forward its permission results
     * here. EasyPermissions then calls the granted or denied callback below.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * startRecording rechecks the full set, so if anything is still missing it requests again
     * instead of recording.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        startRecording()
    }

    /**
     * Only a permanent denial opens the app settings dialog. An ordinary denial does nothing, and
     * the listener is not told.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(activity, perms)) {
            AppSettingsDialog.Builder(activity)
                .setThemeResId(0)
                .build().show()
        }
    }
    /**
     * The file name is AUD_ followed by yyyyMMdd_HHmmss and .aac. Because it has one-second
     * resolution, two starts in the same second target the same path.
     */
    fun startRecording(){
        if (checkPermissions()) {
            val timeStamp: String = SimpleDateFormat(
                "yyyyMMdd_HHmmss",
                Locale.ENGLISH
            ).format(Date())
            try {
                audiofile = File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).absolutePath}/" + "AUD_" + timeStamp + ".aac")
            } catch (e: IOException) {
                Log.e(logTag, "external storage access error")
                return
            }
            // This is set before prepare and start; if either throws, the recorder is released and
            // recording is reset.
            recording = true
            // Each start creates a new MediaRecorder. The source, format, encoder and file must be
            // set in this order before prepare.
            recorder = MediaRecorder()
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder.setOutputFile(audiofile.absolutePath)
            try {
                recorder.prepare()
                recorder.start()
            } catch (e: Exception) {
                Log.e(logTag, "recorder start error")
                recorder.release()
                recording = false
                recordingListener.onRecordingError()
            }
        }

    }
    /**
     * Calls the listener once per active recording: with the path and byte size on success,
     * otherwise with the error callback. It does nothing when not recording.
     */
    fun stopRecording(){
        if (recording) {
            // stop throws if no audio was captured; then the error callback fires.
            val stopped = try {
                recorder.stop()
                true
            } catch (e: RuntimeException) {
                Log.e(logTag, "recorder stop error")
                false
            }
            // Released whether or not stop succeeded, so the next start has to build a new
            // recorder.
            recorder.release()

            // audiofile is lateinit, so it is checked before use. length() gives the byte count of
            // the finished file.
            if (stopped && this::audiofile.isInitialized) {
                recordingListener.onRecordingSaved(audiofile.absolutePath,audiofile.length())
            } else {
                recordingListener.onRecordingError()
            }
            recording = false
        }
    }
    /**
     * This is for teardown. Stop failures are swallowed and no listener is called, and recording
     * is reset afterwards.
     */
    fun stopAndRelease() {
        if (recording) {
            try {
                recorder.stop()
            } catch (e: java.lang.RuntimeException) {
                e.printStackTrace()
            }
            recorder.release()
            recording = false

        }
    }

    companion object {
        /**
         * Passed to EasyPermissions. The callbacks above ignore requestCode, so any result
         * forwarded here is treated as this request.
         */
        private const val RC_READ_EXTERNAL_STORAGE = 123
    }
}
