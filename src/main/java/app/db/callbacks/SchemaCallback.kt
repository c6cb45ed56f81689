package app.db.callbacks

import N2.D_2
import Z2.a_2

/**
 * The override of a on a_2 is empty, so it does nothing with the database.
 */
class SchemaCallback : D_2() {

    override fun a(db: a_2) {}

}
