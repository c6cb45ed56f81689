/*
 * Room entity holding a ride's start point, timestamp and a mutable distance.
 */
package app.ride3

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ryde_distance_calculator")
data class RideDistanceCalculator(
    @ColumnInfo(name = "rydeID")
    val rydeId : String,
    val startLat : Double,
    val startLng : Double,
    var distance : Double,
    val timeStamp: Long
){
    /**
     * Declared in the class body rather than the constructor, so the data-class equals, hashCode
     * and copy ignore it.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var index : Int = 0
}
