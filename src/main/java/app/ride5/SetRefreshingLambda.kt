package app.ride5

/** Sets the refreshing flag, then always clears it again; a failure while setting it is ignored. */
internal class SetRefreshingLambda(private val owner: HomeViewModel) {
    /**
     * The runCatching only covers the assignment of true; the flag is set back to false right
     * after.
     */
    suspend operator fun invoke() {
        runCatching {
            owner.state.value = owner.state.value.copy(refreshing = true)
        }
        owner.state.value = owner.state.value.copy(refreshing = false)
    }
}
