/*
 * Runs one of two actions as a no-argument function chosen by kind: kind 0 installs a CameraUpdate
 * helper on the current HomeActivity and configures a builder, and any other kind resets view
 * model state.
 */
package app.documents

import app.camera.CameraUpdate
import app.dispatch2.EditProfileViewModel
import app.home.nav.RideChoiceCallback
import com.example.myapplication.ui.home.HomeActivity

class HomeAction(val viewModel: EditProfileViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // With no HomeActivity instance, kind 0 does nothing.
                val activity = HomeActivity.instance ?: return
                activity.appHelper = CameraUpdate(viewModel, 27)
                // Image selector limited to 1024 * 1024 and 1080 x 1080
                val builder = L0.j(activity)
                builder.c = 1024 * 1024L
                builder.a = 1080
                builder.b = 1080
                builder.c(RideChoiceCallback(activity, 0))
            }
            else -> {
                val s = viewModel.state
                // copy is called positionally, so it sets the state class's first two constructor
                // parameters to false and null.
                s.value = s.value.copy(false, null)
            }
        }
    }
}
