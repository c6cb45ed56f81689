/*
 * Room database at schema version 1 holding RideAction and RideDistanceCalculator, reached through
 * the DatabaseHandle from getMeteringDao; its schema is not exported.
 */
package com.example.myapplication.db

import androidx.room.Database
import app.db.callbacks.SchemaCallback
import app.ride3.RideAction
import app.ride3.RideDistanceCalculator
import dao.DatabaseHandle
import androidx.room.RoomDatabase

@Database(entities = [RideAction::class, RideDistanceCalculator::class], version = 1, exportSchema = false)
abstract class MeteringDatabase : RoomDatabase() {
    abstract fun getMeteringDao(): DatabaseHandle

    companion object {
        @JvmField
        val lock = SchemaCallback()

        @Volatile
        @JvmField
        var instance: MeteringDatabase? = null
    }
}
