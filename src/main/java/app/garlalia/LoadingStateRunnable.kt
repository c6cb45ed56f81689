package app.garlalia

import android.view.View
import com.example.myapplication.ui.chat.GarlaLiaActivity

/** Swaps the send icon for the progress bar while a message is being sent. */
class LoadingStateRunnable(
    private val target: GarlaLiaActivity,
    private val show: Boolean,
) : Runnable {
    override fun run() {
        target.binding.imageView1.visibility = if (show) View.GONE else View.VISIBLE
        target.binding.progressBar.visibility = if (!show) View.GONE else View.VISIBLE
    }
}
