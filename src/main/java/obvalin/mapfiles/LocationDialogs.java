package obvalin.mapfiles;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

/**
 * Handy methods for displaying location related dialogs.
 */
public class LocationDialogs {

    private AlertDialog playServicesDialog;
    private AlertDialog locationDialog;
    /**
     * Shows a pop-up saying that google play services has an error or not found and ask the user to install
     * it. If the user agrees then it will redirect him to google play store to get the latest google play services.
     * <p/>
     * If the user select cancel, then the activity will be automatically finished.
     *
     * @param activity activity which is initiating the dialog
     */
    public void showPlayServicesError(Activity activity) {
        try {
            // A dialog still on screen from an earlier call is dismissed first, so repeated calls
            // never stack two error dialogs.
            if (playServicesDialog != null && playServicesDialog.isShowing())
                playServicesDialog.dismiss();
            // Final copy so the click listeners below can reach the activity.
            final Activity temp = activity;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Google Play Services Error");
            // Not cancelable, so back or an outside tap cannot close it; the user must choose OK
            // or Cancel.
            builder.setCancelable(false);
            builder.setMessage("Google Play services not found or outdated. Please install Google Play Services?");
            builder.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int id) {
                            dialog.dismiss();
                            try {
                                // The market: scheme opens the Play Store app; if no app handles
                                // it, the catch falls back to the same page over https in a
                                // browser.
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri
                                        .parse("market://details?id=com.google.android.gms"));
                                temp.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // This second start is not guarded; if nothing can open the https
                                // link either, the exception reaches the outer catch only if it is
                                // thrown synchronously here.
                                temp.startActivity(new Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms")
                                ));
                            }
                        }
                    });
            builder.setNegativeButton("Cancel",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int id) {
                            dialog.dismiss();
                            // Cancel ends the calling activity, since it cannot work without Play
                            // services.
                            temp.finish();
                        }
                    });
            playServicesDialog = builder.create();
            playServicesDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a location settings dialog, when neither the network nor the gps provider is enabled, which
     * redirects the user to the location settings page in order to enable location.
     * @param context context which is initiating the dialog
     */
    public void showLocationSettingsDialog(Context context) {
        try {
            // The dialog is shown only when both the network and GPS providers are off; if either
            // is on, this method does nothing.
            if (!((LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE))
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    && !((LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE))
                    .isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                if (locationDialog != null && locationDialog.isShowing())
                    locationDialog.dismiss();
                final Context temp = context;
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Location Settings");
                // With no negative button and no cancel, the only way out is the Settings button.
                builder.setCancelable(false);
                builder.setMessage("Location is not enabled. Do you want to enable it from settings menu?");
                builder.setPositiveButton("Settings",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                Intent intent = new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                temp.startActivity(intent);
                                // Dismissed after launching settings; coming back does not
                                // re-check the providers, so callers must call again.
                                dialog.dismiss();
                            }
                        });
                locationDialog = builder.create();
                locationDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
