/*
 * Stores task push notifications in the sdk_app_notifications table and reads them back as
 * AppNotification objects. Every instance works through one static handle, which the constructor
 * opens when it is missing, closed or tied to another file, so each method needs some constructor
 * to have run first. Rows enter through addNotification with the seen flag at 0, and both readers
 * rebuild objects by column position. markAllAsSeen changes the flag and clearNotifications
 * empties the table.
 */
package obvalin.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import obvalin.model.AppNotification;

public class NotificationOperations {

  /**
   * Static handle, shared by every instance and opened only when none is open yet for the file
   * the context names.
   */
  private static SQLiteDatabase database;
  /**
   * Readers fetch these columns in this order and read them by index, so inserting or moving a
   * name shifts every value they map; index 0 is never read, and the last column is read by name.
   */
  private static String[] columnNames = {"id", "job_type", "col_start_time", "col_flag",
      "col_job_id", "col_start_address", "col_accept_button", "col_end_time", "col_end_address",
      "col_message", "col_cust_name", "col_d", "col_arrived_at", "col_is_available", "col_timer",
      "col_additional_fields", "is_notification_seen"};
  private Context context;

  public NotificationOperations(Context context) {

    DatabaseHelper chatDatabaseHelper = new DatabaseHelper(context);
    // getDatabasePath turns the helper's file name into a full path so it can be compared with the
    // path of the handle already open.
    if (database == null || !database.isOpen()
        || !context.getDatabasePath(chatDatabaseHelper.getDatabaseName()).getPath().equals(database.getPath())) {
      database = chatDatabaseHelper.getWritableDatabase();
    }
    this.context = context;
  }

  /**
   * Removes every row, seen or unseen, in one statement.
   */
  public void clearNotifications() {
    database.execSQL("DELETE FROM " + "sdk_app_notifications");
  }

  public ArrayList<AppNotification> getAllNotifications() {
    Cursor cursor = database.query("sdk_app_notifications", columnNames, null, null, null, null,
        null);
    ArrayList<AppNotification> appNotifications = new ArrayList<>();
    // On an empty table moveToFirst finds no row, so isAfterLast is true at once and an empty list
    // is returned.
    cursor.moveToFirst();
    while (!cursor.isAfterLast()) {
      AppNotification appNotification = new AppNotification();
      // Integer columns are read with getInt and turned into text; a column left NULL reads as 0,
      // so a row without a job id comes back with job id 0, and fields such as the flag come back
      // as "0".
      appNotification.setJobType(String.valueOf(cursor.getInt(1)));
      appNotification.setStartTime(cursor.getString(2));
      appNotification.setFlag(String.valueOf(cursor.getInt(3)));
      appNotification.setJobId(cursor.getInt(4));
      appNotification.setStartAddress(cursor.getString(5));
      appNotification.setAcceptButton(String.valueOf(cursor.getInt(6)));
      appNotification.setEndTime(cursor.getString(7));
      appNotification.setEndAddress(cursor.getString(8));
      appNotification.setMessage(cursor.getString(9));
      appNotification.setCustomerName(cursor.getString(10));
      appNotification.setCreatedTimeStamp(cursor.getString(11));
      appNotification.setArrivedTimeStamp(cursor.getString(12));
      appNotification.setAvailable(String.valueOf(cursor.getInt(13)));
      appNotification.setValidityTimer(String.valueOf(cursor.getInt(14)));
      appNotification.setAdditionalFields(String.valueOf(cursor.getInt(15)));
      appNotifications.add(appNotification);
      cursor.moveToNext();
    }
    cursor.close();
    return appNotifications;
  }

  /**
   * Fetches every row and keeps only those whose seen flag reads 0, filtering in Java rather than
   * in the query; a NULL flag also reads 0 and counts as unseen.
   */
  public ArrayList<AppNotification> getUnseenNotifications() {
    Cursor cursor = database.query("sdk_app_notifications", columnNames, null, null, null, null,
        null);
    ArrayList<AppNotification> appNotifications = new ArrayList<>();
    cursor.moveToFirst();
    while (!cursor.isAfterLast()) {
      AppNotification appNotification = new AppNotification();
      appNotification.setJobType(String.valueOf(cursor.getInt(1)));
      appNotification.setStartTime(cursor.getString(2));
      appNotification.setFlag(String.valueOf(cursor.getInt(3)));
      appNotification.setJobId(cursor.getInt(4));
      appNotification.setStartAddress(cursor.getString(5));
      appNotification.setAcceptButton(String.valueOf(cursor.getInt(6)));
      appNotification.setEndTime(cursor.getString(7));
      appNotification.setEndAddress(cursor.getString(8));
      appNotification.setMessage(cursor.getString(9));
      appNotification.setCustomerName(cursor.getString(10));
      appNotification.setCreatedTimeStamp(cursor.getString(11));
      appNotification.setArrivedTimeStamp(cursor.getString(12));
      appNotification.setAvailable(String.valueOf(cursor.getInt(13)));
      appNotification.setValidityTimer(String.valueOf(cursor.getInt(14)));
      appNotification.setAdditionalFields(String.valueOf(cursor.getInt(15)));
      if (cursor.getInt(cursor.getColumnIndex("is_notification_seen")) == 0) {
        appNotifications.add(appNotification);
      }
      cursor.moveToNext();
    }
    cursor.close();
    return appNotifications;
  }

  /**
   * Keeps a push about a task as an unseen row, in the columns the list reads; a duty-status
   * push (flag 7) or one only for the listener (8) is no task update and keeps none.
   */
  public void addNotification(AppNotification notification) {
    if (notification.getFlag() == 7 || notification.getFlag() == 8)
      return;
    ContentValues contentValues = new ContentValues();
    // Only these columns are written; job id, accept button, message and the remaining columns
    // stay NULL, which the readers turn into 0, "0" or null.
    contentValues.put("job_type", notification.getTaskType().value);
    contentValues.put("col_start_time", notification.getStartTime());
    contentValues.put("col_flag", notification.getFlag());
    contentValues.put("col_start_address", notification.getStartAddress());
    contentValues.put("col_end_time", notification.getEndTimeFormatted());
    contentValues.put("col_end_address", notification.getEndAddress());
    contentValues.put("col_cust_name", notification.getCustomerDisplayName());
    contentValues.put("is_notification_seen", 0);
    database.insert("sdk_app_notifications", null, contentValues);
  }

  public void markAllAsSeen() {
    ContentValues contentValue = new ContentValues();
    contentValue.put("is_notification_seen", 1);
    // Touches only rows still at 0 and sets them to 1, so rows stored by addNotification drop out
    // of getUnseenNotifications.
    database.update("sdk_app_notifications", contentValue, "is_notification_seen=0", null);
  }

  /**
   * Changing these columns needs a higher DATABASE_VERSION, because onCreate runs only when the
   * file is new, and an upgrade drops and recreates this table.
   */
  public static String getCreateTableSql() {
    return "CREATE TABLE " + "sdk_app_notifications"
        + " ("
        + "id"
        + " INT AUTO_INCREMENT PRIMARY KEY, "
        + "job_type" + " INT, "
        + "col_start_time" + " TEXT, "
        + "col_flag" + " INT, "
        + "col_job_id" + " INT, "
        + "col_start_address" + " TEXT, "
        + "col_accept_button" + " INT, "
        + "col_end_time" + " TEXT, "
        + "col_end_address" + " TEXT, "
        + "col_message" + " TEXT, "
        + "col_cust_name" + " TEXT, "
        + "col_d" + " TEXT, "
        + "col_arrived_at" + " TEXT, "
        + "col_is_available" + " TEXT, "
        + "col_timer" + " INT, "
        + "col_additional_fields" + " TEXT, "
        + "is_notification_seen" + " INT"
        + " )";
  }
}
