package obvalin.model;

public class TaskCreated {


    public TaskCreated() {
    }
}
