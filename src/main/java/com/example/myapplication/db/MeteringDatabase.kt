package com.example.myapplication.db

import app.db.callbacks.SchemaCallback
import dao.DatabaseHandle
import N2.G_2

/**
 * Holds a single shared database instance, created under the companion lock.
 */
abstract class MeteringDatabase : G_2() {
    abstract fun getMeteringDao(): DatabaseHandle

    companion object {
        @JvmField
        val lock = SchemaCallback()

        /**
         * Volatile so a thread always sees the instance another thread has just published.
         */
        @Volatile
        @JvmField
        var instance: MeteringDatabase? = null
    }
}
