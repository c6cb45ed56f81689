package app.lifecycle

import androidx.lifecycle.i0_2
import androidx.lifecycle.l0_2
import kotlin.reflect.KClass

/**
 * Stateless singleton; every create call builds a fresh instance of the requested class.
 */
object ViewModelFactory : l0_2 {
    override fun create(modelClass: KClass<*>, extras: w2.c_2): i0_2 {
        return com.bumptech.glide.c_2.n(modelClass.java)
    }
}
