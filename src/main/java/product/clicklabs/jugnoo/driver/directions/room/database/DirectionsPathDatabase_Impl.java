/*
 * Builds the SQLite database behind the route cache and hands out its DAO. createOpenHelper
 * installs a RoomOpenHelper delegate that creates both tables on first open and drops them on
 * destructive migration. On open, that delegate checks that the tables on disk match the expected
 * column layout and forwards lifecycle events to registered callbacks. The invalidation tracker
 * watches tb_point and tb_path. clearAllTables empties both tables and compacts the file, and
 * getDao lazily creates one DirectionsPathDao_Impl per database instance.
 */
package product.clicklabs.jugnoo.driver.directions.room.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import product.clicklabs.jugnoo.driver.directions.room.dao.DirectionsPathDao;
import product.clicklabs.jugnoo.driver.directions.room.dao.DirectionsPathDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DirectionsPathDatabase_Impl extends DirectionsPathDatabase {
  // volatile, so a DAO published under the lock in getDao is seen fully by threads that read it on
  // the lock-free path.
  private volatile DirectionsPathDao _directionsPathDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate declares schema version 1. The first string passed to RoomOpenHelper after the
    // delegate is the same one createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is INTEGER PRIMARY KEY AUTOINCREMENT, which is what lets the DAO's nullif(?, 0)
        // obtain a fresh id. IF NOT EXISTS makes running this again harmless.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_point` (`pathId` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_path` (`engagementId` INTEGER NOT NULL, `pLat` REAL NOT NULL, `pLng` REAL NOT NULL, `dLat` REAL NOT NULL, `dLng` REAL NOT NULL, `distance` REAL NOT NULL, `time` REAL NOT NULL, `timeStamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e83c9c2f9c08255857f610a611c6b40e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // No foreign keys link the tables, so the drop order does not matter. Registered callbacks
        // are told about the destructive migration afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `tb_point`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_path`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored first, then the invalidation tracker is initialised on it, and
        // only then are the registered callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected tb_point layout: every column is NOT NULL, and only id has primary-key position
        // 1. TableInfo.read loads the schema actually on disk. Any difference in columns, foreign
        // keys or indices returns a failed result whose message shows both the expected and the
        // found layout.
        final HashMap<String, TableInfo.Column> _columnsTbPoint = new HashMap<String, TableInfo.Column>(4);
        _columnsTbPoint.put("pathId", new TableInfo.Column("pathId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPoint.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPoint.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbPoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbPoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbPoint = new TableInfo("tb_point", _columnsTbPoint, _foreignKeysTbPoint, _indicesTbPoint);
        final TableInfo _existingTbPoint = TableInfo.read(_db, "tb_point");
        if (! _infoTbPoint.equals(_existingTbPoint)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_point(product.clicklabs.jugnoo.driver.directions.room.model.Point).\n"
                  + " Expected:\n" + _infoTbPoint + "\n"
                  + " Found:\n" + _existingTbPoint);
        }
        // Same check for the nine tb_path columns, again with id as the only primary-key column.
        final HashMap<String, TableInfo.Column> _columnsTbPath = new HashMap<String, TableInfo.Column>(9);
        _columnsTbPath.put("engagementId", new TableInfo.Column("engagementId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPath.put("pLat", new TableInfo.Column("pLat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPath.put("pLng", new TableInfo.Column("pLng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPath.put("dLat", new TableInfo.Column("dLat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPath.put("dLng", new TableInfo.Column("dLng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPath.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPath.put("time", new TableInfo.Column("time", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPath.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPath.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbPath = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbPath = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbPath = new TableInfo("tb_path", _columnsTbPath, _foreignKeysTbPath, _indicesTbPath);
        final TableInfo _existingTbPath = TableInfo.read(_db, "tb_path");
        if (! _infoTbPath.equals(_existingTbPath)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_path(product.clicklabs.jugnoo.driver.directions.room.model.Path).\n"
                  + " Expected:\n" + _infoTbPath + "\n"
                  + " Found:\n" + _existingTbPath);
        }
        // Reached only when both tables matched their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e83c9c2f9c08255857f610a611c6b40e", "5237f4eed91efa24255142d27fca2628");
    // The file name and context come from the configuration. The configuration's factory decides
    // which SQLite open helper actually backs the database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so the tracker covers only the two real tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_point","tb_path");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so one table is never left cleared while the other is
      // not.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tb_point`");
      _db.execSQL("DELETE FROM `tb_path`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The FULL checkpoint runs after endTransaction and moves write-ahead-log content into the
      // main file. VACUUM is skipped while a transaction is still open, because SQLite rejects
      // VACUUM inside one. Example: if the caller already held an outer transaction,
      // endTransaction closes only the inner level, inTransaction stays true, and VACUUM does not
      // run.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DirectionsPathDao getDao() {
    // Double-checked locking: the fast path reads without the lock. The second null check inside
    // the lock stops two racing threads from each creating a DAO.
    if (_directionsPathDao != null) {
      return _directionsPathDao;
    } else {
      synchronized(this) {
        if(_directionsPathDao == null) {
          _directionsPathDao = new DirectionsPathDao_Impl(this);
        }
        return _directionsPathDao;
      }
    }
  }
}
