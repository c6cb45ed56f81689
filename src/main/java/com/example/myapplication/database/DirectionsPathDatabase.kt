/*
 * Declares an empty Room database type with no annotation, entities or DAOs.
 */
package com.example.myapplication.database

import androidx.room.RoomDatabase

abstract class DirectionsPathDatabase : RoomDatabase() {

}
