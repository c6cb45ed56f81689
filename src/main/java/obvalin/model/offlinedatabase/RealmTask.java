/*
 * Realm-stored task with its title, text fields and completion flag, a raw JSON copy, a pending
 * flag, a tracking id and a tag.
 */
package obvalin.model.offlinedatabase;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

public class RealmTask extends RealmObject {

    @Getter
    @Setter
    private String title;
    /**
     * description, note, address and completed have setters only and no getters in this class.
     */
    @Setter
    private String description;
    @Setter
    private String note;
    @Setter
    private String address;
    @Setter
    private boolean completed;

    @Setter
    @Getter
    private String taskId;

    @Setter
    @Getter
    private String taskJson;

    @Setter
    @Getter
    private boolean isPending;

    @Setter
    @Getter
    private String trackingId;

    @Setter
    @Getter
    private String tag;
}
