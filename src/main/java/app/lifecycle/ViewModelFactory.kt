package app.lifecycle

import androidx.lifecycle.i0_2
import androidx.lifecycle.l0_2
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Stateless singleton; every create call builds a fresh instance of the requested class.
 */
object ViewModelFactory : l0_2 {
    override fun <T : i0_2> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return modelClass.java.getDeclaredConstructor().newInstance()
    }
}
