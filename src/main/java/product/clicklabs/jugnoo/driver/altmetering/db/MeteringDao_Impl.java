/*
 * Stores and reads per-engagement metering data in a Room database across five tables: segments,
 * scanning pointers, last-location timestamps, waypoints and log items. Inserts go through
 * adapters that write with INSERT OR REPLACE. Updates and deletes go through pooled shared
 * statements keyed on engagementId. Every write runs in its own transaction, and that transaction
 * commits only if the statement finishes without throwing. Reads bind their arguments into a
 * pooled query, walk the cursor and turn each row into an entity with a private reader that falls
 * back to defaults when a column is absent. The count queries total rows across all engagements.
 */
package product.clicklabs.jugnoo.driver.altmetering.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import product.clicklabs.jugnoo.driver.altmetering.model.LastLocationTimestamp;
import product.clicklabs.jugnoo.driver.altmetering.model.LogItem;
import product.clicklabs.jugnoo.driver.altmetering.model.ScanningPointer;
import product.clicklabs.jugnoo.driver.altmetering.model.Segment;
import product.clicklabs.jugnoo.driver.altmetering.model.Waypoint;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MeteringDao_Impl implements MeteringDao {
  // Database that supplies every transaction, cursor query and statement pool used below; every
  // public operation first asserts it is not inside a suspending transaction.
  private final RoomDatabase __db;

  // Insertion adapters, one per entity type; each pairs an INSERT OR REPLACE query with a bind
  // method whose parameter order must match the query's column list.
  private final EntityInsertionAdapter<Segment> __insertionAdapterOfSegment;

  private final EntityInsertionAdapter<ScanningPointer> __insertionAdapterOfScanningPointer;

  private final EntityInsertionAdapter<LastLocationTimestamp> __insertionAdapterOfLastLocationTimestamp;

  private final EntityInsertionAdapter<Waypoint> __insertionAdapterOfWaypoint;

  private final EntityInsertionAdapter<LogItem> __insertionAdapterOfLogItem;

  // Shared statements are compiled once and reused; each method acquires one, binds arguments,
  // executes it and releases it back for the next caller.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSegment;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSegments;

  private final SharedSQLiteStatement __preparedStmtOfDeleteScanningPointer;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLastLocationTimestamp;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWaypoints;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLogItem;

  public MeteringDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSegment = new EntityInsertionAdapter<Segment>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity that was never saved does not store
        // 0 as its key and the database can assign one; a nonzero id that conflicts with an
        // existing row makes OR REPLACE delete that row and write this one.
        return "INSERT OR REPLACE INTO `segment` (`engagementId`,`sLat`,`sLng`,`dLat`,`dLng`,`position`,`id`,`lastProjectedLat`,`lastProjectedLng`) VALUES (?,?,?,?,?,?,nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Segment value) {
        // Bind indices follow the column list above: index 7 is the id fed to nullif. For example,
        // a Segment with id 0 and position 3 is stored as a new row, while one with id 12
        // overwrites row 12.
        stmt.bindLong(1, value.getEngagementId());
        stmt.bindDouble(2, value.getSlat());
        stmt.bindDouble(3, value.getSLng());
        stmt.bindDouble(4, value.getDLat());
        stmt.bindDouble(5, value.getDLng());
        stmt.bindLong(6, value.getPosition());
        stmt.bindLong(7, value.getId());
        stmt.bindDouble(8, value.getLastProjectedLat());
        stmt.bindDouble(9, value.getLastProjectedLng());
      }
    };
    this.__insertionAdapterOfScanningPointer = new EntityInsertionAdapter<ScanningPointer>(__db) {
      @Override
      public String createQuery() {
        // Same nullif and replace rules as the segment insert; id is the third column here.
        return "INSERT OR REPLACE INTO `scanning_pointer` (`engagementId`,`position`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScanningPointer value) {
        stmt.bindLong(1, value.getEngagementId());
        stmt.bindLong(2, value.getPosition());
        stmt.bindLong(3, value.getId());
      }
    };
    this.__insertionAdapterOfLastLocationTimestamp = new EntityInsertionAdapter<LastLocationTimestamp>(__db) {
      @Override
      public String createQuery() {
        // Stores one timestamp per insert; the id again passes through nullif, so id 0 is not
        // stored as a literal key.
        return "INSERT OR REPLACE INTO `last_location_timestamp` (`engagementId`,`timestamp`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastLocationTimestamp value) {
        stmt.bindLong(1, value.getEngagementId());
        stmt.bindLong(2, value.getTimestamp());
        stmt.bindLong(3, value.getId());
      }
    };
    this.__insertionAdapterOfWaypoint = new EntityInsertionAdapter<Waypoint>(__db) {
      @Override
      public String createQuery() {
        // Waypoint coordinates are bound as doubles at indices 2 and 3; id is last and goes
        // through nullif.
        return "INSERT OR REPLACE INTO `waypoint` (`engagementId`,`lat`,`lng`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Waypoint value) {
        stmt.bindLong(1, value.getEngagementId());
        stmt.bindDouble(2, value.getLat());
        stmt.bindDouble(3, value.getLng());
        stmt.bindLong(4, value.getId());
      }
    };
    this.__insertionAdapterOfLogItem = new EntityInsertionAdapter<LogItem>(__db) {
      @Override
      public String createQuery() {
        // Column order differs from the other tables: id is third and creation_date fourth, and
        // the bind indices below follow that order.
        return "INSERT OR REPLACE INTO `log_item` (`engagementId`,`message`,`id`,`creation_date`) VALUES (?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogItem value) {
        stmt.bindLong(1, value.getEngagementId());
        // A null message is bound as SQL NULL instead of being passed to bindString.
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
        stmt.bindLong(3, value.getId());
        // creation_date is bound straight from the entity's long value.
        stmt.bindLong(4, value.getCreationDate());
      }
    };
    this.__preparedStmtOfUpdateSegment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the last projected coordinates of the one segment matching both engagement
        // and position; all other columns keep their stored values.
        final String _query = "UPDATE segment SET lastProjectedLat = ?, lastProjectedLng = ? WHERE engagementId = ? AND position = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSegments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Each delete statement in this block removes every row of its table that belongs to one
        // engagement.
        final String _query = "DELETE FROM segment WHERE engagementId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteScanningPointer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM scanning_pointer WHERE engagementId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLastLocationTimestamp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM last_location_timestamp WHERE engagementId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllWaypoints = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM waypoint WHERE engagementId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLogItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM log_item WHERE engagementId = ?";
        return _query;
      }
    };
  }

  // Writes the whole list inside one transaction, so either every segment is stored or, if any
  // insert throws, none are. An empty list commits an empty transaction.
  @Override
  public void insertAllSegments(final List<Segment> segments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSegment.insert(segments);
      // Marking success comes after the insert: if the insert throws, this line is skipped, and
      // endTransaction in the finally block rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertScanningPointer(final ScanningPointer scanningPointer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScanningPointer.insert(scanningPointer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertLastLocationTimestamp(final LastLocationTimestamp lastLocationTimestamp) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLastLocationTimestamp.insert(lastLocationTimestamp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertWaypoint(final Waypoint waypoint) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWaypoint.insert(waypoint);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertLogItem(final LogItem logItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLogItem.insert(logItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSegment(final int engId, final int position, final double projectedLat,
      final double projectedLng) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSegment.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, projectedLat);
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, projectedLng);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, engId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, position);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSegment.release(_stmt);
    }
  }

  @Override
  public void deleteAllSegments(final int engagementId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSegments.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, engagementId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSegments.release(_stmt);
    }
  }

  @Override
  public void deleteScanningPointer(final int engagementId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteScanningPointer.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, engagementId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteScanningPointer.release(_stmt);
    }
  }

  @Override
  public void deleteLastLocationTimestamp(final int engagementId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLastLocationTimestamp.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, engagementId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLastLocationTimestamp.release(_stmt);
    }
  }

  @Override
  public void deleteAllWaypoints(final int engagementId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWaypoints.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, engagementId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllWaypoints.release(_stmt);
    }
  }

  @Override
  public void deleteLogItem(final int engagementId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLogItem.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, engagementId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLogItem.release(_stmt);
    }
  }

  @Override
  public List<Segment> getAllSegments(final int engagementId, final int position) {
    final String _sql = "SELECT * FROM segment WHERE engagementId = ? AND position >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, engagementId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, position);
    __db.assertNotSuspendingTransaction();
    // Runs the bound query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // List capacity is presized to the cursor's row count, and each row is mapped by
      // readSegment.
      final List<Segment> _result = new ArrayList<Segment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Segment _item;
        _item = readSegment(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in the finally block, even if mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getAllSegments() {
    final String _sql = "SELECT count(*) FROM segment";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ScanningPointer> getScanningPointer(final int engagementId) {
    final String _sql = "SELECT * FROM scanning_pointer WHERE engagementId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, engagementId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ScanningPointer> _result = new ArrayList<ScanningPointer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScanningPointer _item;
        _item = readScanningPointer(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getAllScanningPointers() {
    final String _sql = "SELECT count(*) FROM scanning_pointer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LastLocationTimestamp> getLastLocationTimeStamp(final int engagementId) {
    final String _sql = "SELECT * FROM last_location_timestamp WHERE engagementId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, engagementId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LastLocationTimestamp> _result = new ArrayList<LastLocationTimestamp>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LastLocationTimestamp _item;
        _item = readLastLocationTimestamp(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getAllLocationTimeStamps() {
    final String _sql = "SELECT count(*) FROM last_location_timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Waypoint> getAllWaypoints(final int engagementId) {
    final String _sql = "SELECT * FROM waypoint WHERE engagementId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, engagementId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Waypoint> _result = new ArrayList<Waypoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Waypoint _item;
        _item = readWaypoint(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getAllWaypoints() {
    final String _sql = "SELECT count(*) FROM waypoint";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LogItem> getLogItem(final int engagementId) {
    final String _sql = "SELECT * FROM log_item WHERE engagementId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, engagementId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LogItem> _result = new ArrayList<LogItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogItem _item;
        _item = readLogItem(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getAllLogItems() {
    final String _sql = "SELECT count(*) FROM log_item";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps the cursor's current row without moving it. Column indices are looked up by name on each
  // call, so SELECT * works whatever the column order. A missing column, reported as -1, yields 0
  // or 0.0 for the constructor fields.
  private Segment readSegment(final Cursor _cursor) {
    final int _cursorIndexOfEngagementId = _cursor.getColumnIndex("engagementId");
    final int _cursorIndexOfSlat = _cursor.getColumnIndex("sLat");
    final int _cursorIndexOfSLng = _cursor.getColumnIndex("sLng");
    final int _cursorIndexOfDLat = _cursor.getColumnIndex("dLat");
    final int _cursorIndexOfDLng = _cursor.getColumnIndex("dLng");
    final int _cursorIndexOfPosition = _cursor.getColumnIndex("position");
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfLastProjectedLat = _cursor.getColumnIndex("lastProjectedLat");
    final int _cursorIndexOfLastProjectedLng = _cursor.getColumnIndex("lastProjectedLng");
    final int _tmpEngagementId;
    if (_cursorIndexOfEngagementId == -1) {
      _tmpEngagementId = 0;
    } else {
      _tmpEngagementId = _cursor.getInt(_cursorIndexOfEngagementId);
    }
    final double _tmpSlat;
    if (_cursorIndexOfSlat == -1) {
      _tmpSlat = 0.0;
    } else {
      _tmpSlat = _cursor.getDouble(_cursorIndexOfSlat);
    }
    final double _tmpSLng;
    if (_cursorIndexOfSLng == -1) {
      _tmpSLng = 0.0;
    } else {
      _tmpSLng = _cursor.getDouble(_cursorIndexOfSLng);
    }
    final double _tmpDLat;
    if (_cursorIndexOfDLat == -1) {
      _tmpDLat = 0.0;
    } else {
      _tmpDLat = _cursor.getDouble(_cursorIndexOfDLat);
    }
    final double _tmpDLng;
    if (_cursorIndexOfDLng == -1) {
      _tmpDLng = 0.0;
    } else {
      _tmpDLng = _cursor.getDouble(_cursorIndexOfDLng);
    }
    final int _tmpPosition;
    if (_cursorIndexOfPosition == -1) {
      _tmpPosition = 0;
    } else {
      _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
    }
    // The constructor takes only the six core fields; id and the projected coordinates are applied
    // afterwards through setters.
    final Segment _result = new Segment(_tmpEngagementId,_tmpSlat,_tmpSLng,_tmpDLat,_tmpDLng,_tmpPosition);
    // Each setter is skipped when its column is missing, so the object keeps whatever value its
    // constructor gave that field.
    if (_cursorIndexOfId != -1) {
      _result.setId(_cursor.getInt(_cursorIndexOfId));
    }
    if (_cursorIndexOfLastProjectedLat != -1) {
      _result.setLastProjectedLat(_cursor.getDouble(_cursorIndexOfLastProjectedLat));
    }
    if (_cursorIndexOfLastProjectedLng != -1) {
      _result.setLastProjectedLng(_cursor.getDouble(_cursorIndexOfLastProjectedLng));
    }
    return _result;
  }

  // Builds a pointer from engagement and position, defaulting either to 0 when its column is
  // absent, then sets the id only if that column exists.
  private ScanningPointer readScanningPointer(final Cursor _cursor) {
    final int _cursorIndexOfEngagementId = _cursor.getColumnIndex("engagementId");
    final int _cursorIndexOfPosition = _cursor.getColumnIndex("position");
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _tmpEngagementId;
    if (_cursorIndexOfEngagementId == -1) {
      _tmpEngagementId = 0;
    } else {
      _tmpEngagementId = _cursor.getInt(_cursorIndexOfEngagementId);
    }
    final int _tmpPosition;
    if (_cursorIndexOfPosition == -1) {
      _tmpPosition = 0;
    } else {
      _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
    }
    final ScanningPointer _result = new ScanningPointer(_tmpEngagementId,_tmpPosition);
    if (_cursorIndexOfId != -1) {
      _result.setId(_cursor.getInt(_cursorIndexOfId));
    }
    return _result;
  }

  // The timestamp is read as a long so values beyond int range survive; a missing column gives 0.
  private LastLocationTimestamp readLastLocationTimestamp(final Cursor _cursor) {
    final int _cursorIndexOfEngagementId = _cursor.getColumnIndex("engagementId");
    final int _cursorIndexOfTimestamp = _cursor.getColumnIndex("timestamp");
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _tmpEngagementId;
    if (_cursorIndexOfEngagementId == -1) {
      _tmpEngagementId = 0;
    } else {
      _tmpEngagementId = _cursor.getInt(_cursorIndexOfEngagementId);
    }
    final long _tmpTimestamp;
    if (_cursorIndexOfTimestamp == -1) {
      _tmpTimestamp = 0;
    } else {
      _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
    }
    final LastLocationTimestamp _result = new LastLocationTimestamp(_tmpEngagementId,_tmpTimestamp);
    if (_cursorIndexOfId != -1) {
      _result.setId(_cursor.getInt(_cursorIndexOfId));
    }
    return _result;
  }

  // Missing lat or lng columns fall back to 0.0 before the Waypoint is constructed; id is applied
  // afterwards.
  private Waypoint readWaypoint(final Cursor _cursor) {
    final int _cursorIndexOfEngagementId = _cursor.getColumnIndex("engagementId");
    final int _cursorIndexOfLat = _cursor.getColumnIndex("lat");
    final int _cursorIndexOfLng = _cursor.getColumnIndex("lng");
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _tmpEngagementId;
    if (_cursorIndexOfEngagementId == -1) {
      _tmpEngagementId = 0;
    } else {
      _tmpEngagementId = _cursor.getInt(_cursorIndexOfEngagementId);
    }
    final double _tmpLat;
    if (_cursorIndexOfLat == -1) {
      _tmpLat = 0.0;
    } else {
      _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
    }
    final double _tmpLng;
    if (_cursorIndexOfLng == -1) {
      _tmpLng = 0.0;
    } else {
      _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
    }
    final Waypoint _result = new Waypoint(_tmpEngagementId,_tmpLat,_tmpLng);
    if (_cursorIndexOfId != -1) {
      _result.setId(_cursor.getInt(_cursorIndexOfId));
    }
    return _result;
  }

  // A missing message column yields a null message. creation_date is not passed to the
  // constructor; it is applied through its setter only when the column is present.
  private LogItem readLogItem(final Cursor _cursor) {
    final int _cursorIndexOfEngagementId = _cursor.getColumnIndex("engagementId");
    final int _cursorIndexOfMessage = _cursor.getColumnIndex("message");
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfCreationDate = _cursor.getColumnIndex("creation_date");
    final int _tmpEngagementId;
    if (_cursorIndexOfEngagementId == -1) {
      _tmpEngagementId = 0;
    } else {
      _tmpEngagementId = _cursor.getInt(_cursorIndexOfEngagementId);
    }
    final String _tmpMessage;
    if (_cursorIndexOfMessage == -1) {
      _tmpMessage = null;
    } else {
      _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
    }
    final LogItem _result = new LogItem(_tmpEngagementId,_tmpMessage);
    if (_cursorIndexOfId != -1) {
      _result.setId(_cursor.getInt(_cursorIndexOfId));
    }
    if (_cursorIndexOfCreationDate != -1) {
      _result.setCreationDate(_cursor.getLong(_cursorIndexOfCreationDate));
    }
    return _result;
  }
}
