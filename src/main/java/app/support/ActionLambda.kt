/*
 * Packs four unrelated callbacks into one function object. The kind chosen at construction selects
 * a branch of invoke(), and each branch casts the four untyped slots msg, value, zoneRef and
 * target to the types it needs. Every cast is unchecked, so a caller must pair each kind with slot
 * contents of matching types, or invoke() throws ClassCastException. The secondary constructor
 * builds the kind 1 callback, while kinds 0, 2 and any other value come through the primary
 * constructor.
 */
package app.support

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.impl.foreground.SystemForegroundService
import com.example.myapplication.zNetwork.models.authResponseModel.Category
import com.google.android.gms.internal.measurement.v1_2
import java.util.UUID
import w.p0_2
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

/**
 * kind picks the branch in invoke(), and any value other than 0, 1 or 2 falls to the last branch.
 * The slots have no meaning beyond what each branch casts them to.
 */
class ActionLambda(
    val kind: Int,
    val msg: Any?,
    val value: Any?,
    val zoneRef: Any?,
    val target: Any?
) : () -> Any? {

    /**
     * Reorders its arguments into the slots kind 1 reads: category goes to msg, visibleState to
     * value, selectedCategory to zoneRef and clearedState to target.
     */
    constructor(
        category: Category,
        selectedCategory: MutableState,
        clearedState: MutableState,
        visibleState: MutableState
    ) : this(1, category, visibleState, selectedCategory, clearedState)

    override fun invoke(): Any? {
        when (kind) {
            // Clears at most one flag per call. If zoneRef's state is true, only it becomes false.
            // Otherwise, if target's state is true, only that one becomes false. The calls on msg
            // and value run only when both are already false. Example: first=true and second=true
            // gives first=false with second still true until the next call.
            0 -> {
                val first = zoneRef as MutableState
                if (first.value as Boolean) {
                    first.value = false
                } else {
                    val second = target as MutableState
                    if (second.value as Boolean) {
                        second.value = false
                    } else {
                        (msg as x0.l_2).b(8, true, true)
                        (value as NavHostController).e()
                    }
                }
                return Unit
            }
            // Stores the category as zoneRef's value, resets target's state to null and sets
            // value's state to false, all within one call.
            1 -> {
                (zoneRef as MutableState).value = msg as Category
                (target as MutableState).value = null
                (value as MutableState).value = false
                return Unit
            }
            // Looks up the work spec for the id first. It then moves that id's entry from map g to
            // map f under the processor lock and starts the intent built from it. Finally it sends
            // ACTION_NOTIFY with the foreground details to SystemForegroundService.
            2 -> {
                val foregroundUpdater = msg as t3.n_2
                val id = value as UUID
                val foregroundInfo = zoneRef as j3.o_2
                val context = target as Context

                val workSpecId = id.toString()
                val workSpec = foregroundUpdater.c.h(workSpecId)
                // Throws when no work spec exists for the id, or when workSpec.b.a() returns true,
                // so nothing is moved or sent in those cases.
                if (workSpec == null || workSpec.b.a()) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                val processor = foregroundUpdater.b
                // Every read and write of processor.g, processor.f and processor.a here happens
                // while holding processor.k, so other holders of that lock see the remove from g
                // and the put into f together.
                synchronized(processor.k) {
                    j3.y_2.e().f(k3.c_2.l, "Moving WorkSpec ($workSpecId) to the foreground")
                    // If g has no entry for the id, the lock block does nothing further and only
                    // the notify intent below is sent.
                    val wrapper = processor.g.remove(workSpecId) as k3.G_2?
                    if (wrapper != null) {
                        // acquire() runs only while processor.a is null, so later moves reuse the
                        // stored object instead of acquiring again.
                        if (processor.a == null) {
                            val wakeLock = t3.j.a(processor.b, "ProcessorForegroundLck")
                            processor.a = wakeLock
                            wakeLock.acquire()
                        }

                        processor.f.put(workSpecId, wrapper)
                        val startIntent = r3.a_2.a(processor.b, v1_2.t(wrapper.a), foregroundInfo)

                        val appContext = processor.b

                        // From API level 26 the start goes through L1.a_2.c, while older levels
                        // call startService directly.
                        if (Build.VERSION.SDK_INT >= 26) {
                            L1.a_2.c(appContext, startIntent)
                        } else {
                            appContext.startService(startIntent)
                        }
                    }
                }

                // The work spec id and generation travel as separate extras, taken from fields a
                // and b of v1_2.t(workSpec).
                val generationalId = v1_2.t(workSpec)
                val intent = Intent(context, SystemForegroundService::class.java)
                intent.setAction("ACTION_NOTIFY")
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a)
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b)
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c)
                intent.putExtra("KEY_WORKSPEC_ID", generationalId.a)
                intent.putExtra("KEY_GENERATION", generationalId.b)
                context.startService(intent)
                // This branch returns null where the other branches return Unit.
                return null
            }
            else -> {
                // Acts only when the requested initial or target value differs from the stored s
                // or t; if both match, w and the flags stay unchanged. The comparison uses boxed
                // equals, so an Int and a Float of the same magnitude count as different. Example:
                // stored s=0 and t=1 with a call of (0, 1) does nothing, while (0, 2) stores t=2,
                // rebuilds w and sets the flags.
                val transition = value as w.G_2
                val current = transition.s
                val initial = msg as Number
                val sameInitial = initial == current
                val targetValue = zoneRef as Number
                if (!sameInitial || targetValue != transition.t) {
                    transition.s = initial
                    transition.t = targetValue
                    val animationSpec = target as w.F_2
                    transition.w = p0_2(
                        animationSpec,
                        transition.u,
                        initial,
                        targetValue,
                        null
                    )
                    transition.A.b.value = true
                    transition.x = false
                    transition.y = true
                }
                return Unit
            }
        }
    }
}
