package app.documents

/** Called once the entered document data is saved. */
fun interface SuccessCallback {
    operator fun invoke()
}
