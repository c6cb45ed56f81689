package obvalin.utility;

// Toast helpers; all calls are currently no-ops.
public class Toaster {

    /**
     * The bodies are empty, so no toast is ever shown whatever the message.
     */
    public synchronized static void showToast(final String message) {
    }

    public synchronized static void showLongToast(final String message) {
    }

    public synchronized static void showErrorToast(final String message) {
    }

}
