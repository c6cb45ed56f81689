package lambdas

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.Composer

/** Remembered compiled-form composable lambdas, as compiled code creates them inside composition. */
object ComposableLambdaFactory {
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        composableLambda(composer, key, true, block)
    fun create(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(key, block, composer)
}
