package result

import androidx.activity.result.ActivityResultCallback

/** An activity result callback that takes the result untyped. */
interface ResultCallback : ActivityResultCallback<Any> {
    fun onResult(result: Any)

    override fun onActivityResult(result: Any) = onResult(result)
}
