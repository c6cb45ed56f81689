package app.actions

import app.coroutines.DocumentCallbacks

/** A list row's click; kind 5 hands the clicked document to the documents screen's callbacks. */
class DocumentClickAction(private val target: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        (target as DocumentCallbacks).invoke(item)
    }
}
