/*
 * Lets calendar views report a picked date or a day's changed tasks, and ask whether a date is
 * selected.
 */
package obvalin.listener;

import obvalin.model.DateItem;
import obvalin.model.DateTasks;

public interface CalenderListener {

    void onDateSelected(String date);

    void onDateTasksChanged(DateTasks dateTasks);

    boolean isDateSelected(DateItem dateItem);
}
