/*
 * Exposes one CompositionLocal for the LifecycleOwner, resolved once when the object is first
 * initialized. A getter is looked up by reflection, and its result is kept only when it succeeds
 * and returns a CompositionLocal; every other outcome leads to the locally created key.
 */
package app.coroutine

import androidx.lifecycle.LifecycleOwner
import runtime.CompositionLocal
import runtime.CompositionLocalKey

object LifecycleOwnerLocalHolder {

    // Reuses Compose UI's LocalLifecycleOwner when it is present and not
    // deprecated; otherwise falls back to a local without a default value.
    @JvmField
    val LocalLifecycleOwner:
            CompositionLocal<LifecycleOwner> =

        runCatching {

            // The class is loaded through LifecycleOwner's class loader. A missing class or method
            // throws, and runCatching turns that into null, which selects the fallback.
            val clazz =
                LifecycleOwner::class.java
                    .classLoader!!
                    .loadClass(
                        "androidx.compose.ui." +
                                "platform." +
                                "AndroidCompositionLocals_androidKt"
                    )

            val method =
                clazz.getMethod(
                    "getLocalLifecycleOwner"
                )

            // A getter that carries the Deprecated annotation yields null, which also selects the
            // fallback.
            if (
                method.annotations
                    .any { it is Deprecated }
            ) {
                null
            } else {
                // The getter is invoked with a null receiver, as a static method. A result that is
                // not a CompositionLocal becomes null through the safe cast.
                method.invoke(null)
                        as? CompositionLocal<
                        LifecycleOwner
                        >
            }

        }.getOrNull()

            ?: CompositionLocalKey<LifecycleOwner> {
                // The fallback's lambda throws IllegalStateException through error when it is
                // invoked, so the fallback supplies no usable default value.
                error(
                    "LocalLifecycleOwner " +
                            "not provided"
                )
            }
}
