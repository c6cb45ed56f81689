/*
 * Writes one location fix per call into the locations table and supplies that table's CREATE TABLE
 * statement to DatabaseHelper. The constructor opens a writable handle that saveLocation closes
 * after its single insert, so a caller creates a new instance for each save.
 */
package obvalin.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import obvalin.model.AppLocation;
import obvalin.utility.Log;

public class LocationOperations {

  private SQLiteDatabase database;

  public LocationOperations(Context context) {
    DatabaseHelper databaseHelper = new DatabaseHelper(context);
    // Each instance holds its own handle, so closing it does not affect other instances.
    database = databaseHelper.getWritableDatabase();
  }

  public long saveLocation(final AppLocation appLocation) {
    Log.debug("LocationOperations", "Saving Location: " + new Gson().toJson(appLocation));
    ContentValues contentValues = new ContentValues();
    contentValues.put("timestamp", appLocation.getTime());
    contentValues.put("latitude", appLocation.getLatitude());
    contentValues.put("longitude", appLocation.getLongitude());
    // Boolean fields are stored as 1 or 0 because the table declares these columns as INT.
    contentValues.put("is_mock", appLocation.isFlagged() ? 1 : 0);
    contentValues.put("accuracy", appLocation.getAccuracy());
    contentValues.put("is_high_accuracy", appLocation.isStored() ? 1 : 0);
    contentValues.put("speed", appLocation.getSpeed());
    contentValues.put("altitude", appLocation.getAltitude());
    contentValues.put("is_internet_available", appLocation.isSynced() ? 1 : 0);
    contentValues.put("battery_level", appLocation.getBatteryLevel());
    // insert returns the new row id, or -1 when it fails; because timestamp is the primary key, a
    // second fix carrying the same time value fails this way.
    long result = database.insert("locations", null, contentValues);
    Log.debug("LocationOperations", "Location Inserted: " + result);
    database.close();
    return result;
  }

  /**
   * Changing this schema requires raising DATABASE_VERSION, because onCreate runs only for a new
   * file.
   */
  public static String getCreateTableSql() {
    return "CREATE TABLE " + "locations"
        + " ("
        + "timestamp" + " INT8" + " PRIMARY KEY, "
        + "latitude" + " REAL, "
        + "longitude" + " REAL, "
        + "is_mock" + " INT,"
        + "accuracy" + " REAL,"
        + "is_high_accuracy" + " INT,"
        + "speed" + " REAL,"
        + "altitude" + " REAL,"
        + "is_internet_available" + " INT,"
        + "battery_level" + " INT"
        + ")";
  }
}
