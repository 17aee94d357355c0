package de.ralmetra.designsystem.core.atom

import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.ImageBitmap

/**
 * A cache to hold [ImageBitmap] reference.
 */
interface BlurHashBitmapCache {
    /**
     * put takes an AndroidImageBitmap. get returns the broader ImageBitmap, or null when the key
     * is absent.
     */
    fun put(key: String, bitmap: AndroidImageBitmap)
    fun get(key: String): ImageBitmap?
}
