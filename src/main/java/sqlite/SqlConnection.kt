package sqlite

// androidx.sqlite's connection under the name the callers use.
typealias SqlConnection = androidx.sqlite.SQLiteConnection
