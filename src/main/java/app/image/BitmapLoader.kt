package app.image

import S9.H_2
import S9.n0_2
import kotlin.coroutines.EmptyCoroutineContext

class BitmapLoader(
    @JvmField val memoryCache: SinkBase,
    @JvmField val fetcher: G3.l_2,
    @JvmField val mutex: aa.i_2,
    @JvmField val decoder: Decoder,
) {

    // Holds a permit while the decoding block runs interruptibly; the permit is released on every exit path.
    suspend fun load(): DrawableResult {
        mutex.a()
        try {
            // The block runs blocking on the calling thread with an empty context, and its result
            // is cast to DrawableResult.
            return H_2.s(EmptyCoroutineContext, n0_2(o3.l_2(this, 14), null)) as DrawableResult
        } finally {
            mutex.d()
        }
    }
}
