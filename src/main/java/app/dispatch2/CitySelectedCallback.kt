package app.dispatch2

import app.scanhistory.ScanHistoryItem
import app.ui.handlers.ItemSelectListener
import com.example.myapplication.ui.login.RegisterDriverFragment
import com.example.myapplication.zNetwork.models.authResponseModel.Cities

/**
 * CallbackAdapter's city-picker role, moved word for word out of that grab-bag (library
 * internals, off the build): target is the sign-up fragment, which takes the picked city.
 */
class CitySelectedCallback(@JvmField var target: Any?) : ItemSelectListener {

    override fun onItemSelected(item: ScanHistoryItem) {
        val city = item as Cities
        val fragment = target as RegisterDriverFragment
        fragment.selectedCity = city
        val binding = fragment.binding
        val cityText = binding.tvCity
        cityText.text = fragment.selectedCity.title
    }
}
