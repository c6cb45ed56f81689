package app.garlalia

import com.example.myapplication.ui.chat.GarlaLiaActivity

/** Supplies the activity's view model factory, store or creation extras, depending on [mode]. */
class ViewModelProviderLambda(
    private val host: GarlaLiaActivity,
    private val mode: Int,
) : Function0<Any?> {

    /**
     * Any mode other than 0 or 1 yields the creation extras.
     */
    override fun invoke(): Any? = when (mode) {
        0 -> host.defaultViewModelProviderFactory
        1 -> host.viewModelStore
        else -> host.defaultViewModelCreationExtras
    }
}
