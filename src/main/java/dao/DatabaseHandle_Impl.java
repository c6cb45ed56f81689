// Room-generated code: androidx.room:room-compiler 2.6.1 run once (kapt, -language-version 2.0) on
// MeteringDatabase, DatabaseHandle and their entities RideAction and RideDistanceCalculator; the
// build runs no annotation processor. Generate it again when those change.
package dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.ride3.RideAction;
import app.ride3.RideDistanceCalculator;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseHandle_Impl implements DatabaseHandle {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RideAction> __insertionAdapterOfRideAction;

  private final EntityInsertionAdapter<RideDistanceCalculator> __insertionAdapterOfRideDistanceCalculator;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRideDistance;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRideTime;

  public DatabaseHandle_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRideAction = new EntityInsertionAdapter<RideAction>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ride_actions` (`id`,`ride_id`,`ryde_state`,`timestamp`,`lat`,`lng`,`stop_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RideAction entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRideId());
        statement.bindLong(3, entity.getRydeState());
        statement.bindLong(4, entity.getTimeStamp());
        statement.bindDouble(5, entity.getLat());
        statement.bindDouble(6, entity.getLng());
        if (entity.getStopId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getStopId());
        }
      }
    };
    this.__insertionAdapterOfRideDistanceCalculator = new EntityInsertionAdapter<RideDistanceCalculator>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ryde_distance_calculator` (`rydeID`,`startLat`,`startLng`,`distance`,`timeStamp`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RideDistanceCalculator entity) {
        if (entity.getRydeId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getRydeId());
        }
        statement.bindDouble(2, entity.getStartLat());
        statement.bindDouble(3, entity.getStartLng());
        statement.bindDouble(4, entity.getDistance());
        statement.bindLong(5, entity.getTimeStamp());
        statement.bindLong(6, entity.getIndex());
      }
    };
    this.__preparedStmtOfDeleteRideDistance = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ryde_distance_calculator";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRideTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ride_actions";
        return _query;
      }
    };
  }

  @Override
  public void insertRideAction(final RideAction ride) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRideAction.insert(ride);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRideAction(final RideDistanceCalculator point) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRideDistanceCalculator.insert(point);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRideDistance() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRideDistance.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteRideDistance.release(_stmt);
    }
  }

  @Override
  public void deleteRideTime() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRideTime.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteRideTime.release(_stmt);
    }
  }

  @Override
  public RideDistanceCalculator getLastRowRideActionWithDataDontJoin(final String rideId) {
    final String _sql = "SELECT * FROM ryde_distance_calculator where rydeID=? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (rideId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rideId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRydeId = CursorUtil.getColumnIndexOrThrow(_cursor, "rydeID");
      final int _cursorIndexOfStartLat = CursorUtil.getColumnIndexOrThrow(_cursor, "startLat");
      final int _cursorIndexOfStartLng = CursorUtil.getColumnIndexOrThrow(_cursor, "startLng");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final RideDistanceCalculator _result;
      if (_cursor.moveToFirst()) {
        final String _tmpRydeId;
        if (_cursor.isNull(_cursorIndexOfRydeId)) {
          _tmpRydeId = null;
        } else {
          _tmpRydeId = _cursor.getString(_cursorIndexOfRydeId);
        }
        final double _tmpStartLat;
        _tmpStartLat = _cursor.getDouble(_cursorIndexOfStartLat);
        final double _tmpStartLng;
        _tmpStartLng = _cursor.getDouble(_cursorIndexOfStartLng);
        final double _tmpDistance;
        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _result = new RideDistanceCalculator(_tmpRydeId,_tmpStartLat,_tmpStartLng,_tmpDistance,_tmpTimeStamp);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _result.setIndex(_tmpIndex);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RideDistanceCalculator getFirstRowRideActionWithDataDontJoin(final String rideId) {
    final String _sql = "SELECT * FROM ryde_distance_calculator where rydeID=? ORDER BY id ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (rideId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rideId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRydeId = CursorUtil.getColumnIndexOrThrow(_cursor, "rydeID");
      final int _cursorIndexOfStartLat = CursorUtil.getColumnIndexOrThrow(_cursor, "startLat");
      final int _cursorIndexOfStartLng = CursorUtil.getColumnIndexOrThrow(_cursor, "startLng");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final RideDistanceCalculator _result;
      if (_cursor.moveToFirst()) {
        final String _tmpRydeId;
        if (_cursor.isNull(_cursorIndexOfRydeId)) {
          _tmpRydeId = null;
        } else {
          _tmpRydeId = _cursor.getString(_cursorIndexOfRydeId);
        }
        final double _tmpStartLat;
        _tmpStartLat = _cursor.getDouble(_cursorIndexOfStartLat);
        final double _tmpStartLng;
        _tmpStartLng = _cursor.getDouble(_cursorIndexOfStartLng);
        final double _tmpDistance;
        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _result = new RideDistanceCalculator(_tmpRydeId,_tmpStartLat,_tmpStartLng,_tmpDistance,_tmpTimeStamp);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _result.setIndex(_tmpIndex);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
