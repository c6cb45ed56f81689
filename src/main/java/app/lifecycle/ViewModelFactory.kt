/*
 * Builds any requested ViewModel by reflection through its no-argument constructor and ignores the
 * creation extras; a class without such a constructor fails with a reflection exception.
 */
package app.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return modelClass.java.getDeclaredConstructor().newInstance()
    }
}
