/*
 * Returns how much of a starting velocity is left after a run driven by w.o0_2.d, which gets the
 * animation object from w.d_2.b, the base scope from flingBehavior.a and a RideActionLambda. That
 * lambda shares the two FloatRefs, so it can change the result while the run is going on.
 */
package app.coroutines

import A.b1_2
import A.q
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

suspend fun arrivalCheckCoroutine(
    initialVelocity: Float,
    flingBehavior: q,
    scrollScope: b1_2
): Float {
    // A magnitude of 1 or less is returned untouched, so 0.5 gives 0.5. NaN also fails the test
    // and is returned as it is.
    if (!(Math.abs(initialVelocity) > 1.0f)) {
        return initialVelocity
    }

    val velocityLeft = Ref.FloatRef()
    velocityLeft.element =
        initialVelocity
    val lastValue = Ref.FloatRef()
    val decayAnimation =
        w.d_2.b(
            0.0f,
            initialVelocity,
            28
        )

    try {
        val baseScrollScope =
            flingBehavior.a
        val statefulDecayScrollScope: RideActionLambda =
            RideActionLambda(
                lastValue,
                scrollScope,
                velocityLeft,
                flingBehavior
            )
        w.o0_2.d(
            decayAnimation,
            baseScrollScope,
            false,
            statefulDecayScrollScope
        )
    } catch (e: CancellationException) {
        // If the run is cancelled, the remaining velocity is read from the animation's a()
        // instead.
        velocityLeft.element = (decayAnimation.a() as Number).toFloat()
    }

    return velocityLeft.element
}
