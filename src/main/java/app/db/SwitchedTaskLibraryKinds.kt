/*
 * Runs one of several small routines chosen by the SwitchedTask's kind, casting target to the type
 * that kind expects and returning the routine's result, Unit, or null. The kinds open an SQLite
 * helper, resume a frame-clock waiter, run or reset scheduled work, build a brush for a known
 * size, save state into a holder or a bundle-like map, deliver observed changes, and refresh
 * values cached on nodes. Each branch reads and writes only through its target and the helpers it
 * calls. A target of the wrong type for its kind throws ClassCastException at the cast.
 */
package app.db

// The minifier-merged library lambdas of SwitchedTask (SQLite open helper, lifecycle, Compose runtime, foundation and saved-state, WorkManager internals, all in the real libraries); they stay out of the build.

import runtime.*
import d0.*
import androidx.lifecycle.b0
import android.app.job.JobScheduler
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import androidx.lifecycle.p0_2
import app.bundles.BundleFactory
import app.coroutines.ContextHolder
import app.effects.EdgeEffectController
import app.effects.EffectConfig
import app.effects.EffectLocals
import app.effects.EffectNode
import app.geometry.PackedSize
import app.graphics.SizedBrush
import app.holder.ValueHolder
import app.jobs.NamespacedJobs
import app.jobs.SystemJobs
import app.motion.ContextValues
import app.motion.TimeTrackingNode
import app.nodes.NodeLocals
import app.observers.ChangeNotifier
import app.observers.ObservedScope
import app.runtime.CompositionScheduler
import app.runtime.SchedulerState
import app.saveable.SaveableHolder
import app.saveable.SavedStateEntry
import app.tasks.WorkRunner
import app.work.WorkController
import app.work.WorkScheduling
import app.work.WorkTask
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.collections.MapsKt

/**
 * Dispatches on kind. Kinds without a branch, such as 2 to 7, 9 and 12, fall through to the final
 * return null.
 */
internal fun SwitchedTask.invokeLibraryKind(): Any? {
    when (kind) {
            0 -> {
                val obj = target as LazyOpenHelper
                val helper: SQLiteOpenHelper
                // Only a named database can move to the no-backup directory. With a null name or
                // the flag off, the same constructor gets the plain name instead of an absolute
                // path.
                if (obj.name != null && obj.useNoBackupDirectory) {
                    // Place the database file in the no-backup directory
                    val absolutePath = File(obj.context.noBackupFilesDir, obj.name).absolutePath
                    helper = DatabaseOpenHelper(obj.context, absolutePath, ValueHolder(26), obj.callback, obj.allowDataLossOnRecovery)
                } else {
                    helper = DatabaseOpenHelper(obj.context, obj.name, ValueHolder(26), obj.callback, obj.allowDataLossOnRecovery)
                }
                // The write-ahead logging setting is applied before the helper is returned, so
                // callers receive it already configured.
                helper.setWriteAheadLoggingEnabled(obj.writeAheadLoggingEnabled)
                return helper
            }
            1 -> {
                return b0.g(target as p0_2)
            }
            8 -> {
                val obj = target as CompositionScheduler
                // The waiter is fetched and the shutdown check is made under stateLock. resumeWith
                // applies to the block's result, so the continuation is resumed only after the
                // lock is released, and a null continuation resumes nothing.
                synchronized(obj.stateLock) {
                    val objW = obj.pendingContinuation()
                    // Any state ordered at or before ShuttingDown ends the call with a
                    // CancellationException whose cause is closeCause. The continuation fetched
                    // above is then not resumed.
                    if ((obj.state.value as SchedulerState) <= SchedulerState.ShuttingDown) {
                        val objD = obj.closeCause
                        val cancellationException = CancellationException(
                            "Recomposer shutdown; frame clock awaiter will never resume"
                        )
                        cancellationException.initCause(objD)
                        throw cancellationException
                    }
                    objW
                }?.resumeWith(Result.success(Unit))
                return Unit
            }
            10 -> {
                val obj = target as WorkTask
                WorkRunner.execute(obj)
                return Unit
            }
            11 -> {
                val obj = target as WorkController
                // On API level 34 and above the namespaced jobs are cancelled first. The plain
                // JobScheduler jobs below are cancelled on every level.
                if (Build.VERSION.SDK_INT >= 34) {
                    NamespacedJobs.forContext(obj.context).cancelAll()
                }
                val systemService = obj.context.getSystemService("jobscheduler") as JobScheduler?
                val objC = SystemJobs.getPendingJobs(obj.context, systemService)
                // A null or empty pending list cancels nothing; otherwise every pending job is
                // cancelled by its id.
                if (objC != null && !objC.isEmpty()) {
                    for (job in objC) {
                        SystemJobs.cancelJob(systemService, job.id)
                    }
                }
                val db = obj.database
                val dao = db.z()
                val database = dao.database
                database.assertNotSuspendingTransaction()
                val sharedStatement = dao.updateStatement
                // The shared statement is acquired before the transaction and released in the
                // outer finally, so it is returned even when the update or the transaction throws.
                val statement = sharedStatement.acquire()
                try {
                    database.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        // The transaction is marked successful only after executeUpdateDelete
                        // returns. A throwing update therefore reaches endTransaction unmarked and
                        // is not committed.
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    sharedStatement.release(statement)
                }
                // Scheduling runs only after the jobs are cancelled and the update is committed,
                // so the schedulers see the updated database.
                WorkScheduling.schedule(obj.configuration, db, obj.schedulers)
                return Unit
            }
            13 -> {
                val obj = target as SizedBrush
                // 9205357640488583168 marks an unspecified size
                if ((obj.size.value as PackedSize).packedValue != 9205357640488583168L) {
                    // A specified but empty size also yields null. The factory therefore only sees
                    // a size that is both specified and non-empty, and its result is returned as
                    // is.
                    if (!PackedSize.isEmpty((obj.size.value as PackedSize).packedValue)) {
                        return obj.factory.create((obj.size.value as PackedSize).packedValue)
                    }
                }
                return null
            }
            14 -> {
                val obj = target as SaveableHolder
                // A null value is a precondition failure: it throws IllegalArgumentException and
                // the saver is never called.
                return obj.saver.save(obj, obj.value ?: throw IllegalArgumentException("Value should be initialized"))
            }
            15 -> {
                MapsKt.O()
                val map = BundleFactory.create()
                (target as SavedStateEntry).source.writeTo(map)
                // A map still empty after writeTo becomes null, so callers get null rather than an
                // empty map when the source wrote nothing.
                return map.takeIf { !map.isEmpty }
            }
            16 -> {
                val obj = target as ChangeNotifier
                // Delivers in passes under obj.lock. Each pass sends only if no send is in
                // progress, then collectPendingChanges decides whether another pass follows, so
                // the loop ends only when it returns false. A pass that finds sending already true
                // delivers nothing, but the loop still asks for pending changes.
                do {
                    synchronized(obj.lock) {
                        if (!obj.sending) {
                            // sending is set before the scopes are walked and reset in finally, so
                            // an onChanged that throws does not block later passes. Every
                            // onChanged call runs while obj.lock is held.
                            obj.sending = true
                            try {
                                val scopes = obj.scopes.content
                                val size = obj.scopes.size
                                for (index in 0 until size) {
                                    val scope = scopes[index] as ObservedScope
                                    val changed = scope.changedValues
                                    val elements = changed.elements
                                    val metadata = changed.metadata
                                    // metadata holds one long per group of eight slots, and
                                    // lastIndex is its size minus two. For example, a 3-long array
                                    // gives groups 0 and 1; a negative lastIndex means there is
                                    // nothing to walk.
                                    val lastIndex = metadata.size - 2
                                    if (lastIndex >= 0) {
                                        var group = 0
                                        while (true) {
                                            var word = metadata[group]
                                            // Each metadata byte describes one slot; a byte below 0x80 marks a filled slot
                                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                                // Traced: with lastIndex 1, group 0 gives
                                                // (0-1).inv() = 0, ushr 31 = 0, so 8 slots. Group 1
                                                // gives 0.inv() = -1, ushr 31 = 1, so 7 slots, and
                                                // the break below then ends the walk.
                                                val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                                for (slot in 0 until slotCount) {
                                                    if ((word and 0xffL) < 128L) {
                                                        // A slot's element sits at group times 8 plus slot,
                                                        // so group 1 slot 3 is element 11. The word shifts
                                                        // one byte per slot, so its low byte always
                                                        // describes the current slot.
                                                        scope.onChanged.invoke(elements[(group shl 3) + slot])
                                                    }
                                                    word = word shr 8
                                                }
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastIndex) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // Each scope's changed set is cleared after its walk, so a
                                    // later pass only sees values collected after this one.
                                    changed.clear()
                                }
                            } finally {
                                obj.sending = false
                            }
                        }
                    }
                } while (obj.collectPendingChanges())
                return Unit
            }
            17 -> {
                return ContextValues.resolve((target as ContextHolder).currentContext())
            }
            18 -> {
                val obj = target as TimeTrackingNode
                val source = obj.source
                // With no source the cached time resets to 0 instead of keeping its last value.
                obj.cachedTime = if (source != null) (source.timeState.value as Number).toLong() else 0L
                return Unit
            }
            19 -> {
                val obj = target as EffectNode
                obj.config = NodeLocals.currentValueOf(obj, EffectLocals.localConfig) as EffectConfig?
                val objA = obj.config
                // The effect is rebuilt from the current config each time this runs and set to
                // null when no config is provided.
                obj.effect = if (objA != null) {
                    EdgeEffectController(objA.context, objA.density, objA.color, objA.padding)
                } else {
                    null
                }
                return Unit
            }
    }
    return null
}
