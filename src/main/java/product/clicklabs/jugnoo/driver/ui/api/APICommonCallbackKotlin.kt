package product.clicklabs.jugnoo.driver.ui.api

/**
 * Receives the parsed response of an [ApiCommonKt] call on the main thread. The response type is
 * read from the subclass's type argument.
 */
abstract class APICommonCallbackKotlin<T> {

    abstract fun onSuccess(t: T?, message: String?, flag: Int)

    /** Returns true when the error was handled; false lets ApiCommonKt show the message. */
    abstract fun onError(t: T?, message: String?, flag: Int): Boolean
}
