/*
 * Stores cached route searches in SQLite through Room and reads them back. tb_path holds one row
 * per search (engagement id, pickup and drop coordinates, distance, time and a timeStamp), and
 * tb_point holds coordinate rows tied to a path by pathId. Each write runs in its own transaction,
 * opened with beginTransaction and closed in finally with endTransaction, so a failed call commits
 * nothing. Each read binds a pooled query, turns every cursor row into a model with cursorToPoint
 * or cursorToPath, and then closes the cursor and releases the query. Deleting a path row leaves
 * its tb_point rows in place unless deletePathPoints is also called with that path's id.
 */
package product.clicklabs.jugnoo.driver.directions.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import product.clicklabs.jugnoo.driver.directions.room.model.Path;
import product.clicklabs.jugnoo.driver.directions.room.model.Point;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DirectionsPathDao_Impl implements DirectionsPathDao {
  // Database that supplies the connection, the transactions and the statement compilation for
  // every member below.
  private final RoomDatabase __db;

  // Compiled once here and reused for each Point written by insertPathPoints.
  private final EntityInsertionAdapter<Point> __insertionAdapterOfPoint;

  private final EntityInsertionAdapter<Path> __insertionAdapterOfPath;

  // Reusable DELETE statements: each use acquires one, binds its single argument and releases it
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeletePathPoints;

  private final SharedSQLiteStatement __preparedStmtOfDeletePath;

  private final SharedSQLiteStatement __preparedStmtOfDeletePathsOld;

  public DirectionsPathDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh autoincrement id. Any
    // other id replaces the row that already has it, because of OR REPLACE. Example: inserting a
    // Point with id 0 twice adds two rows, while inserting one with id 7 twice leaves a single
    // row.
    this.__insertionAdapterOfPoint = new EntityInsertionAdapter<Point>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_point` (`pathId`,`lat`,`lng`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Point value) {
        // Bind positions follow the column list: 1 pathId, 2 lat, 3 lng, 4 id. Reordering either
        // side writes values into the wrong columns without any error.
        stmt.bindLong(1, value.getPathId());
        stmt.bindDouble(2, value.getLat());
        stmt.bindDouble(3, value.getLng());
        stmt.bindLong(4, value.getId());
      }
    };
    // Same id rule as for points: a Path whose id is 0 gets a new row, and a non-zero id
    // overwrites the existing row with that id.
    this.__insertionAdapterOfPath = new EntityInsertionAdapter<Path>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_path` (`engagementId`,`pLat`,`pLng`,`dLat`,`dLng`,`distance`,`time`,`timeStamp`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Path value) {
        // Positions 1 to 9 match the nine columns in createQuery, with id last so that nullif can
        // act on it.
        stmt.bindLong(1, value.getEngagementId());
        stmt.bindDouble(2, value.getPlat());
        stmt.bindDouble(3, value.getPLng());
        stmt.bindDouble(4, value.getDLat());
        stmt.bindDouble(5, value.getDLng());
        stmt.bindDouble(6, value.getDistance());
        stmt.bindDouble(7, value.getTime());
        stmt.bindLong(8, value.getTimeStamp());
        stmt.bindLong(9, value.getId());
      }
    };
    // Removes every point of one path. No rows matching is not an error.
    this.__preparedStmtOfDeletePathPoints = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_point WHERE pathId = ?";
        return _query;
      }
    };
    // Removes every path of an engagement, whatever its coordinates or timeStamp.
    this.__preparedStmtOfDeletePath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_path WHERE engagementId = ?";
        return _query;
      }
    };
    // The comparison is strict, so a row whose timeStamp equals the bound is kept. This is the
    // exact complement of the timeStamp >= ? filter in the six-argument getPath.
    this.__preparedStmtOfDeletePathsOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_path WHERE timeStamp < ?";
        return _query;
      }
    };
  }

  @Override
  public void insertPathPoints(final List<Point> points) {
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction. If any row throws, endTransaction runs
      // without setTransactionSuccessful and every row of this call is rolled back, so a path
      // never keeps only part of its points. An empty list commits nothing.
      __insertionAdapterOfPoint.insert(points);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPath(final Path path) {
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPath.insert(path);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllPath(final long engagementId) {
    __db.beginTransaction();
    try {
      // The body comes from DirectionsPathDao.DefaultImpls. Wrapping it in this transaction makes
      // every statement it issues commit or roll back together.
      DirectionsPathDao.DefaultImpls.deleteAllPath(DirectionsPathDao_Impl.this, engagementId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOldPaths(final long timeStamp) {
    __db.beginTransaction();
    try {
      // Runs the DefaultImpls body under one transaction, just as deleteAllPath does.
      DirectionsPathDao.DefaultImpls.deleteOldPaths(DirectionsPathDao_Impl.this, timeStamp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePathPoints(final long pathId) {
    this.__db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts. It is released in finally after
    // endTransaction, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePathPoints.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, pathId);
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so callers cannot tell whether anything matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePathPoints.release(_stmt);
    }
  }

  @Override
  public void deletePath(final long engagementId) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePath.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, engagementId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePath.release(_stmt);
    }
  }

  @Override
  public void deletePathsOld(final long timeStamp) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePathsOld.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timeStamp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePathsOld.release(_stmt);
    }
  }

  @Override
  public List<Point> getPathPoints(final long pathId) {
    final String _sql = "SELECT * FROM tb_point WHERE pathId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pathId);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the row count. No matches gives an empty list, never null. Without
      // an ORDER BY, rows come back in whatever order SQLite yields.
      List<Point> _result = new ArrayList<Point>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        Point _item;
        _item = cursorToPoint(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Path> getPath(final long engagementId, final double pLat, final double pLng,
      final double dLat, final double dLng, final long timeStamp) {
    // Coordinates must equal the stored REAL values exactly, so a near-identical double does not
    // match. timeStamp >= ? keeps only rows at or after the bound. Example: with a bound of 1000,
    // rows stamped 1000 and 1500 are returned and one stamped 999 is not.
    final String _sql = "SELECT * FROM tb_path WHERE engagementId = ? AND pLat = ? AND pLng = ? AND dLat = ? AND dLng = ? AND timeStamp >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, engagementId);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, pLat);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, pLng);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, dLat);
    _argIndex = 5;
    _statement.bindDouble(_argIndex, dLng);
    _argIndex = 6;
    _statement.bindLong(_argIndex, timeStamp);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      List<Path> _result = new ArrayList<Path>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        Path _item;
        _item = cursorToPath(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Path> getPath(final long engagementId) {
    // Returns every path of the engagement with no coordinate or age filter.
    final String _sql = "SELECT * FROM tb_path WHERE engagementId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, engagementId);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      List<Path> _result = new ArrayList<Path>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        Path _item;
        _item = cursorToPath(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Path> getOldPaths(final long timeStamp) {
    // Uses the same strict < as deletePathsOld. With the same argument, and no writes in between,
    // it lists exactly the rows that call would remove.
    final String _sql = "SELECT * FROM tb_path WHERE timeStamp < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeStamp);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      List<Path> _result = new ArrayList<Path>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        Path _item;
        _item = cursorToPath(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // getColumnIndex returns -1 when a column is absent from the cursor. Each field then falls back
  // to 0 instead of throwing. id is applied through setId only when its column exists, and
  // otherwise keeps whatever the constructor set.
  private Point cursorToPoint(final Cursor cursor) {
    final int _cursorIndexOfPathId = cursor.getColumnIndex("pathId");
    final int _cursorIndexOfLat = cursor.getColumnIndex("lat");
    final int _cursorIndexOfLng = cursor.getColumnIndex("lng");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final long _tmpPathId;
    if (_cursorIndexOfPathId == -1) {
      _tmpPathId = 0;
    } else {
      _tmpPathId = cursor.getLong(_cursorIndexOfPathId);
    }
    final double _tmpLat;
    if (_cursorIndexOfLat == -1) {
      _tmpLat = 0;
    } else {
      _tmpLat = cursor.getDouble(_cursorIndexOfLat);
    }
    final double _tmpLng;
    if (_cursorIndexOfLng == -1) {
      _tmpLng = 0;
    } else {
      _tmpLng = cursor.getDouble(_cursorIndexOfLng);
    }
    final Point _result = new Point(_tmpPathId,_tmpLat,_tmpLng);
    if (_cursorIndexOfId != -1) {
      _result.setId(cursor.getLong(_cursorIndexOfId));
    }
    return _result;
  }

  // Same fallback to 0 for each missing column. The eight non-id values go to the constructor in
  // table column order, and id is set afterwards only if present.
  private Path cursorToPath(final Cursor cursor) {
    final int _cursorIndexOfEngagementId = cursor.getColumnIndex("engagementId");
    final int _cursorIndexOfPLat = cursor.getColumnIndex("pLat");
    final int _cursorIndexOfPLng = cursor.getColumnIndex("pLng");
    final int _cursorIndexOfDLat = cursor.getColumnIndex("dLat");
    final int _cursorIndexOfDLng = cursor.getColumnIndex("dLng");
    final int _cursorIndexOfDistance = cursor.getColumnIndex("distance");
    final int _cursorIndexOfTime = cursor.getColumnIndex("time");
    final int _cursorIndexOfTimeStamp = cursor.getColumnIndex("timeStamp");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final long _tmpEngagementId;
    if (_cursorIndexOfEngagementId == -1) {
      _tmpEngagementId = 0;
    } else {
      _tmpEngagementId = cursor.getLong(_cursorIndexOfEngagementId);
    }
    final double _tmpPLat;
    if (_cursorIndexOfPLat == -1) {
      _tmpPLat = 0;
    } else {
      _tmpPLat = cursor.getDouble(_cursorIndexOfPLat);
    }
    final double _tmpPLng;
    if (_cursorIndexOfPLng == -1) {
      _tmpPLng = 0;
    } else {
      _tmpPLng = cursor.getDouble(_cursorIndexOfPLng);
    }
    final double _tmpDLat;
    if (_cursorIndexOfDLat == -1) {
      _tmpDLat = 0;
    } else {
      _tmpDLat = cursor.getDouble(_cursorIndexOfDLat);
    }
    final double _tmpDLng;
    if (_cursorIndexOfDLng == -1) {
      _tmpDLng = 0;
    } else {
      _tmpDLng = cursor.getDouble(_cursorIndexOfDLng);
    }
    final double _tmpDistance;
    if (_cursorIndexOfDistance == -1) {
      _tmpDistance = 0;
    } else {
      _tmpDistance = cursor.getDouble(_cursorIndexOfDistance);
    }
    final double _tmpTime;
    if (_cursorIndexOfTime == -1) {
      _tmpTime = 0;
    } else {
      _tmpTime = cursor.getDouble(_cursorIndexOfTime);
    }
    final long _tmpTimeStamp;
    if (_cursorIndexOfTimeStamp == -1) {
      _tmpTimeStamp = 0;
    } else {
      _tmpTimeStamp = cursor.getLong(_cursorIndexOfTimeStamp);
    }
    final Path _result = new Path(_tmpEngagementId,_tmpPLat,_tmpPLng,_tmpDLat,_tmpDLng,_tmpDistance,_tmpTime,_tmpTimeStamp);
    if (_cursorIndexOfId != -1) {
      _result.setId(cursor.getLong(_cursorIndexOfId));
    }
    return _result;
  }
}
