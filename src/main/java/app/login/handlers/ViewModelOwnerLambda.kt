/*
 * Supplies one of two values from a lazily resolved ViewModelStoreOwner, as a no-argument
 * function. The value is selected by a fixed integer code.
 */
package app.login.handlers

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.viewmodel.CreationExtras

// Even types return the owner's ViewModelStore, odd types its default CreationExtras.
class ViewModelOwnerLambda(

    private val lazy:
    Lazy<ViewModelStoreOwner>,

    private val type: Int

) : Lambda<Any>(0),
    Function0<Any> {

    override fun invoke():
            Any {

        // Any code other than 0 through 4 reaches the else branch and returns creation extras. For
        // example, code 6 returns extras.
        return when (type) {

            // Reading lazy.value resolves the owner on first use, and later calls reuse the same
            // instance.
            0 -> lazy.value
                .viewModelStore

            1 -> {
                // An owner that lacks a default factory yields CreationExtras.Empty rather than
                // null.
                val owner =
                    lazy.value
                (owner
                        as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            2 -> lazy.value
                .viewModelStore

            3 -> {
                val owner =
                    lazy.value
                (owner as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            4 -> lazy.value
                .viewModelStore

            else -> {
                val owner =
                    lazy.value
                (owner as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        }
    }
}
