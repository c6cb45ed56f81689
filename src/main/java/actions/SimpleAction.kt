package actions

/**
 * An action run after a permission answer, picked by kind. Kind 19 follows the notification
 * permission: the onboarding page checks the permission again on its next tap, so nothing is left
 * to do.
 */
class SimpleAction(val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
