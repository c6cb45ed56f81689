package app.db.callbacks

import N2.D_2
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The override of onCreate is empty, so it does nothing with the database.
 */
class SchemaCallback : D_2() {

    override fun onCreate(db: SupportSQLiteDatabase) {}

}
