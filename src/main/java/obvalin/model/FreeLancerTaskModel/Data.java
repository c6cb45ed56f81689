package obvalin.model.FreeLancerTaskModel;

import java.util.ArrayList;

/**
 * The freelancer job list of one day, as get_freelancer_jobs answers it.
 */
public class Data {

    private ArrayList<FreelancerTask> tasks;

    public ArrayList<FreelancerTask> getTasks() {
        return tasks == null ? new ArrayList<>() : tasks;
    }
}
