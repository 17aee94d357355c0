/*
 * Enqueues a Coil request for the URI at the given size, with the memory cache off and a
 * BlackholeDecoder. The data is fetched and can fill the disk cache, but no image is decoded or
 * kept.
 */
package de.ralmetra.app.android.ui.shared

import android.content.Context
import android.net.Uri
import coil3.decode.BlackholeDecoder
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.size.SizeResolver
import coil3.size.Size

fun coil3.ImageLoader.enqueueDiscard(context: Context, uri: Uri, size: Size) {
    val request = ImageRequest.Builder(context)
        .data(uri)
        .memoryCachePolicy(CachePolicy.DISABLED)
        .decoderFactory(BlackholeDecoder.Factory())
        .size(SizeResolver(size))
        .build()
    enqueue(request)
}
