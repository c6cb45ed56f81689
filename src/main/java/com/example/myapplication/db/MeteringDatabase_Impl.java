// Room-generated code: androidx.room:room-compiler 2.6.1 run once (kapt, -language-version 2.0) on
// MeteringDatabase, DatabaseHandle and their entities RideAction and RideDistanceCalculator; the
// build runs no annotation processor. Generate it again when those change.
package com.example.myapplication.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import dao.DatabaseHandle;
import dao.DatabaseHandle_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class MeteringDatabase_Impl extends MeteringDatabase {
  private volatile DatabaseHandle _databaseHandle;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `ride_actions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ride_id` INTEGER NOT NULL, `ryde_state` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `stop_id` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ryde_distance_calculator` (`rydeID` TEXT NOT NULL, `startLat` REAL NOT NULL, `startLng` REAL NOT NULL, `distance` REAL NOT NULL, `timeStamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a5d15f269bb3b5ada1f920b2d0b46c15')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `ride_actions`");
        db.execSQL("DROP TABLE IF EXISTS `ryde_distance_calculator`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsRideActions = new HashMap<String, TableInfo.Column>(7);
        _columnsRideActions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideActions.put("ride_id", new TableInfo.Column("ride_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideActions.put("ryde_state", new TableInfo.Column("ryde_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideActions.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideActions.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideActions.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideActions.put("stop_id", new TableInfo.Column("stop_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRideActions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRideActions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRideActions = new TableInfo("ride_actions", _columnsRideActions, _foreignKeysRideActions, _indicesRideActions);
        final TableInfo _existingRideActions = TableInfo.read(db, "ride_actions");
        if (!_infoRideActions.equals(_existingRideActions)) {
          return new RoomOpenHelper.ValidationResult(false, "ride_actions(app.ride3.RideAction).\n"
                  + " Expected:\n" + _infoRideActions + "\n"
                  + " Found:\n" + _existingRideActions);
        }
        final HashMap<String, TableInfo.Column> _columnsRydeDistanceCalculator = new HashMap<String, TableInfo.Column>(6);
        _columnsRydeDistanceCalculator.put("rydeID", new TableInfo.Column("rydeID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRydeDistanceCalculator.put("startLat", new TableInfo.Column("startLat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRydeDistanceCalculator.put("startLng", new TableInfo.Column("startLng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRydeDistanceCalculator.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRydeDistanceCalculator.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRydeDistanceCalculator.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRydeDistanceCalculator = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRydeDistanceCalculator = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRydeDistanceCalculator = new TableInfo("ryde_distance_calculator", _columnsRydeDistanceCalculator, _foreignKeysRydeDistanceCalculator, _indicesRydeDistanceCalculator);
        final TableInfo _existingRydeDistanceCalculator = TableInfo.read(db, "ryde_distance_calculator");
        if (!_infoRydeDistanceCalculator.equals(_existingRydeDistanceCalculator)) {
          return new RoomOpenHelper.ValidationResult(false, "ryde_distance_calculator(app.ride3.RideDistanceCalculator).\n"
                  + " Expected:\n" + _infoRydeDistanceCalculator + "\n"
                  + " Found:\n" + _existingRydeDistanceCalculator);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a5d15f269bb3b5ada1f920b2d0b46c15", "84aa480e8b256a3ee97e21a1a82c4187");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ride_actions","ryde_distance_calculator");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ride_actions`");
      _db.execSQL("DELETE FROM `ryde_distance_calculator`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DatabaseHandle.class, DatabaseHandle_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public DatabaseHandle getMeteringDao() {
    if (_databaseHandle != null) {
      return _databaseHandle;
    } else {
      synchronized(this) {
        if(_databaseHandle == null) {
          _databaseHandle = new DatabaseHandle_Impl(this);
        }
        return _databaseHandle;
      }
    }
  }
}
