package com.fentavio.peltedor.zentabex.layer

/**
 * Wrapper to handle the end of buffering.
 *
 * @property layer The parent layer view.
 */
internal class BufferEndRelay(val layer: ZentaBexLayerView) : Function0<Unit> {
    /**
     * With no onBufferEnd listener, the elvis still returns Unit.
     */
    override fun invoke() = layer.onBufferEnd?.invoke() ?: Unit
}
