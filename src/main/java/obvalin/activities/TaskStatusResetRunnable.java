/*
 * Posted to the UI thread after a failed status request to reset the status view.
 */
package obvalin.activities;

class TaskStatusResetRunnable implements Runnable {

    final TaskStatusResolver resolver;

    TaskStatusResetRunnable(TaskStatusResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public void run() {
        resolver.activity.resetStatusView();
    }
}
