package dialogs

import handlers.AlertCallback

/**
 * The callback of an alert that only informs (no action button); [kind] tells its callers apart.
 * Closing the alert is all that either button does.
 */
class DialogCallback(val kind: Int) : AlertCallback {
    override fun yesButtonClick() {}

    override fun noButtonClick() {}
}
