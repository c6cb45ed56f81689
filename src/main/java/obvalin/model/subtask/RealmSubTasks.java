/*
 * Realm-stored sub-task tied to a job id, holding a title, description, status, assignee, note, a
 * label and data string, row and column strings, and a timestamp.
 */
package obvalin.model.subtask;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

public class RealmSubTasks extends RealmObject {
    @Getter
    @Setter
    private String title;
    @Getter
    @Setter
    private String description;
    /**
     * status can be set but has no getter in this class.
     */
    @Setter
    private String status;
    @Getter
    @Setter
    private String assignee;
    @Getter
    @Setter
    private String subTaskId;
    @Getter
    @Setter
    private String note;

    @Setter
    @Getter
    private String jobId;

    @Setter
    @Getter
    private String label;

    @Setter
    @Getter
    private String data;

    @Setter
    @Getter
    private String row;

    @Setter
    @Getter
    private String col;

    @Setter
    @Getter
    private String timestamp;
}
