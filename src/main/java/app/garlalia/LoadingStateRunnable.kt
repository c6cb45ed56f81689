package app.garlalia

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.example.myapplication.ui.chat.GarlaLiaActivity

/** Swaps the send icon for the progress bar while a message is being sent. */
class LoadingStateRunnable(
    private val target: GarlaLiaActivity,
    private val show: Boolean,
) : Runnable {
    override fun run() {
        val activity = target
        (activity.binding.imageView1 as ImageView).visibility = if (show) View.GONE else View.VISIBLE
        (activity.binding.progressBar as ProgressBar).visibility = if (!show) View.GONE else View.VISIBLE
    }
}
