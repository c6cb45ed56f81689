package app.camera

/**
 * What HomeActivity's result launcher runs once a screen's request (the profile picture picker of
 * HomeAction) comes back OK. Only what HomeActivity calls is here; the profile screen's own part
 * is not in the sources.
 */
class CameraUpdate(val target: Any?, val kind: Int) {
    fun callDriverAvailable() {}
}
