package com.fentavio.peltedor.zentabex.layer

import android.graphics.Bitmap

/** The feed item as it is drawn now, for a layer that shows it behind its own content. */
internal class ExtractBackgroundBitmapRelay(private val feed: ZentaBexLayerView) : () -> Bitmap? {
    override fun invoke(): Bitmap? = if (feed.width > 0 && feed.height > 0) feed.captureBitmap() else null
}
