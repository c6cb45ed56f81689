/*
 * Starts the office information fetch in the view model's scope.
 */
package app.officehours

import androidx.lifecycle.viewModelScope
import app.driver.util.DriverUtils
import kotlinx.coroutines.launch

class CheckLoginCoroutine(private val viewModel: OfficeViewModel) {
    fun run() {
        val session = DriverUtils.session.userData
        session?.login

        // Launching in viewModelScope ties the fetch's lifetime to the view model.
        viewModel.viewModelScope.launch {
            FetchOfficeInfoCoroutine(viewModel).fetch()
        }
    }
}
