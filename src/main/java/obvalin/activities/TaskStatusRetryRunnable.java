package obvalin.activities;

import obvalin.database.RealmOperations;

/**
 * Applies the requested status locally after a network failure in offline mode.
 * It is kept pending, as home keeps its own, so the next sync sends it.
 */
class TaskStatusRetryRunnable implements Runnable {

    final TaskStatusResolver resolver;

    TaskStatusRetryRunnable(TaskStatusResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public void run() {
        resolver.activity.onStatusUpdated(resolver.status, resolver.flag);
        RealmOperations.saveTaskPending(resolver.activity, resolver.activity.currentTask);
        RealmOperations.savePendingAction(resolver.activity, resolver.activity.currentTask.getTaskIdText(), resolver.status, "");
    }
}
