package app.session

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.myapplication.R

/**
 * Binding of the app's small cards: a root and four views, whose kinds depend on the layout (kind
 * tells which one it was built for).
 */
class TipItemBinding(
    private val rootView: View,
    @JvmField val actionButton: View,
    @JvmField val dismissView: View,
    @JvmField val primaryText: View,
    @JvmField val secondaryText: View,
    @JvmField val kind: Int
) {
    val root: View get() = rootView

    companion object {
        /** The alert card of the confirmation and alert dialogs. */
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): TipItemBinding {
            val view = inflater.inflate(R.layout.dialog_alert_card, container, false)
            return TipItemBinding(
                view,
                view.requireViewById<View>(R.id.alert_action_button),
                view.requireViewById<View>(R.id.alert_dismiss),
                view.requireViewById<View>(R.id.alert_title),
                view.requireViewById<View>(R.id.alert_message),
                0
            )
        }
    }
}
