/*
 * Casts four untyped arguments according to kind and returns either a cursor or a typeface. Kind 0
 * binds the target SqlQuery to a QueryProgram wrapping the query, then builds an SQLiteCursor from
 * the driver, table name and query. Every other kind resolves a typeface through the target
 * TextTypefaceState's resolver. That branch returns a fixed result's value directly and otherwise
 * records the result at the head of the state's resolvedTypefaces chain.
 */
package app.db

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import app.fonts.FixedTypefaceResult
import app.fonts.FontFamilySpec
import app.fonts.FontStyleSpec
import app.fonts.FontSynthesisSpec
import app.fonts.FontWeightSpec
import app.fonts.TypefaceResolver
import app.sqlite.SqlQuery
import app.text.TextTypefaceState
import app.typefaces.DatabaseHandle

class CursorTypefaceInvoker(
    val target: Any?, val kind: Int
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val obj0 = p1 as SQLiteDatabase?
                val obj1 = p2 as SQLiteCursorDriver?
                val obj2 = p3 as String?
                val obj3 = p4 as SQLiteQuery
                val objH = QueryProgram(obj3)
                val obj = target as SqlQuery
                // Binding happens before the cursor is created, so the cursor is built on a query
                // that already carries the SqlQuery's arguments.
                obj.bindTo(objH)
                return SQLiteCursor(obj1, obj2, obj3)
            }
            else -> {
                val obj0 = p1 as FontFamilySpec?
                val obj1 = p2 as FontWeightSpec
                val obj2 = p3 as FontStyleSpec
                val obj3 = p4 as FontSynthesisSpec
                val obj = target as TextTypefaceState
                val objW = obj.resolver
                val obj2A = obj2.value
                val obj3A = obj3.value
                val objB = (objW as TypefaceResolver).resolve(obj0, obj1, obj2A, obj3A)
                return if (objB is FixedTypefaceResult) {
                    objB.value as Typeface
                } else {
                    // Non-fixed results are chained so later changes can be tracked
                    val head = DatabaseHandle(objB, obj.resolvedTypefaces)
                    // The old chain becomes the new node's tail, so the newest result is first and
                    // earlier ones stay reachable.
                    obj.resolvedTypefaces = head
                    head.typeface as Typeface
                }
            }
        }
    }
}
