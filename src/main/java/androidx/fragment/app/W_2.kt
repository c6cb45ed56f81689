package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

typealias H_2 = FragmentActivity

/**
 * The activity-result contract picked by kind: 2 asks for several permissions, 3 for one
 * permission, 4 starts an activity for its result.
 */
@Suppress("UNCHECKED_CAST")
class W_2(kind: Int) : ActivityResultContract<Any, Any>() {
    private val contract = when (kind) {
        2 -> ActivityResultContracts.RequestMultiplePermissions()
        3 -> ActivityResultContracts.RequestPermission()
        4 -> ActivityResultContracts.StartActivityForResult()
        else -> throw IllegalArgumentException("contract $kind")
    } as ActivityResultContract<Any, Any>

    override fun createIntent(context: Context, input: Any): Intent = contract.createIntent(context, input)

    override fun getSynchronousResult(context: Context, input: Any): SynchronousResult<Any>? =
        contract.getSynchronousResult(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any = contract.parseResult(resultCode, intent)
}
