package app.ride5

/** Sets the refreshing flag, then always clears it again; a failure while setting it is ignored. */
internal class SetRefreshingLambda(private val owner: HomeActivityViewModel) {
    /**
     * The runCatching only covers the assignment of true; the flag is set back to false right
     * after.
     */
    suspend operator fun invoke() {
        runCatching {
            owner.refreshing.value = true
        }
        owner.refreshing.value = false
    }
}
