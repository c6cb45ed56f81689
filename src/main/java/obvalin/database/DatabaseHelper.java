/*
 * Creates the single SQLite file behind the location and notification stores, running the CREATE
 * TABLE text that each of those classes supplies. An upgrade drops both tables before recreating
 * them, so every version change discards all stored locations and notifications.
 */
package obvalin.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DatabaseHelper extends SQLiteOpenHelper {

  /**
   * Raising this number makes the next open run onUpgrade, which empties both tables.
   */
  private static final int DATABASE_VERSION = 7;
  private static final String DATABASE_NAME = "sdk.obvalin.db";

  public DatabaseHelper(Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL(LocationOperations.getCreateTableSql());
    db.execSQL(NotificationOperations.getCreateTableSql());
  }

  // Any version change, up or down, recreates the tables from scratch
  @Override
  public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    onUpgrade(db, oldVersion, newVersion);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    db.execSQL("DROP TABLE IF EXISTS locations");
    db.execSQL("DROP TABLE IF EXISTS sdk_app_notifications");
    onCreate(db);
  }
}
