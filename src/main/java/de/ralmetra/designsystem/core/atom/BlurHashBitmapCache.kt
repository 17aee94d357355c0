package de.ralmetra.designsystem.core.atom

import androidx.compose.ui.graphics.ImageBitmap

/**
 * A cache to hold [ImageBitmap] reference.
 */
interface BlurHashBitmapCache {
    /**
     * put and get both take and return an ImageBitmap; get returns null, or null when the key
     * is absent.
     */
    fun put(key: String, bitmap: ImageBitmap)
    fun get(key: String): ImageBitmap?
}
