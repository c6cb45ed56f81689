/*
 * Keeps at most one retry dialog on screen through a static field, dismissing a showing one first.
 * On dismiss the field is cleared only if it still holds that same dialog. If building or showing
 * the dialog fails, onRetry runs at once instead.
 */
package product.clicklabs.mivevex.driver.utils.newArchitectures;

import android.app.AlertDialog;
import android.content.Context;

public class DialogHelper {
    private static AlertDialog dialog;

    public static void showRetryPopup(Context context, String title, String description, Runnable onRetry) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.setTitle(title);
            builder.setMessage(description);
            // The lambda parameter dialog shadows the static field; it is the dialog whose button
            // was pressed.
            builder.setPositiveButton("Retry", (dialog, which) -> {
                if (onRetry != null) onRetry.run();
                dialog.dismiss();
            });

            builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());

            dialog = builder.create();
            dialog.setOnDismissListener(d -> { if (dialog == d) dialog = null; });
            dialog.show();
        } catch (Exception e) {
            if (onRetry != null) onRetry.run();
        }
    }
}
