package app.brasania

import android.content.Context
import com.example.myapplication.R
import com.example.myapplication.dialog.GenericAlertDialog
import g0.d0_2
import i.h_2

fun showErrorDialog(context: Context, viewModel: TripsRepository, errorState: d0_2<BrasaNiaViewState>) {
    // Returns without side effects when there is no message or the context is not an h_2.
    val errorMessage = errorState.value.message ?: return
    val activity = context as? h_2 ?: return

    // Clearing the message first keeps the dialog from being shown again for the same message.
    viewModel.state.value = viewModel.state.value.copy(message = null)

    val fragmentManager = activity.supportFragmentManager
    val title = context.getString(R.string.error)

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
        e.printStackTrace()
    }
}
