/*
 * Realm-stored task status: its id, label, colour, icon and text, with no accessors.
 */
package obvalin.model.offlinedatabase;

import io.realm.RealmObject;

public class RealmTaskStatuses extends RealmObject {
  String statusId;
  String statusLabel;
  String statusColor;
  String statusIcon;
  String statusText;
}
