/*
 * Acts as one callback type whose behaviour is chosen by variant: some variants fill a lazy list
 * from a list held in the shared state, and others write the received value into that state. List
 * variants cast both the argument to LazyListScope and state.value to a specific view-state type,
 * so a mismatched variant or state throws ClassCastException. Variant 5 also updates the global
 * location holder and restarts the home activity, reaching beyond the state.
 */
package app.ui

import C5.InboxState
import E5.IndexedContentType
import E5.RideState
import E5.StateItemContent
import G.LazyListScope
import I5.TransactionItemContent
import J0.LocationHolder
import K5.WalletTransactionScreenViewState
import com.example.myapplication.ui.home.HomeActivity
import com.example.myapplication.zNetwork.models.authResponseModel.Banners
import com.example.myapplication.zNetwork.models.authResponseModel.TicketAttachment
import app.dispatch2.HomeViewModel
import androidx.compose.runtime.MutableState
import app.support.TicketDefaults
import runtime.composableLambdaInstance
import u7.Dimension

// Shared callback: list content for LazyColumn scopes, or stores the received value in the state.
class ListStateBlock(val state: MutableState<Any?>, val variant: Int) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (variant) {
            0 -> {
                val listScope = obj as LazyListScope
                val items = (state.value as InboxState).items
                // The item count is read once here. Content type and item content are built over
                // the same list, so they must stay in step with this size.
                val size = items.size
                val contentType = ItemContentType(0, items)
                val itemContent = ItemContent(0, items)
                listScope.items(size, null, contentType, composableLambdaInstance(itemContent, true, 2039820996))
            }
            1 -> {
                val listScope = obj as LazyListScope
                // The !! throws NullPointerException when the ride state's list is null.
                val items = (state.value as RideState).items!!
                val size = items.size
                val contentType = IndexedContentType(0, items)
                val itemContent = StateItemContent(items, state, 0)
                listScope.items(size, null, contentType, composableLambdaInstance(itemContent, true, 2039820996))
            }
            2 -> {
                val listScope = obj as LazyListScope
                val transactions = (state.value as WalletTransactionScreenViewState).transactions
                val size = transactions.size
                val contentType = IndexedContentType(2, transactions)
                val itemContent = TransactionItemContent(1, transactions)
                listScope.items(size, null, contentType, composableLambdaInstance(itemContent, true, 2039820996))
            }
            3 -> {
                // Variants 3 and 4 behave identically: they store the string as-is, and a
                // non-String argument throws.
                val text = obj as String
                state.value = text
            }
            4 -> {
                val text = obj as String
                state.value = text
            }
            5 -> {
                val value = obj as String
                // The state and LocationHolder are written before the locale is applied, so
                // applyLocale receives this same value.
                state.value = value
                LocationHolder.location = value
                val home = HomeActivity.instance
                if (home != null) {
                    Dimension.applyLocale(home, LocationHolder.location)
                }
                // HomeActivity.instance is read and null-checked twice. With no instance, applying
                // the locale and recreating are skipped, but the state and holder are still
                // updated.
                val activity = HomeActivity.instance
                if (activity != null) {
                    // recreate() destroys and rebuilds the activity.
                    activity.recreate()
                }
            }
            6 -> {
                val listScope = obj as LazyListScope
                // Here state.value holds the HomeViewModel itself rather than a view-state object.
                val items = (state.value as HomeViewModel).items
                val size = items.size
                val contentType = ItemContentType(4, items)
                val itemContent = ItemContent(1, items)
                listScope.items(size, null, contentType, composableLambdaInstance(itemContent, true, 2039820996))
            }
            7 -> {
                val attachment = obj as TicketAttachment
                // Only the attachment's file_url is stored, not the attachment.
                val fileUrl = attachment.file_url
                val defaultStyle = TicketDefaults.defaultStyle
                state.value = fileUrl
            }
            8 -> {
                val text = obj as String
                val defaultStyle = TicketDefaults.defaultStyle
                state.value = text
            }
            else -> {
                // Any variant not listed above, negatives included, expects a Banners value and
                // stores it whole.
                val banners = obj as Banners
                state.value = banners
            }
        }
    }
}
