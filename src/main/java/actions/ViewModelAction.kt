package actions

import app.ride5.HomeViewModel
import com.example.myapplication.zNetwork.models.authResponseModel.Tiles

/** A tap on a home tile: the tiles show the driver's figures, so the home state is read again. */
class ViewModelAction(private val viewModel: HomeViewModel, private val kind: Int) : (Tiles) -> Unit {
    override fun invoke(tile: Tiles) {
        viewModel.fetchCurrentUserState()
    }
}
