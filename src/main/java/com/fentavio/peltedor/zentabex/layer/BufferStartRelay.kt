/*
 * Calls the layer's onBufferStart on invoke; does nothing when it is unset.
 */
package com.fentavio.peltedor.zentabex.layer

internal class BufferStartRelay(val layer: ZentaBexLayerView) : Function0<Unit> {
    override fun invoke() = layer.onBufferStart?.invoke() ?: Unit
}
