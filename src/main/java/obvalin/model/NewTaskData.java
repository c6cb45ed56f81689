/*
 * Holds tasks grouped as a list of NewTask lists; tasks stays null until it is set or filled from
 * JSON.
 */
package obvalin.model;

import java.util.List;

public class NewTaskData {

    private List<List<NewTask>> tasks = null;

    public List<List<NewTask>> getTasks() {
        return this.tasks;
    }

    public void setTasks(final List<List<NewTask>> tasks) {
        this.tasks = tasks;
    }
}
