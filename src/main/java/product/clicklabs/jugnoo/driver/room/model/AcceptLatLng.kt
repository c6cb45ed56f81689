/*
 * Room entity for one timestamped latitude and longitude, tagged with an engagement id.
 */
package product.clicklabs.jugnoo.driver.room.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "table_engagement_accept_latlng")
data class AcceptLatLng(
        @ColumnInfo(name = "engagement_id")
        val engagementId: Long,
        @ColumnInfo(name = "latitude")
        val lat: Double,
        @ColumnInfo(name = "longitude")
        val lng: Double,
        @ColumnInfo(name = "time_stamp")
        val timeStamp: Long
) {
        /**
         * Leave this at 0 so Room assigns the id on insert; it is declared outside the
         * constructor, so data-class equality ignores it.
         */
        @PrimaryKey(autoGenerate = true)
        var id:Long = 0
}
