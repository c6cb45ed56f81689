package app.picker

import android.content.Intent
import com.example.myapplication.ui.document.DriverDocumentsActivity

/** The image picker's intent (kind 0) is launched through the documents screen's launcher, which hands the result to its loader. */
class ImagePickedCallback(private val activity: DriverDocumentsActivity, private val kind: Int) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        activity.activityLauncher.launch(intent)
    }
}
