/*
 * Wraps a string argument in a one-argument function whose behaviour is chosen by kind: key or
 * string equality tests, lookup of the newest or oldest stored ride distance row for a ride id, or
 * setting a description and role on an accessibility property scope. The input's type depends on
 * kind and is cast without checks, so a wrong type throws ClassCastException. Both query branches
 * open a prepared statement on the given connection and close it in finally, whatever happens.
 */
package app.draveto.nav

import accessibility.PropertyScope
import accessibility.PropertySetters
import app.ride3.RideDistanceCalculator
import androidx.sqlite.SQLiteConnection
import androidx.room.util.getColumnIndexOrThrow

/** Single-argument function bound to a string [argument]; [kind] selects the behaviour. */
class QueryFunction(@JvmField val argument: String?, @JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val pair = o as Pair<*, *>
                // Compares the pair's first element to the argument with ==, so a null argument
                // matches a null key.
                pair.first == argument
            }
            1 -> (o as String) == argument
            2 -> {
                // Newest row for the ride: ordering by id descending with limit 1, so ids 3, 7 and
                // 9 yield row 9.
                val statement = (o as SQLiteConnection)
                    .prepare("SELECT * FROM ryde_distance_calculator where rydeID=? ORDER BY id DESC LIMIT 1")
                val rideId = argument
                var result: Any? = null
                try {
                    if (rideId == null) {
                        // Binding NULL makes rydeID=? never true under SQL rules, so a null
                        // argument yields no row and a null result.
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, rideId)
                    }
                    // Column positions are resolved by name before stepping, each lookup throwing
                    // if its column is missing.
                    val rideIdIndex = getColumnIndexOrThrow(statement, "rydeID")
                    val startLatIndex = getColumnIndexOrThrow(statement, "startLat")
                    val startLngIndex = getColumnIndexOrThrow(statement, "startLng")
                    val distanceIndex = getColumnIndexOrThrow(statement, "distance")
                    val timeStampIndex = getColumnIndexOrThrow(statement, "timeStamp")
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    // step returns false when no row matched, leaving the result null.
                    val hasRow = statement.step()
                    var storedRideId: String? = null
                    if (hasRow) {
                        if (!statement.isNull(rideIdIndex)) {
                            storedRideId = statement.getText(rideIdIndex)
                            result = storedRideId
                        }
                        val startLat = statement.getDouble(startLatIndex)
                        val startLng = statement.getDouble(startLngIndex)
                        val distance = statement.getDouble(distanceIndex)
                        val timeStamp = statement.getLong(timeStampIndex)
                        val calculator = RideDistanceCalculator(storedRideId, startLat, startLng, distance, timeStamp)
                        // The stored id is read as a Long and narrowed to Int, keeping only its
                        // low 32 bits.
                        calculator.id = statement.getLong(idIndex).toInt()
                        result = calculator
                    }
                } finally {
                    statement.close()
                }
                result
            }
            3 -> {
                val statement = (o as SQLiteConnection)
                    .prepare("SELECT * FROM ryde_distance_calculator where rydeID=? ORDER BY id ASC LIMIT 1")
                val rideId = argument
                var result: Any? = null
                try {
                    if (rideId == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, rideId)
                    }
                    val rideIdIndex = getColumnIndexOrThrow(statement, "rydeID")
                    val startLatIndex = getColumnIndexOrThrow(statement, "startLat")
                    val startLngIndex = getColumnIndexOrThrow(statement, "startLng")
                    val distanceIndex = getColumnIndexOrThrow(statement, "distance")
                    val timeStampIndex = getColumnIndexOrThrow(statement, "timeStamp")
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val hasRow = statement.step()
                    var storedRideId: String? = null
                    if (hasRow) {
                        if (!statement.isNull(rideIdIndex)) {
                            storedRideId = statement.getText(rideIdIndex)
                            result = storedRideId
                        }
                        val startLat = statement.getDouble(startLatIndex)
                        val startLng = statement.getDouble(startLngIndex)
                        val distance = statement.getDouble(distanceIndex)
                        val timeStamp = statement.getLong(timeStampIndex)
                        val calculator = RideDistanceCalculator(storedRideId, startLat, startLng, distance, timeStamp)
                        calculator.id = statement.getLong(idIndex).toInt()
                        result = calculator
                    }
                } finally {
                    statement.close()
                }
                result
            }
            else -> {
                val scope = o as PropertyScope
                // Sets the argument as the scope's description, then a fixed role, and returns
                // Unit.
                PropertySetters.setDescription(scope, argument)
                PropertySetters.setRole(scope, 5)
                Unit
            }
        }
    }
}
