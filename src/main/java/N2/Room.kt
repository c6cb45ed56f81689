package N2

// Room's database base and its callback under the names the callers use.
typealias G_2 = androidx.room.RoomDatabase
typealias D_2 = androidx.room.RoomDatabase.Callback
