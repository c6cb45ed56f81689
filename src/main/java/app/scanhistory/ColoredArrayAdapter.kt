/*
 * Array adapter whose behaviour depends on which constructor built it. The list constructor sets
 * mode 0, in which getView colours each row's TextView with a colour resource looked up from the
 * parent's context. The array constructor sets mode 1, in which item ids equal positions and are
 * reported stable. Other calls fall through to ArrayAdapter.
 */
package app.scanhistory

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class ColoredArrayAdapter : ArrayAdapter<Any?> {

    /**
     * Set only by the constructors, to 0 or 1, and never changed afterwards.
     */
    private val mode: Int

    constructor(
        context: Context,
        resource: Int,
        textViewResourceId: Int,
        list: MutableList<Any?>?,
    ) : super(context, resource, textViewResourceId, list) {
        this.mode = 0
    }

    constructor(
        context: Context,
        resource: Int,
        textViewResourceId: Int,
        objects: Array<Any?>,
    ) : super(context, resource, textViewResourceId, objects) {
        this.mode = 1
    }

    override fun getDropDownView(i: Int, view: View?, viewGroup: ViewGroup): View {
        when (mode) {
            0 -> {
                return super.getDropDownView(i, view, viewGroup)
            }
            else -> {
                return super.getDropDownView(i, view, viewGroup)
            }
        }
    }

    override fun getItemId(i: Int): Long {
        when (mode) {
            1 -> {
                // The position is the id, so item 3 gets id 3; this pairs with hasStableIds
                // returning true in this mode.
                return i.toLong()
            }
            else -> {
                return super.getItemId(i)
            }
        }
    }

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {
        when (mode) {
            0 -> {
                val viewSuper = super.getView(i, view, viewGroup)
                // If the row view is not a TextView, it is returned without a colour.
                if (viewSuper is TextView) {
                    val colorPrimary = 2131101103
                    val context: Context = viewGroup.getContext()
                    val color = context.getColor(colorPrimary)
                    viewSuper.setTextColor(color)
                }
                return viewSuper
            }
            else -> {
                return super.getView(i, view, viewGroup)
            }
        }
    }

    override fun hasStableIds(): Boolean {
        when (mode) {
            1 -> {
                return true
            }
            else -> {
                return super.hasStableIds()
            }
        }
    }
}
