package obvalin.listener;

import obvalin.model.NewTask;

/**
 * Told when the agent accepts (true) or declines a task offered in a list.
 */
public interface OnJobStatusChangedListener {

    void onJobStatusChanged(boolean isAccept, NewTask task, int position);
}
