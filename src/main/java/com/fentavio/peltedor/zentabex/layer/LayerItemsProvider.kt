package com.fentavio.peltedor.zentabex.layer

import android.graphics.Bitmap

/**
 * Wrapper action to capture layer bitmap.
 *
 * @property layer The parent layer view.
 */
internal class LayerItemsProvider(val layer: ZentaBexLayerView) : Function0<Bitmap?> {
    /**
     * Returns whatever captureBitmap gives, null included; nothing is cached here.
     */
    override fun invoke() = layer.captureBitmap()
}
