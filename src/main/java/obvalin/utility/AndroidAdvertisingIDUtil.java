/*
 * Looks up the device's advertising ID on a background thread and hands the outcome to a subclass.
 * fetchAdvertisingId starts an AAIDTask on the shared thread pool. doInBackground queries
 * AdvertisingIdClient and returns the ID with the limit-ad-tracking flag, or null on failure.
 * onPostExecute then runs on the main thread and calls onAdvertisingIdReceived or
 * onAdvertisingIdNotFound.
 */
package obvalin.utility;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Pair;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.lang.ref.WeakReference;

public abstract class AndroidAdvertisingIDUtil {

    /**
     * Each call starts a new task with no caching, so the callbacks run at most once per call.
     */
    public void fetchAdvertisingId(Context context) {
        new AAIDTask(this, context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public abstract void onAdvertisingIdReceived(String aaid, boolean isLimitAdTrackingEnabled);

    public abstract void onAdvertisingIdNotFound();

    private class AAIDTask extends AsyncTask<Void, Void, Pair<String, Boolean>> {
        /**
         * Held weakly, so the callbacks are skipped when the util has been garbage-collected by
         * the time the result arrives.
         */
        WeakReference<AndroidAdvertisingIDUtil> utilRef;
        Context context;

        private AAIDTask(AndroidAdvertisingIDUtil androidAdvertisingIDUtil, Context context) {
            super();
            this.utilRef = new WeakReference<>(androidAdvertisingIDUtil);
            this.context = context;
        }

        @Override
        protected Pair<String, Boolean> doInBackground(Void... voids) {
            // Every caught exception leaves adInfo null, which becomes the not-found result; only
            // IllegalStateException is printed.
            AdvertisingIdClient.Info adInfo = null;
            try {
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
                // ID unavailable; reported as not found below
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

            if (adInfo == null)
                return null;

            return new Pair<>(adInfo.getId(), adInfo.isLimitAdTrackingEnabled());
        }

        @Override
        protected void onPostExecute(Pair<String, Boolean> aaidDetails) {
            super.onPostExecute(aaidDetails);

            AndroidAdvertisingIDUtil util = utilRef.get();
            if (util != null) {
                if (aaidDetails != null) {
                    Log.debug("OPENSDK-AAID", "Setting aaid: " + aaidDetails.first + "  isLimitAdTrackingEnabled: " + aaidDetails.second);
                    util.onAdvertisingIdReceived(aaidDetails.first, aaidDetails.second);
                } else {
                    Log.debug("OPENSDK-AAID", "Setting aaid: Not Found");
                    util.onAdvertisingIdNotFound();
                }
            }
        }
    }
}
