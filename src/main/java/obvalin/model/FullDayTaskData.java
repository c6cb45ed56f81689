/*
 * Holds one day's task data as plain fields: grouped task lists, new and other tasks, a name list,
 * a count and encoded path strings. No constructor or setter is declared, and each getter returns
 * its field as stored.
 */
package obvalin.model;

import java.util.ArrayList;
import java.util.List;

public final class FullDayTaskData {

    /**
     * Each list starts null and count starts at 0, so callers must null-check before iterating.
     */
    private List<List<Task>> tasks = null;

    private ArrayList<String> names = null;

    private List<List<NewTask>> newTasks = null;

    private List<List<Task>> otherTasks = null;

    private int count = 0;

    public List<List<Task>> getTasks() {
        return tasks;
    }

    public int getCount() {
        return count;
    }

    public List<List<NewTask>> getNewTasks() {
        return newTasks;
    }

    public ArrayList<String> getNames() {
        return names;
    }

    public List<List<Task>> getOtherTasks() {
        return otherTasks;
    }

    private ArrayList<String> encodedPaths = null;

    public ArrayList<String> getEncodedPaths() {
        return encodedPaths;
    }
}
