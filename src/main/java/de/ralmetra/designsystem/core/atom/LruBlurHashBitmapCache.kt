package de.ralmetra.designsystem.core.atom

import androidx.collection.LruCache
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import de.ralmetra.app.android.models.shared.BlurHash

internal class LruBlurHashBitmapCache : BlurHashBitmapCache {

    /**
     * maxMemory in KiB divided by 8. For example, a 256 MiB heap gives 262144 / 8 = 32768 KiB.
     */
    private val lruCache = object : LruCache<BlurHash, ImageBitmap>(
        (Runtime.getRuntime().maxMemory() / 1024).toInt() / 8, // Use 1/8th of the available memory for this memory cache.
    ) {
        // Integer division, so bitmaps under 1 KiB count as 0. A 32×32 ARGB_8888 bitmap is 4096
        // bytes, which counts as 4.
        override fun sizeOf(key: BlurHash, value: ImageBitmap): Int {
            // The cache size will be measured in kilobytes rather than number of items.
            return value.asAndroidBitmap().byteCount / 1024
        }
    }

    /**
     * get and put wrap the string in BlurHash the same way, so both use the same key type.
     */
    override fun get(blurHash: String): ImageBitmap? = lruCache[BlurHash(blurHash)]

    override fun put(blurHash: String, bitmap: ImageBitmap) {
        val blurHashSafe = BlurHash(blurHash)
        lruCache.put(blurHashSafe, bitmap)
    }
}
