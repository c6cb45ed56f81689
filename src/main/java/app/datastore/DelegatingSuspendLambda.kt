/*
 * Forwards a suspending invoke call straight to the held RideViewModel.
 */
package app.datastore

class DelegatingSuspendLambda(
    private val viewModel: RideViewModel,
) {
    suspend operator fun invoke(): Any? = viewModel.invoke()
}
