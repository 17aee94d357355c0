package com.fentavio.peltedor.zentabex.layer

/**
 * Wrapper to handle the start of user interaction.
 *
 * @property layer The parent layer view.
 */
internal class UserInteractionStartedRelay(val layer: ZentaBexLayerView) : Function0<Unit> {
    /**
     * The elvis yields Unit when no listener is set, matching Function0<Unit>.
     */
    override fun invoke() = layer.onUserInteractionStarted?.invoke() ?: Unit
}
