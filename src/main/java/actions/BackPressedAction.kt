package actions

import androidx.activity.OnBackPressedCallback
import com.example.myapplication.ui.chat.GarlaLiaActivity

/** Back on a screen, picked by kind; kind 29 closes the rider chat. */
class BackPressedAction(private val activity: GarlaLiaActivity, private val kind: Int) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        activity.finish()
    }
}
