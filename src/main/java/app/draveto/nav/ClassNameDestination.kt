/*
 * A navigation destination that adds a nullable class name to the base destination's identity,
 * filling it from the first attribute of the inflated XML and folding it into equality, hashing
 * and the string form.
 */
package app.draveto.nav

import android.content.Context
import android.util.AttributeSet
import androidx.navigation.Navigator
import navigation.NavDestination

/** Destination that carries the name of the class it shows, read from its XML attributes. */
class ClassNameDestination(navigator: Navigator<*>) : NavDestination(navigator) {

    @JvmField
    var className: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other != null && other is ClassNameDestination && super.equals(other) &&
            className == other.className
    }

    override fun hashCode(): Int {
        val hash = super.hashCode() * 31
        val className = this.className
        // A null name adds 0, so the hash is then just the base hash times 31.
        return hash + (className?.hashCode() ?: 0)
    }

    override fun onInflate(context: Context, attrs: AttributeSet) {
        super.onInflate(context, attrs)
        val array = context.resources.obtainAttributes(attrs, NavStyleables.destinationAttrs)
        val string = array.getString(0)
        // An absent attribute leaves any earlier value in place rather than clearing it.
        if (string != null) {
            className = string
        }
        array.recycle()
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(super.toString())
        builder.append(" class=")
        val className = this.className
        if (className == null) {
            builder.append("null")
        } else {
            builder.append(className)
        }
        return builder.toString()
    }
}
