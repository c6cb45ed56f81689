/*
 * Fills the banner row when it is invoked with the row's scope. It first passes on a
 * PendingMessageItem built from the pending push message and the screen size. It then passes the
 * banner count, a content-type object and a per-banner content lambda. The same selectedBanner
 * state goes to every banner entry.
 */
package app.promo.ui

import app.lists.ItemContentType
import app.ui.spans.BannerItemContent
import com.example.myapplication.service.PushDataModels.PushMessagePending
import com.example.myapplication.zNetwork.models.authResponseModel.Banners
import androidx.compose.runtime.MutableState
import runtime.composableLambdaInstance

// Fills the banner row: the pending push message first, then one item per banner.
class BannerLazyRowContent(
    val listOfBanners: ArrayList<Banners>,
    val pendingPushMessage: PushMessagePending?,
    val screenWidth: Float,
    val screenHeight: Float,
    val selectedBanner: MutableState
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as G.i_2
        // PendingMessageItem is built even when pendingPushMessage is null; its body then draws
        // nothing.
        val pendingItem = PendingMessageItem(pendingPushMessage, screenWidth, screenHeight)
        G.i_2.m(scope, composableLambdaInstance(pendingItem, true, 1943242344))
        val banners: List<Banners> = listOfBanners
        val size = banners.size
        // The banner list, the content type and the item content all hold the same list that size
        // is read from.
        val contentType = ItemContentType(8, banners)
        val itemContent = BannerItemContent(banners, selectedBanner, 1)
        scope.n(size, null, contentType, composableLambdaInstance(itemContent, true, 2039820996))
        return Unit
    }
}
