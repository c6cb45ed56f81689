/*
 * Packs many small callbacks into one function class, chosen by kind: argument casts that return
 * Unit, null or fixed values, factories for view models and for scroll, theme and pager state
 * built from saved lists, navigation helpers over destinations and options, table-wide deletes on
 * a SQLite connection, and text-field commands that delete one unit before or after the cursor.
 * Each branch casts its input to the type it expects, so a wrong type throws ClassCastException
 * even where the value is otherwise ignored. No state is kept between calls.
 */
package app.draveto.nav

import actions.ActionScope
import android.location.Location
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.b0
import composeui.SemanticsScope
import coroutines.ListValueLambda
import lazylist.ListConfig
import lazylist.ListScrollState
import navigation.NavDestination
import navigation.NavGraph
import navigation.NavOptionsBuilder
import pager.PagerState
import androidx.sqlite.SQLiteConnection
import statevm.HandleViewModel
import textedit.DeleteAroundCursorCommand
import textedit.TextLayoutResult
import textfield.FieldValue
import app.ride4.KeyEvents
import textlayout.TextRanges
import textlayout.UpdateScope
import theme.ThemeDefaults
import theme.ThemeTokens

/** Shared single-argument function; [kind] selects which behaviour runs. */
class ViewAction(@JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * Builds a kind 5 instance whatever kind and config are given; config is not stored.
     */
    constructor(kind: Int, config: ListConfig) : this(5)

    override fun invoke(o: Any?): Any? {
        var result: Any? = null
        return when (kind) {
            0 -> {
                val pair = o as Pair<*, *>
                // Returns the pair's key, throwing if it is not a String.
                pair.first as String
            }
            1 -> {
                o as InitializerScope
                // Ignores the scope and returns a new entry view model on every call.
                FragmentNavigator.EntryViewModel()
            }
            2 -> {
                o as Int
                null
            }
            3 -> {
                o as SemanticsScope
                Unit
            }
            4 -> {
                val list = o as List<*>
                ListScrollState.defaults
                // Restores state from a saved list whose first two entries are numbers, e.g. [4,
                // 120] gives ListScrollState(4, 120); a shorter list throws.
                val first = (list[0] as Number).toInt()
                val second = (list[1] as Number).toInt()
                ListScrollState(first, second)
            }
            5 -> {
                o as ActionScope
                Unit
            }
            6 -> {
                val scope = o as InitializerScope
                val handle: SavedStateHandle = b0.c(scope)
                // Wraps the scope's saved-state handle in a new view model.
                HandleViewModel(handle)
            }
            7 -> {
                val destination = o as NavDestination
                destination.identity.id
            }
            8 -> {
                val options = o as NavOptionsBuilder
                options.launchSingleTop = true
                Unit
            }
            9 -> {
                val destination = o as NavDestination
                val parent: NavGraph? = destination.parent
                // Returns the parent graph only when this destination is that graph's start
                // destination, else null; kind 10 does the same.
                if (parent != null && parent.startInfo.startDestId == destination.identity.id) parent else result
            }
            10 -> {
                val destination = o as NavDestination
                val parent: NavGraph? = destination.parent
                if (parent != null && parent.startInfo.startDestId == destination.identity.id) parent else result
            }
            11 -> {
                // Removes every row of the table in one step; the statement is closed even if the
                // step fails.
                val statement = (o as SQLiteConnection).prepare("DELETE FROM ryde_distance")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                null
            }
            12 -> {
                val statement = (o as SQLiteConnection).prepare("DELETE FROM ryde_distance_calculator")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                null
            }
            13 -> {
                o as Location
                Unit
            }
            14 -> {
                o as SemanticsScope
                Unit
            }
            15 -> {
                val list = o as List<*>
                ThemeTokens.defaults
                val first = (list[0] as Number).toInt()
                val second = (list[1] as Number).toInt()
                ThemeTokens(first, second)
            }
            16 -> {
                o as Int
                emptyList<Any?>()
            }
            17 -> {
                o as Int
                // Returns -1 after touching the fallback default; the Int input itself is unused.
                ThemeDefaults.fallback
                -1
            }
            18 -> {
                val list = o as List<*>
                PagerState.defaults
                // Expects page as an Int and offset as a Float rather than any Number, so [2,
                // 0.5f] works but a Double offset throws.
                val page = list[0] as Int
                val offset = list[1] as Float
                val pageCount = ListValueLambda(list, 7)
                PagerState(page, offset, pageCount)
            }
            19 -> {
                o as SemanticsScope
                Unit
            }
            20 -> {
                o as String
                Unit
            }
            21 -> {
                o as ArrayList<*>
                Unit
            }
            22 -> {
                o as ArrayList<*>
                Unit
            }
            23 -> {
                o as UpdateScope
                Unit
            }
            24 -> {
                o as UpdateScope
                Unit
            }
            25 -> {
                o as SemanticsScope
                Unit
            }
            26 -> {
                o as SemanticsScope
                Unit
            }
            27 -> {
                o as TextLayoutResult
                Unit
            }
            28 -> {
                val value = o as FieldValue
                val text = value.annotatedText.text
                val selection = value.selection
                TextRanges.base
                // The low 32 bits of the packed selection hold the index used here.
                val index = (selection and 0xffffffffL).toInt()
                val offsetByCodePoints: Int
                // A cursor at 0 has nothing before it, so -1 is kept and no command is made.
                if (index > 0) {
                    val iterator = KeyEvents.boundaryIterator()
                    if (iterator == null) {
                        offsetByCodePoints = if (index > 0) {
                            Character.offsetByCodePoints(text, index, -1)
                        } else {
                            -1
                        }
                    } else {
                        // When the boundary iterator gives a negative position, the code falls
                        // back to stepping back one code point.
                        val preceding = iterator.preceding(text, index - 1)
                        offsetByCodePoints = if (preceding < 0) {
                            if (index > 0) {
                                Character.offsetByCodePoints(text, index, -1)
                            } else {
                                -1
                            }
                        } else {
                            preceding
                        }
                    }
                } else {
                    offsetByCodePoints = -1
                }
                if (offsetByCodePoints != -1) {
                    // The delete length is the cursor minus the found start; without an iterator,
                    // text of a followed by a two-char emoji with cursor 3 steps back to 1, giving
                    // DeleteAroundCursorCommand(2, 0).
                    val before = (value.selection and 0xffffffffL).toInt() - offsetByCodePoints
                    result = DeleteAroundCursorCommand(before, 0)
                }
                result
            }
            else -> {
                val value = o as FieldValue
                val text = value.annotatedText.text
                val selection = value.selection
                TextRanges.base
                // A result of -1 yields null; otherwise the command deletes from the cursor up to
                // next, e.g. cursor 2 and next 3 give DeleteAroundCursorCommand(0, 1).
                val next = KeyEvents.nextOffset((selection and 0xffffffffL).toInt(), text)
                if (next != -1) {
                    val after = next - (value.selection and 0xffffffffL).toInt()
                    result = DeleteAroundCursorCommand(0, after)
                }
                result
            }
        }
    }
}
