package navigation

import android.app.Activity
import android.content.Intent
import com.example.myapplication.ui.document.DriverDocumentsActivity

/** Opens the documents screen, where a driver whose documents are required uploads them. */
object DocumentsNavigator {
    fun open(activity: Activity) {
        activity.startActivity(Intent(activity, DriverDocumentsActivity::class.java))
    }
}
