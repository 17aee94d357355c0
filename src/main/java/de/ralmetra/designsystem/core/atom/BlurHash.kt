/*
 * Provides LocalBlurHashBitmapCache, whose default is a new LruBlurHashBitmapCache built by
 * blurHashBitmapCache().
 */
package de.ralmetra.designsystem.core.atom

import androidx.compose.runtime.staticCompositionLocalOf

val LocalBlurHashBitmapCache = staticCompositionLocalOf<BlurHashBitmapCache> {
    blurHashBitmapCache()
}

internal fun blurHashBitmapCache(): BlurHashBitmapCache = LruBlurHashBitmapCache()
