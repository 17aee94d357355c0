package com.fentavio.peltedor.zentabex.layer

/**
 * Marks the parent layer view as failed to load and notifies its listener.
 *
 * @property layer The parent layer view.
 */
internal class LoadFailedAction(val layer: ZentaBexLayerView) : Function0<Unit> {
    override fun invoke() {
        // State is set before notifying, so the listener already sees LoadFailed.
        layer.currentState = ZentaBexLayerView.LoadState.LoadFailed
        layer.onLayerLoadFail?.invoke()
    }
}
