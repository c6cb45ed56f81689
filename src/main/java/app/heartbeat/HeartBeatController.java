/*
 * Records and reports heartbeats. Flushing stores the current user agent with a timestamp, and the
 * header call drains the stored entries into an encoded string. Both run as a HeartBeatTask on the
 * given executor and lock this controller, so the two never interleave with each other.
 */
package app.heartbeat;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import compat.UserManagerCompat;

import firebase.LazyStorage;

import inject.Provider;

import java.util.Set;
import java.util.concurrent.Executor;

public final class HeartBeatController implements HeartBeatHeaderSource, HeartBeatInfo {
	
    public final Set providers;
    
    public final Context context;
    public final Provider userAgentProvider;
	public final LazyStorage storage;
	public final Executor executor;

    public HeartBeatController(Context context, String applicationId, Set providers, Provider userAgentProvider, Executor executor) {
        // Storage is keyed by the application id passed in, which the registrar fills from the
        // app's persistence key.
        this.storage = new LazyStorage(context, applicationId);
        this.providers = providers;
        this.executor = executor;
        this.userAgentProvider = userAgentProvider;
        this.context = context;
    }


    public final Task getHeartBeatsHeader() {
        // Until the user unlocks the device, the header is an empty string and storage is not
        // touched.
        if (!UserManagerCompat.isUserUnlocked(this.context)) {
            return Tasks.forResult("");
        }
        final HeartBeatTask heartBeatTask = new HeartBeatTask(this, 0);
        return Tasks.call(this.executor, heartBeatTask);
    }


    public final void flushHeartBeats() {
        // Nothing is recorded when no LocationServiceRef components are registered or when the
        // user is still locked.
        if (this.providers.size() <= 0) {
            Tasks.forResult((Object)null);
            return;
        }
        if (!UserManagerCompat.isUserUnlocked(this.context)) {
            Tasks.forResult((Object)null);
            return;
        }
        final HeartBeatTask heartBeatTask = new HeartBeatTask(this, 1);
        Tasks.call(this.executor, heartBeatTask);
    }
}
