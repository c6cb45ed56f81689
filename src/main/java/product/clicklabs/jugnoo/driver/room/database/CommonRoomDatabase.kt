/*
 * Room database with a single AcceptLatLng table, reached through a lazily built process-wide
 * singleton that exposes CommonRoomDao. getInstance uses double-checked locking on the volatile
 * INSTANCE, so that concurrent first callers build only one database. Using the application
 * context keeps the singleton from holding an Activity. Raising the schema version drops the
 * stored rows, because the builder falls back to destructive migration.
 */
package product.clicklabs.jugnoo.driver.room.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import product.clicklabs.jugnoo.driver.room.dao.CommonRoomDao
import product.clicklabs.jugnoo.driver.room.model.AcceptLatLng

@Database(entities = [AcceptLatLng::class], version = 1, exportSchema = false)
abstract class CommonRoomDatabase : RoomDatabase() {

    abstract val dao: CommonRoomDao

    companion object {

        @Volatile
        private var INSTANCE: CommonRoomDatabase? = null

        private val CALLBACK = object : Callback() {
            override fun onOpen(db: SupportSQLiteDatabase) {
                super.onOpen(db)
            }
        }

        /**
         * Returns null only if INSTANCE is still unset; after a successful build, every call
         * returns the same instance.
         */
        fun getInstance(context: Context): CommonRoomDatabase? {
            if (INSTANCE == null) {
                synchronized(CommonRoomDatabase::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = Room.databaseBuilder(
                                context.applicationContext,
                                CommonRoomDatabase::class.java, "db_common_room")
                                .fallbackToDestructiveMigration()
                                .addCallback(CALLBACK)
                                .build()
                    }
                }
            }

            return INSTANCE
        }
    }
}
