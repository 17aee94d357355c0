/*
 * Marks the parent layer as LoadFailed, then notifies onLayerLoadFail if it is set.
 */
package com.fentavio.peltedor.zentabex.layer

internal class ProductListLoadFailedAction(val layer: ZentaBexLayerView) : Function0<Unit> {
    override fun invoke() {
        layer.currentState = ZentaBexLayerView.LoadState.LoadFailed
        layer.onLayerLoadFail?.invoke()
    }
}
