/*
 * Routes lifecycle events to one of four behaviours picked by kind: finishing fragment transitions
 * in navigation state, driving a map host's delegate through create, start, resume, pause and
 * stop, unregistering a registry entry on destroy, and wiring a back dispatcher on create. The
 * target and argument are cast to the types each branch expects, so a mismatch throws
 * ClassCastException when that branch runs. The map branch keeps the last event it saw in a shared
 * mutable state, which the next ON_CREATE reads.
 */
package app.draveto.nav

import activity.BackDispatcher
import activity.HostActivity
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import compat.BackInvokedApi
import flow.MutableStateFlow
import maps.MapHost
import mapsupport.CreateTask
import mapsupport.LifecycleHelper
import mapsupport.StateTask
import androidx.navigation.NavBackStackEntry
import observers.ObserverRegistry
import observers.RegistryEntry
import state.MutableState

/**
 * Lifecycle observer shared by several call sites; [kind] selects which behaviour runs
 * and how [target] and [argument] are interpreted.
 */
class NavLifecycleObserver(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : LifecycleEventObserver {

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val navigator = target as FragmentNavigator
                val entry = argument as NavBackStackEntry
                // On resume the entry is marked complete only while it is still listed among
                // in-progress transitions, so a later resume does not mark it again.
                if (event == Lifecycle.Event.ON_RESUME &&
                    ((navigator.state().transitions.transitionsInProgress as MutableStateFlow<*>).value as List<*>)
                        .contains(entry)
                ) {
                    if (FragmentNavigator.isLoggingEnabled()) {
                        Log.v(
                            "FragmentNavigator",
                            "Marking transition complete for entry " + entry + " due to fragment " + owner +
                                " view lifecycle reaching RESUMED"
                        )
                    }
                    navigator.state().markTransitionComplete(entry)
                }
                // Destruction marks the entry complete without that check, so a transition still
                // ends when the view never reaches resumed.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    if (FragmentNavigator.isLoggingEnabled()) {
                        Log.v(
                            "FragmentNavigator",
                            "Marking transition complete for entry " + entry + " due to fragment " + owner +
                                " view lifecycle reaching DESTROYED"
                        )
                    }
                    navigator.state().markTransitionComplete(entry)
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val previousState = target as MutableState<Lifecycle.Event?>
                val host = argument as MapHost
                event.targetState
                when (event) {
                    // Creation is skipped when the last recorded event was ON_STOP; any other
                    // earlier value, including null, lets the delegate be created from an empty
                    // bundle.
                    Lifecycle.Event.ON_CREATE -> if (previousState.value != Lifecycle.Event.ON_STOP) {
                        val bundle = Bundle()
                        // Thread policy is relaxed only while the delegate is created.
                        val threadPolicy = StrictMode.getThreadPolicy()
                        StrictMode.setThreadPolicy(
                            StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build()
                        )
                        try {
                            val helper = host.helper
                            helper.runOnDelegate(bundle, CreateTask(helper, bundle))
                            if (helper.delegate == null) {
                                // Reached when the create task still left no delegate on the
                                // helper.
                                LifecycleHelper.handleMissingDelegate(host)
                            }
                        } finally {
                            // Restored in finally so the relaxed policy never outlives the create
                            // call, even when it throws.
                            StrictMode.setThreadPolicy(threadPolicy)
                        }
                    }
                    Lifecycle.Event.ON_START -> {
                        val helper = host.helper
                        helper.runOnDelegate(null, StateTask(helper, 0))
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        val helper = host.helper
                        helper.runOnDelegate(null, StateTask(helper, 1))
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        val helper = host.helper
                        val delegate = helper.delegate
                        // Without a delegate the helper trims its pending states instead; stop
                        // follows the same pattern.
                        if (delegate != null) {
                            delegate.onPause()
                        } else {
                            helper.trimStates(5)
                        }
                    }
                    Lifecycle.Event.ON_STOP -> {
                        val helper = host.helper
                        val delegate = helper.delegate
                        if (delegate != null) {
                            delegate.onStop()
                        } else {
                            helper.trimStates(4)
                        }
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                    }
                    else -> throw IllegalStateException()
                }
                // Recorded after every handled event; ON_ANY throws before reaching here, so it is
                // never stored.
                previousState.value = event
            }
            2 -> {
                val registry = target as ObserverRegistry
                // Only destruction removes the entry; other events are ignored.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    registry.unregister(argument as RegistryEntry)
                }
            }
            else -> if (event == Lifecycle.Event.ON_CREATE) {
                val invoker: OnBackInvokedDispatcher = BackInvokedApi.dispatcherFor(argument as HostActivity)
                val dispatcher = target as BackDispatcher
                // The invoker is set before the registration refresh, which reads the current
                // enabled-callback flag.
                dispatcher.invoker = invoker
                dispatcher.updateCallbackRegistration(dispatcher.hasEnabledCallbacks)
            }
        }
    }
}
