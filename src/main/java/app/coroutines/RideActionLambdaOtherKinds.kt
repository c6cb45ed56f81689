// The kinds of RideActionLambda other than 7 and its secondary constructors, moved here verbatim
// with the imports they use: they drive Compose animations, scrolling, text input and the drawer
// through library internals under invented names. Off the build (build/excluded.txt); put each
// branch back into RideActionLambda.invoke when its callees compile.

import A.A0_2
import A.B0_2
import A.P_2
import A.b1_2
import A.d1_2
import A.j
import A.m0_2
import A.q
import A.s0_2
import android.content.Context
import android.os.Bundle
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.confirm.ConfirmationMessageHandler
import app.drawer.DrawerActionTask
import app.driver.util.DriverUtils
import app.geo.LatLngUtils
import app.menu.DrawerMenuItem
import app.recording.RideLocationRecorder
import app.ride5.RideStateController
import app.ride5.StartRideRequest
import app.earnings.LocationHolder
import com.example.myapplication.locationHandlingUtils.LocationService
import com.example.myapplication.zNetwork.models.authResponseModel.LastRide
import com.example.myapplication.zNetwork.models.authResponseModel.VerifyOtpResponseModel
import com.google.android.gms.maps.model.LatLng
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch


    /**
     * lambdaId 9 matches no numbered branch, so invoke runs its else branch. That branch reads
     * these captures as the play-time override, the transition, the scale holder and the scope.
     */
    constructor(
        secondCapture: MutableState,
        thirdCapture: w.J_2,
        firstCapture: Ref.FloatRef,
        fourthCapture: CoroutineScope
    ) {
        lambdaId = 9
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
        this.firstCapture = firstCapture
        this.fourthCapture = fourthCapture
    }

    /**
     * The Int parameter is not stored. Kind 3 reads the captures as the output list, the counter,
     * the list whose size bounds the counter, and the orientation holder.
     */
    constructor(
        firstCapture: ArrayList<Int>?,
        secondCapture: Ref.IntRef,
        thirdCapture: List<*>,
        ignored: Int,
        fourthCapture: H.p_2
    ) {
        lambdaId = 3
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
        this.fourthCapture = fourthCapture
    }

    /**
     * The parameter order differs from the field order: the second argument goes to thirdCapture
     * and the third to secondCapture, matching how kind 0 reads them.
     */
    constructor(
        firstCapture: Ref.FloatRef,
        thirdCapture: b1_2,
        secondCapture: Ref.FloatRef,
        fourthCapture: q
    ) {
        lambdaId = 0
        this.firstCapture = firstCapture
        this.thirdCapture = thirdCapture
        this.secondCapture = secondCapture
        this.fourthCapture = fourthCapture
    }

            0 -> {
                val animationScope = argument as w.k
                val lastValue = firstCapture as Ref.FloatRef
                // The delta must be computed before lastValue is overwritten below. For example, a
                // last value of 10 and a current value of 25 give a delta of 15; a consumer
                // returning 14 leaves a gap of 1, which exceeds 0.5 and calls animationScope.a().
                val delta = (animationScope.e.value as Number).toFloat() - lastValue.element
                val consumed = (thirdCapture as b1_2).a(delta)
                lastValue.element = (animationScope.e.value as Number).toFloat()
                (secondCapture as Ref.FloatRef).element =
                    (animationScope.a.b.invoke(animationScope.f) as Number).toFloat()
                // Stop once the scroll consumed noticeably less than the animation offered.
                if (Math.abs(delta - consumed) > 0.5f) {
                    animationScope.a()
                }
                Unit
            }

            1 -> {
                val animationScope = argument as w.k
                val previousValue = firstCapture as Ref.FloatRef
                val delta = (animationScope.e.value as Number).toFloat() - previousValue.element
                // When m0_2.a(delta) is false, the delta goes to A0_2.c. If m0_2.a of the
                // unconsumed remainder is also false, a() is called and the branch returns before
                // previousValue advances. Otherwise previousValue grows by delta, and
                // fourthCapture decides from the new total whether a() is called.
                if (!m0_2.a(delta)) {
                    val scrollScope = thirdCapture as d1_2
                    if (!m0_2.a(delta - (secondCapture as A0_2).c(scrollScope, delta))) {
                        animationScope.a()
                        return Unit
                    }
                    previousValue.element += delta
                }
                if ((fourthCapture as s0_2).invoke(previousValue.element) as Boolean) {
                    animationScope.a()
                }
                Unit
            }

            2 -> {
                val entry = argument as NavBackStackEntry
                (firstCapture as Ref.BooleanRef).element = true
                (secondCapture as G2.g_2).a(
                    thirdCapture as B2.B_2,
                    fourthCapture as Bundle?,
                    entry,
                    emptyList()
                )
                Unit
            }

            3 -> {
                val measureScope = argument as I.c0_2
                // A null e gives a count of zero, so only the total 0 is added.
                val count = measureScope.e?.b() ?: 0
                var total = 0
                for (index in 0 until count) {
                    // Each entry packs two 32-bit sizes; the orientation picks which half is summed.
                    val size: Long = if ((fourthCapture as H.p_2).q == B0_2.Vertical) {
                        (measureScope.e?.d(index) ?: 0L) and 0xffffffffL
                    } else {
                        (measureScope.e?.d(index) ?: 0L) shr 32
                    }
                    // For a packed entry 0x00000064000000C8, the vertical orientation adds the low
                    // half, 200, and any other orientation adds the high half, 100.
                    total += size.toInt()
                }
                (firstCapture as ArrayList<Int>?)?.add(total)
                val counter = secondCapture as Ref.IntRef
                // The counter advances by one for each call until it equals the list size, then
                // stays there.
                if (counter.element != (thirdCapture as List<*>).size) {
                    counter.element++
                }
                Unit
            }

            4 -> {
                val measurePolicy = thirdCapture as P0.v0_2
                val itemContent = fourthCapture as I.f0_2
                val itemProvider = secondCapture as I.x_2
                // The created item is stored in holder.c before I.v_2 runs, and the branch yields
                // that call's result.
                val created = I.d0_2(itemProvider, measurePolicy, itemContent)
                val holder = firstCapture as I.M_2
                holder.c = created
                I.v_2(holder, 1)
            }

            5 -> {
                val state = firstCapture as N.U_2
                if (state.b()) {
                    // The reference starts empty because callback j is built before the session
                    // exists. The reference is filled once the session is created, so the callback
                    // can reach it later.
                    val sessionRef = Ref.ObjectRef<h1.D_2>()
                    val callback = j(state.d, state.v, sessionRef, 8)
                    val inputService = secondCapture as h1.y_2
                    val platformService = inputService.a
                    platformService.a(thirdCapture as h1.x_2, fourthCapture as h1.l_2, callback, state.w)
                    val session = h1.D_2(inputService, platformService)
                    // The new session is stored in both inputService.b and state.e. When state.b()
                    // is false, neither is touched, and N.A_2() is still the result.
                    inputService.b.set(session)
                    sessionRef.element = session
                    state.e = session
                }
                N.A_2()
            }

            6 -> {
                val drawerState = fourthCapture as DrawerState
                (firstCapture as CoroutineScope).launch(block = DrawerActionTask(drawerState, null))
                val navController = thirdCapture as NavHostController
                when ((secondCapture as DrawerMenuItem).ordinal) {
                    0 -> navController.navigate("notifications")
                    1 -> navController.navigate("history")
                    2 -> navController.navigate("RATE_CARD")
                    3 -> navController.navigate("wallet")
                    4 -> navController.navigate("office_info")
                    5 -> navController.navigate("support_main")
                }
                Unit
            }

            8 -> {
                val animationScope = argument as w.k
                val animatable = firstCapture as w.c_2
                w.o0_2.i(animationScope, animatable.c)
                val valueState = animationScope.e
                // When the clamped value differs from the current one, it is written to both
                // animatable.c and the m_2 state, the block runs, a() is called and the flag is
                // set. Otherwise only the block runs. A null block is skipped in both cases.
                val clamped = w.c_2.a(animatable, valueState.value)
                val block = thirdCapture as Function1<Any?, Any?>?
                if (clamped != valueState.value) {
                    animatable.c.t.value = clamped
                    (secondCapture as w.m_2).t.value = clamped
                    block?.invoke(animatable)
                    animationScope.a()
                    (fourthCapture as Ref.BooleanRef).element = true
                } else {
                    block?.invoke(animatable)
                }
                Unit
            }

            else -> {
                val frameTime = argument as Long
                // When the override state holds a value, it replaces the frame time as the play
                // time. The start time is still taken from frameTime.
                val overrideState = (secondCapture as MutableState).value as State?
                val playTime = if (overrideState != null) (overrideState.value as Number).toLong() else frameTime
                val transition = thirdCapture as w.J_2
                val startTime = transition.c
                val animations = transition.a
                val scale = firstCapture as Ref.FloatRef
                val scope = fourthCapture as CoroutineScope
                // An unset start time, or a scale that differs from the one in the scope's
                // context, restarts the transition. It records this frame as the start and flags
                // every animation to take a fresh offset on the next pass.
                if (startTime == Long.MIN_VALUE || scale.element != w.o0_2.h(scope.coroutineContext)) {
                    transition.c = frameTime
                    val content = animations.s
                    val size = animations.u
                    for (index in 0 until size) {
                        (content[index] as w.G_2).y = true
                    }
                    scale.element = w.o0_2.h(scope.coroutineContext)
                }
                val currentScale = scale.element
                if (currentScale == 0.0f) {
                    // A zero scale jumps every animation straight to its end value.
                    val content = animations.s
                    val size = animations.u
                    for (index in 0 until size) {
                        val animation = content[index] as w.G_2
                        animation.v.value = animation.w.c
                        animation.y = true
                    }
                } else {
                    // Elapsed play time is divided by the scale and truncated. For example, a play
                    // time of 1000, a start of 400 and a scale of 2.0 give 300.
                    val scaledPlayTime = ((playTime - transition.c) / currentScale).toLong()
                    val content = animations.s
                    val size = animations.u
                    var finished = true
                    for (index in 0 until size) {
                        val animation = content[index] as w.G_2
                        if (!animation.x) {
                            animation.A.b.value = false
                            // A flagged animation records the current scaled time as its own
                            // start, so its elapsed time begins at 0.
                            if (animation.y) {
                                animation.y = false
                                animation.z = scaledPlayTime
                            }
                            val elapsed = scaledPlayTime - animation.z
                            animation.v.value = animation.w.b(elapsed)
                            // Once x reports an animation finished, later frames skip it, and its
                            // last value stays in v.
                            animation.x = animation.w.g(elapsed)
                        }
                        if (!animation.x) {
                            finished = false
                        }
                    }
                    // This is true while at least one animation is still running.
                    transition.d.value = !finished
                }
                Unit
            }
