/*
 * Keeps the metering data in a local SQLite database behind one shared instance: a single-row
 * metering state, a single-row total distance, and a table of path segments with their readings.
 * Callers insert segments with insertPathItem, mark them later with the update methods and
 * acknowledgeItems, and read back the unacknowledged ones, which readPathItems orders as each root
 * segment followed by its children. Tables are created both by the helper's onCreate and by the
 * constructor on every open, so they exist even when onCreate did not run. Most methods print and
 * swallow exceptions and return 0, -1, an empty list or nothing instead.
 */
package obvalin.metering;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import obvalin.metering.datastructure.CurrentPathItem;
import obvalin.utility.Log;

public class DatabaseMM {

    /**
     * Shared instance, replaced by getInstance once its database has been closed.
     */
    private static DatabaseMM instance = null;
    private DbHelper dbHelper;
    private SQLiteDatabase database;

    private DatabaseMM(Context context) {
        dbHelper = new DbHelper(context);
        // Opening here makes the helper run onCreate when the file is new, or onUpgrade when it is
        // at an older version.
        database = dbHelper.getWritableDatabase();
        // Run on every open because CREATE TABLE IF NOT EXISTS leaves existing tables alone and
        // adds any that are missing. It does not add new columns to a table that already exists.
        createTables(database);
    }

    public static DatabaseMM getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseMM(context);
        }
        else if (!instance.database.isOpen()){
            instance = null;
            instance = new DatabaseMM(context);
        }
        return instance;
    }

    /**
     * Total distance and metering state each hold a single TEXT row, kept that way by the methods
     * that write them. The current path table holds one row per segment.
     */
    private static void createTables(SQLiteDatabase db) {
        String createTableTotalDistance = " CREATE TABLE IF NOT EXISTS table_total_distance (total_distance TEXT);";
        db.execSQL(createTableTotalDistance);

        String createTableMeteringState = " CREATE TABLE IF NOT EXISTS table_metering_state (metering_state TEXT);";
        db.execSQL(createTableMeteringState);

        // parent_id holds the row id of a segment's parent, and readPathItems treats -1 as a root.
        // Flags are stored as integers.
        String createTableCurrentPath = " CREATE TABLE IF NOT EXISTS table_current_path (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "parent_id INTEGER, " +
                "slat REAL, " +
                "slng REAL, " +
                "dlat REAL, " +
                "dlng REAL, " +
                "disp REAL, " +
                "section_incomplete INTEGER, " +
                "google_path INTEGER, " +
                "acknowledged INTEGER, " +
                "timestamp INT8, " +
                "is_mock INTEGER, " +
                "accuracy REAL," +
                "is_high_accuracy INTEGER," +
                "speed REAL," +
                "altitude REAL," +
                "is_internet_available INTEGER," +
                "battery_level INTEGER," +
                "bearing REAL);";
        db.execSQL(createTableCurrentPath);
    }

    /**
     * The helper's onCreate calls this, so both ways of creating the database share one schema.
     */
    static void createSchema(SQLiteDatabase db) {
        createTables(db);
    }

    /**
     * Empties the metered path and the total distance.
     */
    public void clear() {
        // The separate try blocks mean the total distance is still cleared when deleting the path
        // fails.
        try {
            database.delete("table_current_path", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        clearTotalDistance();
    }

    /**
     * Returns the number of deleted rows, or 0 after an exception.
     */
    private int clearTotalDistance() {
        try {
            return database.delete("table_total_distance", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Sets the flag on the row with this id and returns the number of rows changed. That number is
     * 0 when no row matches or the update throws.
     */
    public int updateSectionIncomplete(long id, int sectionIncomplete) {
        try {
            ContentValues values = new ContentValues();
            values.put("section_incomplete", sectionIncomplete);
            return database.update("table_current_path", values, "id=" + id, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Uses the same column mapping as insertPathItem: the first flag goes to google_path
     * and the second to section_incomplete.
     */
    public int updatePathFlags(long id, int isGooglePathSuccessful, int wasSectionIncomplete) {
        try {
            ContentValues values = new ContentValues();
            values.put("section_incomplete", wasSectionIncomplete);
            values.put("google_path", isGooglePathSuccessful);
            return database.update("table_current_path", values, "id=" + id, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Keeps the table at one row. It updates every existing row, and only when none existed does
     * it insert the first one and report 1.
     */
    public int saveMeteringState(String state) {
        try {
            ContentValues values = new ContentValues();
            values.put("metering_state", state);
            int rowsAffected = database.update("table_metering_state", values, null, null);
            if (rowsAffected == 0) {
                database.insert("table_metering_state", null, values);
                rowsAffected = 1;
            }
            return rowsAffected;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * ArrayList.toString gives "[4, 7, 9]", and cutting off the first and last characters leaves
     * "4, 7, 9", so the clause becomes id in(4, 7, 9). Ids that match no row are simply not
     * counted in the result.
     */
    public int acknowledgeItems(ArrayList<Long> ids, int acknowledged) {
        try {
            ContentValues values = new ContentValues();
            values.put("acknowledged", acknowledged);
            int rowsAffected = database.update("table_current_path", values, "id in(" + ids.toString().substring(1, ids.toString().length() - 1) + ")", null);
            Log.debug("rowsAffected", "=" + rowsAffected);
            return rowsAffected;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Stores one segment and returns its new row id, or -1 when the insert fails. readPathItems
     * reads disp back as the segment's distance.
     */
    public long insertPathItem(long parentId, double slat, double slng, double dlat, double dlng, double disp,
                               int isGooglePathSuccessful, int wasSectionIncomplete, long timestamp,
                               int isMockLocation,
                               double accuracy,
                               int isHighAccuracy,
                               double speed,
                               double altitude,
                               int isInternetAvailable,
                               int batteryLevel,
                               float bearing) {
        try {
            ContentValues values = new ContentValues();
            values.put("parent_id", parentId);
            values.put("slat", slat);
            values.put("slng", slng);
            values.put("dlat", dlat);
            values.put("dlng", dlng);
            values.put("disp", disp);
            values.put("section_incomplete", wasSectionIncomplete);
            values.put("google_path", isGooglePathSuccessful);
            // New rows start unacknowledged, which is the condition getUnacknowledgedItems filters
            // on.
            values.put("acknowledged", 0);
            values.put("timestamp", timestamp);
            values.put("is_mock", isMockLocation);
            values.put("accuracy", accuracy);
            values.put("is_high_accuracy", isHighAccuracy);
            values.put("speed", speed);
            values.put("altitude", altitude);
            values.put("is_internet_available", isInternetAvailable);
            values.put("battery_level", batteryLevel);
            values.put("bearing", bearing);
            return database.insert("table_current_path", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Resets the path table when the unacknowledged list has 800 or more items or is empty. With
     * 800 items it is wiped and with 799 it is kept. With 0 it is wiped even if acknowledged rows
     * remain.
     */
    public void clearPathIfFull() {
        try {
            // Each check reruns the full query. The count is the size of readPathItems' result,
            // capped at 900, so it can be lower than the number of rows marked unacknowledged.
            if (getUnacknowledgedItems().size() >= 800 || getUnacknowledgedItems().isEmpty()) {
                database.delete("table_current_path", null, null);
                // Dropping and recreating the table, rather than only deleting its rows, also
                // removes its AUTOINCREMENT counter, so new ids start again from 1.
                database.execSQL("DROP TABLE table_current_path");
                createTables(database);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the stored value by deleting the old row first, so getTotalDistance finds only this
     * one. The double goes into a TEXT column and is read back with Double.parseDouble.
     */
    public void saveTotalDistance(double totalDistance) {
        try {
            clearTotalDistance();
            ContentValues values = new ContentValues();
            values.put("total_distance", totalDistance);
            database.insert("table_total_distance", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<CurrentPathItem> getUnacknowledgedItems() {
        ArrayList<CurrentPathItem> items = new ArrayList<>();
        try {
            String[] columns = {"id", "parent_id", "slat", "slng", "dlat", "dlng", "disp", "section_incomplete", "google_path",
                    "acknowledged", "timestamp", "is_mock", "accuracy", "is_high_accuracy", "speed", "altitude", "is_internet_available", "battery_level","bearing"};
            // No order is requested, so readPathItems works on whatever row order SQLite returns.
            Cursor cursor = database.query(
                    "table_current_path",
                    columns,
                    "acknowledged=0",
                    null,
                    null,
                    null,
                    null
            );
            items.addAll(readPathItems(cursor));
            // readPathItems moves the cursor back to its first row, so a second read works. For
            // example, 950 items become the first 900 items of a fresh read.
            if (items.size() > 900) {
                items.clear();
                items.addAll(readPathItems(cursor).subList(0, 900));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * Walks the cursor once and adds each root row, meaning one with parent_id -1. Right after any
     * row whose item reports hasChildren as 1, it also adds every later row whose parent_id equals
     * that row's id. Child rows are therefore added by their parent's inner scan, not by the outer
     * loop.
     */
    private ArrayList<CurrentPathItem> readPathItems(Cursor cursor) {
        ArrayList<CurrentPathItem> items = new ArrayList<>();
        try {
            // An empty cursor returns an empty list without looking up any column indexes.
            if (cursor.getCount() > 0) {
                int idIndex = cursor.getColumnIndex("id");
                int parentIdIndex = cursor.getColumnIndex("parent_id");
                int slatIndex = cursor.getColumnIndex("slat");
                int slngIndex = cursor.getColumnIndex("slng");
                int dlatIndex = cursor.getColumnIndex("dlat");
                int dlngIndex = cursor.getColumnIndex("dlng");
                int disIndex = cursor.getColumnIndex("disp");
                int sectionIncompleteIndex = cursor.getColumnIndex("section_incomplete");
                int googlePathIndex = cursor.getColumnIndex("google_path");
                int acknowledgedIndex = cursor.getColumnIndex("acknowledged");
                int timestampIndex = cursor.getColumnIndex("timestamp");
                int isMockIndex = cursor.getColumnIndex("is_mock");
                int accuracyIndex = cursor.getColumnIndex("accuracy");
                int isHighAccuracyIndex = cursor.getColumnIndex("is_high_accuracy");
                int speedIndex = cursor.getColumnIndex("speed");
                int altitudeIndex = cursor.getColumnIndex("altitude");
                int isInternetAvailableIndex = cursor.getColumnIndex("is_internet_available");
                int batteryLevelIndex = cursor.getColumnIndex("battery_level");
                int bearingIndex = cursor.getColumnIndex("bearing");
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    try {
                        // The first row with section_incomplete set ends the whole read, so that
                        // row and every row after it are left out.
                        if (cursor.getInt(sectionIncompleteIndex) != 0) {
                            break;
                        }
                        long id = cursor.getLong(idIndex);
                        long parentId = cursor.getLong(parentIdIndex);
                        double slat = cursor.getDouble(slatIndex);
                        double slng = cursor.getDouble(slngIndex);
                        double dlat = cursor.getDouble(dlatIndex);
                        double dlng = cursor.getDouble(dlngIndex);
                        double distance = cursor.getDouble(disIndex);
                        int sectionIncomplete = cursor.getInt(sectionIncompleteIndex);
                        int googlePathSuccessful = cursor.getInt(googlePathIndex);
                        int acknowledged = cursor.getInt(acknowledgedIndex);
                        long timestamp = cursor.getLong(timestampIndex);
                        int isMock = cursor.getInt(isMockIndex);
                        double accuracy = cursor.getDouble(accuracyIndex);
                        int isHighAccuracy = cursor.getInt(isHighAccuracyIndex);
                        double speed = cursor.getDouble(speedIndex);
                        double altitude = cursor.getDouble(altitudeIndex);
                        int isInternetAvailable = cursor.getInt(isInternetAvailableIndex);
                        int batteryLevel = cursor.getInt(batteryLevelIndex);
                        float bearing = cursor.getFloat(bearingIndex);
                        CurrentPathItem item = new CurrentPathItem(id, parentId, slat, slng, dlat, dlng, distance, sectionIncomplete,
                                googlePathSuccessful, acknowledged, timestamp, isMock,accuracy,isHighAccuracy,speed,altitude,isInternetAvailable,batteryLevel,bearing);
                        // Only roots are added here; children are picked up by the inner scan of
                        // their parent.
                        if (-1 == item.parentId) {
                            items.add(item);
                        }
                        if (1 == item.hasChildren) {
                            long parentId_tmp = item.id;
                            // Saved so the outer loop can resume from this row after the inner
                            // scan has moved the cursor onward.
                            int position = cursor.getPosition();

                            // Collect the rows whose parent is this item, then return to it
                            cursor.moveToPosition(position);
                            while (!cursor.isAfterLast()) {
                                try {
                                    // Uses the same stop rule as the outer loop, so children after
                                    // an incomplete row are not collected.
                                    if (cursor.getInt(sectionIncompleteIndex) != 0) {
                                        break;
                                    }
                                    long id_tmp = cursor.getLong(idIndex);
                                    long parentId_tmp1 = cursor.getLong(parentIdIndex);
                                    double slat_tmp = cursor.getDouble(slatIndex);
                                    double slng_tmp = cursor.getDouble(slngIndex);
                                    double dlat_tmp = cursor.getDouble(dlatIndex);
                                    double dlng_tmp = cursor.getDouble(dlngIndex);
                                    double distance_tmp = cursor.getDouble(disIndex);
                                    int sectionIncomplete_tmp = cursor.getInt(sectionIncompleteIndex);
                                    int googlePathSuccessful_tmp = cursor.getInt(googlePathIndex);
                                    int acknowledged_tmp = cursor.getInt(acknowledgedIndex);
                                    long timestamp_tmp = cursor.getLong(timestampIndex);
                                    int isMock_tmp = cursor.getInt(isMockIndex);
                                    double accuracy_tmp = cursor.getDouble(accuracyIndex);
                                    int isHighAccuracy_tmp = cursor.getInt(isHighAccuracyIndex);
                                    double speed_tmp = cursor.getDouble(speedIndex);
                                    double altitude_tmp = cursor.getDouble(altitudeIndex);
                                    int isInternetAvailable_tmp = cursor.getInt(isInternetAvailableIndex);
                                    int batteryLevel_tmp = cursor.getInt(batteryLevelIndex);
                                    float bearing_tmp = cursor.getFloat(bearingIndex);

                                    CurrentPathItem item_tmp = new CurrentPathItem(id_tmp, parentId_tmp1, slat_tmp, slng_tmp, dlat_tmp,
                                            dlng_tmp, distance_tmp, sectionIncomplete_tmp, googlePathSuccessful_tmp, acknowledged_tmp, timestamp_tmp, isMock_tmp,accuracy_tmp,isHighAccuracy_tmp,speed_tmp,altitude_tmp,isInternetAvailable_tmp,batteryLevel_tmp,bearing_tmp);
                                    // The scan starts at the parent row itself, which matches only
                                    // if its parent_id equals its own id.
                                    if (parentId_tmp == item_tmp.parentId) {
                                        items.add(item_tmp);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                cursor.moveToNext();
                            }
                            // Restoring the position lets the outer moveToNext continue with the
                            // row right after the parent.
                            cursor.moveToPosition(position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * Returns "off" when no state has been saved. Unlike the other readers, this query is not
     * wrapped in a try, so its exceptions reach the caller.
     */
    public String getMeteringState() {
        String meteringState = "off";
        String[] columns = {"metering_state"};
        Cursor cursor = database.query(
                "table_metering_state",
                columns,
                null,
                null,
                null,
                null,
                null
        );
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            int meteringStateIndex = cursor.getColumnIndex("metering_state");
            meteringState = cursor.getString(meteringStateIndex);
        }
        cursor.close();
        return meteringState;
    }

    /**
     * Returns 0.0 when no distance is stored or the stored text cannot be parsed.
     */
    public double getTotalDistance() {
        double distance = 0.0;
        Cursor cursor = null;
        try {
            String[] columns = {"total_distance"};
            cursor = database.query(
                    "table_total_distance",
                    columns,
                    null,
                    null,
                    null,
                    null,
                    null
            );
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int totalDistanceIndex = cursor.getColumnIndex("total_distance");
                distance = Double.parseDouble(cursor.getString(totalDistanceIndex));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return distance;
    }

    /**
     * Opens "metermap_database" at schema version 2.
     */
    private static class DbHelper extends SQLiteOpenHelper {

        DbHelper(Context context) {
            super(context, "metermap_database", null, 2);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            DatabaseMM.createSchema(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Upgrading only reruns the IF NOT EXISTS statements, so existing tables keep their
            // old columns and data.
            onCreate(db);
        }
    }

}
