package result

import androidx.activity.result.ActivityResultCallback

/** An activity-result callback under the name and method the callers use. */
interface ResultCallback : ActivityResultCallback<Any> {
    fun onResult(result: Any)

    override fun onActivityResult(result: Any) = onResult(result)
}
