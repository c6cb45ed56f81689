package product.clicklabs.jugnoo.driver.ui.api;

/**
 * Receives the parsed response of an {@link ApiCommon} call on the main thread. The response type
 * is read from the subclass's type argument.
 */
public abstract class APICommonCallback<T> {

    public abstract void onSuccess(T t, String message, int flag);

    /** Returns true when the error was handled; false lets ApiCommon show the message. */
    public abstract boolean onError(T t, String message, int flag);

    /** Called when the driver closes the message ApiCommon showed. */
    public void onDialogClick() {
    }
}
