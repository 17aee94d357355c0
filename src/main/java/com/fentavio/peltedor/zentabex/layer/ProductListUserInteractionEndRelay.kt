/*
 * Calls the layer's onUserInteractionEnded when invoked; a no-op if unset.
 */
package com.fentavio.peltedor.zentabex.layer

internal class ProductListUserInteractionEndRelay(val layer: ZentaBexLayerView) : Function0<Unit> {
    override fun invoke() = layer.onUserInteractionEnded?.invoke() ?: Unit
}
