/*
 * Shows one non-cancelable dialog with a title, a message and an optional image loaded by Glide,
 * and keeps it in the shared currentDialog field. Each showDialog call first dismisses the tracked
 * dialog and then builds a new one. The dismiss button and dismissDialog both close the dialog and
 * clear the field. showDialogIfAppIsInForeground calls showDialog only when ActivityManager
 * reports the app's process in the foreground.
 */
package product.clicklabs.mivevex.driver.utils

import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import product.clicklabs.mivevex.driver.R

object DialogManager {
    /**
     * Holds the dialog shown most recently, so the next showDialog or dismissDialog can close it;
     * it is shared by every caller of this object.
     */
    private var currentDialog: Dialog? = null

    fun showDialog(context: Context, title: String, message: String,imageUrl: String) {
        if (currentDialog != null) {
            currentDialog?.dismiss()
        }

        val dialogView: View = LayoutInflater.from(context).inflate(R.layout.custom_dialog_new, null)
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogView)
        // Back presses and taps outside do not close it; it closes only through the button,
        // dismissDialog or a later showDialog.
        dialog.setCancelable(false)

        val tvTitle = dialogView.findViewById<TextView>(R.id.dialogTitle)
        val tvMessage = dialogView.findViewById<TextView>(R.id.dialogMessage)
        val ivIcon = dialogView.findViewById<ImageView>(R.id.dialogImage)
        val btnDismiss = dialogView.findViewById<Button>(R.id.btnDismiss)

        tvTitle!!.text = title
        tvMessage!!.text = message

        // Load image using Glide
        if(imageUrl.length > 0){
            Glide.with(context)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.ic_error)
                .into(ivIcon!!)
        }else{
            // An empty imageUrl hides the image view, so Glide is not called.
            ivIcon!!.visibility = View.GONE
        }
        // The field is cleared only while it still points at this dialog, so a newer dialog stays
        // tracked.
        btnDismiss!!.setOnClickListener { dialog.dismiss(); if (currentDialog === dialog) currentDialog = null }
        dialog.show()
        currentDialog = dialog
    }

    fun showDialogIfAppIsInForeground(
        context: Context,
        title: String,
        message: String,
        imageUrl: String
    ) {
        if (isAppInForeground(context)) {
            showDialog(context, title, message, imageUrl)
        }
    }

    private fun isAppInForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list counts as background, so no dialog is shown.
        val runningAppProcesses = activityManager.runningAppProcesses ?: return false
        val packageName = context.packageName

        // True only if some process named like the package has IMPORTANCE_FOREGROUND.
        return runningAppProcesses.any { processInfo ->
            processInfo.processName == packageName &&
                    processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }
    fun dismissDialog() {
        currentDialog?.dismiss()
        currentDialog = null
    }
}
