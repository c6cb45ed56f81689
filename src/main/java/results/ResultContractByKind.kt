package results

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts


/**
 * AndroidX's activity result contracts under the name the callers use, picked by kind: 2 asks for
 * several permissions, 3 for one permission, any other kind starts an activity for its result.
 */
@Suppress("UNCHECKED_CAST")
class ResultContractByKind<I, O>(val kind: Int) : ActivityResultContract<I, O>() {
    private val contract: ActivityResultContract<Any?, Any?> = when (kind) {
        2 -> ActivityResultContracts.RequestMultiplePermissions()
        3 -> ActivityResultContracts.RequestPermission()
        else -> ActivityResultContracts.StartActivityForResult()
    } as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: I): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): O = contract.parseResult(resultCode, intent) as O

    override fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? =
        contract.getSynchronousResult(context, input) as SynchronousResult<O>?
}
