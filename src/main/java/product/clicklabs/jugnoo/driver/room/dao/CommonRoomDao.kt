/*
 * A Room data access interface that declares no queries.
 */
package product.clicklabs.jugnoo.driver.room.dao

import androidx.room.Dao

@Dao
interface CommonRoomDao
