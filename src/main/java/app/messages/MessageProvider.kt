package app.messages

import android.widget.Toast
import app.ride4.StringCallback
import com.example.myapplication.RydeApplication

/** Shows a finished request's message; kind 17 is the document status check's reply. */
class MessageProvider(private val kind: Int) : StringCallback {
    override fun invoke(message: String) {
        Toast.makeText(RydeApplication.instance, message, Toast.LENGTH_SHORT).show()
    }
}
