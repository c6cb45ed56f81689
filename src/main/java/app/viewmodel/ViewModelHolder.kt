package app.viewmodel

/** A view's tap target for FloatingTouchListener's tap branch: a tap within 300 ms of the last one finds it armed. */
interface ViewModelHolder {
    var lastTapMillis: Long
    var armed: Boolean

    fun dispatchTap()
}
