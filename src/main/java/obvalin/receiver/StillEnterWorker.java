/*
 * A WorkManager job that stops fleet tracking through AppManager and always reports success.
 * UserActivityRecognitionReceiver schedules it after the user enters the still state.
 */
package obvalin.receiver;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import obvalin.appdata.AppManager;

public class StillEnterWorker extends Worker {

    /**
     * Kept from the constructor so that doWork can pass it to AppManager.
     */
    private Context context;

    public StillEnterWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);

        this.context = context;
    }

    @Override
    public ListenableWorker.Result doWork() {
        AppManager.getInstance().stopFleetTracker(context);
        return ListenableWorker.Result.success();
    }
}
