package com.fentavio.peltedor.zentabex.layer

/**
 * Wrapper to handle updates to session time.
 *
 * @property layer The parent layer view.
 */
internal class SessionTimeRelay(val layer: ZentaBexLayerView) : Function1<Long, Unit> {
    override fun invoke(p1: Long) {
        layer.onSessionTimeUpdated?.invoke(p1)
    }
}
