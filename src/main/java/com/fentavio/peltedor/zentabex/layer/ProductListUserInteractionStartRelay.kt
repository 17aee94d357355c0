/*
 * Calls the layer's onUserInteractionStarted when invoked; a no-op if unset.
 */
package com.fentavio.peltedor.zentabex.layer

internal class ProductListUserInteractionStartRelay(val layer: ZentaBexLayerView) : Function0<Unit> {
    override fun invoke() = layer.onUserInteractionStarted?.invoke() ?: Unit
}
