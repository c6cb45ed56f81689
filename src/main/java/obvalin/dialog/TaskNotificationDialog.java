/*
 * Declares the callback for a notification action, with a request code and a Bundle.
 */
package obvalin.dialog;

import android.os.Bundle;

public class TaskNotificationDialog {

    public interface Listener {
        public void onNotificationAction(int requestCode, Bundle args);
    }
}
