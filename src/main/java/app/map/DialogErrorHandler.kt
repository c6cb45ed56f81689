/*
 * Shows an error message in a GenericAlertDialog titled with the app name, by setting the dialog's
 * shared static fields and then showing a new instance through the activity's fragment manager.
 */
package app.map

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.example.myapplication.R
import com.example.myapplication.dialog.GenericAlertDialog

class DialogErrorHandler(private val context: Context) : Function1<String, Unit> {

    override fun invoke(data: String) {
        // The context must be an AppCompatActivity, or this cast throws.
        val fragmentManager: FragmentManager = (context as AppCompatActivity).supportFragmentManager

        val title = context.getString(R.string.app_name_new)
        GenericAlertDialog.title = title
        GenericAlertDialog.message = data
        GenericAlertDialog.showButton = false
        GenericAlertDialog.callback = null
        GenericAlertDialog.buttonText = ""
        GenericAlertDialog().show(fragmentManager, "GenericAlertDialog")

    }

}
