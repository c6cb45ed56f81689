package handlers

/** What the alert dialog's two buttons do once it closes. */
interface AlertCallback {
    fun yesButtonClick()
    fun noButtonClick()
}
