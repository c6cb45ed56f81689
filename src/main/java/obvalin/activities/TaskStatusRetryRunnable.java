package obvalin.activities;

/**
 * Applies the requested status locally after a network failure in offline mode.
 */
class TaskStatusRetryRunnable implements Runnable {

    final TaskStatusResolver resolver;

    TaskStatusRetryRunnable(TaskStatusResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public void run() {
        resolver.activity.onStatusUpdated(resolver.status, resolver.flag);
    }
}
