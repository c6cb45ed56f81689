/*
 * Realm-stored record of one queued request: its URL, body, job tag and payload, with the job id,
 * job status, reason, timestamp and coordinates that go with it, labelled by an action type and
 * id.
 */
package obvalin.model.offlinedatabase;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

public class PendingActions extends RealmObject {

    @Getter
    private int actionType;
    /**
     * Only a setter exists for actionId, so this class gives no way to read it back.
     */
    @Setter
    private String actionId;
    @Getter
    @Setter
    private String requestUrl;
    @Getter
    @Setter
    private String requestBody;
    @Getter
    @Setter
    private String jobTag;
    @Getter
    @Setter
    private String payload;

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    @Setter
    @Getter
    private String jobId;

    @Setter
    @Getter
    private int jobStatus;

    @Setter
    @Getter
    private String reason;

    @Setter
    @Getter
    private String timestamp;

    @Setter
    @Getter
    private String latitude;

    @Setter
    @Getter
    private String longitude;
}
