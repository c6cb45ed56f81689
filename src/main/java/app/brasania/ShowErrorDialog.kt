/*
 * Shows a pending error once in a GenericAlertDialog with no button. The message is read from
 * errorState but cleared in viewModel.state, so it is used up only when both point to the same
 * state.
 */
package app.brasania

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import com.example.myapplication.R
import com.example.myapplication.dialog.GenericAlertDialog

fun showErrorDialog(context: Context, viewModel: TripsRepository, errorState: MutableState<BrasaNiaViewState>) {
    // Returns without side effects when there is no message or the context is not an AppCompatActivity.
    val errorMessage = errorState.value.message ?: return
    val activity = context as? AppCompatActivity ?: return

    // Cleared before the dialog is built, so the message stays cleared even if showing fails
    // below.
    viewModel.state.value = viewModel.state.value.copy(message = null)

    val fragmentManager = activity.supportFragmentManager
    val title = context.getString(R.string.error)

    // Both handlers do nothing, so the dialog's callbacks cause no action.
    val callback = object : MyCallBack {
        override fun yesButtonClick() {}
        override fun noButtonClick() {}
    }
    try {
        // GenericAlertDialog takes its content from static fields
        GenericAlertDialog.title = title
        GenericAlertDialog.message = errorMessage
        GenericAlertDialog.showButton = false
        GenericAlertDialog.callback = callback
        GenericAlertDialog.buttonText = ""

        GenericAlertDialog().show(fragmentManager, "GenericAlertDialog")
    } catch (e: Exception) {
        // A failure to show is only logged, and the cleared message is not restored.
        e.printStackTrace()
    }
}
