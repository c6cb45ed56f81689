package navigation

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

/** The wallet's load-more answer: the count of transactions now loaded goes into the shared state. */
class RefCallback(private val ref: Ref.ObjectRef<MutableState<Int>>, private val kind: Int) : (ArrayList<Any>) -> Unit {
    override fun invoke(transactions: ArrayList<Any>) {
        ref.element.value = transactions.size
    }
}
