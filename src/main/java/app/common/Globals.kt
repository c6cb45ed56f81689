/*
 * Draws a remote image in Compose: the bitmap is fetched off the main thread into state, and the
 * Image shows either that bitmap or a local drawable resource, scaled by crop or fit.
 */
package app.common

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import runtime.callComposable

object Globals {
    /** The image at [url], loaded with Glide; [placeholder] shows while there is none or it can't be loaded. */
    @JvmStatic
    fun loadImage(url: String, modifier: Modifier, placeholder: Int, crop: Boolean, composer: Composer, changed: Int, mask: Int) =
        callComposable(composer, 0) {
            val context = LocalContext.current
            // The producer reruns each time url changes; the previous bitmap stays in state until
            // the new load sets a value.
            val bitmap = produceState<Bitmap?>(null, url) {
                if (url.isNotEmpty()) {
                    // submit().get() blocks, so it runs on the IO dispatcher; any failure becomes
                    // null and falls back to the placeholder.
                    value = withContext(Dispatchers.IO) { runCatching { Glide.with(context).asBitmap().load(url).submit().get() }.getOrNull() }
                } else {
                    value = null
                }
            }
            val scale = if (crop) ContentScale.Crop else ContentScale.Fit
            val image = bitmap.value
            if (image != null) Image(image.asImageBitmap(), null, modifier, contentScale = scale)
            else Image(painterResource(placeholder), null, modifier, contentScale = scale)
        }
}
