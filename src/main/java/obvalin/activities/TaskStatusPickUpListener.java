/*
 * Answers the dialog shown when pickup is not done yet. Confirming opens the pickup task by id,
 * and declining clears the progress indicator and restores the status buttons.
 */
package obvalin.activities;

import android.os.Bundle;

import obvalin.dialog.OptionsDialog;

class TaskStatusPickUpListener implements OptionsDialog.Listener {

    final TaskStatusResolver resolver;

    final String value;

    TaskStatusPickUpListener(TaskStatusResolver resolver, String value) {
        this.resolver = resolver;
        this.value = value;
    }

    @Override
    public void onPositiveAction(int requestCode, Bundle data) {
        resolver.activity.openTask(value);
    }

    @Override
    public void onNegativeAction(int requestCode, Bundle data) {
        resolver.activity.showProgress(false);
        resolver.activity.resetStatusButtons();
    }
}
