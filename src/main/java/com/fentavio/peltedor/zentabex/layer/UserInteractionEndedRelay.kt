package com.fentavio.peltedor.zentabex.layer

/**
 * Wrapper to handle the end of user interaction.
 *
 * @property layer The parent layer view.
 */
internal class UserInteractionEndedRelay(val layer: ZentaBexLayerView) : Function0<Unit> {
    /**
     * Returns Unit through the elvis even when no listener is set.
     */
    override fun invoke() = layer.onUserInteractionEnded?.invoke() ?: Unit
}
